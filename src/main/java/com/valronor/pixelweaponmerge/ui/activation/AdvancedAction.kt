package com.valronor.pixelweaponmerge.ui.activation

/** What the activation dialog sends to AdvancedViewModel (also called ActivationAction). */
sealed class AdvancedAction {
    /** Loads the activation state from the server. */
    object Init : AdvancedAction()

    /** Asks the server for the activation page and hands its URL to onNext. */
    data class Activate(val onNext: (String) -> Unit) : AdvancedAction()
}
