package app.di;

import app.api.ApiService;
import app.json.IntegerTypeAdapter;

import app.scan.HomeViewModel;
import app.scan.ScanViewModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obbevex.spy.finder.util.BluetoothSearchUtil;
import com.obbevex.spy.finder.util.GoogleUtil;
import com.obbevex.spy.finder.util.OwnNetworkUtil;
import com.obbevex.spy.finder.util.PreferenceUtil;
import com.obbevex.spy.finder.util.RateControl;
import com.obbevex.spy.finder.util.ScanningUtil;

import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the three Koin modules. Index 0 builds utils, index 1 builds network, and any other index
 * builds view models.
 */
public final class ModuleDefinitions extends Lambda implements Function1 {

    public final int index;

    /**
     * The first argument is the lambda arity, 1 for the Module receiver.
     */
    public static final ModuleDefinitions NETWORK_MODULE = new ModuleDefinitions(1, 1);

    public static final ModuleDefinitions UTILS_MODULE = new ModuleDefinitions(1, 0);

    public static final ModuleDefinitions VIEW_MODEL_MODULE = new ModuleDefinitions(1, 2);

    public ModuleDefinitions(int i, int i2) {
        super(i);
        this.index = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0: {
                Module $this$module = (Module) obj;
                Intrinsics.e("$this$module", $this$module);
                ServiceDefinitions preferenceUtilDefinition = ServiceDefinitions.PREFERENCE_UTIL;
                // In this module, PreferenceUtil, GoogleUtil, ScanningUtil and BluetoothSearchUtil
                // are singletons. RateControl and OwnNetworkUtil are factories.
                Kind singleKind = Kind.Singleton;
                v3.d_2 preferenceUtilType = Reflection.a(PreferenceUtil.class);
                StringQualifier rootScope = j4.a_2.c;
                BeanDefinition preferenceUtilBean = new BeanDefinition(rootScope, preferenceUtilType, null, preferenceUtilDefinition, singleKind);
                String preferenceUtilKey = I0.f.A(preferenceUtilType, null, rootScope);
                SingleInstanceFactory preferenceUtilFactory = new SingleInstanceFactory(preferenceUtilBean);
                // Passing false means a second definition under the same key is rejected instead
                // of replacing this one.
                $this$module.saveMapping(preferenceUtilKey, preferenceUtilFactory, false);
                // Singletons of a module created at start are also kept as eager instances.
                HashSet eagerInstances = $this$module.b;
                boolean createdAtStart = $this$module.a;
                if (createdAtStart) {
                    eagerInstances.add(preferenceUtilFactory);
                }
                ServiceDefinitions googleUtilDefinition = ServiceDefinitions.GOOGLE_UTIL;
                v3.d_2 googleUtilType = Reflection.a(GoogleUtil.class);
                BeanDefinition googleUtilBean = new BeanDefinition(rootScope, googleUtilType, null, googleUtilDefinition, singleKind);
                String googleUtilKey = I0.f.A(googleUtilType, null, rootScope);
                SingleInstanceFactory googleUtilFactory = new SingleInstanceFactory(googleUtilBean);
                $this$module.saveMapping(googleUtilKey, googleUtilFactory, false);
                if (createdAtStart) {
                    eagerInstances.add(googleUtilFactory);
                }
                ServiceDefinitions scanningUtilDefinition = ServiceDefinitions.SCANNING_UTIL;
                v3.d_2 scanningUtilType = Reflection.a(ScanningUtil.class);
                BeanDefinition scanningUtilBean = new BeanDefinition(rootScope, scanningUtilType, null, scanningUtilDefinition, singleKind);
                String scanningUtilKey = I0.f.A(scanningUtilType, null, rootScope);
                SingleInstanceFactory scanningUtilFactory = new SingleInstanceFactory(scanningUtilBean);
                $this$module.saveMapping(scanningUtilKey, scanningUtilFactory, false);
                if (createdAtStart) {
                    eagerInstances.add(scanningUtilFactory);
                }
                ServiceDefinitions rateControlDefinition = ServiceDefinitions.RATE_CONTROL;
                // Factory definitions are never added to the eager set. Only the singleton
                // factories above can be added.
                Kind factoryKind = Kind.Factory;
                v3.d_2 rateControlType = Reflection.a(RateControl.class);
                BeanDefinition rateControlBean = new BeanDefinition(rootScope, rateControlType, null, rateControlDefinition, factoryKind);
                // A new RateControl is made per request, but ScanningUtil, being a singleton, asks
                // for one only once.
                $this$module.saveMapping(I0.f.A(rateControlType, null, rootScope), new FactoryInstanceFactory(rateControlBean), false);
                ServiceDefinitions bluetoothSearchUtilDefinition = ServiceDefinitions.BLUETOOTH_SEARCH_UTIL;
                v3.d_2 bluetoothSearchUtilType = Reflection.a(BluetoothSearchUtil.class);
                BeanDefinition bluetoothSearchUtilBean = new BeanDefinition(rootScope, bluetoothSearchUtilType, null, bluetoothSearchUtilDefinition, singleKind);
                String bluetoothSearchUtilKey = I0.f.A(bluetoothSearchUtilType, null, rootScope);
                SingleInstanceFactory bluetoothSearchUtilFactory = new SingleInstanceFactory(bluetoothSearchUtilBean);
                $this$module.saveMapping(bluetoothSearchUtilKey, bluetoothSearchUtilFactory, false);
                if (createdAtStart) {
                    eagerInstances.add(bluetoothSearchUtilFactory);
                }
                ServiceDefinitions ownNetworkUtilDefinition = ServiceDefinitions.OWN_NETWORK_UTIL;
                v3.d_2 ownNetworkUtilType = Reflection.a(OwnNetworkUtil.class);
                BeanDefinition ownNetworkUtilBean = new BeanDefinition(rootScope, ownNetworkUtilType, null, ownNetworkUtilDefinition, factoryKind);
                $this$module.saveMapping(I0.f.A(ownNetworkUtilType, null, rootScope), new FactoryInstanceFactory(ownNetworkUtilBean), false);
                return Unit.INSTANCE;
            }
            case 1: {
                Module $this$module2 = (Module) obj;
                Intrinsics.e("$this$module", $this$module2);
                // Index 10 has no named constant. It reaches the default branch of
                // ServiceDefinitions.invoke, which builds the ApiService from Retrofit.
                ServiceDefinitions apiServiceDefinition = new ServiceDefinitions(2, 10);
                Kind factoryKind = Kind.Factory;
                v3.d_2 apiServiceType = Reflection.a(ApiService.class);
                StringQualifier rootScope = j4.a_2.c;
                BeanDefinition apiServiceBean = new BeanDefinition(rootScope, apiServiceType, null, apiServiceDefinition, factoryKind);
                $this$module2.saveMapping(I0.f.A(apiServiceType, null, rootScope), new FactoryInstanceFactory(apiServiceBean), false);
                // This Gson and its converter factory are built once, while the module is built,
                // and are shared by every Retrofit that RetrofitFactory creates. The
                // GsonConverterFactory definition below builds its own per request and is not the
                // one Retrofit receives.
                GsonBuilder gsonBuilderRegisterTypeAdapter = new GsonBuilder().registerTypeAdapter(Integer.TYPE, new IntegerTypeAdapter());
                Class cls = Integer.TYPE;
                Gson gson = gsonBuilderRegisterTypeAdapter.registerTypeAdapter(cls, new IntegerTypeAdapter()).create();
                v3.o_2 converterHolder = new v3.o_2();
                converterHolder.c = GsonConverterFactory.create(gson);
                // RetrofitFactory holds this converter holder, so changing the Gson setup here
                // changes every Retrofit.
                RetrofitFactory retrofitDefinition = new RetrofitFactory(converterHolder);
                v3.d_2 retrofitType = Reflection.a(Retrofit.class);
                BeanDefinition retrofitBean = new BeanDefinition(rootScope, retrofitType, null, retrofitDefinition, factoryKind);
                $this$module2.saveMapping(I0.f.A(retrofitType, null, rootScope), new FactoryInstanceFactory(retrofitBean), false);
                // A factory, so each Retrofit gets its own client and interceptor.
                OkHttpClientFactory okHttpClientDefinition = OkHttpClientFactory.INSTANCE;
                v3.d_2 okHttpClientType = Reflection.a(OkHttpClient.class);
                BeanDefinition okHttpClientBean = new BeanDefinition(rootScope, okHttpClientType, null, okHttpClientDefinition, factoryKind);
                $this$module2.saveMapping(I0.f.A(okHttpClientType, null, rootScope), new FactoryInstanceFactory(okHttpClientBean), false);
                ServiceDefinitions gsonConverterDefinition = ServiceDefinitions.GSON_CONVERTER;
                v3.d_2 gsonConverterType = Reflection.a(GsonConverterFactory.class);
                BeanDefinition gsonConverterBean = new BeanDefinition(rootScope, gsonConverterType, null, gsonConverterDefinition, factoryKind);
                $this$module2.saveMapping(I0.f.A(gsonConverterType, null, rootScope), new FactoryInstanceFactory(gsonConverterBean), false);
                // The base-URL String is qualified so that it stays apart from any unqualified
                // String definition.
                StringQualifier baseUrlQualifier = new StringQualifier("");
                ServiceDefinitions baseUrlDefinition = ServiceDefinitions.BASE_URL;
                v3.d_2 stringType = Reflection.a(String.class);
                BeanDefinition baseUrlBean = new BeanDefinition(rootScope, stringType, baseUrlQualifier, baseUrlDefinition, factoryKind);
                $this$module2.saveMapping(I0.f.A(stringType, baseUrlQualifier, rootScope), new FactoryInstanceFactory(baseUrlBean), false);
                return Unit.INSTANCE;
            }
            default: {
                Module $this$module3 = (Module) obj;
                Intrinsics.e("$this$module", $this$module3);
                ServiceDefinitions homeViewModelDefinition = ServiceDefinitions.HOME_VIEW_MODEL;
                // Both view models are registered as plain factories, so each request gets a new
                // instance.
                Kind factoryKind = Kind.Factory;
                v3.d_2 homeViewModelType = Reflection.a(HomeViewModel.class);
                StringQualifier rootScope = j4.a_2.c;
                BeanDefinition homeViewModelBean = new BeanDefinition(rootScope, homeViewModelType, null, homeViewModelDefinition, factoryKind);
                $this$module3.saveMapping(I0.f.A(homeViewModelType, null, rootScope), new FactoryInstanceFactory(homeViewModelBean), false);
                ServiceDefinitions scanViewModelDefinition = ServiceDefinitions.SCAN_VIEW_MODEL;
                v3.d_2 scanViewModelType = Reflection.a(ScanViewModel.class);
                BeanDefinition scanViewModelBean = new BeanDefinition(rootScope, scanViewModelType, null, scanViewModelDefinition, factoryKind);
                $this$module3.saveMapping(I0.f.A(scanViewModelType, null, rootScope), new FactoryInstanceFactory(scanViewModelBean), false);
                return Unit.INSTANCE;
            }
        }
    }
}
