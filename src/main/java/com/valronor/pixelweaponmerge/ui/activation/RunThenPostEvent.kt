package com.valronor.pixelweaponmerge.ui.activation

import androidx.core.n90
import com.valronor.pixelweaponmerge.global.AppActions

/**
 * A function that runs an action and then posts the activation change: [AppActions.GenerateBuilding]
 * reloads the app info, whose web gift says whether advanced is activated.
 *
 * @param action The action to execute before posting the event.
 */
internal class RunThenPostEvent(
    private val action: Function0<Unit>
) : Function0<Unit> {

    /**
     * Invokes the action and then posts the activation change.
     */
    override fun invoke() {
        action.invoke()
        // The event is posted only after action returns normally, so if action throws,
        // the change is never posted.
        n90.a(AppActions.GenerateBuilding)
    }
}
