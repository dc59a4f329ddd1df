package app.di;

import app.api.ApiService;
import app.generator.SwitchLambda;
import app.json.IntegerTypeAdapter;

import app.scan.HomeViewModel;
import app.scan.ScanViewModel;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.obbevex.spy.finder.util.BluetoothSearchUtil;
import com.obbevex.spy.finder.util.GoogleUtil;
import com.obbevex.spy.finder.util.OwnNetworkUtil;
import com.obbevex.spy.finder.util.PreferenceUtil;
import com.obbevex.spy.finder.util.RateControl;
import com.obbevex.spy.finder.util.ScanningUtil;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

// Each instance is one Koin definition, selected by its index.
public final class ServiceDefinitions extends Lambda implements Function2 {

    /**
     * Selects the branch of invoke. Values 0 to 9 have their own case; any other value, such as
     * the 10 used by the network module, falls to the default branch, which creates the
     * ApiService.
     */
    public final int index;

    /**
     * The first argument is the lambda arity, 2 for the (Scope, ParametersHolder) pair. The second
     * argument is the case index.
     */
    public static final ServiceDefinitions BLUETOOTH_SEARCH_UTIL = new ServiceDefinitions(2, 4);

    public static final ServiceDefinitions GOOGLE_UTIL = new ServiceDefinitions(2, 1);

    public static final ServiceDefinitions OWN_NETWORK_UTIL = new ServiceDefinitions(2, 5);

    public static final ServiceDefinitions PREFERENCE_UTIL = new ServiceDefinitions(2, 0);

    public static final ServiceDefinitions RATE_CONTROL = new ServiceDefinitions(2, 3);

    public static final ServiceDefinitions SCANNING_UTIL = new ServiceDefinitions(2, 2);

    public static final ServiceDefinitions SCAN_VIEW_MODEL = new ServiceDefinitions(2, 9);

    public static final ServiceDefinitions HOME_VIEW_MODEL = new ServiceDefinitions(2, 8);

    public static final ServiceDefinitions GSON_CONVERTER = new ServiceDefinitions(2, 6);

    public static final ServiceDefinitions BASE_URL = new ServiceDefinitions(2, 7);

    /**
     * i goes to Lambda as the arity, and i2 becomes the case index.
     */
    public ServiceDefinitions(int i, int i2) {
        super(i);
        this.index = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return new PreferenceUtil((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 1:
                Scope scope2 = (Scope) obj;
                ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope2, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder2, "it");
                // GoogleUtil is registered as a singleton, so it keeps the one PreferenceUtil it
                // received, which is itself a singleton.
                return new GoogleUtil((Context) scope2.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (PreferenceUtil) scope2.get(Reflection.getOrCreateKotlinClass(PreferenceUtil.class), null, null));
            case 2:
                Scope scope3 = (Scope) obj;
                ParametersHolder parametersHolder3 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope3, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder3, "it");
                // ScanningUtil is a singleton but RateControl is a factory, so the single
                // ScanningUtil holds the RateControl created with it for its whole lifetime.
                return new ScanningUtil((RateControl) scope3.get(Reflection.getOrCreateKotlinClass(RateControl.class), null, null));
            case 3:
                Scope scope4 = (Scope) obj;
                ParametersHolder parametersHolder4 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope4, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder4, "it");
                // RateControl has no dependencies. As a factory, it is created anew on every
                // request.
                return new RateControl();
            case 4:
                Scope scope5 = (Scope) obj;
                ParametersHolder parametersHolder5 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope5, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder5, "it");
                return new BluetoothSearchUtil((Context) scope5.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 5:
                Scope scope6 = (Scope) obj;
                ParametersHolder parametersHolder6 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope6, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder6, "it");
                // This is a factory whose ApiService, Retrofit and OkHttpClient are also
                // factories, so each OwnNetworkUtil brings a new HTTP stack with it.
                return new OwnNetworkUtil((ApiService) scope6.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (PreferenceUtil) scope6.get(Reflection.getOrCreateKotlinClass(PreferenceUtil.class), null, null));
            case 6:
                Scope scope7 = (Scope) obj;
                ParametersHolder parametersHolder7 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope7, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder7, "it");
                // Integer.TYPE is the primitive int class, so IntegerTypeAdapter applies to int
                // fields, not boxed Integer ones.
                GsonBuilder gsonBuilderRegisterTypeAdapter = new GsonBuilder().registerTypeAdapter(Integer.TYPE, new IntegerTypeAdapter());
                Class cls = Integer.TYPE;
                return GsonConverterFactory.create(gsonBuilderRegisterTypeAdapter.registerTypeAdapter(cls, new IntegerTypeAdapter()).create());
            case 7:
                Scope scope8 = (Scope) obj;
                ParametersHolder parametersHolder8 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope8, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder8, "it");
                // RetrofitFactory does not read this definition. It takes its base URL from
                // injection parameter #0.
                return "http://www.test.com";
            case 8:
                Scope scope9 = (Scope) obj;
                ParametersHolder parametersHolder9 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope9, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder9, "it");
                // Each request creates a new HomeViewModel over the singleton GoogleUtil and a new
                // OwnNetworkUtil.
                return new HomeViewModel((GoogleUtil) scope9.get(Reflection.getOrCreateKotlinClass(GoogleUtil.class), null, null), (OwnNetworkUtil) scope9.get(Reflection.getOrCreateKotlinClass(OwnNetworkUtil.class), null, null));
            case 9:
                Scope scope10 = (Scope) obj;
                ParametersHolder parametersHolder10 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope10, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder10, "it");
                // ScanningUtil and PreferenceUtil are singletons, so every ScanViewModel shares
                // them.
                return new ScanViewModel((ScanningUtil) scope10.get(Reflection.getOrCreateKotlinClass(ScanningUtil.class), null, null), (PreferenceUtil) scope10.get(Reflection.getOrCreateKotlinClass(PreferenceUtil.class), null, null));
            default:
                Scope $this$factory = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Retrofit is a factory and RetrofitFactory throws when it gets no parameter at
                // position 0. A new Retrofit and OkHttpClient are built for every ApiService.
                Object obj3 = $this$factory.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, new SwitchLambda(9, $this$factory));
                return ((Retrofit) ((Retrofit) obj3)).create(ApiService.class);
        }
    }
}
