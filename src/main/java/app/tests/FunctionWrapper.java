/*
 * Adapts a Kotlin Function0 returning Boolean to the navigation-up listener, running it on each
 * navigate-up request. Implementing FunctionAdapter lets wrappers compare and hash by the wrapped
 * function, not identity.
 */
package app.tests;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionWrapper implements AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {

    private final Function0<Boolean> function;

    public FunctionWrapper(Function0<Boolean> function) {
        // Null is rejected with an exception here, so every later call can rely on a non-null
        // function.
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean onNavigateUp() {
        return this.function.invoke().booleanValue();
    }

    @Override
    public final boolean equals(Object other) {
        // Any object that is both a listener and a FunctionAdapter counts as equal when the
        // delegates match.
        if ((other instanceof AppBarConfiguration.OnNavigateUpListener) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashing by the delegate keeps hashCode consistent with equals.
        return this.getFunctionDelegate().hashCode();
    }
}
