package com.torbefen.helper.frags;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.e_2;

import com.torbefen.helper.R;
import com.torbefen.helper.activity.KeyHandleActivity;

import databinding.FragmentMainBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import util.GmsHelper;

import w0.c_2;

/**
 * Start screen: one button opens KeyHandleActivity, another shows the GMS dialog.
 */
public final class MainFragment extends Fragment {
    private FragmentMainBinding binding;

    private final FragmentMainBinding getBinding() {
        FragmentMainBinding fragmentMainBinding = this.binding;
        Intrinsics.c(fragmentMainBinding);
        return fragmentMainBinding;
    }

    private static final void openKeyHandleActivity(MainFragment fragment, View v) {
        Intrinsics.e(fragment, "this$0");
        fragment.startActivity(new Intent(fragment.m1(), KeyHandleActivity.class));
    }

    /**
     * Builds the dialog: title, tips message, a Cancel button that does nothing, and an OK button
     * that enables GMS.
     */
    private static final void showGmsDialog(final MainFragment fragment, View v) {
        Intrinsics.e(fragment, "this$0");
        e_2 requireActivity = fragment.l1();
        Intrinsics.d(requireActivity, "requireActivity()");
        c_2 dialog = new c_2(requireActivity, null, 2, null);
        c_2.o(dialog, Integer.valueOf(R.string.info), null, 2, null);
        c_2.g(dialog, Integer.valueOf(R.string.gms_tips), null, null, 6, null);
        c_2.i(dialog, Integer.valueOf(R.string.cancel), null, NoOpDialogCallback.INSTANCE, 2, null);
        // The local class captures the fragment, so the context is fetched when OK is clicked, not
        // when the dialog is built.
        final class EnableGmsCallback extends Lambda implements Function1 {
            EnableGmsCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((c_2) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(c_2 materialDialog) {
                Intrinsics.e(materialDialog, "it");
                GmsHelper gmsHelper = GmsHelper.INSTANCE;
                Context requireContext = fragment.m1();
                Intrinsics.d(requireContext, "requireContext()");
                gmsHelper.enable(requireContext);
                // Duration 0 is Toast.LENGTH_SHORT. The toast is shown whenever enable returns
                // normally.
                Toast.makeText(fragment.m1(), R.string.gms_enable_tips, 0).show();
            }
        }
        c_2.l(dialog, Integer.valueOf(R.string.ok), null, new EnableGmsCallback(), 2, null);
        dialog.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().openKeyHandleButton.setOnClickListener(v -> openKeyHandleActivity(this, v));
        getBinding().gmsButton.setOnClickListener(v -> showGmsDialog(this, v));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.e(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        this.binding = FragmentMainBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void t0() {
        super.t0();
        // Clearing the binding lets the view tree be collected. After this, getBinding must not be
        // used until onCreateView runs again.
        this.binding = null;
    }
}
