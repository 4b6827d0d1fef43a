/*
 * Runs a touch test: the activity keeps the display awake and installs one custom view. That view
 * turns each pointer's down, move and up events into Path objects, tracked by pointer id while the
 * finger is down. Every path goes into a list that onDraw paints over a centered hint. Paths are
 * never removed, so the drawing only grows until the activity ends.
 */
package com.torbefen.helper.ui.display;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.torbefen.helper.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen touch test: every pointer's path is drawn where the finger went, so areas of the
 * panel that register no touches show as gaps. Back closes it.
 */
public final class ScreenTouchTestActivity extends AppCompatActivity {

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Keep the screen on during the test, as the color test does.
      this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      this.setContentView(new TouchPathView(this, this.getString(R.string.touch_test_hint)));
   }

   /** Draws the hint and one path per pointer stroke. */
   static final class TouchPathView extends View {
      /** Every stroke drawn so far, in order. */
      final List<Path> paths = new ArrayList<>();
      /** The stroke each pointer id that is down is drawing. */
      private final SparseArray<Path> activePaths = new SparseArray<>();
      private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      private final String hint;

      TouchPathView(Context context, String hint) {
         super(context);
         this.hint = hint;
         // Sizes are given in dp and scaled by density; density 3 gives a 12-pixel stroke and
         // 48-pixel hint text.
         float density = context.getResources().getDisplayMetrics().density;
         this.pathPaint.setColor(Color.GREEN);
         this.pathPaint.setStyle(Paint.Style.STROKE);
         this.pathPaint.setStrokeWidth(4 * density);
         this.pathPaint.setStrokeCap(Paint.Cap.ROUND);
         this.pathPaint.setStrokeJoin(Paint.Join.ROUND);
         this.hintPaint.setColor(Color.LTGRAY);
         this.hintPaint.setTextSize(16 * density);
         this.hintPaint.setTextAlign(Paint.Align.CENTER);
         this.setBackgroundColor(Color.BLACK);
      }

      @Override
      public boolean onTouchEvent(MotionEvent event) {
         // The action index matters only for down and up events; for moves, each pointer is read
         // by its own index.
         int index = event.getActionIndex();
         switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
               // Each new pointer starts a fresh path that goes into both collections: activePaths
               // to extend it and paths to draw it.
               Path path = new Path();
               path.moveTo(event.getX(index), event.getY(index));
               // A reused pointer id replaces the older entry, whose path stays drawn in paths.
               this.activePaths.put(event.getPointerId(index), path);
               this.paths.add(path);
               break;
            case MotionEvent.ACTION_MOVE:
               // Pointer indexes can shift between events, so each index is mapped back to its id
               // to find the path. A pointer with no entry, e.g. after a cancel, is ignored.
               for (int i = 0; i < event.getPointerCount(); i++) {
                  Path active = this.activePaths.get(event.getPointerId(i));
                  if (active != null) {
                     // Historical samples batched into this event are added first, in order, so
                     // fast strokes follow the finger instead of jumping in straight lines.
                     for (int h = 0; h < event.getHistorySize(); h++) {
                        active.lineTo(event.getHistoricalX(i, h), event.getHistoricalY(i, h));
                     }
                     active.lineTo(event.getX(i), event.getY(i));
                  }
               }
               break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
               // Lifting a finger ends extension of its path; the path itself stays in paths.
               this.activePaths.remove(event.getPointerId(index));
               break;
            case MotionEvent.ACTION_CANCEL:
               // A cancel drops all active strokes but keeps what has been drawn.
               this.activePaths.clear();
               break;
            default:
               // Other actions are not consumed and cause no redraw.
               return false;
         }
         // Every handled event triggers a redraw, so new segments appear on the next frame.
         this.invalidate();
         return true;
      }

      @Override
      protected void onDraw(Canvas canvas) {
         super.onDraw(canvas);
         // The hint's baseline sits at the vertical center, and the paths are drawn afterwards so
         // strokes cover it.
         canvas.drawText(this.hint, this.getWidth() / 2f, this.getHeight() / 2f, this.hintPaint);
         for (Path path : this.paths) {
            canvas.drawPath(path, this.pathPaint);
         }
      }
   }
}
