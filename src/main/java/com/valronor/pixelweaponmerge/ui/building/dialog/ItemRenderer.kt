/*
 * Renders one lazy-list row. It looks up the level at the index and draws BuildingNormalItem,
 * passing the current level state as the maximum and an UpgradeClickHandler.
 */
package com.valronor.pixelweaponmerge.ui.building.dialog

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
fun LazyItemScope.ItemRenderer(
    list: List<Int>,
    countState: State<Int>,
    viewModel: BuildingViewModel,
    context: Context,
    index: Int
) {
    BuildingNormalItem(list[index], countState.value, UpgradeClickHandler(viewModel, context))
}
