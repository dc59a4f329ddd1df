/*
 * Holds the construction code for every binding in the three modules except Retrofit and
 * OkHttpClient. A single Function2 class receives the Koin scope and the lookup parameters, and
 * its index picks the branch that builds the object, pulling each dependency from the scope by
 * type. The named constants are the instances ModuleDefinitions registers; ApiService uses an
 * unnamed instance with index 10. Dependencies are fetched at call time, so the Kind chosen in
 * ModuleDefinitions decides whether a dependency is shared or rebuilt.
 */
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
     * Matches a case in invoke: 0 to 9 have their own branches, and any other value builds
     * ApiService.
     */
    public final int index;

    /**
     * The constants are listed out of index order; the second argument is the branch each one
     * runs, for example case 4 for BLUETOOTH_SEARCH_UTIL.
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
     * The arity goes to Lambda, and index becomes the case index.
     */
    public ServiceDefinitions(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // Every branch checks the parameters holder for null, but none reads it; the default
        // branch supplies its own parameters to the Retrofit lookup.
        switch (this.index) {
            case 0:
                Scope preferenceScope = (Scope) receiver;
                ParametersHolder preferenceParams = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(preferenceScope, "$this$single");
                Intrinsics.checkNotNullParameter(preferenceParams, "it");
                // Context must be resolvable from the scope, and none of the three modules here
                // binds it.
                return new PreferenceUtil((Context) preferenceScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 1:
                Scope googleUtilScope = (Scope) receiver;
                ParametersHolder googleUtilParams = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(googleUtilScope, "$this$single");
                Intrinsics.checkNotNullParameter(googleUtilParams, "it");
                // GoogleUtil shares the PreferenceUtil singleton rather than getting its own.
                return new GoogleUtil((Context) googleUtilScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (PreferenceUtil) googleUtilScope.get(Reflection.getOrCreateKotlinClass(PreferenceUtil.class), null, null));
            case 2:
                Scope scanningUtilScope = (Scope) receiver;
                ParametersHolder scanningUtilParams = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(scanningUtilScope, "$this$single");
                Intrinsics.checkNotNullParameter(scanningUtilParams, "it");
                // RateControl is a factory, so this fetches a new one, but the branch runs only
                // once because ScanningUtil is a singleton.
                return new ScanningUtil((RateControl) scanningUtilScope.get(Reflection.getOrCreateKotlinClass(RateControl.class), null, null));
            case 3:
                Scope rateControlScope = (Scope) receiver;
                ParametersHolder rateControlParams = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(rateControlScope, "$this$factory");
                Intrinsics.checkNotNullParameter(rateControlParams, "it");
                // Has no dependencies, and because it is registered as a factory each caller gets
                // its own instance.
                return new RateControl();
            case 4:
                Scope bluetoothScope = (Scope) receiver;
                ParametersHolder bluetoothParams = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(bluetoothScope, "$this$single");
                Intrinsics.checkNotNullParameter(bluetoothParams, "it");
                return new BluetoothSearchUtil((Context) bluetoothScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 5:
                Scope ownNetworkScope = (Scope) receiver;
                ParametersHolder ownNetworkParams = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(ownNetworkScope, "$this$factory");
                Intrinsics.checkNotNullParameter(ownNetworkParams, "it");
                // Both kinds meet here: PreferenceUtil is the shared singleton, while ApiService
                // is a factory, so each OwnNetworkUtil brings a new ApiService, Retrofit and
                // OkHttpClient.
                return new OwnNetworkUtil((ApiService) ownNetworkScope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (PreferenceUtil) ownNetworkScope.get(Reflection.getOrCreateKotlinClass(PreferenceUtil.class), null, null));
            case 6:
                Scope gsonScope = (Scope) receiver;
                ParametersHolder gsonParams = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(gsonScope, "$this$factory");
                Intrinsics.checkNotNullParameter(gsonParams, "it");
                GsonBuilder gsonBuilder = new GsonBuilder().registerTypeAdapter(Integer.TYPE, new IntegerTypeAdapter());
                Class intType = Integer.TYPE;
                // Unlike the converter held by RetrofitFactory, this builds a new Gson and
                // converter factory on every lookup.
                return GsonConverterFactory.create(gsonBuilder.registerTypeAdapter(intType, new IntegerTypeAdapter()).create());
            case 7:
                Scope baseUrlScope = (Scope) receiver;
                ParametersHolder baseUrlParams = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(baseUrlScope, "$this$factory");
                Intrinsics.checkNotNullParameter(baseUrlParams, "it");
                // Registered under a String qualifier, so only String lookups that pass that
                // qualifier reach this branch.
                return "http://www.test.com";
            case 8:
                Scope homeModelScope = (Scope) receiver;
                ParametersHolder homeModelParams = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(homeModelScope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(homeModelParams, "it");
                // Each HomeViewModel gets the shared GoogleUtil and a new OwnNetworkUtil of its
                // own.
                return new HomeViewModel((GoogleUtil) homeModelScope.get(Reflection.getOrCreateKotlinClass(GoogleUtil.class), null, null), (OwnNetworkUtil) homeModelScope.get(Reflection.getOrCreateKotlinClass(OwnNetworkUtil.class), null, null));
            case 9:
                Scope scanModelScope = (Scope) receiver;
                ParametersHolder scanModelParams = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(scanModelScope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(scanModelParams, "it");
                // ScanViewModel instances share ScanningUtil and PreferenceUtil, because both are
                // singletons.
                return new ScanViewModel((ScanningUtil) scanModelScope.get(Reflection.getOrCreateKotlinClass(ScanningUtil.class), null, null), (PreferenceUtil) scanModelScope.get(Reflection.getOrCreateKotlinClass(PreferenceUtil.class), null, null));
            default:
                Scope apiScope = (Scope) receiver;
                ParametersHolder apiParams = (ParametersHolder) parameters;
                Intrinsics.checkNotNullParameter(apiScope, "$this$factory");
                Intrinsics.checkNotNullParameter(apiParams, "it");
                // Retrofit is resolved with parameters produced by SwitchLambda rather than with
                // the incoming ones. RetrofitFactory reads value 0 as the base URL, so those
                // parameters must hold at least one String, or this lookup throws
                // NoParameterFoundException.
                Object retrofit = apiScope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, new SwitchLambda(9, apiScope));
                // Retrofit.create returns a proxy implementing ApiService, backed by this
                // Retrofit's client and converter.
                return ((Retrofit) retrofit).create(ApiService.class);
        }
    }
}
