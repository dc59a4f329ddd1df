/*
 * Starts process-wide services. onCreate first calls initKoin, which runs the base onCreate,
 * starts a global Koin application, passes it to a DispatchLambda and creates the SharedState
 * instance if none exists; onCreate then loads the utils, view-model and network modules into that
 * Koin. Both Koin steps lock GlobalContext.INSTANCE.
 */
package com.obbevex.spy.finder.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import org.koin.core.Koin;

import app.di.NetworkModuleHolder;
import app.di.UtilsModuleHolder;
import app.di.ViewModelModuleHolder;

import app.dispatch.DispatchLambda;

import org.koin.core.error.KoinAppAlreadyStartedException;

import org.koin.core.module.Module;

import org.koin.core.context.GlobalContext;

import shared.SharedState;
import shared.StateLock;

import org.koin.core.KoinApplication;

import java.io.File;
import java.util.ArrayList;

public final class Application extends android.app.Application {
    public final void initKoin() {
        // The base onCreate runs here, and onCreate calls initKoin before anything else, so it
        // still runs first.
        super.onCreate();
        // Built with 15 and this application; it is invoked with the new KoinApplication inside
        // the lock, only after startKoin has registered it.
        DispatchLambda start = new DispatchLambda(15, this);
        // The null check and the assignment share one lock, so two starts cannot both pass the
        // check. A second start throws KoinAppAlreadyStartedException.
        synchronized (GlobalContext.INSTANCE) {
            KoinApplication koinApplication = KoinApplication.Companion.init();
            if (GlobalContext.INSTANCE.getOrNull() != null) {
                throw rethrow(new KoinAppAlreadyStartedException("A Koin Application has already been started"));
            }
            GlobalContext.INSTANCE.startKoin(koinApplication);
            start.invoke(koinApplication);
        }
        StateLock stateLock = SharedState.lock;
        // An existing SharedState instance is kept; one is created only when none is present.
        if (SharedState.instance == null) {
            synchronized (stateLock) {
                SharedState.instance = new SharedState();
            }
        }
        File externalFilesDir = getExternalFilesDir("Cache");
        String path;
        // Falls back to the internal files directory when getExternalFilesDir returns null or its
        // path is null.
        if (externalFilesDir == null || (path = externalFilesDir.getPath()) == null) {
            path = getFilesDir().getPath();
        }
        Intrinsics.checkNotNullExpressionValue(path, "getExternalFilesDir(\"Cac…\")?.path ?: filesDir.path");
    }

    @Override
    public final void onCreate() {
        // This must run first: loadModules needs a Koin started in GlobalContext, and without it an
        // IllegalStateException is thrown.
        initKoin();
        // The true argument to loadModules lets a later module in this list override an earlier
        // definition with the same key.
        Module[] moduleArray = {UtilsModuleHolder.module, ViewModelModuleHolder.module, NetworkModuleHolder.module};
        ArrayList moduleList = new ArrayList<>(Arrays.asList(moduleArray));
        synchronized (GlobalContext.INSTANCE) {
            Koin koin = GlobalContext.INSTANCE.getOrNull();
            if (koin == null) {
                throw new IllegalStateException("KoinApplication has not been started");
            }
            koin.loadModules(moduleList, true);
        }
    }

    // Throws Koin's checked exception unchanged from onCreate, which declares none.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
