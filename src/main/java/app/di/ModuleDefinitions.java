/*
 * Builds the bindings for three Koin modules from a single Function1 whose index picks which set
 * it writes into the Module it receives. Each binding pairs a construction lambda
 * (ServiceDefinitions, RetrofitFactory or OkHttpClientFactory) with a BeanDefinition keyed by
 * type, optional qualifier and the root scope, and stores it through saveMapping. The holder
 * classes call invoke once per module in their static initializers. Objects are built later, when
 * Koin resolves a type and runs the stored lambda, so the order of registrations here does not
 * limit which bindings may depend on which.
 */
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
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;

import okhttp3.OkHttpClient;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A Kotlin-style lambda that takes the Module as its receiver; all three constants pass arity 1 to
 * Lambda, matching Function1.
 */
public final class ModuleDefinitions extends Lambda implements Function1 {

    /**
     * Selects the branch in invoke: 0 registers the utilities, 1 the networking types, and any
     * other value the view models.
     */
    public final int index;

    /**
     * Index 1, the network bindings, used by NetworkModuleHolder.
     */
    public static final ModuleDefinitions NETWORK_MODULE = new ModuleDefinitions(1, 1);

    /**
     * Index 0, the utility bindings, used by UtilsModuleHolder.
     */
    public static final ModuleDefinitions UTILS_MODULE = new ModuleDefinitions(1, 0);

    /**
     * Index 2 has no case of its own and falls to the default branch, the view-model bindings used
     * by ViewModelModuleHolder.
     */
    public static final ModuleDefinitions VIEW_MODEL_MODULE = new ModuleDefinitions(1, 2);

    /**
     * The arity is handed to Lambda; index is kept for the switch in invoke.
     */
    public ModuleDefinitions(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke(Object receiver) {
        // Each branch casts the receiver to Module and rejects null before registering anything,
        // then returns Unit as a Kotlin builder block would.
        switch (this.index) {
            case 0: {
                Module module = (Module) receiver;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                ServiceDefinitions preferenceUtilDefinition = ServiceDefinitions.PREFERENCE_UTIL;
                Kind singleKind = Kind.Singleton;
                KClass preferenceUtilType = Reflection.getOrCreateKotlinClass(PreferenceUtil.class);
                // Every binding in this file uses the root scope qualifier, so all of them resolve
                // from the root scope rather than from a named scope.
                StringQualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
                // With no qualifier and an empty list of secondary types, this binding is found
                // only by PreferenceUtil's exact class. Kind.Singleton together with
                // SingleInstanceFactory means the lambda runs once and the same object is returned
                // on every later lookup.
                BeanDefinition preferenceUtilBean = new BeanDefinition(rootScope, preferenceUtilType, null, preferenceUtilDefinition, singleKind, CollectionsKt.emptyList());
                // The index key combines type, qualifier and scope; saveMapping stores the factory
                // under it with overriding turned off.
                String preferenceUtilKey = BeanDefinitionKt.indexKey(preferenceUtilType, null, rootScope);
                SingleInstanceFactory preferenceUtilFactory = new SingleInstanceFactory(preferenceUtilBean);
                module.saveMapping(preferenceUtilKey, preferenceUtilFactory, false);
                // Singletons of a module created at start are also kept as eager instances.
                HashSet eagerInstances = module.getEagerInstances();
                // The flag is read once and reused for every singleton below. The holders pass
                // false to the Module constructor, so these eager-instance branches add nothing
                // there.
                boolean createdAtStart = module.get_createdAtStart();
                if (createdAtStart) {
                    eagerInstances.add(preferenceUtilFactory);
                }
                ServiceDefinitions googleUtilDefinition = ServiceDefinitions.GOOGLE_UTIL;
                KClass googleUtilType = Reflection.getOrCreateKotlinClass(GoogleUtil.class);
                BeanDefinition googleUtilBean = new BeanDefinition(rootScope, googleUtilType, null, googleUtilDefinition, singleKind, CollectionsKt.emptyList());
                String googleUtilKey = BeanDefinitionKt.indexKey(googleUtilType, null, rootScope);
                SingleInstanceFactory googleUtilFactory = new SingleInstanceFactory(googleUtilBean);
                module.saveMapping(googleUtilKey, googleUtilFactory, false);
                if (createdAtStart) {
                    eagerInstances.add(googleUtilFactory);
                }
                ServiceDefinitions scanningUtilDefinition = ServiceDefinitions.SCANNING_UTIL;
                // ScanningUtil is a singleton, but its RateControl dependency is a factory, so the
                // single ScanningUtil keeps the one RateControl it was given when it was first
                // built.
                KClass scanningUtilType = Reflection.getOrCreateKotlinClass(ScanningUtil.class);
                BeanDefinition scanningUtilBean = new BeanDefinition(rootScope, scanningUtilType, null, scanningUtilDefinition, singleKind, CollectionsKt.emptyList());
                String scanningUtilKey = BeanDefinitionKt.indexKey(scanningUtilType, null, rootScope);
                SingleInstanceFactory scanningUtilFactory = new SingleInstanceFactory(scanningUtilBean);
                module.saveMapping(scanningUtilKey, scanningUtilFactory, false);
                if (createdAtStart) {
                    eagerInstances.add(scanningUtilFactory);
                }
                ServiceDefinitions rateControlDefinition = ServiceDefinitions.RATE_CONTROL;
                // Factory kind means every lookup of RateControl runs the lambda again and returns
                // a new object; factories are never added to the eager set.
                Kind factoryKind = Kind.Factory;
                KClass rateControlType = Reflection.getOrCreateKotlinClass(RateControl.class);
                BeanDefinition rateControlBean = new BeanDefinition(rootScope, rateControlType, null, rateControlDefinition, factoryKind, CollectionsKt.emptyList());
                module.saveMapping(BeanDefinitionKt.indexKey(rateControlType, null, rootScope), new FactoryInstanceFactory(rateControlBean), false);
                ServiceDefinitions bluetoothSearchUtilDefinition = ServiceDefinitions.BLUETOOTH_SEARCH_UTIL;
                KClass bluetoothSearchUtilType = Reflection.getOrCreateKotlinClass(BluetoothSearchUtil.class);
                BeanDefinition bluetoothSearchUtilBean = new BeanDefinition(rootScope, bluetoothSearchUtilType, null, bluetoothSearchUtilDefinition, singleKind, CollectionsKt.emptyList());
                String bluetoothSearchUtilKey = BeanDefinitionKt.indexKey(bluetoothSearchUtilType, null, rootScope);
                SingleInstanceFactory bluetoothSearchUtilFactory = new SingleInstanceFactory(bluetoothSearchUtilBean);
                module.saveMapping(bluetoothSearchUtilKey, bluetoothSearchUtilFactory, false);
                if (createdAtStart) {
                    eagerInstances.add(bluetoothSearchUtilFactory);
                }
                ServiceDefinitions ownNetworkUtilDefinition = ServiceDefinitions.OWN_NETWORK_UTIL;
                KClass ownNetworkUtilType = Reflection.getOrCreateKotlinClass(OwnNetworkUtil.class);
                // OwnNetworkUtil is also a factory, and ApiService below is a factory too, so each
                // OwnNetworkUtil lookup also resolves a new ApiService.
                BeanDefinition ownNetworkUtilBean = new BeanDefinition(rootScope, ownNetworkUtilType, null, ownNetworkUtilDefinition, factoryKind, CollectionsKt.emptyList());
                module.saveMapping(BeanDefinitionKt.indexKey(ownNetworkUtilType, null, rootScope), new FactoryInstanceFactory(ownNetworkUtilBean), false);
                return Unit.INSTANCE;
            }
            case 1: {
                Module module = (Module) receiver;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // ApiService uses an unnamed ServiceDefinitions with index 10, which has no case
                // of its own and reaches that class's default branch.
                ServiceDefinitions apiServiceDefinition = new ServiceDefinitions(2, 10);
                Kind factoryKind = Kind.Factory;
                KClass apiServiceType = Reflection.getOrCreateKotlinClass(ApiService.class);
                StringQualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
                BeanDefinition apiServiceBean = new BeanDefinition(rootScope, apiServiceType, null, apiServiceDefinition, factoryKind, CollectionsKt.emptyList());
                module.saveMapping(BeanDefinitionKt.indexKey(apiServiceType, null, rootScope), new FactoryInstanceFactory(apiServiceBean), false);
                // The IntegerTypeAdapter is registered for Integer.TYPE here and again two lines
                // below, before create() is called.
                GsonBuilder gsonBuilder = new GsonBuilder().registerTypeAdapter(Integer.TYPE, new IntegerTypeAdapter());
                Class intType = Integer.TYPE;
                Gson gson = gsonBuilder.registerTypeAdapter(intType, new IntegerTypeAdapter()).create();
                // The converter is created once, while the module is being defined, and this
                // holder lets every Retrofit the factory builds share it.
                Ref.ObjectRef converterHolder = new Ref.ObjectRef();
                converterHolder.element = GsonConverterFactory.create(gson);
                // RetrofitFactory expects the base URL as lookup parameter 0.
                RetrofitFactory retrofitDefinition = new RetrofitFactory(converterHolder);
                KClass retrofitType = Reflection.getOrCreateKotlinClass(Retrofit.class);
                // Retrofit is a factory, so each lookup builds a new Retrofit, which in turn
                // resolves a new OkHttpClient.
                BeanDefinition retrofitBean = new BeanDefinition(rootScope, retrofitType, null, retrofitDefinition, factoryKind, CollectionsKt.emptyList());
                module.saveMapping(BeanDefinitionKt.indexKey(retrofitType, null, rootScope), new FactoryInstanceFactory(retrofitBean), false);
                OkHttpClientFactory okHttpClientDefinition = OkHttpClientFactory.INSTANCE;
                KClass okHttpClientType = Reflection.getOrCreateKotlinClass(OkHttpClient.class);
                BeanDefinition okHttpClientBean = new BeanDefinition(rootScope, okHttpClientType, null, okHttpClientDefinition, factoryKind, CollectionsKt.emptyList());
                module.saveMapping(BeanDefinitionKt.indexKey(okHttpClientType, null, rootScope), new FactoryInstanceFactory(okHttpClientBean), false);
                // This converter binding builds its own Gson on every lookup and is separate from
                // the shared converter above.
                ServiceDefinitions gsonConverterDefinition = ServiceDefinitions.GSON_CONVERTER;
                KClass gsonConverterType = Reflection.getOrCreateKotlinClass(GsonConverterFactory.class);
                BeanDefinition gsonConverterBean = new BeanDefinition(rootScope, gsonConverterType, null, gsonConverterDefinition, factoryKind, CollectionsKt.emptyList());
                module.saveMapping(BeanDefinitionKt.indexKey(gsonConverterType, null, rootScope), new FactoryInstanceFactory(gsonConverterBean), false);
                // The base URL is a plain String, so it is registered under a qualifier. The
                // qualifier is part of the index key, and a lookup must pass the same qualifier to
                // reach this binding.
                StringQualifier baseUrlQualifier = new StringQualifier("");
                ServiceDefinitions baseUrlDefinition = ServiceDefinitions.BASE_URL;
                KClass stringType = Reflection.getOrCreateKotlinClass(String.class);
                BeanDefinition baseUrlBean = new BeanDefinition(rootScope, stringType, baseUrlQualifier, baseUrlDefinition, factoryKind, CollectionsKt.emptyList());
                module.saveMapping(BeanDefinitionKt.indexKey(stringType, baseUrlQualifier, rootScope), new FactoryInstanceFactory(baseUrlBean), false);
                return Unit.INSTANCE;
            }
            default: {
                Module module = (Module) receiver;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // The view models are registered with Kind.Factory, so each lookup builds a new
                // instance.
                ServiceDefinitions homeViewModelDefinition = ServiceDefinitions.HOME_VIEW_MODEL;
                Kind factoryKind = Kind.Factory;
                KClass homeViewModelType = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
                StringQualifier rootScope = ScopeRegistry.Companion.getRootScopeQualifier();
                BeanDefinition homeViewModelBean = new BeanDefinition(rootScope, homeViewModelType, null, homeViewModelDefinition, factoryKind, CollectionsKt.emptyList());
                module.saveMapping(BeanDefinitionKt.indexKey(homeViewModelType, null, rootScope), new FactoryInstanceFactory(homeViewModelBean), false);
                ServiceDefinitions scanViewModelDefinition = ServiceDefinitions.SCAN_VIEW_MODEL;
                KClass scanViewModelType = Reflection.getOrCreateKotlinClass(ScanViewModel.class);
                BeanDefinition scanViewModelBean = new BeanDefinition(rootScope, scanViewModelType, null, scanViewModelDefinition, factoryKind, CollectionsKt.emptyList());
                module.saveMapping(BeanDefinitionKt.indexKey(scanViewModelType, null, rootScope), new FactoryInstanceFactory(scanViewModelBean), false);
                return Unit.INSTANCE;
            }
        }
    }
}
