package com.torbefen.helper.frags;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import w0.c_2;

/** Button callback that does nothing. */
final class NoOpDialogCallback extends Lambda implements Function1 {
    public static final NoOpDialogCallback INSTANCE = new NoOpDialogCallback();

    NoOpDialogCallback() {
        super(1);
    }

    /**
     * The bridge casts its argument to c_2, so any other type throws ClassCastException. It always
     * returns Unit.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((c_2) obj);
        return Unit.INSTANCE;
    }

    /**
     * Only checks the argument; nothing else happens, so pressing the button has no extra effect.
     */
    public final void invoke(c_2 materialDialog) {
        Intrinsics.e(materialDialog, "it");
    }
}
