package com.torbefen.helper.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Fallback navigate-up handler that never handles the event. */
public final class NoTopLevelPredicate extends Lambda implements Function0 {
    public static final NoTopLevelPredicate INSTANCE = new NoTopLevelPredicate();

    public NoTopLevelPredicate() {
        super(0);
    }

    /**
     * Always false; invoke boxes this as a Boolean.
     */
    public final boolean isTopLevel() {
        return false;
    }

    @Override
    public Object invoke() {
        return isTopLevel();
    }
}
