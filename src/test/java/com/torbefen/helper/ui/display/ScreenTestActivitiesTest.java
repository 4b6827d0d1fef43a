/*
 * Starts the colour and touch test activities from the intents the screen-test page sends, then
 * drives them. The colour test must show nine colours in order, advancing on each tap and
 * finishing on the tap after the last. The touch test must record a drag as one path whose bounds
 * cover the dragged points.
 */
package com.torbefen.helper.ui.display;

import static com.torbefen.helper.TestSupport.openFromHome;
import static com.torbefen.helper.TestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbefen.helper.R;
import com.torbefen.helper.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreenTestActivitiesTest {

    /** Opens screen test from home and taps one of its buttons; returns the intent it started. */
    private static Intent startFromScreenTest(int buttonId) {
        // The main activity is closed before returning. The started intent stays queued on the
        // application and is then used to build the test activity on its own.
        try (ActivityController<MainActivity> c = startMain()) {
            openFromHome(c.get(), R.string.screen_test);
            c.get().findViewById(buttonId).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    @Test
    public void colourTestTapsWalkTheNineColoursThenClose() {
        int[] colors = {0xFFFFFFFF, 0xFF000000, 0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFF00,
                0xFFFF00FF, 0xFF00FFFF, 0xFF808080};
        String[] names = {"White", "Black", "Red", "Green", "Blue", "Yellow", "Magenta", "Cyan", "Gray"};
        Intent intent = startFromScreenTest(R.id.btnColorTest);
        try (ActivityController<ScreenColorTestActivity> c =
                     Robolectric.buildActivity(ScreenColorTestActivity.class, intent).setup()) {
            ScreenColorTestActivity a = c.get();
            View screen = a.findViewById(R.id.screenTestView);
            TextView hint = a.findViewById(R.id.tvTestHint);
            for (int i = 0; i < colors.length; i++) {
                // The first colour shows without a tap; each later one follows exactly one click.
                if (i > 0) screen.performClick();
                assertEquals(colors[i], ((ColorDrawable) screen.getBackground()).getColor());
                // The hint counts colours from 1 to 9 alongside the colour's name.
                assertEquals(names[i] + " (" + (i + 1) + "/9): tap for the next colour", hint.getText().toString());
                assertFalse(a.isFinishing());
            }
            // A tap on the ninth colour finishes the activity instead of wrapping round.
            screen.performClick();
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void touchTestDragDrawsItsPath() {
        Intent intent = startFromScreenTest(R.id.btnTouchTest);
        try (ActivityController<ScreenTouchTestActivity> c =
                     Robolectric.buildActivity(ScreenTouchTestActivity.class, intent).setup()) {
            ViewGroup content = c.get().findViewById(android.R.id.content);
            // The drawing view is the content's first child and is set as the content directly,
            // not looked up by an id.
            ScreenTouchTestActivity.TouchPathView view = (ScreenTouchTestActivity.TouchPathView) content.getChildAt(0);
            long t = SystemClock.uptimeMillis();
            // One down, two moves and an up make one stroke. Its exact bounds run from the down
            // point (100, 100) to the last point (500, 800), and (300, 400) lies inside them.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, 400, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 500, 800, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 500, 800, 0));

            assertEquals(1, view.paths.size());
            RectF bounds = new RectF();
            view.paths.get(0).computeBounds(bounds, true);
            assertEquals(new RectF(100, 100, 500, 800), bounds);
        }
    }
}
