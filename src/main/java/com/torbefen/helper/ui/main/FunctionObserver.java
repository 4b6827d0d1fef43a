/*
 * Adapts a Kotlin Function1 into a LiveData Observer: each onChanged value is passed to the
 * function, and the function's result is ignored. Equality and hash code follow the wrapped
 * function rather than the wrapper object.
 */
package com.torbefen.helper.ui.main;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer<Object>, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        // The other object must be both an Observer and a FunctionAdapter; anything else,
        // including null, is unequal.
        if (!(object instanceof Observer) || !(object instanceof FunctionAdapter)) {
            return false;
        }
        // Two wrappers around the same Function1 compare equal even when they are different
        // objects.
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) object).getFunctionDelegate());
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Kept consistent with equals by hashing the same delegate.
        return getFunctionDelegate().hashCode();
    }
}
