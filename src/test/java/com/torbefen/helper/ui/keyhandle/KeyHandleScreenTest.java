/*
 * Tests for the key handle screen, plus direct tests of its InputEventAdapter. The first test
 * sends one touch gesture to the event list and one volume-up key press through the activity, then
 * checks the two logged rows, newest first, and that the clear button empties the list. The second
 * binds two rows outside any screen to check their descriptions, icons and tint colours.
 */
package com.torbefen.helper.ui.keyhandle;

import static com.torbefen.helper.TestSupport.idle;
import static com.torbefen.helper.TestSupport.layOutFully;
import static com.torbefen.helper.TestSupport.openFromHome;
import static com.torbefen.helper.TestSupport.startMain;
import static com.torbefen.helper.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.InputEventAdapter;
import com.torbefen.helper.R;
import com.torbefen.helper.ui.main.MainActivity;

import device.info.InputEvent;
import device.info.InputEventType;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class KeyHandleScreenTest {

    /**
     * Builds a volume-up KeyEvent with equal down and event times, no repeat, no meta state,
     * device 0 and scan code 115, then dispatches it through the activity so the screen's key
     * handling sees it.
     */
    private static void key(MainActivity activity, int action) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(now, now, action, KeyEvent.KEYCODE_VOLUME_UP, 0, 0, 0, 115));
    }

    /**
     * Dispatches a MotionEvent with no meta state straight to the event list at the given
     * coordinates.
     */
    private static void touch(RecyclerView list, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void logsKeyPressesAndTouchesNewestFirstAndClearEmptiesTheList() {
        try (ActivityController<MainActivity> c = startMain()) {
            MainActivity activity = c.get();
            openFromHome(activity, R.string.key_handle);
            assertEquals("Key handle", String.valueOf(activity.getSupportActionBar().getTitle()));
            RecyclerView list = activity.findViewById(R.id.eventRecyclerView);

            // A down and an up together produce one touch row. The X of 120.46 is shown to one
            // decimal as 120.5.
            touch(list, MotionEvent.ACTION_DOWN, 120.46f, 88f);
            touch(list, MotionEvent.ACTION_UP, 120.46f, 88f);
            idle();
            key(activity, KeyEvent.ACTION_DOWN);
            key(activity, KeyEvent.ACTION_UP);
            idle();
            layOutFully(list);

            // One touch and one key press give two rows. Down and up do not log separately.
            assertEquals(2, list.getAdapter().getItemCount());
            // With the newest row first, child 1 holds the older touch.
            List<String> oldest = texts(list.getChildAt(1));
            assertEquals("Touch: (120.5, 88.0)", oldest.get(0));
            // The second text of each row is the event time as HH:mm:ss.SSS.
            assertTrue(oldest.get(1), oldest.get(1).matches("\\d\\d:\\d\\d:\\d\\d\\.\\d{3}"));
            // The key's name comes from the platform's key table ("VOLUME_UP" on a device; the host
            // has no native table and names it by its number).
            String name = KeyEvent.keyCodeToString(KeyEvent.KEYCODE_VOLUME_UP).replaceFirst("^KEYCODE_", "");
            // KEYCODE_VOLUME_UP is 24. The row shows the key code, then the scan code from the
            // event, then the platform's key name, with two spaces between parts.
            assertEquals("Key: 24  Scan: 115  (" + name + ")", texts(list.getChildAt(0)).get(0));

            activity.findViewById(R.id.fabClear).performClick();
            idle();
            layOutFully(list);
            assertEquals(0, list.getAdapter().getItemCount());
            // After clearing, the list has no child views left either, not only an empty adapter.
            assertEquals(0, list.getChildCount());
        }
    }

    @Test
    public void adapterShowsDescriptionOfAKeyWithoutCodesAndGivesEachTypeItsIconAndColour() {
        try (ActivityController<MainActivity> c = startMain()) {
            MainActivity activity = c.get();
            InputEventAdapter adapter = new InputEventAdapter();
            // The key event is built without a key code, and the touch event carries coordinates 1
            // and 2.
            adapter.submitList(Arrays.asList(
                    new InputEvent(InputEventType.KEY_PRESS, "Unknown key", null, 115, null, null, 1L),
                    new InputEvent(InputEventType.TOUCH, "Touch", null, null, 1f, 2f, 2L)));
            FrameLayout parent = new FrameLayout(activity);
            // Both holders use view type 0 and a parent that is never attached, so binding is
            // tested without a RecyclerView.
            InputEventAdapter.InputEventViewHolder keyRow = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(keyRow, 0);
            InputEventAdapter.InputEventViewHolder touchRow = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(touchRow, 1);

            // A key row without codes shows its description unchanged, while the touch row appends
            // its coordinates.
            assertEquals("Unknown key", keyRow.getDescriptionView().getText().toString());
            assertEquals("Touch: (1.0, 2.0)", touchRow.getDescriptionView().getText().toString());

            ImageView keyIcon = (ImageView) keyRow.getIconView();
            ImageView touchIcon = (ImageView) touchRow.getIconView();
            assertEquals(R.drawable.ic_key_handle, shadowOf(keyIcon.getDrawable()).getCreatedFromResId());
            assertEquals(R.drawable.ic_screen_size, shadowOf(touchIcon.getDrawable()).getCreatedFromResId());
            int keyColour = ContextCompat.getColor(activity, R.color.category_hardware);
            int touchColour = ContextCompat.getColor(activity, R.color.category_display);
            // The colours must differ, or the two filter checks could not tell the event types
            // apart.
            assertNotEquals(keyColour, touchColour);
            // Each icon is tinted with a SRC_ATOP PorterDuffColorFilter in its type's category
            // colour, compared by filter equality.
            assertEquals(new PorterDuffColorFilter(keyColour, PorterDuff.Mode.SRC_ATOP), keyIcon.getColorFilter());
            assertEquals(new PorterDuffColorFilter(touchColour, PorterDuff.Mode.SRC_ATOP), touchIcon.getColorFilter());
        }
    }
}
