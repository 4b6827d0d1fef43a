/*
 * Casts whatever the wrapped provider returns to ViewModelStoreOwner; a result that is not an
 * owner throws ClassCastException. In HomeFragment it wraps FragmentProvider.
 */
package com.torbefen.helper.ui.main;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    final Function0 provider;

    public OwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
