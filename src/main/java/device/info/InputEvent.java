/*
 * Records one captured input event as an immutable value: whether it was a key press or a touch, a
 * text description, optional key and scan codes, optional touch coordinates, and a millisecond
 * timestamp. Fields that do not apply to an event stay null, and equals and hashCode treat null as
 * a value of its own. The mask constructor lets callers omit the optional fields and the
 * timestamp.
 */
package device.info;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InputEvent {
   private final InputEventType type;
   private final String description;
   private final Integer keyCode;
   private final Integer scanCode;
   private final Float touchX;
   private final Float touchY;
   private final long timestamp;

   /**
    * Only type and description are checked for null; the boxed Integer and Float fields accept
    * null to mean not present.
    */
   public InputEvent(InputEventType type, String description, Integer keyCode, Integer scanCode, Float touchX, Float touchY, long timestamp) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(description, "description");
      this.type = type;
      this.description = description;
      this.keyCode = keyCode;
      this.scanCode = scanCode;
      this.touchX = touchX;
      this.touchY = touchY;
      this.timestamp = timestamp;
   }

   // Substitutes defaults for the arguments whose bits are set in mask.
   public InputEvent(InputEventType type, String description, Integer keyCode, Integer scanCode, Float touchX, Float touchY, long timestamp, int mask, DefaultConstructorMarker marker) {
      // Bits 1 and 2 would belong to type and description but are never tested, so those two
      // arguments always pass through. For example, mask 12 (4 + 8) nulls keyCode and scanCode but
      // keeps the touch coordinates. Bit 64 stamps System.currentTimeMillis() at construction in
      // place of the given timestamp.
      this(type, description, (mask & 4) != 0 ? null : keyCode, (mask & 8) != 0 ? null : scanCode,
            (mask & 16) != 0 ? null : touchX, (mask & 32) != 0 ? null : touchY,
            (mask & 64) != 0 ? System.currentTimeMillis() : timestamp);
   }

   public final String getDescription() {
      return this.description;
   }

   public final Integer getKeyCode() {
      return this.keyCode;
   }

   public final Integer getScanCode() {
      return this.scanCode;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final Float getTouchX() {
      return this.touchX;
   }

   /**
    * timestamp is part of equality, so two otherwise identical events captured at different times
    * do not match.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InputEvent)) {
         return false;
      } else {
         InputEvent that = (InputEvent)other;
         if (this.type != that.type) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.keyCode, that.keyCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.scanCode, that.scanCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.touchX, that.touchX)) {
            return false;
         } else if (!Intrinsics.areEqual(this.touchY, that.touchY)) {
            return false;
         } else {
            return this.timestamp == that.timestamp;
         }
      }
   }

   public final Float getTouchY() {
      return this.touchY;
   }

   public final InputEventType getType() {
      return this.type;
   }

   /**
    * Each nullable field adds 0 when null. The running value is multiplied by 31 before each next
    * field is added, keeping the result consistent with equals.
    */
   public int hashCode() {
      int result = this.type.hashCode();
      result = result * 31 + this.description.hashCode();
      int shifted = result * 31;
      Integer code = this.keyCode;
      result = shifted + (code == null ? 0 : code.hashCode());
      shifted = result * 31;
      code = this.scanCode;
      result = shifted + (code == null ? 0 : code.hashCode());
      shifted = result * 31;
      Float touch = this.touchX;
      result = shifted + (touch == null ? 0 : touch.hashCode());
      shifted = result * 31;
      touch = this.touchY;
      result = shifted + (touch == null ? 0 : touch.hashCode());
      return result * 31 + Long.hashCode(this.timestamp);
   }

   public String toString() {
      return "InputEvent(type=" + this.type + ", description=" + this.description + ", keyCode=" + this.keyCode + ", scanCode=" + this.scanCode + ", touchX=" + this.touchX + ", touchY=" + this.touchY + ", timestamp=" + this.timestamp + ")";
   }
}
