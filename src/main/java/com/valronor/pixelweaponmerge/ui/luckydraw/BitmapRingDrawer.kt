/*
 * Paints icon bitmaps around a circle: each is drawn upright near the top, and the canvas is first
 * rotated about its centre by the bitmap's key times angleStep.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draws each bitmap rotated around the centre by its key times [angleStep]. */
class BitmapRingDrawer(
    private val bitmaps: SnapshotStateMap<Int, Bitmap>,
    private val angleStep: Float
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val canvas = scope.drawContext.canvas
        val centerX = scope.size.width / 2f
        val centerY = scope.size.height / 2f
        // One anti-aliased Paint serves every bitmap in this pass.
        val paint = Paint().asFrameworkPaint().apply { isAntiAlias = true }

        bitmaps.entries.forEach { (index, bitmap) ->
            val nativeCanvas = canvas.nativeCanvas
            // Save and restore around each rotation keep the rotations from adding up across
            // entries.
            nativeCanvas.save()
            nativeCanvas.rotate(index * angleStep, centerX, centerY)
            val left = centerX - bitmap.width / 2
            // The bitmap's centre sits at 31% of centerY, and width/2 and height/2 use integer
            // division; for example, with a 400px tall canvas, centerY is 200 and the centre lands
            // at y 62.
            val top = 0.31f * centerY - bitmap.height / 2
            nativeCanvas.drawBitmap(bitmap, null, RectF(left, top, centerX + bitmap.width / 2, 0.31f * centerY + bitmap.height / 2), paint)
            nativeCanvas.restore()
        }
    }
}
