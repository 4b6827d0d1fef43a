package com.torbefen.helper.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.torbefen.helper.R;

import databinding.ActivityKeyHandleBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logs each key press and generic motion release into the log view, so key codes and scan codes
 * can be read on the device.
 */
public final class KeyHandleActivity extends AppCompatActivity {
    private ActivityKeyHandleBinding binding;

    /**
     * Rebuilds the whole log text on each call, so the cost grows with everything logged until the
     * clear button is used. The newline goes before the entry, so an empty view gets an empty
     * first line.
     */
    private final void appendLog(String text) {
        ActivityKeyHandleBinding activityKeyHandleBinding = this.binding;
        ActivityKeyHandleBinding activityKeyHandleBinding2 = null;
        if (activityKeyHandleBinding == null) {
            Intrinsics.o("binding");
            activityKeyHandleBinding = null;
        }
        CharSequence text2 = activityKeyHandleBinding.logView.getText();
        StringBuffer stringBuffer = new StringBuffer(text2);
        stringBuffer.append('\n');
        stringBuffer.append(text);
        ActivityKeyHandleBinding activityKeyHandleBinding3 = this.binding;
        if (activityKeyHandleBinding3 == null) {
            Intrinsics.o("binding");
        } else {
            activityKeyHandleBinding2 = activityKeyHandleBinding3;
        }
        activityKeyHandleBinding2.logView.setText(stringBuffer.toString());
    }

    /**
     * Static so the clear button's listener can pass in the activity; empties the log without
     * touching any other state.
     */
    private static final void clearLog(KeyHandleActivity activity, View v) {
        Intrinsics.e(activity, "this$0");
        ActivityKeyHandleBinding activityKeyHandleBinding = activity.binding;
        if (activityKeyHandleBinding == null) {
            Intrinsics.o("binding");
            activityKeyHandleBinding = null;
        }
        activityKeyHandleBinding.logView.setText("");
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Action 0 is ACTION_DOWN, so a press logs one line, not two. Auto-repeat events are also
        // ACTION_DOWN, so a held key logs each repeat.
        if (event != null && event.getAction() == 0) {
            appendLog("键值: " + event.getKeyCode() + " 扫描码:" + event.getScanCode());
        }
        // Logging never consumes the event; normal key handling still runs and its result is
        // returned.
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityKeyHandleBinding inflate = ActivityKeyHandleBinding.inflate(getLayoutInflater());
        Intrinsics.d(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        ActivityKeyHandleBinding activityKeyHandleBinding = null;
        if (inflate == null) {
            Intrinsics.o("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        ActionBar supportActionBar = B();
        if (supportActionBar != null) {
            supportActionBar.w(R.string.key_handle);
        }
        ActionBar supportActionBar2 = B();
        if (supportActionBar2 != null) {
            supportActionBar2.s(true);
        }
        ActivityKeyHandleBinding activityKeyHandleBinding2 = this.binding;
        if (activityKeyHandleBinding2 == null) {
            Intrinsics.o("binding");
        } else {
            activityKeyHandleBinding = activityKeyHandleBinding2;
        }
        activityKeyHandleBinding.clearButton.setOnClickListener(view -> clearLog(this, view));
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Action 1 is ACTION_UP, so moves and other actions are not logged. The position comes
        // from the last pointer index, pointer count minus one.
        if (event != null && event.getAction() == 1) {
            appendLog("触摸坐标: (" + event.getX(event.getPointerCount() - 1) + ", " + event.getY(event.getPointerCount() - 1) + ")");
        }
        // Like key events, the motion event is still passed on after logging.
        return super.onGenericMotionEvent(event);
    }
}
