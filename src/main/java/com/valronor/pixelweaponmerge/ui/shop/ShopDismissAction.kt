/*
 * A no-argument callback that sends ShopLoadingAction(false) to the view model.
 */
package com.valronor.pixelweaponmerge.ui.shop

import com.valronor.pixelweaponmerge.ui.shop.ShopAction.*

class ShopDismissAction(private val model: ShopViewModel) : Function0<Unit> {
    override fun invoke() {
        model.onAction(ShopLoadingAction(false))
    }
}
