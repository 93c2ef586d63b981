/*
 * No-argument callback that dispatches a Draw event with false to the view model.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

class CancelDrawCallback(private val viewModel: LuckyDrawViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.dispatch(LuckyDrawEvent.Draw(false))
    }
}
