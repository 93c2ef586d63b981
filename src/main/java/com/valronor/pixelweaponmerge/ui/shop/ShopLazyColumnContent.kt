/*
 * Fills a LazyColumn with one row per shop sku taken from the view model's current state. Each row
 * gets an icon chosen by goods type and its own enabled state. The row is then laid out by
 * ShopItemLayout, which receives the caller's click handler.
 */
package com.valronor.pixelweaponmerge.ui.shop

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.http.bean.shop.ShopSku
import androidx.core.paintFullBounds

class ShopLazyColumnContent(
    private val model: ShopViewModel,
    private val onItemClick: (ShopSku) -> Unit
) {
    @OptIn(ExperimentalFoundationApi::class)
    fun populateItems(lazyColumnScope: LazyListScope) {
        // The list is read from uiState.value when populateItems is called.
        val list = model.uiState.value.list

        lazyColumnScope.items(list) { sku ->
            val image = painterResource(
                id = when (sku.goodsType) {
                    2 -> R.drawable.ic_sword_icon
                    3 -> R.drawable.ic_heart
                    else -> R.drawable.ic_gold
                }
            )

            // Re-derived whenever the item changes: a video good is enabled while videos are left.
            val enabled = remember(sku) { derivedStateOf(SkuEnabledCheck(sku)) }

            // Each row is a 243 by 63 dp panel with an 8 dp gap below it. animateItemPlacement
            // animates rows as they move and is the reason for the experimental opt-in.
            val modifier = Modifier
                    .padding(bottom = 8.dp)
                    .size(243.dp, 63.dp).paintFullBounds(painterResource(id = R.drawable.bg_panel_3)).animateItemPlacement()

            ConstraintLayout(modifier = modifier) {
                // ShopItemLayout is constructed and then invoked immediately to emit the row's
                // content. The same sku fills two argument positions.
                ShopItemLayout(
                    this,
                    {},
                    image,
                    sku,
                    enabled,
                    sku,
                    this@ShopLazyColumnContent.onItemClick
                )()
            }
        }
        // An empty item is appended after all the skus.
        lazyColumnScope.item { }
    }
}
