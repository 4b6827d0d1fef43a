/*
 * Shows a menu of buttons that lead to system settings pages, plus a native ad. Most buttons pass
 * a settings intent action to openSettingsIntent, which starts it in a new task and shows a toast
 * when no activity handles it. One button instead navigates to the in-app permission list
 * destination. The binding exists only between onCreateView and onDestroyView, and listeners are
 * set once per new view.
 */
package com.torbefen.helper.ui.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import app.binding.FragmentAppTestBinding;
import app.feature.NativeAdLoader;

import com.torbefen.helper.R;

import kotlin.jvm.internal.Intrinsics;

public final class AppTestFragment extends Fragment {
    private FragmentAppTestBinding binding;

    /**
     * Usable only between onCreateView and onDestroyView. The binding field is null outside that
     * window.
     */
    private final FragmentAppTestBinding getBinding() {
        FragmentAppTestBinding fragmentAppTestBinding = this.binding;
        Intrinsics.checkNotNull(fragmentAppTestBinding);
        return fragmentAppTestBinding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FragmentAppTestBinding.inflate(inflater, container, false);
        LinearLayout layout = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached on every view creation, since each recreation inflates new
        // buttons.
        setupClickListeners();
        FrameLayout adContainer = getBinding().adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "adContainer");
        // NativeAdLoader is a shared singleton and is handed this view's container each time the
        // view is created.
        NativeAdLoader.INSTANCE.showAdIn(adContainer);
    }

    /**
     * Sets eight buttons with one listener each; running this again replaces the earlier listeners
     * instead of stacking them.
     */
    private final void setupClickListeners() {
        // Each listener forwards to a static handler that ignores the clicked view and acts
        // through the fragment.
        getBinding().btnSystemSettings.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AppTestFragment.onSystemSettingsClick(AppTestFragment.this, view);
            }
        });
        getBinding().btnAppPermissionSettings.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AppTestFragment.onAppPermissionSettingsClick(AppTestFragment.this, view);
            }
        });
        getBinding().btnDeveloperOptions.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AppTestFragment.onDeveloperOptionsClick(AppTestFragment.this, view);
            }
        });
        getBinding().btnAccessibilitySettings.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AppTestFragment.onAccessibilitySettingsClick(AppTestFragment.this, view);
            }
        });
        getBinding().btnWifiSettings.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AppTestFragment.onWifiSettingsClick(AppTestFragment.this, view);
            }
        });
        getBinding().btnBluetoothSettings.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AppTestFragment.onBluetoothSettingsClick(AppTestFragment.this, view);
            }
        });
        getBinding().btnDisplaySettings.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AppTestFragment.onDisplaySettingsClick(AppTestFragment.this, view);
            }
        });
        getBinding().btnStorageSettings.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AppTestFragment.onStorageSettingsClick(AppTestFragment.this, view);
            }
        });
    }

    private static final void onSystemSettingsClick(AppTestFragment fragment, View view) {
        // Every handler below passes null data, so the action alone picks the screen.
        fragment.openSettingsIntent("android.settings.SETTINGS", null);
    }

    private static final void onAppPermissionSettingsClick(AppTestFragment fragment, View view) {
        // Navigates within the app by destination id. findNavController throws
        // IllegalStateException if this fragment is not inside a navigation host.
        FragmentKt.findNavController(fragment).navigate(R.id.appPermissionListFragment);
    }

    private static final void onDeveloperOptionsClick(AppTestFragment fragment, View view) {
        // Any of these actions that no installed activity handles ends in the settings_not_found
        // toast rather than a crash.
        fragment.openSettingsIntent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS", null);
    }

    private static final void onAccessibilitySettingsClick(AppTestFragment fragment, View view) {
        fragment.openSettingsIntent("android.settings.ACCESSIBILITY_SETTINGS", null);
    }

    private static final void onWifiSettingsClick(AppTestFragment fragment, View view) {
        fragment.openSettingsIntent("android.settings.WIFI_SETTINGS", null);
    }

    private static final void onBluetoothSettingsClick(AppTestFragment fragment, View view) {
        fragment.openSettingsIntent("android.settings.BLUETOOTH_SETTINGS", null);
    }

    private static final void onDisplaySettingsClick(AppTestFragment fragment, View view) {
        fragment.openSettingsIntent("android.settings.DISPLAY_SETTINGS", null);
    }

    private static final void onStorageSettingsClick(AppTestFragment fragment, View view) {
        fragment.openSettingsIntent("android.settings.INTERNAL_STORAGE_SETTINGS", null);
    }

    private final void openSettingsIntent(String action, Uri data) {
        try {
            Intent intent = new Intent(action);
            // A null Uri leaves the intent with only its action.
            if (data != null) {
                intent.setData(data);
            }
            // The flag is added to the intent's existing flags rather than replacing them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Fragment.startActivity requires the fragment to be attached to a host.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(requireContext(), getString(R.string.settings_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding so the destroyed view tree is not retained, and the listeners set
        // on it go with it.
        this.binding = null;
    }
}
