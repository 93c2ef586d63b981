/*
 * Sends ShopLoadingAction with the Boolean it receives to the view model, passing the value
 * through unchanged.
 */
package com.valronor.pixelweaponmerge.ui.shop

import com.valronor.pixelweaponmerge.ui.shop.ShopAction.*

class ShopToggleHandler(private val model: ShopViewModel) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        model.onAction(ShopLoadingAction(p1))
    }
}
