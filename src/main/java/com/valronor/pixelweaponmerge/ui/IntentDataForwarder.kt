/*
 * Collects integers from a flow and, for each one, hands the activity's current intent data to the
 * intent handler while a shared condition holds.
 */
package com.valronor.pixelweaponmerge.ui

import androidx.core.n90
import com.valronor.pixelweaponmerge.global.AppServices
import kotlinx.coroutines.flow.FlowCollector

class IntentDataForwarder(private val activity: MainActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        forwardIntentData(value)
    }

    suspend fun forwardIntentData(gameState: Int) {
        // The emitted value is not read; only h() equalling 1 decides the forwarding.
        if (n90.b().u().value.h()==1) {
            AppServices.getInstance().getIntentHandler().a(activity.intent?.data)
        }
    }
}
