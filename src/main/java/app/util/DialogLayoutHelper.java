package app.util;

/**
 * The dialog layout helper that CustomDialogFragment gets from Koin (ServiceLocator kinds 5 and 7,
 * registered by appdi.AppModules). The fragment does its dp conversion inline, so nothing of the
 * helper is called.
 */
public final class DialogLayoutHelper {
}
