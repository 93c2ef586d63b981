package com.valronor.pixelweaponmerge.ui.activation

import com.valronor.pixelweaponmerge.global.GlobalManager

/**
 * A function that posts [Unit] to the global notify event.
 */
internal object ClickTrackingAction : Function0<Unit> {

    /**
     * Posts [Unit] through the [GlobalManager] instance.
     */
    override fun invoke() {
        // Posts on every invocation, so repeated clicks produce repeated Unit notifications.
        GlobalManager.getInstance().getNotifyEvent().post(Unit)
    }
}
