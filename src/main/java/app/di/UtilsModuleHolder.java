/*
 * Builds the utilities Koin module once, when the class is first used, by running
 * ModuleDefinitions.UTILS_MODULE on a new Module.
 */
package app.di;

import org.koin.core.module.Module;

public abstract class UtilsModuleHolder {
    public static final Module module;

    static {
        ModuleDefinitions moduleDefinitions = ModuleDefinitions.UTILS_MODULE;
        Module moduleBuilder = new Module(false);
        moduleDefinitions.invoke(moduleBuilder);
        module = moduleBuilder;
    }
}
