/*
 * Exposes one compile-time int constant through an abstract holder class.
 */
package app.res;

public abstract class ResourceIds {
    public static final int resourceId = 2131231485;
}
