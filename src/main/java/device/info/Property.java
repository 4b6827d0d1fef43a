/*
 * Pairs a non-null key string with a non-null value string as an immutable value compared on both
 * parts.
 */
package device.info;

import kotlin.jvm.internal.Intrinsics;

public final class Property {
   private final String propertyKey;
   private final String propertyValue;

   public Property(String key, String value) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(value, "value");
      this.propertyKey = key;
      this.propertyValue = value;
   }

   public final String getKey() {
      return this.propertyKey;
   }

   public final String getValue() {
      return this.propertyValue;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Property)) {
         return false;
      } else {
         Property that = (Property)other;
         if (!Intrinsics.areEqual(this.propertyKey, that.propertyKey)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.propertyValue, that.propertyValue);
         }
      }
   }

   /**
    * Combines the key hash with the value hash using the multiplier 31. Example: key "a" (hash 97)
    * and value "b" (hash 98) give 97 * 31 + 98 = 3105. Swapping them gives 98 * 31 + 97 = 3135, so
    * order matters.
    */
   public int hashCode() {
      int result = this.propertyKey.hashCode();
      return result * 31 + this.propertyValue.hashCode();
   }

   public String toString() {
      return "Property(key=" + this.propertyKey + ", value=" + this.propertyValue + ")";
   }
}
