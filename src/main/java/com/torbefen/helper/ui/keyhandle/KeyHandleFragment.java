package com.torbefen.helper.ui.keyhandle;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.KeyHandleFragmentBinding;
import app.feature.NativeAdLoader;
import app.ui.list.InputEventAdapter;

import device.info.InputEvent;
import device.info.InputEventType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 按键与触摸事件 Fragment：记录每次按键（按下）和列表区域的触摸（抬起），最新的在最前。
 */
public final class KeyHandleFragment extends Fragment {

    private KeyHandleFragmentBinding _binding;
    private final InputEventAdapter eventAdapter = new InputEventAdapter();
    /** Newest first; each change hands the adapter a new copy. */
    private final List<InputEvent> events = new ArrayList<>();

    /** Valid only between onCreateView and onDestroyView. */
    private KeyHandleFragmentBinding getBinding() {
        KeyHandleFragmentBinding b = _binding;
        Intrinsics.checkNotNull(b);
        return b;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        _binding = KeyHandleFragmentBinding.inflate(inflater, container, false);
        CoordinatorLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getBinding().eventRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().eventRecyclerView.setAdapter(eventAdapter);
        submitEvents();

        // The root holds the focus, so key presses reach its listener. Logging never consumes a key.
        CoordinatorLayout root = getBinding().getRoot();
        root.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                addEvent(new InputEvent(InputEventType.KEY_PRESS, KeyEvent.keyCodeToString(keyCode),
                        keyCode, event.getScanCode(), null, null, System.currentTimeMillis()));
            }
            return false;
        });
        root.requestFocus();

        // A touch on the list area is logged where it is lifted; scrolling still works.
        getBinding().eventRecyclerView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                addEvent(new InputEvent(InputEventType.TOUCH, MotionEvent.actionToString(MotionEvent.ACTION_UP),
                        null, null, event.getX(), event.getY(), System.currentTimeMillis()));
            }
            return false;
        });

        getBinding().fabClear.setOnClickListener(v -> {
            events.clear();
            submitEvents();
        });
        NativeAdLoader.INSTANCE.showAdIn(getBinding().adContainer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _binding = null;
    }

    private void addEvent(InputEvent event) {
        events.add(0, event);
        submitEvents();
    }

    private void submitEvents() {
        // The newest row is inserted at the top, so the list scrolls there to show it.
        eventAdapter.submitList(new ArrayList<>(events), () -> {
            if (_binding != null) {
                _binding.eventRecyclerView.scrollToPosition(0);
            }
        });
    }
}
