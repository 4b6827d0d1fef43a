/*
 * Shows current display details, with buttons that change the screen resolution and density or
 * open the color and touch tests. The view model is created lazily through the supplier classes in
 * this package, with this fragment as owner. Clicks pass fixed sizes or a fixed density to the
 * view model. The view model answers through a toast message LiveData, and each toast triggers a
 * refresh. The density LiveData drives the info text, which is rebuilt from the display as it is
 * at that moment.
 */
package com.torbefen.helper.ui.display;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.torbefen.helper.R;

import app.feature.NativeAdLoader;
import app.binding.ScreenSizeFragmentBinding;
import screensize.ScreenSizeViewModel;
import screensize.ToastMessage;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ScreenSizeFragment extends Fragment {
   /**
    * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
    */
   private ScreenSizeFragmentBinding binding;
   private final Lazy viewModelLazy;

   public ScreenSizeFragment() {
      // The owner resolves to this fragment, so the view model is scoped to it rather than to the
      // activity.
      OwnerFragmentSupplier ownerFragmentSupplier = new OwnerFragmentSupplier(this);
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerSupplier(ownerFragmentSupplier));
      this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ScreenSizeViewModel.class), new ViewModelStoreSupplier(ownerLazy), new CreationExtrasSupplier(null, ownerLazy), new ViewModelFactorySupplier(this, ownerLazy));
   }

   /**
    * Only the density comes from the caller. Sizes, refresh rate, dp values, font scale and
    * orientation are read from the context at call time, so they reflect the configuration when
    * the density LiveData fires.
    */
   private final String buildDisplayInfo(int newDpi) {
      Resources resources = this.requireContext().getResources();
      DisplayMetrics metrics = resources.getDisplayMetrics();
      Configuration config = resources.getConfiguration();
      Activity activity = this.getActivity();
      Display display;
      // Prefers the activity's display and falls back to the context's when there is no activity
      // or it reports no display.
      if (activity == null || (display = activity.getDisplay()) == null) {
         display = this.requireContext().getDisplay();
         Intrinsics.checkNotNullExpressionValue(display, "getDisplay(...)");
      }

      android.view.Display.Mode mode = display.getMode();
      // With no display mode, realResolution falls back to the metrics size and so reads the same
      // as curResolution.
      String realResolution = mode != null ? mode.getPhysicalWidth() + " x " + mode.getPhysicalHeight() : metrics.widthPixels + " x " + metrics.heightPixels;
      String curResolution = metrics.widthPixels + " x " + metrics.heightPixels;
      float refreshRate = display.getRefreshRate();
      int orientationValue = config.orientation;
      String orientation;
      // Any value other than portrait and landscape reads as unknown.
      if (orientationValue != Configuration.ORIENTATION_PORTRAIT) {
         if (orientationValue != Configuration.ORIENTATION_LANDSCAPE) {
            orientation = this.getString(R.string.orientation_unknown);
         } else {
            orientation = this.getString(R.string.orientation_landscape);
         }
      } else {
         orientation = this.getString(R.string.orientation_portrait);
      }

      Intrinsics.checkNotNull(orientation);
      // The argument order must match the placeholders of current_display_info_format: density,
      // real size, current size, refresh rate, width dp, height dp, smallest width dp, font scale,
      // orientation.
      String displayInfo = this.getString(R.string.current_display_info_format, newDpi, realResolution, curResolution, refreshRate, config.screenWidthDp, config.screenHeightDp, config.smallestScreenWidthDp, config.fontScale, orientation);
      Intrinsics.checkNotNullExpressionValue(displayInfo, "getString(...)");
      return displayInfo;
   }

   private final ScreenSizeFragmentBinding getBinding() {
      ScreenSizeFragmentBinding currentBinding = this.binding;
      Intrinsics.checkNotNull(currentBinding);
      return currentBinding;
   }

   private final ScreenSizeViewModel getViewModel() {
      return (ScreenSizeViewModel)this.viewModelLazy.getValue();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.setupClickListeners();
      this.observeViewModel();
      // Runs on every view creation, so the displayed values are requested again whenever the view
      // is rebuilt.
      this.getViewModel().refresh();
      FrameLayout adContainer = this.getBinding().adContainer;
      Intrinsics.checkNotNullExpressionValue(adContainer, "adContainer");
      NativeAdLoader.INSTANCE.showAdIn(adContainer);
   }

   private final void observeViewModel() {
      // Both observers use the view lifecycle, so they detach when the view is destroyed and are
      // not doubled on recreation.
      this.getViewModel().getToastMessage().observe(this.getViewLifecycleOwner(), new FunctionObserver(value -> onToastMessage(this, (ToastMessage)value)));
      this.getViewModel().getDensity().observe(this.getViewLifecycleOwner(), new FunctionObserver(value -> onDensityChanged(this, (Integer)value)));
   }

   private final void setupClickListeners() {
      this.getBinding().chip1080x1920.setOnClickListener(view -> onChip1080x1920Click(this, view));
      this.getBinding().chip1080x1620.setOnClickListener(view -> onChip1080x1620Click(this, view));
      this.getBinding().chip911x1620.setOnClickListener(view -> onChip911x1620Click(this, view));
      this.getBinding().btnResetSize.setOnClickListener(view -> onResetSizeClick(this, view));
      this.getBinding().btnSetDensity.setOnClickListener(view -> onSetDensityClick(this, view));
      this.getBinding().btnResetDensity.setOnClickListener(view -> onResetDensityClick(this, view));
      this.getBinding().btnColorTest.setOnClickListener(view -> onColorTestClick(this, view));
      this.getBinding().btnTouchTest.setOnClickListener(view -> onTouchTestClick(this, view));
   }

   private static final void onTouchTestClick(ScreenSizeFragment fragment, View view) {
      fragment.startActivity(new Intent(fragment.requireContext(), ScreenTouchTestActivity.class));
   }

   private static final void onColorTestClick(ScreenSizeFragment fragment, View view) {
      fragment.startActivity(new Intent(fragment.requireContext(), ScreenColorTestActivity.class));
   }

   private static final void onResetDensityClick(ScreenSizeFragment fragment, View view) {
      fragment.getViewModel().restoreDensity();
   }

   private static final void onSetDensityClick(ScreenSizeFragment fragment, View view) {
      // The density sent is fixed at 320; no input is read.
      fragment.getViewModel().applyDensity(320);
   }

   private static final void onResetSizeClick(ScreenSizeFragment fragment, View view) {
      fragment.getViewModel().resetResolution();
   }

   private static final void onChip911x1620Click(ScreenSizeFragment fragment, View view) {
      // Each chip sends the fixed width then height in its name, e.g. this one sends 911 and 1620.
      fragment.getViewModel().applyResolution(911, 1620);
   }

   private static final void onChip1080x1620Click(ScreenSizeFragment fragment, View view) {
      fragment.getViewModel().applyResolution(1080, 1620);
   }

   private static final void onChip1080x1920Click(ScreenSizeFragment fragment, View view) {
      fragment.getViewModel().applyResolution(1080, 1920);
   }

   /**
    * Resolves the message's resource id with its format args and shows a short toast. The refresh
    * after it means every reported resolution or density result is followed by a fresh read of the
    * values.
    */
   private static final Unit onToastMessage(ScreenSizeFragment fragment, ToastMessage message) {
      String text = fragment.getString(message.getMessageResId(), message.getFormatArgs());
      Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
      Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show();
      fragment.getViewModel().refresh();
      return Unit.INSTANCE;
   }

   /**
    * The Integer is unboxed for buildDisplayInfo; checkNotNull throws if the LiveData emits null.
    */
   private static final Unit onDensityChanged(ScreenSizeFragment fragment, Integer density) {
      TextView infoView = fragment.getBinding().tvCurrentInfo;
      Intrinsics.checkNotNull(density);
      String info = fragment.buildDisplayInfo(density);
      infoView.setText(info);
      return Unit.INSTANCE;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Dropping the binding after super releases the view hierarchy while the fragment object may
      // stay on the back stack.
      this.binding = null;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToParent is false because the fragment manager adds the returned root to the
      // container itself.
      this.binding = ScreenSizeFragmentBinding.inflate(inflater, container, false);
      LinearLayout root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }
}
