/*
 * Shows one platform value as a drop-down row. A value of 1 shows str_p1, 2 shows str_p3, and any
 * other value shows str_p0.
 */
package com.valronor.pixelweaponmerge.ui.setting

import android.content.Context
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.valronor.pixelweaponmerge.R

/** One platform of the limit's drop-down ([titleRes] is the platform's value): a tap picks it, then [onClick]. */
@Composable
fun SettingMenuItem(titleRes: Int, context: Context, model: SettingViewModel, onClick: () -> Unit) {
    // The model saves and applies the platform before onClick runs, so onClick already sees the
    // new state.
    DropdownMenuItem(onClick = {
        model.onPlatformClick(titleRes)
        onClick()
    }) {
        // A plain Text: the menu measures its items' intrinsic width, which the auto-size text cannot give.
        Text(context.getString(when (titleRes) { 1 -> R.string.str_p1; 2 -> R.string.str_p3; else -> R.string.str_p0 }))
    }
}
