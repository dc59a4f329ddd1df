/*
 * A single one-argument function object that picks its behaviour from a case index fixed at
 * construction, and works on one captured object plus the invoke argument. The cases cover string
 * slicing, resuming a continuation, releasing a semaphore, building and describing serialization
 * descriptors, turning Bluetooth scan results into rows, and handling UI events and list clicks
 * that navigate between fragments. They also cover registering the Android context, starting the
 * injector, checking deep-link arguments, wrapping back-stack entries, printing collection
 * elements and completing a job future. The captured object's type must match the case, or the
 * cast throws ClassCastException. Case 15 creates and runs a case 14 instance itself.
 */
package app.dispatch;

import org.koin.core.logger.Logger;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

import app.compat.LibraryInternals;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.app.Application;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

import navigation.DeepLinkPattern;
import androidx.navigation.NavBackStackEntry;
import navigation.QueryParam;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.data.BlueData;
import com.obbevex.spy.finder.data.CameraData;
import com.obbevex.spy.finder.data.CameraHistoryData;
import com.obbevex.spy.finder.data.PingData;
import com.obbevex.spy.finder.data.SpeedData;
import com.obbevex.spy.finder.fragment.BluetoothFragment;
import com.obbevex.spy.finder.fragment.CameraHistoryFragment;
import com.obbevex.spy.finder.fragment.CameraResultFragment;
import com.obbevex.spy.finder.fragment.GuideFragment;
import com.obbevex.spy.finder.fragment.PingFragment;
import com.obbevex.spy.finder.fragment.SpeedHistoryFragment;
import com.obbevex.spy.finder.util.BluetoothSearchUtil;
import com.obbevex.spy.finder.util.GoogleUtil;

import androidx.core.os.BundleKt;
import kotlin.Pair;

import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.ranges.IntRange;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.sync.Semaphore;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

import kotlinx.serialization.PolymorphicSerializer;

import com.clj.fastble.data.BleDevice;

import events.DeepLinkEvent;
import events.MessageEvent;
import events.NavigateEvent;
import events.UiEvent;
import events.VibrateEvent;

import app.detector.BaseFragment;
import kotlin.jvm.functions.Function2;

import callbacks.CallbackLambda;

import org.koin.core.module.Module;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.qualifier.StringQualifier;

import org.koin.core.registry.ScopeRegistry;

import org.koin.core.Koin;
import org.koin.core.definition.BeanDefinitionKt;

import org.koin.core.KoinApplication;

import org.koin.core.logger.Level;

import org.koin.core.logger.PrintLogger;

import appdi.AppModules;

import kotlin.reflect.KClass;

import org.koin.core.time.MeasureKt;

import navstate.EntryHolder;
import androidx.navigation.fragment.FragmentNavigator;

import androidx.work.JobListenableFuture;

import androidx.work.impl.utils.futures.SettableFuture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

/**
 * Any index outside 0 to 18 falls to the default branch, so an unknown index is treated as the
 * job-future completion handler.
 */
public final class DispatchLambda extends Lambda implements Function1 {
    public final int caseIndex;
    /**
     * Its required type depends on caseIndex, for example a CharSequence for case 0 or a fragment
     * for the click cases.
     */
    public final Object captured;
    public DispatchLambda(int caseIndex, Object captured) {
        // Arity 1 matches Function1.
        super(1);
        this.caseIndex = caseIndex;
        this.captured = captured;
    }
    @Override
    public final Object invoke(Object arg) {
        switch (caseIndex) {
            // Returns the part of the captured text covered by the range, with both ends
            // inclusive; for captured "network" and range 0..2 the result is "net".
            case 0: {
                IntRange range = (IntRange) arg;
                Intrinsics.checkNotNullParameter(range, "it");
                return StringsKt.substring((CharSequence) captured, range);
            }
            // Resumes the captured continuation with Unit, so the suspended caller goes on
            // normally and not with an error; the argument is ignored.
            case 1: {
                Continuation continuation = (Continuation) captured;
                continuation.resumeWith(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            // Gives back one semaphore permit; the argument is ignored.
            case 2: {
                Semaphore handle = (Semaphore) captured;
                handle.release();
                return Unit.INSTANCE;
            }
            // Describes a polymorphic value as two non-optional elements: a string "type" and a
            // contextual "value". The value's serial name embeds the base class's simple name,
            // e.g. kotlinx.serialization.Polymorphic<Shape> for a base class named Shape.
            case 3: {
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) arg;
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                builder.element("type", StringSerializer.INSTANCE.getDescriptor(), CollectionsKt.emptyList(), false);
                builder.element("value", SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + ((PolymorphicSerializer) captured).getBaseClass().getSimpleName() + ">", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], descriptorBuilder -> Unit.INSTANCE), CollectionsKt.emptyList(), false);
                return Unit.INSTANCE;
            }
            // Formats element number index as "name: serialName"; the index must lie within the
            // descriptor's element range.
            case 4: {
                int index = ((Number) arg).intValue();
                SerialDescriptorImpl descriptor = (SerialDescriptorImpl) captured;
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
            }
            // Turns one BLE scan result into a BlueData row and hands it to the captured fragment.
            case 5: {
                BleDevice scanDevice = (BleDevice) arg;
                Intrinsics.checkNotNullParameter(scanDevice, "it");
                BluetoothDevice bluetoothDevice = scanDevice.device;
                // A missing device or a missing name both become the empty string, which the next
                // check replaces with the MAC, so nameless devices are listed by address.
                String name = bluetoothDevice != null ? bluetoothDevice.getName() : null;
                if (name == null) {
                    name = "";
                }
                if (name.length() == 0) {
                    name = scanDevice.getMac();
                    Intrinsics.checkNotNullExpressionValue(name, "getMac(...)");
                }
                String mac = scanDevice.getMac();
                Intrinsics.checkNotNullExpressionValue(mac, "getMac(...)");
                BluetoothFragment fragment = (BluetoothFragment) captured;
                BluetoothSearchUtil searchUtil = fragment.getSearchUtil();
                // The device type comes from the search helper's mapping of the platform Bluetooth
                // class; the non-null check throws if no class is reported.
                BluetoothClass bluetoothClass = scanDevice.device.getBluetoothClass();
                Intrinsics.checkNotNullExpressionValue(bluetoothClass, "getBluetoothClass(...)");
                int deviceType = searchUtil.getDeviceType(bluetoothClass);
                BlueData data = new BlueData(name, mac, scanDevice.rssi, deviceType);
                fragment.addDevice(data);
                return Unit.INSTANCE;
            }
            // Dispatches a UI event. Message events only read their message, navigation opens the
            // settings screen with the event's arguments, the vibrate singleton fires a short
            // pulse, and a deep-link event goes up one level. Any other event type does nothing.
            case 6: {
                UiEvent event = (UiEvent) arg;
                if (event instanceof MessageEvent) {
                    MessageEvent messageEvent = (MessageEvent) event;
                    // Reading the message throws NullPointerException if it is null; nothing else
                    // happens for this event.
                    messageEvent.message.getClass();
                } else {
                    BaseFragment fragment = (BaseFragment) captured;
                    if (event instanceof NavigateEvent) {
                        NavigateEvent navigateEvent = (NavigateEvent) event;
                        fragment.navigateToDestination(R.id.settingFragment, navigateEvent.args);
                    } else if (Intrinsics.areEqual(event, VibrateEvent.INSTANCE)) {
                        Vibrator vibrator = fragment.vibrator;
                        // vibrator is a late-initialised field; reading it before it is assigned
                        // throws instead of vibrating.
                        if (vibrator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vibrator");
                            throw null;
                        }
                        // One 100 ms pulse at the default amplitude.
                        vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else if (event instanceof DeepLinkEvent) {
                        fragment.navigateUp();
                    }
                }
                return Unit.INSTANCE;
            }
            // Opening a history record passes its list, not the record itself, under the "data"
            // key.
            case 7: {
                CameraHistoryData history = (CameraHistoryData) arg;
                Intrinsics.checkNotNullParameter(history, "it");
                ((CameraHistoryFragment) captured).navigateToDestination(R.id.cameraResultFragment, BundleKt.bundleOf(new Pair("data", history.getList())));
                return Unit.INSTANCE;
            }
            // Passes the clicked camera entry itself under "data" to the detail screen.
            case 8: {
                CameraData camera = (CameraData) arg;
                Intrinsics.checkNotNullParameter(camera, "it");
                ((CameraResultFragment) captured).navigateToDestination(R.id.cameraDetailFragment, BundleKt.bundleOf(new Pair("data", camera)));
                return Unit.INSTANCE;
            }
            // The string argument is only checked for null. The click starts a detail lookup on
            // the lazily created helper, with a case 5 callback bound to the fragment.
            case 9: {
                Intrinsics.checkNotNullParameter((String) arg, "it");
                GuideFragment fragment = (GuideFragment) captured;
                ((GoogleUtil) fragment.lazyState.getValue()).getDetail(new CallbackLambda(5, fragment));
                return Unit.INSTANCE;
            }
            // Only the ping entry's name travels to the detail screen, as a String under "data".
            case 10: {
                PingData ping = (PingData) arg;
                Intrinsics.checkNotNullParameter(ping, "it");
                String host = ping.getName();
                ((PingFragment) captured).navigateToDestination(R.id.pingDetailFragment, BundleKt.bundleOf(new Pair("data", host)));
                return Unit.INSTANCE;
            }
            // Passes the whole speed record under "data" to its detail screen.
            case 11: {
                SpeedData speed = (SpeedData) arg;
                Intrinsics.checkNotNullParameter(speed, "it");
                ((SpeedHistoryFragment) captured).navigateToDestination(R.id.speedDetailFragment, BundleKt.bundleOf(new Pair("data", speed)));
                return Unit.INSTANCE;
            }
            // The descriptor step for an object serializer adds no elements, so the object is
            // described with none.
            case 12: {
                Intrinsics.checkNotNullParameter((ClassSerialDescriptorBuilder) arg, "$this$buildSerialDescriptor");
                ((ObjectSerializer) captured).getClass();
                return Unit.INSTANCE;
            }
            case 13: {
                // Case 13 matches case 4 for a plugin-generated descriptor.
                int index = ((Number) arg).intValue();
                PluginGeneratedSerialDescriptor descriptor = (PluginGeneratedSerialDescriptor) captured;
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
            }
            // Registers the captured context as a root-scope singleton in the given module,
            // resolvable both as Context and as Application.
            case 14: {
                Module module = (Module) arg;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                Context context = (Context) captured;
                Function2 definitionLambda = (scope, parameters) -> context;
                Kind kind = Kind.Singleton;
                KClass contextType = Reflection.getOrCreateKotlinClass(Context.class);
                StringQualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                BeanDefinition definition = new BeanDefinition(rootQualifier, contextType, null, definitionLambda, kind, CollectionsKt.emptyList());
                // The index key joins the type, no qualifier and the root scope; this first
                // mapping is saved with override disallowed.
                String contextKey = BeanDefinitionKt.indexKey(contextType, null, rootQualifier);
                SingleInstanceFactory factory = new SingleInstanceFactory(definition);
                module.saveMapping(contextKey, factory, false);
                // A module created with createdAtStart also lists the factory among its eager
                // instances, so the context is built at start-up.
                if (module.get_createdAtStart()) {
                    module.getEagerInstances().add(factory);
                }
                KClass applicationType = Reflection.getOrCreateKotlinClass(Application.class);
                // Application is added to the secondary types and mapped to the same factory, so
                // both lookups return one shared instance; this mapping allows override.
                definition.setSecondaryTypes(CollectionsKt.plus((Collection) definition.getSecondaryTypes(), applicationType));
                module.saveMapping(BeanDefinitionKt.indexKey(applicationType, null, rootQualifier), factory, true);
                return Unit.INSTANCE;
            }
            // Start-up body for the injector. It installs an INFO-level print logger, registers
            // the Android context through a case 14 instance, then loads the main application
            // module.
            case 15: {
                KoinApplication app = (KoinApplication) arg;
                Intrinsics.checkNotNullParameter(app, "$this$startKoin");
                PrintLogger logger = new PrintLogger(Level.INFO);
                Koin injector = app.getKoin();
                injector.setupLogger(logger);
                com.obbevex.spy.finder.ui.Application application = (com.obbevex.spy.finder.ui.Application) captured;
                Intrinsics.checkNotNullParameter(application, "androidContext");
                Level info = Level.INFO;
                // Logs only when the logger accepts INFO; the level is compared again inside
                // before log is called.
                if (injector.getLogger().isAt(info)) {
                    Logger infoLogger = injector.getLogger();
                    if (infoLogger.getLevel().compareTo(info) <= 0) {
                        infoLogger.log(info, "[init] declare Android Context");
                    }
                }
                // The context module is filled by running case 14 directly on a new module that is
                // not created at start, and it is loaded before the app module.
                DispatchLambda contextModule = new DispatchLambda(14, application);
                Module androidModule = new Module(false);
                contextModule.invoke(androidModule);
                injector.loadModules(CollectionsKt.listOf(androidModule), true);
                Module appModule = AppModules.main;
                Intrinsics.checkNotNullParameter(appModule, "modules");
                List modules = CollectionsKt.listOf(appModule);
                if (injector.getLogger().isAt(info)) {
                    // When INFO is enabled, the modules are loaded inside the timed block and this case
                    // returns without the direct loadModules call below.
                    double duration = MeasureKt.measureDuration(() -> { injector.loadModules(modules, true); return Unit.INSTANCE; });
                    // The count is the size of the instance registry after loading, giving for
                    // example "loaded 12 definitions - 3.5 ms".
                    int size = injector.getInstanceRegistry().size();
                    Logger infoLogger = injector.getLogger();
                    String message = "loaded " + size + " definitions - " + duration + " ms";
                    Intrinsics.checkNotNullParameter(message, "msg");
                    if (infoLogger.getLevel().compareTo(info) <= 0) {
                        infoLogger.log(info, message);
                    }
                    return Unit.INSTANCE;
                }
                injector.loadModules(modules, true);
                return Unit.INSTANCE;
            }
            // Returns true when the key is not a declared argument of the pattern: not a path
            // argument, not any query parameter's argument name, and not a fragment argument. For
            // path args [id] and a query parameter naming q, key "id" gives false and "page" gives
            // true.
            case 16: {
                String key = (String) arg;
                Intrinsics.checkNotNullParameter(key, "key");
                DeepLinkPattern pattern = (DeepLinkPattern) captured;
                ArrayList pathArgs = pattern.pathArgs;
                Iterable queryParams = (Iterable) ((Map) pattern.queryArgs.getValue()).values();
                ArrayList queryArgNames = new ArrayList<>();
                for (QueryParam param : (Iterable<QueryParam>) queryParams) {
                    CollectionsKt.addAll(queryArgNames, param.argumentNames);
                }
                return !CollectionsKt.plus((Collection) CollectionsKt.plus(pathArgs, (Iterable) queryArgNames), (Iterable) (List) pattern.fragmentArgs.getValue()).contains(key);
            }
            // Wraps a back-stack entry together with the captured navigator.
            case 17: {
                NavBackStackEntry entry = (NavBackStackEntry) arg;
                Intrinsics.checkNotNullParameter(entry, "entry");
                return new EntryHolder((FragmentNavigator) captured, entry);
            }
            // Renders one element of a collection. The element is shown as "(this Collection)"
            // when it is the collection itself, which keeps a collection that contains itself from
            // printing itself without end.
            case 18:
                if (arg == ((AbstractCollection) captured)) {
                    return "(this Collection)";
                }
                return String.valueOf(arg);
            // Completion handler for a job future: a null error means normal completion, a
            // CancellationException cancels the future, and any other error fails the underlying
            // settable future.
            default: {
                Throwable error = (Throwable) arg;
                JobListenableFuture jobFuture = (JobListenableFuture) captured;
                if (error != null) {
                    if (error instanceof CancellationException) {
                        jobFuture.cancel(true);
                    } else {
                        // The failure recorded is the error's cause when it has one, or else the
                        // error itself; e.g. a wrapper whose cause is an IOException records that
                        // IOException.
                        SettableFuture future = (SettableFuture) LibraryInternals.get(jobFuture, JobListenableFuture.class, "underlying");
                        Throwable cause = error.getCause();
                        future.setException(cause != null ? cause : error);
                    }
                } else {
                    // When the job ends without an error, the future must already be done by then,
                    // or invoke throws.
                    boolean done = jobFuture.isDone();
                    if (!done) {
                        String message = "Failed requirement.";
                        throw new IllegalArgumentException(message);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
