/*
 * Runs a full-screen color test on one view. Each tap moves to the next of nine background colors
 * and updates a hint with the color's name and position. A tap past the last color closes the
 * activity. colorIndex is the shared cursor into the parallel arrays colorValues and colorNames,
 * which must keep the same length and order.
 */
package com.torbefen.helper.ui.display;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torbefen.helper.R;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenColorTestActivity extends AppCompatActivity {
   /**
    * Starts at 0, so the first color shown is white; it only grows, by one per tap.
    */
   private int colorIndex;
   private String[] colorNames;
   /**
    * Entry i pairs with colorNames[i] built in onCreate, so a new color needs its name at the same
    * position.
    */
   private final int[] colorValues = new int[]{Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA, Color.CYAN, -8355712};

   private final void hideSystemUi() {
      // Immersive sticky fullscreen: hides the status and navigation bars.
      this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
   }

   private static final void onScreenClick(ScreenColorTestActivity activity, View screenView, TextView hint, View view) {
      // Incrementing before the check means the ninth tap moves the index from 8 to 9, which
      // equals the length, so the activity finishes instead of reading past the end.
      ++activity.colorIndex;
      if (activity.colorIndex >= activity.colorValues.length) {
         activity.finish();
      } else {
         Intrinsics.checkNotNull(screenView);
         Intrinsics.checkNotNull(hint);
         activity.showColor(screenView, hint);
      }
   }

   private final void showColor(View screenView, TextView hint) {
      screenView.setBackgroundColor(this.colorValues[this.colorIndex]);
      String[] names = this.colorNames;
      if (names == null) {
         Intrinsics.throwUninitializedPropertyAccessException("colorNames");
         names = null;
      }

      // The hint gets the name, the one-based position and the total, e.g. index 2 gives the red
      // name with 3 of 9.
      hint.setText(this.getString(R.string.color_test_hint, names[this.colorIndex], this.colorIndex + 1, this.colorValues.length));
      // Only index 1, the black background, uses the first text color; every other index uses the
      // second.
      hint.setTextColor(this.colorIndex == 1 ? -5592406 : -2013265920);
   }

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Keep the screen on during the test.
      this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      this.setContentView(R.layout.activity_screen_test);
      // Filled here rather than in a field initializer because getString needs the created
      // activity. It must be set before the showColor call below reads it.
      this.colorNames = new String[]{this.getString(R.string.color_white), this.getString(R.string.color_black), this.getString(R.string.color_red), this.getString(R.string.color_green), this.getString(R.string.color_blue), this.getString(R.string.color_yellow), this.getString(R.string.color_magenta), this.getString(R.string.color_cyan), this.getString(R.string.color_gray)};
      View screenView = this.findViewById(R.id.screenTestView);
      TextView hint = (TextView)this.findViewById(R.id.tvTestHint);
      Intrinsics.checkNotNull(screenView);
      Intrinsics.checkNotNull(hint);
      this.showColor(screenView, hint);
      screenView.setOnClickListener(view -> onScreenClick(this, screenView, hint, view));
   }

   public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      // Reapplied on every focus gain, so the bars are hidden again after the window has lost and
      // regained focus.
      if (hasFocus) {
         this.hideSystemUi();
      }

   }
}
