/*
 * Holds one installed application's details as an immutable value: display name, package name,
 * optional icon, version name and code, source directory path, a system-app flag and install time.
 * The constructor sets every field once. equals, hashCode and toString all cover the same eight
 * fields, so two instances match only when each field matches.
 */
package device.info;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {
   private final String appName;
   private final String packageName;
   private final Drawable icon;
   private final String versionName;
   private final long versionCode;
   private final String sourceDir;
   private final boolean isSystemApp;
   private final long installTime;

   /**
    * Rejects a null name, packageName, versionName or sourceDir through Kotlin's parameter check
    * before any field is assigned. icon is the only reference that may be null, and the primitive
    * fields need no check.
    */
   public AppInfo(String name, String packageName, Drawable icon, String versionName, long versionCode, String sourceDir, boolean isSystemApp, long installTime) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(packageName, "packageName");
      Intrinsics.checkNotNullParameter(versionName, "versionName");
      Intrinsics.checkNotNullParameter(sourceDir, "sourceDir");
      this.appName = name;
      this.packageName = packageName;
      this.icon = icon;
      this.versionName = versionName;
      this.versionCode = versionCode;
      this.sourceDir = sourceDir;
      this.isSystemApp = isSystemApp;
      this.installTime = installTime;
   }

   public final Drawable getIcon() {
      return this.icon;
   }

   public final long getInstallTime() {
      return this.installTime;
   }

   public final String getAppName() {
      return this.appName;
   }

   public final String getPackageName() {
      return this.packageName;
   }

   public final String getSourceDir() {
      return this.sourceDir;
   }

   /**
    * Compares fields in declaration order and returns false at the first mismatch. icon goes
    * through Intrinsics.areEqual, which treats two nulls as equal. installTime is part of
    * equality, so the same package recorded with a different install time is a different value.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AppInfo)) {
         return false;
      } else {
         AppInfo that = (AppInfo)other;
         if (!Intrinsics.areEqual(this.appName, that.appName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.packageName, that.packageName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.icon, that.icon)) {
            return false;
         } else if (!Intrinsics.areEqual(this.versionName, that.versionName)) {
            return false;
         } else if (this.versionCode != that.versionCode) {
            return false;
         } else if (!Intrinsics.areEqual(this.sourceDir, that.sourceDir)) {
            return false;
         } else if (this.isSystemApp != that.isSystemApp) {
            return false;
         } else {
            return this.installTime == that.installTime;
         }
      }
   }

   public final long getVersionCode() {
      return this.versionCode;
   }

   public final String getVersionName() {
      return this.versionName;
   }

   /**
    * Folds the same eight fields that equals compares, using the multiplier 31, so equal objects
    * always hash alike. A null icon adds 0, the long and boolean fields go through Long.hashCode
    * and Boolean.hashCode, and int overflow simply wraps.
    */
   public int hashCode() {
      int result = this.appName.hashCode();
      result = result * 31 + this.packageName.hashCode();
      result = result * 31 + (this.icon == null ? 0 : this.icon.hashCode());
      result = result * 31 + this.versionName.hashCode();
      result = result * 31 + Long.hashCode(this.versionCode);
      result = result * 31 + this.sourceDir.hashCode();
      result = result * 31 + Boolean.hashCode(this.isSystemApp);
      return result * 31 + Long.hashCode(this.installTime);
   }

   public String toString() {
      return "AppInfo(name=" + this.appName + ", packageName=" + this.packageName + ", icon=" + this.icon + ", versionName=" + this.versionName + ", versionCode=" + this.versionCode + ", sourceDir=" + this.sourceDir + ", isSystemApp=" + this.isSystemApp + ", installTime=" + this.installTime + ")";
   }
}
