/*
 * Shows a Compose dropdown whose visibility follows a shared MutableState<Boolean>. The menu is
 * open while the state is true. Dismissing it or tapping any of its three SettingMenuItem entries
 * sets the state back to false.
 */
package com.valronor.pixelweaponmerge.ui.setting

import android.content.Context
import androidx.compose.material.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

class SettingDialogMenu(
    private val state: MutableState<Boolean>,
    private val context: Context,
    private val model: SettingViewModel,
) {
    @Composable
    operator fun invoke() {
        // The entries are passed titleRes 1, 2, then 0, so the on-screen order is not numeric
        // order. Each close lambda is wrapped in remember(state), so the same lambda instance is
        // reused while the same state object is passed in. The background is a painted drawable
        // resource, and the menu is shifted 80 dp horizontally and 5 dp down from its anchor.
        DropdownMenu(
            expanded = state.value,
            onDismissRequest = remember(state) { { state.value = false } },
            modifier = Modifier.paint(
                painterResource(id = 2131231499)
            ),
            offset = DpOffset(80.dp, 5.dp),
            content = {
                SettingMenuItem(
                    titleRes = 1,
                    context = context,
                    model = model,
                    onClick = remember(state) { { state.value = false } },
                )
                SettingMenuItem(
                    titleRes = 2,
                    context = context,
                    model = model,
                    onClick = remember(state) { { state.value = false } },
                )
                SettingMenuItem(
                    titleRes = 0,
                    context = context,
                    model = model,
                    onClick = remember(state) { { state.value = false } },
                )
            },
        )
    }
}
