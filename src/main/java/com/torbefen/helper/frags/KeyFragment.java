package com.torbefen.helper.frags;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.a_2;

import com.torbefen.helper.R;

import databinding.FragmentKeyBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * The binding is only valid from onCreateView until t0 sets it back to null.
 */
public final class KeyFragment extends Fragment {
    private FragmentKeyBinding binding;

    /**
     * Requires a non-null binding, so it must not be called before onCreateView or after t0.
     */
    private final FragmentKeyBinding getBinding() {
        FragmentKeyBinding fragmentKeyBinding = this.binding;
        Intrinsics.c(fragmentKeyBinding);
        return fragmentKeyBinding;
    }

    private static final void openKeyFragment(KeyFragment fragment, View v) {
        Intrinsics.e(fragment, "this$0");
        a_2.a(fragment).n(R.id.action_MainFragment_to_KeyFragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().navigateButton.setOnClickListener(v -> openKeyFragment(this, v));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.e(inflater, "inflater");
        this.binding = FragmentKeyBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    @Override
    public void t0() {
        super.t0();
        // Dropping the binding releases the views while the fragment itself may live on.
        // getBinding must not be used until onCreateView runs again.
        this.binding = null;
    }
}
