package com.torbefen.helper;

import androidx.lifecycle.ViewModelProvider;

import org.robolectric.util.ReflectionHelpers;

/**
 * AndroidViewModelFactory keeps the first Application it saw in a static. Under Robolectric each
 * test has a new Application, so without this an AndroidViewModel would get an earlier test's one
 * (its files, settings and resources). Call it before each test that opens such a screen.
 */
public final class ViewModelFactoryReset {
    private ViewModelFactoryReset() {}

    public static void forgetEarlierApplication() {
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
    }
}
