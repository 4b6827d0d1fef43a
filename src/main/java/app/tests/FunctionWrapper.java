package app.tests;

import j6.a_2;

import k6.m_2;
import k6.r_2;

import w5.c_2;

public final class FunctionWrapper implements j1.d_2.b_2, m_2 {

    private final a_2<Boolean> function;

    public FunctionWrapper(a_2<Boolean> function) {
        r_2.e(function, "function");
        this.function = function;
    }

    @Override
    public final c_2 a() {
        return this.function;
    }

    @Override
    public final boolean b() {
        // Throws NullPointerException if the function returns null.
        return ((Boolean) this.function.a()).booleanValue();
    }

    @Override
    public final boolean equals(Object other) {
        // Only objects implementing both interfaces can be equal; anything else compares false.
        if ((other instanceof j1.d_2.b_2) && (other instanceof m_2)) {
            return r_2.a(this.a(), ((m_2) other).a());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hash derives from the wrapped function.
        return this.a().hashCode();
    }
}
