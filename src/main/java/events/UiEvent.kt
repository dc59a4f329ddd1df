/*
 * Subclasses carry only what each needs: a message, navigation arguments or nothing.
 */
package events

import android.os.Bundle

/**
 * What a screen is told to do by the events its view model posts (DispatchLambda case 6): show a
 * message, navigate with arguments, vibrate, or go up.
 */
open class UiEvent

class MessageEvent(@JvmField val message: String) : UiEvent()

class NavigateEvent(@JvmField val args: Bundle?) : UiEvent()

/**
 * An object, since it carries no data and one instance serves.
 */
object VibrateEvent : UiEvent()

class DeepLinkEvent : UiEvent()
