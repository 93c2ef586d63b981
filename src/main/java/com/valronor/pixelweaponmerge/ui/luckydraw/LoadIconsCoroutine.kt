/*
 * Loads each draw item's icon through Coil one after another, scales it to a square bitmap of the
 * given size and stores it in the map under its list position.
 */
package com.valronor.pixelweaponmerge.ui.luckydraw

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest
import com.valronor.pixelweaponmerge.http.bean.luckydraw.LuckyDrawInfo

suspend fun loadIcons(
    infos: List<LuckyDrawInfo>,
    context: Context,
    size: Int,
    map: SnapshotStateMap<Int, Bitmap>
) {
    infos.forEachIndexed { index, info ->
        val request = ImageRequest.Builder(context)
            .data(info.icon)
            .build()
        // execute suspends until the request finishes; when no drawable comes back, that index is
        // skipped, leaving a gap in the map's keys.
        val drawable = context.imageLoader.execute(request).drawable
        drawable?.let {
            val bitmap = it.toBitmap(size, size)
            val newBitmap = Bitmap.createBitmap(bitmap, 0, 0, size, size, Matrix(), true)
            map[index] = newBitmap
        }
    }
}
