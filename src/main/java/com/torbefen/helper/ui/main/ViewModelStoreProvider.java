package com.torbefen.helper.ui.main;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the ViewModelStore of the owner that FragmentViewModelLazyKt.a gives for the shared
 * lazy.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy lazy;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    public final ViewModelStore invoke() {
        return FragmentViewModelLazyKt.a(this.lazy).getViewModelStore();
    }
}
