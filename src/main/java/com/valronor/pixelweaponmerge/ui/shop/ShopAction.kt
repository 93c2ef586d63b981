/*
 * Lists the shop dialog's inputs as one sealed hierarchy, so a when expression over it covers
 * buying, dismissing, refreshing and setting loading. autoBuy defaults to true.
 */
package com.valronor.pixelweaponmerge.ui.shop

import androidx.core.xu1
import com.valronor.pixelweaponmerge.http.bean.shop.ShopSku

/** What the shop dialog sends to ShopViewModel.onAction. */
sealed class ShopAction {
    /** Buys the good; autoBuy shows loading while the purchase runs. */
    data class BuySkuAction(val sku: ShopSku, val autoBuy: Boolean = true) : ShopAction()
    data class DismissDialogAction(val errors: xu1?) : ShopAction()
    object ShopRefreshAction : ShopAction()
    data class ShopLoadingAction(val loading: Boolean) : ShopAction()
}
