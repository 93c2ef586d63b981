/*
 * Starts an ad watch from the current publicity UI state. It stops early when the count has
 * reached the limit, and otherwise records a timestamped entry. It then hands the ad call three
 * callbacks that route visibility, dismissal and reward back to the view model.
 */
package com.valronor.pixelweaponmerge.ui.publicity

import android.content.Context
import androidx.core.ad2
import androidx.core.dc2
import androidx.core.n
import androidx.core.q00
import androidx.core.rh1
import kotlin.random.Random

class PublicityAdWatchAction(
    private val viewModel: PublicityViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val state = viewModel.uiState.value as rh1
        // Returns when h() is no greater than d(), for example 3 and 3, so nothing is recorded and
        // no ad is requested.
        if (state.h() <= state.d()) {
            return
        }
        val timeMillis = System.currentTimeMillis()
        // The same timeMillis is placed inside the encoded string and passed as the second
        // argument, so both hold one instant.
        ad2.c(q00.a("${dc2.c()}#$timeMillis#-1#${Random.nextInt(1, 9)}#${Random.nextInt(0, 4)}", q00.b()), timeMillis)
        n.b(context, PublicityAdToggleCallback(viewModel), PublicityAdDismissCallback(viewModel), PublicityAdRewardCallback(viewModel))
    }
}
