/*
 * Each invoke reads the shared lazy, creating the owner on the first call, and asks that owner for
 * its store again. Nothing is cached here, and a non-owner value in the lazy throws
 * ClassCastException.
 */
package com.torbefen.helper.ui.main;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the ViewModelStore of the owner that the shared lazy holds.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy lazy;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
    }
}
