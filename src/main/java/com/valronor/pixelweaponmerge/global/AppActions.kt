/*
 * A closed set of messages that screens post to one global handler. The objects carry no data and
 * the data classes carry the arguments. Because the class is sealed, a when over it can cover
 * every case without an else branch, so adding a subclass flags every such when that is not yet
 * updated.
 */
package com.valronor.pixelweaponmerge.global

import androidx.core.l22
import androidx.core.wb2

/**
 * What the screens and the game post to the global view model (MGlobalViewModel.handleAction).
 */
sealed class AppActions {
    object BoxClick : AppActions()
    object LevelUpReward : AppActions()
    object ChangeRecycleState : AppActions()
    object CheckAndMove : AppActions()
    object GenerateBuilding : AppActions()
    data class ShowBuildingUpdate(val updateInfo: wb2?) : AppActions()
    data class GlobalAction(val rankInfo: l22) : AppActions()
    data class ConsentChangedEvent(val loading: Boolean) : AppActions()
    data class DismissAction(val statusCode: Int) : AppActions()
    data class SkipAction(val visible: Boolean) : AppActions()
    data class ResetAction(val key: String, val count: Int) : AppActions()
    data class RecyclePosition(val flag: Boolean) : AppActions()
    /**
     * Holds lambdas, so two instances are equal only when they hold the same lambda references;
     * equal-looking actions from different call sites compare unequal.
     */
    data class HandleDragStart(val transform: (String) -> Unit, val callback: () -> Unit) : AppActions()
    data class MergeSpecial(val ci: String, val openNum: Int?, val time1: Long, val time2: Int) : AppActions()
    data class OfflineTimer(val visible: Boolean) : AppActions()
    data class AvatarClick(val visible: Boolean) : AppActions()
    data class AdEvent(val id: String, val type: Int) : AppActions()
    /**
     * Like HandleDragStart, equality here depends on the identity of the callbacks passed in.
     */
    data class ShowWebViewDialog(val onOpen: (String) -> Unit, val onDismiss: () -> Unit) : AppActions()
    data class StartupCheckEvent(val reason: Int) : AppActions()

    // User dialog
    /** The user signed in with an account (UserViewModel stored it in dc2). */
    object LoginEvent : AppActions()
}
