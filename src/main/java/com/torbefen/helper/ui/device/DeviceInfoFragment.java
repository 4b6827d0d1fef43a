/*
 * Shows a searchable list of device properties with a count and an ad slot. The constructor builds
 * the view model lazily from the supplier classes in this package, with this fragment as its
 * owner. onCreateView inflates the binding. onViewCreated wires the list, search field and
 * observers, then asks the view model to load. onDestroyView drops the binding. Search text goes
 * to the view model's filter, and the list and count come back through LiveData observed on the
 * view lifecycle.
 */
package com.torbefen.helper.ui.device;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbefen.helper.R;

import app.ui.list.PropertyAdapter;
import app.feature.NativeAdLoader;
import app.binding.DeviceInfoFragmentBinding;
import deviceinfo.DeviceInfoViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class DeviceInfoFragment extends Fragment {
   /**
    * Set in onCreateView and cleared in onDestroyView; getBinding fails outside that window.
    */
   private DeviceInfoFragmentBinding binding;
   private final Lazy viewModelLazy;
   private PropertyAdapter propertyAdapter;

   public DeviceInfoFragment() {
      // The owner chain resolves to this fragment itself, so the view model lives in this
      // fragment's store, not the activity's.
      OwnerFragmentSupplier ownerFragmentSupplier = new OwnerFragmentSupplier(this);
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerSupplier(ownerFragmentSupplier));
      // Nothing is created here; the view model is built on the first getViewModel call, which
      // onViewCreated triggers through observeViewModel.
      this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DeviceInfoViewModel.class), new ViewModelStoreSupplier(ownerLazy), new CreationExtrasSupplier(null, ownerLazy), new ViewModelFactorySupplier(this, ownerLazy));
   }

   private final DeviceInfoFragmentBinding getBinding() {
      DeviceInfoFragmentBinding currentBinding = this.binding;
      // Throws a NullPointerException when called while no view exists.
      Intrinsics.checkNotNull(currentBinding);
      return currentBinding;
   }

   private final DeviceInfoViewModel getViewModel() {
      return (DeviceInfoViewModel)this.viewModelLazy.getValue();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // The adapter must exist before observeViewModel, because an observed LiveData that already
      // holds a value delivers it once the view lifecycle is started, and that handler reads
      // propertyAdapter.
      this.setupRecyclerView();
      this.setupListeners();
      this.observeViewModel();
      // Runs on every view creation, so coming back to a recreated view loads the properties
      // again.
      this.getViewModel().loadProperties();
      FrameLayout adContainer = this.getBinding().adContainer;
      Intrinsics.checkNotNullExpressionValue(adContainer, "adContainer");
      NativeAdLoader.INSTANCE.showAdIn(adContainer);
   }

   private final void observeViewModel() {
      // Observing with the view lifecycle owner detaches these observers when the view is
      // destroyed, so a recreated view does not get duplicate callbacks.
      this.getViewModel().getProperties().observe(this.getViewLifecycleOwner(), new FunctionObserver(value -> onPropertiesChanged(this, (List)value)));
      this.getViewModel().getPropertyCount().observe(this.getViewLifecycleOwner(), new FunctionObserver(value -> onPropertyCountChanged(this, (Integer)value)));
   }

   private final void setupRecyclerView() {
      this.propertyAdapter = new PropertyAdapter();
      this.getBinding().propertyRecyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
      RecyclerView recyclerView = this.getBinding().propertyRecyclerView;
      PropertyAdapter adapter = this.propertyAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("propertyAdapter");
         adapter = null;
      }

      recyclerView.setAdapter(adapter);
   }

   private final void setupListeners() {
      this.getBinding().searchEditText.addTextChangedListener(new TextWatcher() {
         public void afterTextChanged(Editable s) {
         }

         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each change sends the full current text, not just the edited part, to filter.
            DeviceInfoFragment.this.getViewModel().filter(String.valueOf(s));
            // Visible only while the field is non-empty, e.g. typing one letter shows the button
            // and deleting it hides it again.
            DeviceInfoFragment.this.getBinding().clearSearchButton.setVisibility(s != null && s.length() != 0 ? View.VISIBLE : View.GONE);
         }
      });
      this.getBinding().clearSearchButton.setOnClickListener(view -> clearSearch(this, view));
   }

   private static final void clearSearch(DeviceInfoFragment fragment, View view) {
      // Clearing the Editable fires onTextChanged with empty text, so the filter reset and the
      // button hiding both go through that one listener.
      fragment.getBinding().searchEditText.getText().clear();
   }

   /**
    * Receives each list the properties LiveData emits and passes it unchanged to the adapter.
    */
   private static final Unit onPropertiesChanged(DeviceInfoFragment fragment, List properties) {
      PropertyAdapter adapter = fragment.propertyAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("propertyAdapter");
         adapter = null;
      }

      adapter.submitList(properties);
      return Unit.INSTANCE;
   }

   private static final Unit onPropertyCountChanged(DeviceInfoFragment fragment, Integer count) {
      // The count fills the argument of the property_count string resource, e.g. a count of 42 is
      // formatted into that text.
      fragment.getBinding().tvPropertyCount.setText(fragment.getString(R.string.property_count, count));
      return Unit.INSTANCE;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Dropping the binding after super releases the view hierarchy while the fragment object may
      // stay alive on the back stack.
      this.binding = null;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToParent is false because the fragment manager adds the returned root to the
      // container itself.
      this.binding = DeviceInfoFragmentBinding.inflate(inflater, container, false);
      LinearLayout root = this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }
}
