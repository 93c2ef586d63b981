package com.valronor.pixelweaponmerge.ui.upgrade

/** What the upgrade dialog asks of its view model. */
sealed class GameAction {
    /** Load the costs of the next levels. */
    object Init : GameAction()

    /** Buy the next level: type 1 offline income, type 2 sale price. */
    data class Buy(val type: Int) : GameAction()
}
