package app.ids;

/**
 * Holds a single resource id.
 */
public abstract class ResourceConstants {
    /**
     * A compile-time constant, so code that uses it inlines the value and must be recompiled when
     * it changes.
     */
    public static final int resourceId = 0x7f0801db;
}
