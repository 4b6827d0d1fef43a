/*
 * Shows a two-column grid of feature tiles and handles taps on them, with an ad shown in a
 * container beside the grid. The view model's item list is observed and submitted to the adapter.
 * A tap on "enable_gms" opens a confirmation dialog, known ids navigate to their destination, and
 * unknown ids show a toast. The binding exists only between onCreateView and onDestroyView, and
 * onViewCreated must build the adapter before observing items.
 */
package com.torbefen.helper.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.HomeFragmentBinding;
import app.feature.NativeAdLoader;
import app.tests.TestListViewModel;
import app.ui.list.FeatureAdapter;
import app.util.GmsHelper;

import com.torbefen.helper.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * 首页 Fragment。
 */
public final class HomeFragment extends Fragment {

    /**
     * Nothing is created until the first getViewModel call; later calls return the same instance.
     */
    private final Lazy viewModelLazy;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private HomeFragmentBinding _binding;

    public HomeFragment() {
        // One owner lazy is shared by the store, extras and factory providers.
        Lazy owner = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new OwnerProvider(new FragmentProvider(this)));
        // The store, extras and factory all come from this fragment through the owner lazy. The
        // extras provider gets null, so it always uses the fragment's default extras.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(TestListViewModel.class),
                new ViewModelStoreProvider(owner),
                new DefaultCreationExtrasProvider(null, owner),
                new DefaultFactoryProvider(this, owner));
    }

    private HomeFragmentBinding getBinding() {
        HomeFragmentBinding b = _binding;
        // Throws NullPointerException if called before onCreateView or after onDestroyView.
        Intrinsics.checkNotNull(b);
        return b;
    }

    /**
     * Assigned in setupRecyclerView; the items observer and the span lookup both read it, so it
     * must exist before either runs.
     */
    private FeatureAdapter featureAdapter;

    private TestListViewModel getViewModel() {
        return (TestListViewModel) viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = HomeFragmentBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The adapter must be created before observeFeatures, because the observer calls
        // featureAdapter.submitList.
        setupRecyclerView();
        observeFeatures();
        setupAdContainer();
    }

    private void setupAdContainer() {

        NativeAdLoader.INSTANCE.showAdIn(getBinding().adContainer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference so the destroyed view hierarchy is not kept while the fragment
        // itself lives on.
        _binding = null;
    }

    private void observeFeatures() {


        // Bound to the view lifecycle, so the observer is removed at onDestroyView and each new
        // view registers exactly one.
        getViewModel().getItems().observe(getViewLifecycleOwner(), new FunctionObserver(itemList -> {
            featureAdapter.submitList((List) itemList);
            return Unit.INSTANCE;
        }));
    }

    private void setupRecyclerView() {
        featureAdapter = new FeatureAdapter(feature -> {
            Intrinsics.checkNotNullParameter(feature, "feature");
            // "enable_gms" has no destination and is checked before resolveDestination.
            if ("enable_gms".equals(feature.getItemId())) {
                showGmsDialog();
            } else {
                Integer destinationId = resolveDestination(feature.getItemId());
                // A null destination means the id is not mapped, so a toast is shown instead of
                // navigating.
                if (destinationId != null) {
                    FragmentKt.findNavController(HomeFragment.this).navigate(destinationId.intValue());
                } else {
                    Toast.makeText(requireContext(), R.string.feature_not_available, Toast.LENGTH_SHORT).show();
                }
            }
            return Unit.INSTANCE;
        });

        // Two spans per row, so an ordinary tile fills half a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header or footer takes both spans and fills a full row; for example, a header
                // at position 0 gets 2 and a tile at position 1 gets 1.
                if (featureAdapter.isHeader(position) || featureAdapter.isFooter(position)) {
                    return 2;
                }
                return 1;
            }
        });
        getBinding().featureRecyclerView.setLayoutManager(gridLayoutManager);
        getBinding().featureRecyclerView.setAdapter(featureAdapter);
    }

    private void showGmsDialog() {
        // The negative button has a null listener, so it only dismisses the dialog.
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.info)
                .setMessage(R.string.gms_tips)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // Uses requireContext at click time, which throws IllegalStateException if the
                    // fragment is no longer attached.
                    GmsHelper.INSTANCE.enableGms(requireContext());
                    Toast.makeText(requireContext(), R.string.gms_enable_tips, Toast.LENGTH_SHORT).show();
                })
                .show();
    }

    private Integer resolveDestination(String itemId) {
        // itemId must be non-null, because switching on a null String throws NullPointerException.
        // For example, "camera" gives R.id.cameraFragment and "xyz" gives null.
        return switch (itemId) {
            case "device_info" -> R.id.deviceInfoFragment;
            case "screen_size" -> R.id.screenSizeFragment;

            case "network_helper" -> R.id.networkHelperFragment;
            case "hardware_info" -> R.id.hardwareInfoFragment;
            case "network_tools" -> R.id.networkToolsFragment;
            case "camera" -> R.id.cameraFragment;
            case "screen_test" -> R.id.screenTestFragment;
            case "app_management" -> R.id.appListFragment;
            case "key_handle" -> R.id.keyHandleFragment;
            case "hardware_lab" -> R.id.hardwareLabFragment;
            case "ad_id" -> R.id.adIdFragment;
            case "app_test" -> R.id.appTestFragment;
            default -> null;
        };
    }
}
