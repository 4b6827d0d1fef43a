/*
 * Gives the ViewModelStore of the owner held in the shared lazy. That store decides where the
 * lazily created view model is kept and how long it lives.
 */
package com.torbefen.helper.ui.display;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {
    final Lazy ownerLazy;

    public ViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        // Resolves the owner held by the lazy delegate.
        ViewModelStoreOwner owner;
        owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        // The store is read from the owner on each call; nothing is kept in this supplier.
        return owner.getViewModelStore();
    }
}
