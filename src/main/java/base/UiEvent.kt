package base

import actions.UiAction

/** An event that a view model posts on its uiEvents, carrying the action it starts. */
class UiEvent(val action: UiAction)
