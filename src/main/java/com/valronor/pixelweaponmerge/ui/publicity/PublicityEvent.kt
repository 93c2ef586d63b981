/*
 * PublicityViewModel.onEvent handles these: Shown loads the offer, the toggle changes only
 * loading, and a purchase sends its type.
 */
package com.valronor.pixelweaponmerge.ui.publicity

sealed interface PublicityEvent {
    /** The dialog opened: load the offer. */
    object Shown : PublicityEvent

    /** A rewarded ad opened (true) or ended without a reward (false). */
    data class PublicityAdToggleEvent(val visible: Boolean) : PublicityEvent

    /** Take the gift: type 1 after a watched ad, 2 for diamonds. */
    data class PublicityPurchaseEvent(val type: Int) : PublicityEvent
}
