/*
 * Lists apps supplied by AppPermissionViewModel in a RecyclerView and opens a permission screen
 * for the app the user taps. onViewCreated builds the adapter, hooks the search box to the model's
 * filter, subscribes to the apps and loading LiveData, then asks the model to load; results flow
 * back through onAppsLoaded into the adapter. A tap takes the app's package name and picks a
 * settings screen by exact match on Build.MANUFACTURER. It tries a vendor activity first, falls
 * back to the platform app-details page, and shows a toast if that also fails. The binding and
 * adapter belong to the current view.
 */
package com.torbefen.helper.ui.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentAppPermissionListBinding;
import app.feature.NativeAdLoader;
import app.ui.list.AppSingleClickAdapter;
import app.viewmodel.AppPermissionViewModel;

import com.torbefen.helper.R;

import androidx.lifecycle.viewmodel.CreationExtras;

import device.info.AppInfo;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.List;

public final class AppPermissionListFragment extends Fragment {
    /**
     * Holds no members; it exists only as the static companion instance.
     */
    public static final Companion companion = new Companion(null);
    private FragmentAppPermissionListBinding binding;
    /**
     * Created in setupRecyclerView for each new view and read by onAppsLoaded, so it must be set
     * before the first list arrives.
     */
    private AppSingleClickAdapter appAdapter;
    /**
     * Resolved on the first getValue rather than at construction, so the fragment can be built
     * before it is attached.
     */
    private final Lazy<AppPermissionViewModel> viewModel;

    /**
     * Usable only between onCreateView and onDestroyView. The binding field is null outside that
     * window.
     */
    private final FragmentAppPermissionListBinding getBinding() {
        FragmentAppPermissionListBinding fragmentAppPermissionListBinding = this.binding;
        Intrinsics.checkNotNull(fragmentAppPermissionListBinding);
        return fragmentAppPermissionListBinding;
    }

    /**
     * The first call creates the model in, or fetches it from, the fragment's own ViewModelStore.
     * The model therefore outlives view recreation and configuration changes, but not removal of
     * the fragment.
     */
    private final AppPermissionViewModel getViewModel() {
        return this.viewModel.getValue();
    }

    public AppPermissionListFragment() {
        // The fragment is its own ViewModelStoreOwner here, so the model is scoped to this
        // fragment rather than to its activity.
        final Fragment fragment = this;
        final Function0<Fragment> fragmentProducer = new Function0<Fragment>() {
            public final Fragment invoke() {
                return fragment;
            }
        };
        // NONE skips locking, so this lazy is only correct if its first getValue is not raced from
        // several threads.
        final Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ViewModelStoreOwner>() {
            public final ViewModelStoreOwner invoke() {
                return fragmentProducer.invoke();
            }
        });
        // No extras producer is supplied, so the extras lambda below always falls through to the
        // owner's defaults.
        final Function0<CreationExtras> extrasProducer = null;
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppPermissionViewModel.class), new Function0<ViewModelStore>() {
            public final ViewModelStore invoke() {
                return owner.getValue().getViewModelStore();
            }
        }, new Function0<CreationExtras>() {
            public final CreationExtras invoke() {
                if (extrasProducer != null) {
                    CreationExtras extras = extrasProducer.invoke();
                    if (extras != null) {
                        return extras;
                    }
                }
                ViewModelStoreOwner storeOwner = owner.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                // Fragment implements HasDefaultViewModelProviderFactory, so its default extras
                // are used; Empty covers an owner that does not.
                return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        }, new Function0<ViewModelProvider.Factory>() {
            public final ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                ViewModelStoreOwner storeOwner = owner.getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                // Prefers the owner's default factory. Only if the owner lacks one, or returns
                // null, does it fall back to this fragment's factory, which must then be non-null.
                if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
                    defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                }
                return defaultViewModelProviderFactory;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = FragmentAppPermissionListBinding.inflate(inflater, container, false);
        LinearLayout layout = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(layout, "getRoot(...)");
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the adapter must exist before the observers are registered, since
        // onAppsLoaded throws while appAdapter is unset.
        setupRecyclerView();
        setupSearch();
        observeViewModel();
        // Loading is requested on every view creation, including a return from the back stack, so
        // the list is asked for again each time.
        getViewModel().loadApps();
        FrameLayout adContainer = getBinding().adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "adContainer");
        // NativeAdLoader is a shared singleton and is handed this view's container each time the
        // view is created.
        NativeAdLoader.INSTANCE.showAdIn(adContainer);
    }

    private final void observeViewModel() {
        // Observers are bound to the view lifecycle owner, so they stop with the view and are
        // dropped at onDestroyView. A recreated view registers fresh ones, and no update reaches a
        // null binding.
        getViewModel().getApps().observe(getViewLifecycleOwner(), new FunctionObserver(list -> onAppsLoaded(this, (List) list)));
        // Each observer also receives the latest stored value once the view starts, so the list
        // and spinner show state loaded before this view existed.
        getViewModel().getLoading().observe(getViewLifecycleOwner(), new FunctionObserver(isLoading -> onLoadingChanged(this, (Boolean) isLoading)));
    }

    private final void setupRecyclerView() {
        // A new adapter is built per view, and each click hands the tapped AppInfo to
        // onAppClicked.
        this.appAdapter = new AppSingleClickAdapter(app -> onAppClicked(this, app));
        RecyclerView recyclerView = getBinding().appListRecyclerView;
        // Uses a vertical linear layout manager; requireContext throws if the fragment is
        // detached.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        AppSingleClickAdapter appSingleClickAdapter = this.appAdapter;
        if (appSingleClickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appAdapter");
            appSingleClickAdapter = null;
        }
        recyclerView.setAdapter(appSingleClickAdapter);
    }

    private final void setupSearch() {
        getBinding().searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change sends the whole current text, not the edit itself: typing a after c
                // sends "ca".
                AppPermissionListFragment.viewModelOf(AppPermissionListFragment.this).filterApps(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Clearing the text fires onTextChanged, which resets the filter.
        getBinding().clearSearchButton.setOnClickListener(view -> getBinding().searchEditText.getText().clear());
    }

    private final void openAppSettings(String packageName) {
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null) {
            // Matching is exact and case-sensitive. A maker string that differs from a listed one
            // only in case, or one that is unlisted or null, goes straight to
            // openAppDetailSettings.
            switch (manufacturer) {
                case "HUAWEI":
                    openHuaweiPermissions(context, packageName);
                    return;
                case "Xiaomi":
                    openXiaomiPermissions(context, packageName);
                    return;
                case "OPPO":
                    openOppoPermissions(context, packageName);
                    return;
                case "vivo":
                    openVivoPermissions(context, packageName);
                    return;
                case "LG":
                    openLgPermissions(context, packageName);
                    return;
                case "Sony":
                    openSonyPermissions(context, packageName);
                    return;
                case "Meizu":
                    openMeizuPermissions(context, packageName);
                    return;
            }
        }
        openAppDetailSettings(context, packageName);
    }

    private final void openHuaweiPermissions(Context context, String packageName) {
        // Each vendor helper names one settings activity by explicit component and passes the
        // package name as an extra. If that activity is missing, not exported or otherwise cannot
        // start, the exception is swallowed and the platform details page opens instead.
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", packageName);
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
            context.startActivity(intent);
        } catch (Exception e) {
            openAppDetailSettings(context, packageName);
        }
    }

    private final void openXiaomiPermissions(Context context, String packageName) {
        try {
            // Unlike its siblings, this helper sets no NEW_TASK flag and names the extra
            // extra_pkgname; any failure to start still falls back.
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", packageName);
            intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity"));
            context.startActivity(intent);
        } catch (Exception e) {
            openAppDetailSettings(context, packageName);
        }
    }

    private final void openOppoPermissions(Context context, String packageName) {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", packageName);
            intent.setComponent(new ComponentName("com.coloros.securitypermission", "com.coloros.securitypermission.permission.PermissionAppAllPermissionActivity"));
            context.startActivity(intent);
        } catch (Exception e) {
            openAppDetailSettings(context, packageName);
        }
    }

    private final void openVivoPermissions(Context context, String packageName) {
        try {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", packageName);
            // This helper and the next one address activities inside the com.android.settings
            // package, using the MAIN action.
            intent.setComponent(new ComponentName("com.android.settings", "com.vivo.permissionmanager.activity.PurviewTabActivity"));
            context.startActivity(intent);
        } catch (Exception e) {
            openAppDetailSettings(context, packageName);
        }
    }

    private final void openLgPermissions(Context context, String packageName) {
        try {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", packageName);
            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$AccessLockSummaryActivity"));
            context.startActivity(intent);
        } catch (Exception e) {
            openAppDetailSettings(context, packageName);
        }
    }

    private final void openSonyPermissions(Context context, String packageName) {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packageName", packageName);
            intent.setComponent(new ComponentName("com.sonymobile.cta", "com.sonymobile.cta.SomcCTAMainActivity"));
            context.startActivity(intent);
        } catch (Exception e) {
            openAppDetailSettings(context, packageName);
        }
    }

    private final void openMeizuPermissions(Context context, String packageName) {
        try {
            // Implicit rather than explicit: this starts whichever installed activity handles the
            // action in the DEFAULT category, and if none is found it throws and falls back.
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.putExtra("packageName", packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            openAppDetailSettings(context, packageName);
        }
    }

    /**
     * Last resort: the platform details page, addressed by a URI such as package:com.example.app.
     * If even this fails, the user only sees a short toast.
     */
    private final void openAppDetailSettings(Context context, String packageName) {
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // fromParts treats the package name as the opaque part, so unusual characters are
            // escaped rather than breaking the URI.
            intent.setData(Uri.fromParts("package", packageName, null));
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.settings_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the old view tree be collected while the fragment stays
        // alive, for example on the back stack. getBinding then fails until the next onCreateView.
        this.binding = null;
    }

    /**
     * Static bridge for the apps observer; it returns Unit to satisfy the Function1 lambda.
     */
    private static final Unit onAppsLoaded(AppPermissionListFragment fragment, List apps) {
        ListAdapter appAdapter = fragment.appAdapter;
        if (appAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appAdapter");
            appAdapter = null;
        }
        // ListAdapter diffs the new list against the current one off the main thread and applies
        // only the changes. Submitting the same list instance again does nothing.
        appAdapter.submitList(apps);
        return Unit.INSTANCE;
    }

    /**
     * Maps true to VISIBLE and false to GONE, so a hidden spinner takes no layout space.
     */
    private static final Unit onLoadingChanged(AppPermissionListFragment fragment, Boolean isLoading) {
        // A null Boolean would throw on unboxing.
        fragment.getBinding().progressBar.setVisibility(isLoading.booleanValue() ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }

    private static final Unit onAppClicked(AppPermissionListFragment fragment, AppInfo app) {
        Intrinsics.checkNotNullParameter(app, "app");
        // Only the package name is used; it feeds both the vendor extras and the details-page URI.
        fragment.openAppSettings(app.getPackageName());
        return Unit.INSTANCE;
    }

    /**
     * Lets the anonymous TextWatcher reach the private lazy model. Calling it before the fragment
     * is attached fails when the model is created.
     */
    public static final AppPermissionViewModel viewModelOf(AppPermissionListFragment fragment) {
        return fragment.getViewModel();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
