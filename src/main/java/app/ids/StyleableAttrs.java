/*
 * Groups three attribute id arrays with index constants for reading them; indexZero through
 * indexFour cover the five slots of attrs, while defaultIndex and fallbackIndex both select the
 * first slot.
 */
package app.ids;

/**
 * Styleable attribute arrays together with their attribute indexes.
 */
public abstract class StyleableAttrs {
    public static final int indexZero = 0;
    public static final int indexOne = 1;
    public static final int indexTwo = 2;
    public static final int indexThree = 3;
    public static final int indexFour = 4;

    public static final int defaultIndex = 0;
    public static final int fallbackIndex = 0;

    public static final int[] attrs = new int[] {
        16842755, 2130903042, 2130903446, 2130903447, 2130904264
    };
    public static final int[] extraAttrs = new int[] { 2130904004 };
    public static final int[] optionalAttrs = new int[] { 2130903639 };
}
