package com.torbefen.helper.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.a_2;
import androidx.navigation.ui.AppBarConfiguration;

import com.torbefen.helper.R;
import com.google.android.material.snackbar.Snackbar;

import databinding.ActivityMainBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hosts the navigation graph under the toolbar and sets up the floating action button.
 */
public final class MainActivity extends AppCompatActivity {
    private AppBarConfiguration appBarConfiguration;
    private ActivityMainBinding binding;

    /**
     * Duration 0 is Snackbar.LENGTH_LONG.
     */
    private static final void showSnackbar(View v) {
        Snackbar.make(v, "Replace with your own action", 0)
                .setAction("Action", null).P();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.e(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.e(item, "item");
        int id = item.getItemId();
        // The settings item is consumed here with no action.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean H() {
        NavController navController = a_2.a(this, R.id.nav_host_fragment_content_main);
        AppBarConfiguration appBarConfiguration = this.appBarConfiguration;
        if (appBarConfiguration == null) {
            Intrinsics.o("appBarConfiguration");
            appBarConfiguration = null;
        }
        // Falls back to the superclass only when the navigation call returns false. It reads the
        // field stored in onCreate, so it must not run before onCreate.
        return q0.e_2.a(navController, appBarConfiguration) || super.H();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding inflate = ActivityMainBinding.inflate(getLayoutInflater());
        Intrinsics.d(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        ActivityMainBinding activityMainBinding = null;
        if (inflate == null) {
            Intrinsics.o("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        ActivityMainBinding activityMainBinding2 = this.binding;
        if (activityMainBinding2 == null) {
            Intrinsics.o("binding");
            activityMainBinding2 = null;
        }
        setSupportActionBar(activityMainBinding2.toolbar);
        NavController navController = a_2.a(this, R.id.nav_host_fragment_content_main);
        NavGraph graph = navController.j();
        Intrinsics.d(graph, "navController.graph");
        // The configuration is built from the current graph. NoTopLevelPredicate always returns
        // false.
        AppBarConfiguration configuration = new AppBarConfiguration.Builder(graph).c(null).b(new f1.c_2(NoTopLevelPredicate.INSTANCE)).a();
        Intrinsics.b(configuration, "AppBarConfiguration.Buil\u2026eUpListener)\n    .build()");
        this.appBarConfiguration = configuration;
        if (configuration == null) {
            Intrinsics.o("appBarConfiguration");
            configuration = null;
        }
        // Uses the configuration just stored, the same one that H() later reads from the field.
        q0.c_2.a(this, navController, configuration);
        ActivityMainBinding activityMainBinding3 = this.binding;
        if (activityMainBinding3 == null) {
            Intrinsics.o("binding");
        } else {
            activityMainBinding = activityMainBinding3;
        }
        activityMainBinding.fab.setOnClickListener(view -> showSnackbar(view));
    }
}
