/*
 * Static helpers that each take an AwaitPointerEventScope. The timeout-style calls run the given
 * block directly with the scope and continuation. awaitPointerEvent$default fills in a default
 * pointer pass before delegating to the scope. The remaining methods forward unit and size
 * conversions to DensityDefaults, passing the scope as an argument. Several methods form chains of
 * one-line forwards, for example callWithTimeout to withTimeout to invokeWithTimeout to the block,
 * so each chain returns whatever its final call returns.
 */
package androidx.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.unit.DpRect;

public abstract class AwaitPointerEventKt {

    /**
     * The block is invoked once with the scope and the continuation. Its return value, which may
     * be the coroutine suspension marker, is returned unchanged.
     */
    public static Object invokeWithTimeout(AwaitPointerEventScope scope, long timeMillis, Function2 block, Continuation continuation) {
        return block.invoke(scope, continuation);
    }

    /**
     * Same body as invokeWithTimeout, so a null result comes only from the block itself.
     */
    public static Object invokeWithTimeoutOrNull(AwaitPointerEventScope scope, long timeMillis, Function2 block, Continuation continuation) {
        return block.invoke(scope, continuation);
    }

    public static long getZeroSize(AwaitPointerEventScope scope) {
        return DensityDefaults.zeroSize();
    }

    /**
     * Default-argument bridge in which bit 0 of mask marks pass as omitted. With mask 1 the given
     * pass is replaced by PointerEventPass.Main; with mask 0 the caller's pass is used as is. A
     * non-null marker means a super call, and it is rejected before any default is applied.
     */
    public static Object awaitPointerEvent$default(AwaitPointerEventScope awaitPointerEventScope, PointerEventPass pass, Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: awaitPointerEvent");
        }
        if ((mask & 1) != 0) {
            pass = PointerEventPass.Main;
        }
        return awaitPointerEventScope.awaitPointerEvent(pass, continuation);
    }

    public static Object withTimeout(AwaitPointerEventScope awaitPointerEventScope, long j, Function2 block, Continuation continuation) {
        return AwaitPointerEventKt.invokeWithTimeout(awaitPointerEventScope, j, block, continuation);
    }

    public static Object withTimeoutOrNull(AwaitPointerEventScope awaitPointerEventScope, long j, Function2 block, Continuation continuation) {
        return AwaitPointerEventKt.invokeWithTimeoutOrNull(awaitPointerEventScope, j, block, continuation);
    }

    public static Object callWithTimeout(AwaitPointerEventScope awaitPointerEventScope, long j, Function2 block, Continuation continuation) {
        return AwaitPointerEventKt.withTimeout(awaitPointerEventScope, j, block, continuation);
    }

    public static Object callWithTimeoutOrNull(AwaitPointerEventScope awaitPointerEventScope, long j, Function2 block, Continuation continuation) {
        return AwaitPointerEventKt.withTimeoutOrNull(awaitPointerEventScope, j, block, continuation);
    }

    /**
     * Both size getters end in DensityDefaults.zeroSize(), so getDefaultSize and getZeroSize
     * return the same long.
     */
    public static long getDefaultSize(AwaitPointerEventScope awaitPointerEventScope) {
        return AwaitPointerEventKt.getZeroSize(awaitPointerEventScope);
    }

    /**
     * The long arguments here and below are handed to DensityDefaults unchanged; this class does
     * no unpacking or rounding itself.
     */
    public static int roundToIntSize(AwaitPointerEventScope awaitPointerEventScope, long j) {
        return DensityDefaults.roundTextUnitToPx(awaitPointerEventScope, j);
    }

    public static int roundToIntPx(AwaitPointerEventScope awaitPointerEventScope, float f) {
        return DensityDefaults.roundDpToPx(awaitPointerEventScope, f);
    }

    public static float toDpFromSize(AwaitPointerEventScope awaitPointerEventScope, long j) {
        return DensityDefaults.textUnitToDp(awaitPointerEventScope, j);
    }

    public static float toDpFromPx(AwaitPointerEventScope awaitPointerEventScope, float f) {
        return DensityDefaults.floatToDp(awaitPointerEventScope, f);
    }

    public static float toDpFromIntPx(AwaitPointerEventScope awaitPointerEventScope, int i) {
        return DensityDefaults.intToDp(awaitPointerEventScope, i);
    }

    public static long toDpSizeFromPxSize(AwaitPointerEventScope awaitPointerEventScope, long j) {
        return DensityDefaults.sizeToDpSize(awaitPointerEventScope, j);
    }

    /**
     * Despite the Dp in its name, this forwards to DensityDefaults.textUnitToPx, and the next
     * method forwards to dpToPx.
     */
    public static float toDpFromSizePx(AwaitPointerEventScope awaitPointerEventScope, long size) {
        return DensityDefaults.textUnitToPx(awaitPointerEventScope, size);
    }

    public static float toDpFromFloatPx(AwaitPointerEventScope awaitPointerEventScope, float f) {
        return DensityDefaults.dpToPx(awaitPointerEventScope, f);
    }

    public static Rect toPxRect(AwaitPointerEventScope awaitPointerEventScope, DpRect rect) {
        return DensityDefaults.dpRectToRect(awaitPointerEventScope, rect);
    }

    public static long toPxSize(AwaitPointerEventScope awaitPointerEventScope, long j) {
        return DensityDefaults.dpSizeToSize(awaitPointerEventScope, j);
    }

    /**
     * Forwards to DensityDefaults.dpToSp; the next two forward to floatToSp and intToSp, each
     * returning the long that method produces.
     */
    public static long toPxSizeFromDp(AwaitPointerEventScope awaitPointerEventScope, float f) {
        return DensityDefaults.dpToSp(awaitPointerEventScope, f);
    }

    public static long toPxSizeFromFloatDp(AwaitPointerEventScope awaitPointerEventScope, float f) {
        return DensityDefaults.floatToSp(awaitPointerEventScope, f);
    }

    public static long toPxSizeFromIntDp(AwaitPointerEventScope awaitPointerEventScope, int i) {
        return DensityDefaults.intToSp(awaitPointerEventScope, i);
    }
}
