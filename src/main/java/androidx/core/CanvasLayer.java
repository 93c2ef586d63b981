/*
 * Declares content that draws onto a Canvas with a transform matrix and an alpha, and clips itself
 * to a rectangle.
 */
package androidx.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * 定义 Canvas 绘制操作
 */
public interface CanvasLayer extends com.airbnb.lottie.animation.content.Content {

    /**
     * 在画布上绘制内容
     */
    void draw(Canvas canvas, Matrix matrix, int alpha);

    void clipTo(RectF clipRect, Matrix matrix, boolean forExpansion);
}
