/*
 * Stateless singleton function that returns Boolean.FALSE on every call, used for MainActivity's
 * up-navigation fallback.
 */
package com.torbefen.helper.ui.main;

import kotlin.jvm.functions.Function0;

public final class AlwaysFalse implements Function0 {
    public static final AlwaysFalse INSTANCE = new AlwaysFalse();

    public final Boolean invoke() {
        return Boolean.FALSE;
    }
}
