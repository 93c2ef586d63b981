package com.valronor.pixelweaponmerge.ui.activation

import com.valronor.pixelweaponmerge.global.AppServices

/**
 * A function that posts [Unit] to the global notify event.
 */
internal object ClickTrackingAction : Function0<Unit> {

    /**
     * Emits [Unit] on AppServices.rewardFlow, the global notify event.
     */
    override fun invoke() {
        // Not suspending, so tryEmit: rewardFlow keeps no buffer and drops the Unit while a collector
        // is subscribed.
        AppServices.instance.rewardFlow.tryEmit(Unit)
    }
}
