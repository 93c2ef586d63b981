package com.valronor.pixelweaponmerge.ui.activation

import androidx.core.n90
import com.valronor.pixelweaponmerge.global.GlobalEvent

/**
 * A function that runs an action and then posts a [GlobalEvent.ActivationChanged] event.
 *
 * @param action The action to execute before posting the event.
 */
internal class RunThenPostEvent(
    private val action: Function0<Unit>
) : Function0<Unit> {

    /**
     * Invokes the action and then posts `GlobalEvent.ActivationChanged(true)`.
     */
    override fun invoke() {
        action.invoke()
        // The event is posted only after action returns normally, so if action throws,
        // ActivationChanged(true) is never posted.
        n90.b.a(GlobalEvent.ActivationChanged(true))
    }
}
