/*
 * Plots a list of numbers as one polyline scaled to fill the view, over a light grid of three
 * horizontal lines. setData and setLineColor change state and call invalidate so onDraw runs
 * again. onDraw always draws the grid, and draws the line only when there are at least two values.
 */
package com.torbefen.helper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MiniLineChartView extends View {
    private final List<Float> values = new ArrayList<Float>();
    private final Paint linePaint;
    private final Paint gridPaint;

    public MiniLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#3B82F6"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4f);
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(Color.parseColor("#334B5563"));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(1.5f);
    }

    /**
     * Copies the values into the view's own list, so later changes to the caller's list do not
     * reach the chart.
     */
    public void setData(List<Float> newValues) {
        values.clear();
        values.addAll(newValues);
        invalidate();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        drawGrid(canvas);
        // Fewer than two points cannot form a segment, and a single value would make the step
        // below divide by zero.
        if (values.size() < 2) {
            return;
        }
        final Path path = new Path();
        final float minValue = CollectionsKt.minOrNull(values) != null ? CollectionsKt.minOrNull(values).floatValue() : 0f;
        final float maxValue = CollectionsKt.maxOrNull(values) != null ? CollectionsKt.maxOrNull(values).floatValue() : 1f;
        // The 0.001 floor keeps equal values from dividing by zero; they all normalize to 0, so
        // the line runs along the bottom edge.
        final float valueRange = Math.max(0.001f, maxValue - minValue);
        final float width = getWidth();
        final float height = getHeight();
        // With values 2, 4, 6 in a 200 by 100 view, the range is 4 and the step 100, giving points
        // (0,100), (100,50) and (200,0), because y is flipped so the largest value reaches the
        // top.
        final float stepX = width / (float) (values.size() - 1);
        int index = 0;
        for (final float value : values) {
            final float x = index * stepX;
            final float normalized = (value - minValue) / valueRange;
            final float y = height - (normalized * height);
            if (index == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            index++;
        }
        canvas.drawPath(path, linePaint);
    }

    private void drawGrid(Canvas canvas) {
        final float height = getHeight();
        final float width = getWidth();
        for (int i = 1; i < 3; i++) {
            final float y = (height * i) / 3f;
            canvas.drawLine(0f, y, width, y, gridPaint);
        }
        // The baseline sits one pixel above the bottom edge so its stroke stays inside the view.
        canvas.drawLine(0f, height - 1f, width, height - 1f, gridPaint);
    }
}
