/*
 * Declares one Koin module with a single DialogLayoutHelper, made on first request and then shared
 * by every lookup.
 */
package appdi

import app.util.DialogLayoutHelper
import org.koin.dsl.module

/**
 * The module that the Koin start (DispatchLambda case 15) loads after the Android context: the
 * dialog layout helper, which the three modules of Application.onCreate leave out.
 */
object AppModules {
    @JvmField
    val main = module {
        single { DialogLayoutHelper() }
    }
}
