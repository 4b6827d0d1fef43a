/*
 * Calls the wrapped producer and casts its result to a ViewModelStoreOwner. ScreenSizeFragment
 * uses it as the initializer of the shared owner lazy, which keeps its result.
 */
package com.torbefen.helper.ui.display;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerSupplier extends Lambda implements Function0 {
    final Function0 ownerProducer;

    public ViewModelStoreOwnerSupplier(Function0 function) {
        super(0);
        this.ownerProducer = function;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)this.ownerProducer.invoke();
    }
}
