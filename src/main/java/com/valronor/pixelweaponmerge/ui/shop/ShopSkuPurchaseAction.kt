/*
 * A no-argument callback that sends BuySkuAction carrying the SKU captured at construction to the
 * view model.
 */
package com.valronor.pixelweaponmerge.ui.shop

import com.valronor.pixelweaponmerge.http.bean.shop.ShopSku
import com.valronor.pixelweaponmerge.ui.shop.ShopAction.*

class ShopSkuPurchaseAction(private val model: ShopViewModel, private val sku: ShopSku) :
    Function0<Unit> {
    override fun invoke() {
        model.onAction(BuySkuAction(sku))
    }
}
