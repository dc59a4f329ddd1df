package actions

/** The action of a UiEvent: HomeViewModel.refresh posts one as it starts fetching. */
class UiAction
