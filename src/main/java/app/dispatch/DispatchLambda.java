package app.dispatch;

import logging.LevelLogger;

import serialinternal.GeneratedDescriptor;
import serialinternal.PlainSerializer;
import serialinternal.StringSerial;

import android.app.Application;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;

import navigation.DeepLinkPattern;
import navigation.NavEntry;
import navigation.QueryParam;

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

import core.UnitValue;
import core.ValuePair;

import collections.AbstractCollectionBase;
import collections.CollectionUtils;
import collections.MutableCollections;

import jvm.Checks;
import jvm.ClassRef;
import jvm.ClassRefs;
import jvm.LambdaBase;

import functions.OneArgFunction;

import ranges.IntRangeValue;

import coroutines.ResumeTarget;

import channels.ChannelHandle;

import descriptors.Descriptor;
import descriptors.DescriptorBuilder;
import descriptors.DescriptorImpl;
import descriptors.EmptyBuilderAction;
import descriptors.KindValue;

import helpers.Builders;

import serialization.PolymorphicSerial;

import ble.ScanDevice;

import events.DeepLinkEvent;
import events.MessageEvent;
import events.NavigateEvent;
import events.UiEvent;
import events.VibrateEvent;

import screens.EventFragment;
import screens.ModuleLambda;

import callbacks.CallbackLambda;

import modules.ModuleDef;

import definition.Definition;
import definition.DefinitionKind;

import instance.SingleFactory;

import qualifier.ScopeQualifier;

import registry.InstanceRegistry;

import injection.Injector;
import injection.KoinUtils;

import startup.InjectorApp;

import levels.LogLevel;

import loggers.SimpleLogger;

import appdi.AppModules;

import tasks.LoadLambda;

import navstate.EntryHolder;
import navstate.EntryStore;

import work.JobFuture;

import futures.SettableResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One function object whose behaviour is picked by caseIndex. Each case casts captured (and
 * usually arg) to its own type, so a caseIndex must always be paired with a captured value of the
 * type that case expects, or invoke throws ClassCastException.
 */
public final class DispatchLambda extends LambdaBase implements OneArgFunction {
    public final int caseIndex;
    public final Object captured;
    public DispatchLambda(int caseIndex, Object captured) {
        // Arity 1: every case takes exactly one argument, though some ignore it.
        super(1);
        this.caseIndex = caseIndex;
        this.captured = captured;
    }
    @Override
    public final Object invoke(Object arg) {
        switch (caseIndex) {
            case 0: {
                // Case 0 returns the slice of the captured text covered by the range.
                IntRangeValue range = (IntRangeValue) arg;
                Checks.paramNotNull("it", range);
                return StringUtils.substring((CharSequence) captured, range);
            }
            case 1: {
                // Case 1 resumes the captured continuation with the unit value; arg is ignored.
                ResumeTarget continuation = (ResumeTarget) captured;
                continuation.resumeWith(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            case 2: {
                ChannelHandle handle = (ChannelHandle) captured;
                handle.release();
                return UnitValue.INSTANCE;
            }
            case 3: {
                // Case 3 adds two elements in this order, "type" then "value". The value's serial
                // name embeds the base class's simple name, e.g. base class Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>".
                DescriptorBuilder builder = (DescriptorBuilder) arg;
                Checks.paramNotNull("$this$buildSerialDescriptor", builder);
                DescriptorBuilder.element(builder, "type", StringSerial.descriptor);
                DescriptorBuilder.element(builder, "value", Builders.buildDescriptor("kotlinx.serialization.Polymorphic<" + ((ClassRef) ((PolymorphicSerial) captured).baseClass).simpleName() + ">", KindValue.INSTANCE, new Descriptor[0], EmptyBuilderAction.INSTANCE));
                return UnitValue.INSTANCE;
            }
            case 4: {
                // Case 4 formats one element as "name: serialName", e.g. index 0 named "id" gives
                // "id: " plus that element's serial name. An index outside elementNames throws
                // ArrayIndexOutOfBoundsException.
                int intValue = ((Number) arg).intValue();
                DescriptorImpl descriptor = (DescriptorImpl) captured;
                return descriptor.elementNames[intValue] + ": " + descriptor.elementDescriptors[intValue].serialName();
            }
            case 5: {
                // Case 5 picks the display name in three steps: the device name, empty text when
                // there is no device or no name, then the MAC when the name is empty. So an
                // unnamed device is listed under its MAC.
                ScanDevice scanDevice = (ScanDevice) arg;
                Checks.paramNotNull("it", scanDevice);
                BluetoothDevice bluetoothDevice = scanDevice.device;
                String name = bluetoothDevice != null ? bluetoothDevice.getName() : null;
                if (name == null) {
                    name = "";
                }
                if (name.length() == 0) {
                    name = scanDevice.getMac();
                    Checks.valueNotNull("getMac(...)", name);
                }
                String mac = scanDevice.getMac();
                Checks.valueNotNull("getMac(...)", mac);
                BluetoothFragment fragment = (BluetoothFragment) captured;
                BluetoothSearchUtil searchUtil = fragment.getSearchUtil();
                BluetoothClass bluetoothClass = scanDevice.device.getBluetoothClass();
                Checks.valueNotNull("getBluetoothClass(...)", bluetoothClass);
                int deviceType = searchUtil.getDeviceType(bluetoothClass);
                // The RSSI is stored exactly as the scan reported it.
                BlueData data = new BlueData(name, mac, scanDevice.rssi, deviceType);
                fragment.addDevice(data);
                return UnitValue.INSTANCE;
            }
            case 6: {
                // Case 6 only null-checks a MessageEvent's message and does nothing else with it.
                // Other events go to the captured fragment, and event types not matched below are
                // ignored.
                UiEvent event = (UiEvent) arg;
                if (event instanceof MessageEvent) {
                    MessageEvent messageEvent = (MessageEvent) event;
                    messageEvent.message.getClass();
                } else {
                    EventFragment fragment = (EventFragment) captured;
                    if (event instanceof NavigateEvent) {
                        NavigateEvent navigateEvent = (NavigateEvent) event;
                        navigateEvent.getClass();
                        fragment.navigateToDestination(2131296593, navigateEvent.args);
                    } else if (Checks.same(event, VibrateEvent.INSTANCE)) {
                        Vibrator vibrator = fragment.vibrator;
                        if (vibrator == null) {
                            Checks.uninitialized("vibrator");
                            throw null;
                        }
                        // One 100 ms pulse; -1 is VibrationEffect.DEFAULT_AMPLITUDE.
                        vibrator.vibrate(VibrationEffect.createOneShot(100L, -1));
                    } else if (event instanceof DeepLinkEvent) {
                        fragment.handleDeepLink();
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                // Cases 7, 8, 10 and 11 navigate from the captured fragment and pass the clicked
                // item under the key "data". Case 7 passes only the item's list and case 10 only
                // its name.
                CameraHistoryData data1 = (CameraHistoryData) arg;
                Intrinsics.checkNotNullParameter(data1, "it");
                ((CameraHistoryFragment) captured).navigateToDestination(2131296588, BundleKt.bundleOf(new Pair[]{new Pair("data", data1.getList())}));
                return Unit.INSTANCE;
            }
            case 8: {
                CameraData data2 = (CameraData) arg;
                Intrinsics.checkNotNullParameter(data2, "it");
                ((CameraResultFragment) captured).navigateToDestination(2131296586, BundleKt.bundleOf(new Pair[]{new Pair("data", data2)}));
                return Unit.INSTANCE;
            }
            case 9: {
                // Case 9 only null-checks the string; its value is not used.
                Checks.paramNotNull("it", (String) arg);
                GuideFragment fragment = (GuideFragment) captured;
                ((GoogleUtil) fragment.lazyState.getValue()).getDetail(new CallbackLambda(5, fragment));
                return UnitValue.INSTANCE;
            }
            case 10: {
                PingData data3 = (PingData) arg;
                Checks.paramNotNull("it", data3);
                String name1 = data3.getName();
                ((PingFragment) captured).navigateToDestination(2131296592, Builders.bundleOf(new ValuePair[]{new ValuePair("data", name1)}));
                return UnitValue.INSTANCE;
            }
            case 11: {
                SpeedData data4 = (SpeedData) arg;
                Checks.paramNotNull("it", data4);
                ((SpeedHistoryFragment) captured).navigateToDestination(2131296595, Builders.bundleOf(new ValuePair[]{new ValuePair("data", data4)}));
                return UnitValue.INSTANCE;
            }
            case 12: {
                // Case 12 adds no elements; the builder is only null-checked.
                Checks.paramNotNull("$this$buildSerialDescriptor", (DescriptorBuilder) arg);
                ((PlainSerializer) captured).getClass();
                return UnitValue.INSTANCE;
            }
            case 13: {
                // Case 13 matches case 4 but reads the element descriptor through elementAt.
                int intValue1 = ((Number) arg).intValue();
                GeneratedDescriptor descriptor = (GeneratedDescriptor) captured;
                return descriptor.names[intValue1] + ": " + descriptor.elementAt(intValue1).serialName();
            }
            case 14: {
                // Case 14 registers the captured Context as a singleton under the root qualifier.
                ModuleDef module = (ModuleDef) arg;
                Checks.paramNotNull("$this$module", module);
                Context context = (Context) captured;
                ModuleLambda definitionLambda = new ModuleLambda(2, context);
                DefinitionKind kind = DefinitionKind.Singleton;
                ClassRef contextType = ClassRefs.of(Context.class);
                ScopeQualifier rootQualifier = InstanceRegistry.rootQualifier;
                Definition definition = new Definition(rootQualifier, contextType, null, definitionLambda, kind);
                String contextKey = KoinUtils.indexKey(contextType, null, rootQualifier);
                SingleFactory factory = new SingleFactory(definition);
                // The Context key is saved with the flag false and the Application key below with
                // true.
                module.saveMapping(contextKey, factory, false);
                if (module.createdAtStart) {
                    // Eager creation happens only for modules flagged createdAtStart.
                    module.eagerInstances.add(factory);
                }
                ClassRef applicationType = ClassRefs.of(Application.class);
                // The same factory is also recorded under Application, so both types resolve to
                // one instance.
                definition.secondaryTypes = CollectionUtils.plusElement((Collection) definition.secondaryTypes, applicationType);
                module.saveMapping(KoinUtils.indexKey(applicationType, null, rootQualifier), factory, true);
                return UnitValue.INSTANCE;
            }
            case 15: {
                // Case 15 installs the logger, loads the Android-context module, then the app
                // modules, in that order.
                InjectorApp app = (InjectorApp) arg;
                Checks.paramNotNull("$this$startKoin", app);
                SimpleLogger logger = new SimpleLogger(0);
                Injector injector = app.injector;
                injector.getClass();
                injector.logger = logger;
                com.obbevex.spy.finder.ui.Application application = (com.obbevex.spy.finder.ui.Application) captured;
                Checks.paramNotNull("androidContext", application);
                LogLevel info = LogLevel.INFO;
                // The INFO line is shown only when the logger's level is at or below INFO.
                if (((LevelLogger) injector.logger).isAt(info)) {
                    LevelLogger infoLogger = (LevelLogger) injector.logger;
                    infoLogger.getClass();
                    if (((LogLevel) infoLogger.level).compareTo(info) <= 0) {
                        infoLogger.display(info, "[init] declare Android Context");
                    }
                }
                DispatchLambda contextModule = new DispatchLambda(14, application);
                ModuleDef androidModule = new ModuleDef(false);
                contextModule.invoke(androidModule);
                injector.loadModules(KoinUtils.listOf(androidModule), true);
                ModuleDef appModule = AppModules.main;
                Checks.paramNotNull("modules", appModule);
                List modules = KoinUtils.listOf(appModule);
                if (((LevelLogger) injector.logger).isAt(info)) {
                    // When INFO is enabled, the modules go to the timed LoadLambda and this case
                    // returns without the direct loadModules call below.
                    double duration = KoinUtils.measureMillis(new LoadLambda(app, 3, modules));
                    int size = ((ConcurrentHashMap) ((InstanceRegistry) injector.registry).instances).size();
                    LevelLogger infoLogger = (LevelLogger) injector.logger;
                    // The result reads like "loaded 12 definitions - 3.5 ms", where the count is
                    // the registry's instance map size after the timed call.
                    String message = "loaded " + size + " definitions - " + duration + " ms";
                    infoLogger.getClass();
                    Checks.paramNotNull("msg", message);
                    if (((LogLevel) infoLogger.level).compareTo(info) <= 0) {
                        infoLogger.display(info, message);
                    }
                    return UnitValue.INSTANCE;
                }
                injector.loadModules(modules, app.allowOverride);
                return UnitValue.INSTANCE;
            }
            case 16: {
                // Case 16 returns true only when key is not among the pattern's path, query or
                // fragment argument names. With path args [id] and query names [page], "page"
                // gives false and "sort" gives true.
                String key = (String) arg;
                Checks.paramNotNull("key", key);
                DeepLinkPattern pattern = (DeepLinkPattern) captured;
                ArrayList pathArgs = pattern.pathArgs;
                Iterable iterable = (Iterable) ((Map) pattern.queryArgs.getValue()).values();
                ArrayList list = new ArrayList<>();
                for (QueryParam param : (Iterable<QueryParam>) iterable) {
                    MutableCollections.addAll(list, param.argumentNames);
                }
                return !CollectionUtils.plusAll(CollectionUtils.plusAll(pathArgs, list), (Iterable) (List) pattern.fragmentArgs.getValue()).contains(key);
            }
            case 17: {
                NavEntry entry = (NavEntry) arg;
                Checks.paramNotNull("entry", entry);
                return new EntryHolder((EntryStore) captured, entry);
            }
            case 18:
                // The identity check lets a collection that contains itself print "(this
                // Collection)" instead of recursing.
                if (arg == ((AbstractCollectionBase) captured)) {
                    return "(this Collection)";
                }
                return String.valueOf(arg);
            default: {
                // The default case settles the job's future from a completion error. A null error
                // requires the future to be done already, else IllegalArgumentException is thrown.
                Throwable error = (Throwable) arg;
                JobFuture jobFuture = (JobFuture) captured;
                if (error != null) {
                    if (error instanceof CancellationException) {
                        // Cancellation cancels the future and allows interrupting it.
                        jobFuture.future.cancel(true);
                    } else {
                        SettableResult future = jobFuture.future;
                        Throwable cause = error.getCause();
                        // One level of wrapping is removed: a wrapper whose cause is an
                        // IOException fails the future with that IOException.
                        future.setFailure(cause != null ? cause : error);
                    }
                } else {
                    boolean done = jobFuture.future.isDone();
                    if (!done) {
                        String message = "Failed requirement.".toString();
                        throw new IllegalArgumentException(message);
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
