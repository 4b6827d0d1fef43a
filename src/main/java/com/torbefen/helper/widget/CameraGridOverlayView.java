/*
 * Draws a rule-of-thirds guide over its area: two vertical and two horizontal lines in a thin
 * translucent stroke, placed from the current size on every draw.
 */
package com.torbefen.helper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public final class CameraGridOverlayView extends View {
    private final Paint gridPaint;

    public CameraGridOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(Color.parseColor("#66FFFFFF"));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float width = getWidth();
        final float height = getHeight();
        // Nothing is drawn while the view has no size, such as before layout.
        if (width <= 0 || height <= 0) {
            return;
        }
        // For a 300 by 600 view, the vertical lines fall at x 100 and 200, and the horizontal ones
        // at y 200 and 400.
        final float oneThirdWidth = width / 3f;
        final float twoThirdsWidth = width * 2f / 3f;
        final float oneThirdHeight = height / 3f;
        final float twoThirdsHeight = height * 2f / 3f;

        canvas.drawLine(oneThirdWidth, 0f, oneThirdWidth, height, gridPaint);
        canvas.drawLine(twoThirdsWidth, 0f, twoThirdsWidth, height, gridPaint);
        canvas.drawLine(0f, oneThirdHeight, width, oneThirdHeight, gridPaint);
        canvas.drawLine(0f, twoThirdsHeight, width, twoThirdsHeight, gridPaint);
    }
}
