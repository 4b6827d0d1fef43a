/*
 * Holds two buttons that start the color and touch test activities, and fills the ad container.
 * The binding lives from onCreateView to onDestroyView, and the listeners and ad call set up in
 * onViewCreated depend on it.
 */
package com.torbefen.helper.ui.display;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.binding.ScreenTestFragmentBinding;
import app.feature.NativeAdLoader;

/**
 * Offers the two screen tests, each a full-screen activity of its own.
 */
public final class ScreenTestFragment extends Fragment {
   private ScreenTestFragmentBinding binding;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = ScreenTestFragmentBinding.inflate(inflater, container, false);
      return this.binding.getRoot();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.binding.btnColorTest.setOnClickListener(v -> startActivity(new Intent(requireContext(), ScreenColorTestActivity.class)));
      this.binding.btnTouchTest.setOnClickListener(v -> startActivity(new Intent(requireContext(), ScreenTouchTestActivity.class)));
      NativeAdLoader.INSTANCE.showAdIn(this.binding.adContainer);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Cleared so the fragment holds no destroyed view tree; binding must not be read after this.
      this.binding = null;
   }
}
