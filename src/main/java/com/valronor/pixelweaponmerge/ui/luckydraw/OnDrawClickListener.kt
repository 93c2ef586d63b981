package com.valronor.pixelweaponmerge.ui.luckydraw

import android.content.Context
import androidx.compose.runtime.State
import androidx.core.ad2
import androidx.core.dc2
import androidx.core.n
import androidx.core.q00
import kotlin.random.Random

class OnDrawClickListener(
    private val confirmShown: State<Boolean>,
    private val context: Context,
    private val viewModel: LuckyDrawViewModel
) : () -> Unit {

    override fun invoke() {
        // Nothing happens unless the confirm state is true.
        if (confirmShown.value) {
            val now = System.currentTimeMillis()

            // Store an encoded draw record stamped with the current time
            val userId = dc2.c()
            // The fields are joined with '#': the user id, now, -1, a random 1..8 and a random 0..3. The same
            // now is also passed alongside.
            ad2.c(
                q00.a(
                    "$userId#$now#-1#${Random.nextInt(1, 9)}#${
                        Random.nextInt(0, 4)
                    }",
                    q00.b()
                ), now
            )

            // Confirming sends Draw(true), cancelling sends Draw(false), and the third callback
            // reports todayNum.
            n.b(
                context,
                StartDrawOnConfirm(viewModel),
                CancelDrawCallback(viewModel),
                ShowTodayNumCallback(viewModel)
            )
        }

    }
}
