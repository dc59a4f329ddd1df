package com.obbevex.spy.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;

import app.detector.ServiceLocator;
import app.detector.ViewModelStoreLazy;
import app.generator.SwitchLambda;
import app.scan.HomeViewModel;
import app.util.DialogLayoutHelper;

import backend.Backend;

import com.obbevex.spy.finder.data.UrlData;
import com.obbevex.spy.finder.ui.Application;
import com.obbevex.spy.finder.util.PreferenceUtil;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

/**
 * The start: the manifest's Application starts Koin, and what the app asks Koin for resolves; the
 * home model's refresh fetches the speed test servers' addresses from the backend (its stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void stopKoin() {
        // Koin's global context outlives the test's Application; the next one starts its own.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void applicationStartsKoinAndTheDefinitionsResolve() {
        Application application = (Application) RuntimeEnvironment.getApplication();
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();

        HomeViewModel homeViewModel = (HomeViewModel) new ViewModelStoreLazy(activity, 3).invoke();
        assertSame(homeViewModel, new ViewModelStoreLazy(activity, 1).invoke());

        PreferenceUtil preferenceUtil = (PreferenceUtil) new ServiceLocator(activity, 2).invoke();
        assertSame(application, preferenceUtil.getContext());
        assertSame(preferenceUtil, homeViewModel.networkUtil.getPreferenceUtil());
        assertTrue(new ServiceLocator(activity, 5).invoke() instanceof DialogLayoutHelper);

        Koin koin = GlobalContext.INSTANCE.get();
        Retrofit retrofit = (Retrofit) koin.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, new SwitchLambda(9, koin.getScopeRegistry().getRootScope()));
        assertEquals("http://www.test.com/", retrofit.baseUrl().toString());
    }

    @Test
    public void refreshFetchesTheServerAddressesThroughRetrofit() throws Exception {
        Backend backend = Backend.start();
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        HomeViewModel homeViewModel = (HomeViewModel) new ViewModelStoreLazy(activity, 3).invoke();
        CompletableFuture<UrlData> delivered = new CompletableFuture<>();
        homeViewModel.refresh((Function1<UrlData, Unit>) urlData -> {
            delivered.complete(urlData);
            return Unit.INSTANCE;
        });
        UrlData urlData = delivered.get(20, TimeUnit.SECONDS);
        assertEquals(backend.getUrl(), urlData.getDownUrl());
        assertEquals("/ping", urlData.getPingPath());
        // A 200 answer is also kept for the next start.
        assertEquals(backend.getUrl(), homeViewModel.networkUtil.getPreferenceUtil().getUrlData().getUploadUrl());
    }
}
