/*
 * Supplies the CreationExtras used to build a view model. An explicit provider wins if it is set
 * and returns non-null. Otherwise the extras come from the shared owner, falling back to the empty
 * extras.
 */
package com.torbefen.helper.ui.main;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultCreationExtrasProvider extends Lambda implements Function0 {
    final Lazy lazy;
    final Function0 provider;

    public DefaultCreationExtrasProvider(Function0 provider, Lazy lazy) {
        super(0);
        this.provider = provider;
        this.lazy = lazy;
    }

    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 provider = this.provider;
        // The provider is optional; HomeFragment passes null, so this branch is skipped and the
        // owner decides.
        if (provider != null && (creationExtras = (CreationExtras) provider.invoke()) != null) {
            return creationExtras;
        }
        // Reading the lazy creates the owner on first use, and every later provider reuses that
        // same instance.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // An owner that does not offer default factories yields CreationExtras.Empty rather than
        // null, so the result is never null.
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
