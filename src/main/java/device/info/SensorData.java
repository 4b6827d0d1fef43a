/*
 * Holds one reading of the motion and environment sensors as an immutable value: three-axis
 * accelerometer, gyroscope and magnetometer values, light and pressure, plus availability flags
 * for the three axis sensors. The mask constructor builds a reading with zero or false in the
 * omitted slots. copyWithDefaults derives a new reading from an existing one, keeping the source's
 * values wherever a mask bit is set, and then delegates to copy. Equality and hashing cover all
 * fourteen fields, with floats compared through Float.compare rather than ==.
 */
package device.info;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SensorData {
   private final float accelX;
   private final float accelY;
   private final float accelZ;
   private final float gyroX;
   private final float gyroY;
   private final float gyroZ;
   private final float magX;
   private final float magY;
   private final float magZ;
   private final float light;
   private final float pressure;
   /**
    * Only the three axis sensors carry an availability flag; light and pressure have no flag of
    * their own.
    */
   private final boolean isAccelAvailable;
   private final boolean isGyroAvailable;
   private final boolean isMagAvailable;

   /**
    * Takes every value as given. Floats are primitives, so no null checks are needed, and NaN or
    * infinite readings are stored unchanged.
    */
   public SensorData(float accelX, float accelY, float accelZ, float gyroX, float gyroY, float gyroZ, float magX, float magY, float magZ, float light, float pressure, boolean isAccelAvailable, boolean isGyroAvailable, boolean isMagAvailable) {
      super();
      this.accelX = accelX;
      this.accelY = accelY;
      this.accelZ = accelZ;
      this.gyroX = gyroX;
      this.gyroY = gyroY;
      this.gyroZ = gyroZ;
      this.magX = magX;
      this.magY = magY;
      this.magZ = magZ;
      this.light = light;
      this.pressure = pressure;
      this.isAccelAvailable = isAccelAvailable;
      this.isGyroAvailable = isGyroAvailable;
      this.isMagAvailable = isMagAvailable;
   }

   // Substitutes zero/false for the arguments whose bits are set in mask.
   public SensorData(float accelX, float accelY, float accelZ, float gyroX, float gyroY, float gyroZ, float magX, float magY, float magZ, float light, float pressure, boolean isAccelAvailable, boolean isGyroAvailable, boolean isMagAvailable, int mask, DefaultConstructorMarker marker) {
      // Bits follow parameter order: 1, 2 and 4 for the accelerometer axes, 8 to 32 for the
      // gyroscope, 64 to 256 for the magnetometer, 512 for light, 1024 for pressure, and 2048 to
      // 8192 for the three flags. The pressure test is written as == 0 with its branches swapped,
      // which selects the same way as the others. Example: mask 7 zeroes accelX, accelY and accelZ
      // and keeps the rest.
      this((mask & 1) != 0 ? 0.0F : accelX, (mask & 2) != 0 ? 0.0F : accelY, (mask & 4) != 0 ? 0.0F : accelZ,
            (mask & 8) != 0 ? 0.0F : gyroX, (mask & 16) != 0 ? 0.0F : gyroY, (mask & 32) != 0 ? 0.0F : gyroZ,
            (mask & 64) != 0 ? 0.0F : magX, (mask & 128) != 0 ? 0.0F : magY, (mask & 256) != 0 ? 0.0F : magZ,
            (mask & 512) != 0 ? 0.0F : light, (mask & 1024) == 0 ? pressure : 0.0F,
            (mask & 2048) != 0 ? false : isAccelAvailable, (mask & 4096) != 0 ? false : isGyroAvailable,
            (mask & 8192) != 0 ? false : isMagAvailable);
   }

   // Copies source, taking the fields whose bits are set in mask from source instead of the arguments.
   public static SensorData copyWithDefaults(SensorData source, float accelX, float accelY, float accelZ, float gyroX, float gyroY, float gyroZ, float magX, float magY, float magZ, float light, float pressure, boolean isAccelAvailable, boolean isGyroAvailable, boolean isMagAvailable, int mask, Object ignored) {
      // Uses the same bit layout as the mask constructor, but a set bit keeps the source's field
      // instead of zeroing it. Example: mask 16383 sets all fourteen bits and returns a reading
      // equal to source, while mask 16382 takes only accelX from the argument. The last parameter
      // is never read.
      if ((mask & 1) != 0) {
         accelX = source.accelX;
      }

      if ((mask & 2) != 0) {
         accelY = source.accelY;
      }

      if ((mask & 4) != 0) {
         accelZ = source.accelZ;
      }

      if ((mask & 8) != 0) {
         gyroX = source.gyroX;
      }

      if ((mask & 16) != 0) {
         gyroY = source.gyroY;
      }

      if ((mask & 32) != 0) {
         gyroZ = source.gyroZ;
      }

      if ((mask & 64) != 0) {
         magX = source.magX;
      }

      if ((mask & 128) != 0) {
         magY = source.magY;
      }

      if ((mask & 256) != 0) {
         magZ = source.magZ;
      }

      if ((mask & 512) != 0) {
         light = source.light;
      }

      if ((mask & 1024) != 0) {
         pressure = source.pressure;
      }

      if ((mask & 2048) != 0) {
         isAccelAvailable = source.isAccelAvailable;
      }

      if ((mask & 4096) != 0) {
         isGyroAvailable = source.isGyroAvailable;
      }

      if ((mask & 8192) != 0) {
         isMagAvailable = source.isMagAvailable;
      }

      // Delegates to copy, which builds a new instance, so source itself is left unchanged.
      return source.copy(accelX, accelY, accelZ, gyroX, gyroY, gyroZ, magX, magY, magZ, light, pressure, isAccelAvailable, isGyroAvailable, isMagAvailable);
   }

   /**
    * Builds a new reading purely from the arguments; the receiver's own fields are not consulted,
    * so callers wanting to keep some of them go through copyWithDefaults.
    */
   public final SensorData copy(float accelX, float accelY, float accelZ, float gyroX, float gyroY, float gyroZ, float magX, float magY, float magZ, float light, float pressure, boolean isAccelAvailable, boolean isGyroAvailable, boolean isMagAvailable) {
      return new SensorData(accelX, accelY, accelZ, gyroX, gyroY, gyroZ, magX, magY, magZ, light, pressure, isAccelAvailable, isGyroAvailable, isMagAvailable);
   }

   public final float getAccelX() {
      return this.accelX;
   }

   public final float getAccelY() {
      return this.accelY;
   }

   public final float getAccelZ() {
      return this.accelZ;
   }

   /**
    * Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==. This
    * keeps equals reflexive for NaN readings and in step with Float.hashCode.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SensorData)) {
         return false;
      } else {
         SensorData that = (SensorData)other;
         if (Float.compare(this.accelX, that.accelX) != 0) {
            return false;
         } else if (Float.compare(this.accelY, that.accelY) != 0) {
            return false;
         } else if (Float.compare(this.accelZ, that.accelZ) != 0) {
            return false;
         } else if (Float.compare(this.gyroX, that.gyroX) != 0) {
            return false;
         } else if (Float.compare(this.gyroY, that.gyroY) != 0) {
            return false;
         } else if (Float.compare(this.gyroZ, that.gyroZ) != 0) {
            return false;
         } else if (Float.compare(this.magX, that.magX) != 0) {
            return false;
         } else if (Float.compare(this.magY, that.magY) != 0) {
            return false;
         } else if (Float.compare(this.magZ, that.magZ) != 0) {
            return false;
         } else if (Float.compare(this.light, that.light) != 0) {
            return false;
         } else if (Float.compare(this.pressure, that.pressure) != 0) {
            return false;
         } else if (this.isAccelAvailable != that.isAccelAvailable) {
            return false;
         } else if (this.isGyroAvailable != that.isGyroAvailable) {
            return false;
         } else {
            return this.isMagAvailable == that.isMagAvailable;
         }
      }
   }

   public final float getGyroX() {
      return this.gyroX;
   }

   public final float getGyroY() {
      return this.gyroY;
   }

   public final float getGyroZ() {
      return this.gyroZ;
   }

   /**
    * Float.hashCode is derived from the same bit representation that Float.compare uses for
    * equality, so readings that equals accepts always hash alike. The booleans fold in through
    * Boolean.hashCode.
    */
   public int hashCode() {
      int result = Float.hashCode(this.accelX);
      result = result * 31 + Float.hashCode(this.accelY);
      result = result * 31 + Float.hashCode(this.accelZ);
      result = result * 31 + Float.hashCode(this.gyroX);
      result = result * 31 + Float.hashCode(this.gyroY);
      result = result * 31 + Float.hashCode(this.gyroZ);
      result = result * 31 + Float.hashCode(this.magX);
      result = result * 31 + Float.hashCode(this.magY);
      result = result * 31 + Float.hashCode(this.magZ);
      result = result * 31 + Float.hashCode(this.light);
      result = result * 31 + Float.hashCode(this.pressure);
      result = result * 31 + Boolean.hashCode(this.isAccelAvailable);
      result = result * 31 + Boolean.hashCode(this.isGyroAvailable);
      return result * 31 + Boolean.hashCode(this.isMagAvailable);
   }

   public final float getLight() {
      return this.light;
   }

   public final float getMagX() {
      return this.magX;
   }

   public final float getMagY() {
      return this.magY;
   }

   public final float getMagZ() {
      return this.magZ;
   }

   public final float getPressure() {
      return this.pressure;
   }

   public final boolean isAccelAvailable() {
      return this.isAccelAvailable;
   }

   public final boolean isGyroAvailable() {
      return this.isGyroAvailable;
   }

   public final boolean isMagAvailable() {
      return this.isMagAvailable;
   }

   public String toString() {
      return "SensorData(accelX=" + this.accelX + ", accelY=" + this.accelY + ", accelZ=" + this.accelZ + ", gyroX=" + this.gyroX + ", gyroY=" + this.gyroY + ", gyroZ=" + this.gyroZ + ", magX=" + this.magX + ", magY=" + this.magY + ", magZ=" + this.magZ + ", light=" + this.light + ", pressure=" + this.pressure + ", isAccelAvailable=" + this.isAccelAvailable + ", isGyroAvailable=" + this.isGyroAvailable + ", isMagAvailable=" + this.isMagAvailable + ")";
   }
}
