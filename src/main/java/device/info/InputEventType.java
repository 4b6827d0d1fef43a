/*
 * Distinguishes the two kinds of recorded input: key presses and touches.
 */
package device.info;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InputEventType {
   KEY_PRESS,
   TOUCH;

   private static final EnumEntries<InputEventType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
