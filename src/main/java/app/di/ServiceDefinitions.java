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
                Intrinsics.e("$this$single", scope);
                Intrinsics.e("it", parametersHolder);
                return new PreferenceUtil((Context) scope.a(null, null, Reflection.a(Context.class)));
            case 1:
                Scope scope2 = (Scope) obj;
                ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                Intrinsics.e("$this$single", scope2);
                Intrinsics.e("it", parametersHolder2);
                // GoogleUtil is registered as a singleton, so it keeps the one PreferenceUtil it
                // received, which is itself a singleton.
                return new GoogleUtil((Context) scope2.a(null, null, Reflection.a(Context.class)), (PreferenceUtil) scope2.a(null, null, Reflection.a(PreferenceUtil.class)));
            case 2:
                Scope scope3 = (Scope) obj;
                ParametersHolder parametersHolder3 = (ParametersHolder) obj2;
                Intrinsics.e("$this$single", scope3);
                Intrinsics.e("it", parametersHolder3);
                // ScanningUtil is a singleton but RateControl is a factory, so the single
                // ScanningUtil holds the RateControl created with it for its whole lifetime.
                return new ScanningUtil((RateControl) scope3.a(null, null, Reflection.a(RateControl.class)));
            case 3:
                Scope scope4 = (Scope) obj;
                ParametersHolder parametersHolder4 = (ParametersHolder) obj2;
                Intrinsics.e("$this$factory", scope4);
                Intrinsics.e("it", parametersHolder4);
                // RateControl has no dependencies. As a factory, it is created anew on every
                // request.
                return new RateControl();
            case 4:
                Scope scope5 = (Scope) obj;
                ParametersHolder parametersHolder5 = (ParametersHolder) obj2;
                Intrinsics.e("$this$single", scope5);
                Intrinsics.e("it", parametersHolder5);
                return new BluetoothSearchUtil((Context) scope5.a(null, null, Reflection.a(Context.class)));
            case 5:
                Scope scope6 = (Scope) obj;
                ParametersHolder parametersHolder6 = (ParametersHolder) obj2;
                Intrinsics.e("$this$factory", scope6);
                Intrinsics.e("it", parametersHolder6);
                // This is a factory whose ApiService, Retrofit and OkHttpClient are also
                // factories, so each OwnNetworkUtil brings a new HTTP stack with it.
                return new OwnNetworkUtil((ApiService) scope6.a(null, null, Reflection.a(ApiService.class)), (PreferenceUtil) scope6.a(null, null, Reflection.a(PreferenceUtil.class)));
            case 6:
                Scope scope7 = (Scope) obj;
                ParametersHolder parametersHolder7 = (ParametersHolder) obj2;
                Intrinsics.e("$this$factory", scope7);
                Intrinsics.e("it", parametersHolder7);
                // Integer.TYPE is the primitive int class, so IntegerTypeAdapter applies to int
                // fields, not boxed Integer ones.
                GsonBuilder gsonBuilderRegisterTypeAdapter = new GsonBuilder().registerTypeAdapter(Integer.TYPE, new IntegerTypeAdapter());
                Class cls = Integer.TYPE;
                return GsonConverterFactory.create(gsonBuilderRegisterTypeAdapter.registerTypeAdapter(cls, new IntegerTypeAdapter()).create());
            case 7:
                Scope scope8 = (Scope) obj;
                ParametersHolder parametersHolder8 = (ParametersHolder) obj2;
                Intrinsics.e("$this$factory", scope8);
                Intrinsics.e("it", parametersHolder8);
                // RetrofitFactory does not read this definition. It takes its base URL from
                // injection parameter #0.
                return "http://www.test.com";
            case 8:
                Scope scope9 = (Scope) obj;
                ParametersHolder parametersHolder9 = (ParametersHolder) obj2;
                Intrinsics.e("$this$viewModel", scope9);
                Intrinsics.e("it", parametersHolder9);
                // Each request creates a new HomeViewModel over the singleton GoogleUtil and a new
                // OwnNetworkUtil.
                return new HomeViewModel((GoogleUtil) scope9.a(null, null, Reflection.a(GoogleUtil.class)), (OwnNetworkUtil) scope9.a(null, null, Reflection.a(OwnNetworkUtil.class)));
            case 9:
                Scope scope10 = (Scope) obj;
                ParametersHolder parametersHolder10 = (ParametersHolder) obj2;
                Intrinsics.e("$this$viewModel", scope10);
                Intrinsics.e("it", parametersHolder10);
                // ScanningUtil and PreferenceUtil are singletons, so every ScanViewModel shares
                // them.
                return new ScanViewModel((ScanningUtil) scope10.a(null, null, Reflection.a(ScanningUtil.class)), (PreferenceUtil) scope10.a(null, null, Reflection.a(PreferenceUtil.class)));
            default:
                Scope $this$factory = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                Intrinsics.e("$this$factory", $this$factory);
                Intrinsics.e("it", it);
                // Retrofit is a factory and RetrofitFactory throws when it gets no parameter at
                // position 0. A new Retrofit and OkHttpClient are built for every ApiService.
                Object obj3 = $this$factory.a(null, new SwitchLambda(9, $this$factory), Reflection.a(Retrofit.class));
                return ((Retrofit) ((Retrofit) obj3)).create(ApiService.class);
        }
    }
}
