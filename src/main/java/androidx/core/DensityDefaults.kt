/*
 * Each function wraps the raw value in its Compose type and converts it with the density's rules
 * inside with(density). It then unwraps the result to a Float, Int or packed Long, so Java callers
 * only ever handle primitives.
 */
@file:JvmName("DensityDefaults")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.core

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpRect
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit

// Compose's Density conversions as AwaitPointerEventKt calls them from Java: Compose gives them
// name-mangled names, and the packed Size, DpSize and TextUnit values pass as plain longs.

fun zeroSize(): Long = Size.Zero.packedValue

/**
 * The text size is converted to pixels and rounded to the nearest whole pixel: 10 sp at density
 * 2.625 and font scale 1 is 26.25 px, which rounds to 26.
 */
fun roundTextUnitToPx(density: Density, textUnit: Long): Int = with(density) { TextUnit(textUnit).roundToPx() }

fun roundDpToPx(density: Density, dp: Float): Int = with(density) { Dp(dp).roundToPx() }

fun textUnitToDp(density: Density, textUnit: Long): Float = with(density) { TextUnit(textUnit).toDp().value }

fun floatToDp(density: Density, px: Float): Float = with(density) { px.toDp().value }

fun intToDp(density: Density, px: Int): Float = with(density) { px.toDp().value }

/**
 * Width and height are each divided by the density, so a 300×150 px size at density 2 comes back
 * packed as 150×75 dp.
 */
fun sizeToDpSize(density: Density, size: Long): Long = with(density) { Size(size).toDpSize().packedValue }

fun textUnitToPx(density: Density, textUnit: Long): Float = with(density) { TextUnit(textUnit).toPx() }

fun dpToPx(density: Density, dp: Float): Float = with(density) { Dp(dp).toPx() }

fun dpRectToRect(density: Density, rect: DpRect): Rect = with(density) { rect.toRect() }

fun dpSizeToSize(density: Density, dpSize: Long): Long = with(density) { DpSize(dpSize).toSize().packedValue }

fun dpToSp(density: Density, dp: Float): Long = with(density) { Dp(dp).toSp().packedValue }

fun floatToSp(density: Density, px: Float): Long = with(density) { px.toSp().packedValue }

fun intToSp(density: Density, px: Int): Long = with(density) { px.toSp().packedValue }
