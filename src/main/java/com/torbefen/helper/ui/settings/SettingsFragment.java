package com.torbefen.helper.ui.settings;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.binding.SettingsFragmentBinding;
import app.feature.LanguageHelper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.torbefen.helper.R;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 设置 Fragment：应用语言、关于与版本。
 */
public final class SettingsFragment extends Fragment {

    /** The languages the app ships strings for: English in values/, Chinese in values-zh/. */
    private static final List<String> LANGUAGE_CODES = Arrays.asList("en", "zh");

    private SettingsFragmentBinding _binding;

    /** Valid only between onCreateView and onDestroyView. */
    private SettingsFragmentBinding getBinding() {
        SettingsFragmentBinding b = _binding;
        Intrinsics.checkNotNull(b);
        return b;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        _binding = SettingsFragmentBinding.inflate(inflater, container, false);
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getBinding().tvVersionInfo.setText(getString(R.string.settings_version, getVersionName()));
        getBinding().layoutLanguage.setOnClickListener(v -> showLanguageDialog());
        getBinding().layoutAbout.setOnClickListener(v -> showAboutDialog());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _binding = null;
    }

    /** The installed version name, as the PackageManager reports it. */
    private String getVersionName() {
        Context context = requireContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void showLanguageDialog() {
        String current = getResources().getConfiguration().getLocales().get(0).getLanguage();
        // Any language without its own strings shows the English default, so English is checked.
        int checked = Math.max(0, LANGUAGE_CODES.indexOf(current));
        CharSequence[] names = {getString(R.string.language_english), getString(R.string.language_chinese)};
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.settings_language)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    LanguageHelper.INSTANCE.setLanguage(requireContext(), LANGUAGE_CODES.get(which));
                    // The recreated activity wraps its context in the stored language again.
                    requireActivity().recreate();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void showAboutDialog() {
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.app_name)
                .setMessage(getString(R.string.settings_version, getVersionName()) + "\n"
                        + getString(R.string.settings_about_text))
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
