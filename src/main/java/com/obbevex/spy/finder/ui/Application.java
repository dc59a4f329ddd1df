package com.obbevex.spy.finder.ui;

import checks.NullChecks;

import collections.ArrayCollection;

import container.Container;

import app.di.NetworkModuleHolder;
import app.di.UtilsModuleHolder;
import app.di.ViewModelModuleHolder;

import app.dispatch.DispatchLambda;

import errors.AlreadyStartedException;

import modules.DependencyModule;

import registry.ContainerRegistry;

import shared.SharedState;
import shared.StateLock;

import startup.ContainerApp;

import java.io.File;
import java.util.ArrayList;

public final class Application extends android.app.Application {
    public final void initKoin() {
        // super.onCreate is called here, so onCreate must not call it as well.
        super.onCreate();
        DispatchLambda start = new DispatchLambda(15, this);
        // The null check and the assignment share one lock, so two starts cannot both pass the
        // check. A second start throws AlreadyStartedException.
        synchronized (ContainerRegistry.lock) {
            ContainerApp containerApp = new ContainerApp();
            if (ContainerRegistry.current != null) {
                throw new AlreadyStartedException("A Koin Application has already been started");
            }
            ContainerRegistry.current = containerApp.container;
            start.invoke(containerApp);
        }
        StateLock stateLock = SharedState.lock;
        // An instance is created only when none exists yet.
        if (SharedState.instance == null) {
            synchronized (stateLock) {
                SharedState.instance = new SharedState();
            }
        }
        File externalFilesDir = getExternalFilesDir("Cache");
        String path;
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files directory is used instead.
        if (externalFilesDir == null || (path = externalFilesDir.getPath()) == null) {
            path = getFilesDir().getPath();
        }
        NullChecks.checkValue("getExternalFilesDir(\"Cac…\")?.path ?: filesDir.path", path);
    }

    @Override
    public final void onCreate() {
        // This must run first: loadModules needs ContainerRegistry.current set, and without it an
        // IllegalStateException is thrown.
        initKoin();
        DependencyModule[] moduleArray = {UtilsModuleHolder.module, ViewModelModuleHolder.module, NetworkModuleHolder.module};
        ArrayList moduleList = new ArrayList<>(new ArrayCollection(moduleArray, true));
        synchronized (ContainerRegistry.lock) {
            Container container = ContainerRegistry.current;
            if (container == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            container.loadModules(moduleList, true);
        }
    }
}
