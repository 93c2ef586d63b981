/*
 * Result returned from a DisposableEffect; on disposal it empties the given bitmap map, dropping
 * every icon stored there by index.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

import android.graphics.Bitmap
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateMap

/** Disposable that clears map on leave. */
class DrawImgDisposable(private val map: SnapshotStateMap<Int, Bitmap>) : DisposableEffectResult {

    override fun dispose() {
        map.clear()
    }
}
