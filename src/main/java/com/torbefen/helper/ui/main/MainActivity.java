/*
 * Hosts the navigation graph under a toolbar. onCreate inflates the binding, then pads the app bar
 * and nav host for system insets. It also ensures a NavHostFragment exists and links the action
 * bar's title and up button to the NavController. A destination listener rebuilds the options menu
 * so the settings item is hidden on the settings screen, and choosing that item navigates there.
 * navController and appBarConfiguration are set in onCreate, and the handlers that read them throw
 * if they run first.
 */
package com.torbefen.helper.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;

import app.binding.ActivityMainBinding;
import app.feature.LanguageHelper;
import app.tests.FunctionWrapper;

import com.torbefen.helper.R;

import androidx.navigation.ui.NavigationUI;

import kotlin.jvm.internal.Intrinsics;

/**
 * 主 Activity：承载 Navigation。
 */
public final class MainActivity extends AppCompatActivity {

    /**
     * Must run after _binding is inflated; onCreate calls it right after setContentView.
     */
    private void setupWindowInsets() {
        // Base paddings are captured once, outside the listener, so each dispatch adds insets to
        // the original value. For example, a base top padding of 8 with a top inset of 24 gives 32
        // on every dispatch, not 56 on the second.
        final int appBarPaddingTop = _binding.appBarLayout.getPaddingTop();
        final int navPaddingBottom = _binding.navHostFragment.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(
                _binding.getRootView(),
                (v, windowInsets) -> {

                    // Both types are combined so that a display cutout deeper than the status bar
                    // also pads the layout.
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        
                    // The top inset pads the app bar, the bottom inset pads the content.
                    _binding.appBarLayout.setPadding(_binding.appBarLayout.getPaddingLeft(), appBarPaddingTop + insets.top, _binding.appBarLayout.getPaddingRight(), _binding.appBarLayout.getPaddingBottom());
                    _binding.navHostFragment.setPadding(_binding.navHostFragment.getPaddingLeft(), _binding.navHostFragment.getPaddingTop(), _binding.navHostFragment.getPaddingRight(), navPaddingBottom + insets.bottom);

                    // Pass on only the left and right parts; top and bottom were used as padding above.
                    return new WindowInsetsCompat.Builder(windowInsets)
                            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(
                                    insets.left,
                                    0,
                                    insets.right,
                                    0
                            ))
                            .build();
                });

        // Request an initial Insets application, independent of the normal View dispatch
        // cycle.
        ViewCompat.requestApplyInsets(_binding.getRootView());
    }

    /**
     * navController and appBarConfiguration are assigned in onCreate; reading them earlier throws
     * through the Intrinsics checks.
     */
    private NavController navController;
    private AppBarConfiguration appBarConfiguration;
    /**
     * Inflated in onCreate and read later by the insets listener.
     */
    private ActivityMainBinding _binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        // The activity's base context is whatever LanguageHelper.wrapContext returns, so resources
        // resolve against that context.
        super.attachBaseContext(LanguageHelper.INSTANCE.wrapContext(newBase));
    }

    @Override
    public boolean onSupportNavigateUp() {
        final NavController controller = navController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            return false;
        }
        final AppBarConfiguration config = appBarConfiguration;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
            return false;
        }
        // NavigationUI.navigateUp tries the controller's up navigation first and falls back to the
        // configured fallback listener.
        boolean handled = NavigationUI.navigateUp(controller, config);
        // Falls back to the default handling when navigateUp reports false.
        return handled || super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = ActivityMainBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(_binding, "inflate(...)");
        // The content view is set before the insets and toolbar setup, which both reach views
        // through _binding.
        setContentView(_binding.getRootView());

        Window window = getWindow();
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(window, _binding.getRootView());
        if (windowInsetsController != null) {
            // Turns off the light-status-bar appearance, so status bar icons are drawn for a dark
            // background.
            windowInsetsController.setAppearanceLightStatusBars(false);
        }
        setupWindowInsets();

        // The toolbar must be the action bar before setupActionBarWithNavController updates its
        // title and up button.
        setSupportActionBar(_binding.toolbar);

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Anything other than a NavHostFragment in the container is treated as missing.
        NavHostFragment navHostFragment = fragment instanceof NavHostFragment ? (NavHostFragment) fragment : null;
        if (navHostFragment == null) {
            // commitNow runs the transaction synchronously, so the new host's NavController is
            // ready on the next line.
            navHostFragment = NavHostFragment.create(R.navigation.nav_graph);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.nav_host_fragment, navHostFragment)
                    .setPrimaryNavigationFragment(navHostFragment)
                    .commitNow();
        }
        navController = navHostFragment.getNavController();

        // Built from the graph, so its start destination is the top-level screen and shows no up
        // arrow.
        appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph())
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener(new FunctionWrapper(AlwaysFalse.INSTANCE))
                .build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);

        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            Intrinsics.checkNotNullParameter(controller, "<unused var>");
            Intrinsics.checkNotNullParameter(destination, "<unused var>");
            // Recreates the options menu on each destination change, so onCreateOptionsMenu can
            // update the settings item's visibility.
            invalidateOptionsMenu();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.main_menu, menu);
        MenuItem settingsItem = menu.findItem(R.id.action_settings);
        if (settingsItem != null) {
            NavController controller = navController;
            if (controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                controller = null;
            }
            NavDestination destination = controller.getCurrentDestination();
            // Hidden only while the current destination is settingsFragment; a null destination or
            // any other screen leaves it visible.
            boolean settingsVisible = !(destination != null && destination.getId() == R.id.settingsFragment);
            settingsItem.setVisible(settingsVisible);
        }
        // Returning true lets the menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.action_settings) {
            NavController controller = navController;
            if (controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                controller = null;
            }
            // Navigates by destination id; the item is hidden on the settings screen, so this
            // normally runs from another screen.
            controller.navigate(R.id.settingsFragment);
            return true;
        }
        // Any other item falls back to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
