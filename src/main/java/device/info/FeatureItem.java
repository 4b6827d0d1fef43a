/*
 * Describes one feature entry as an immutable value: a string id, title, description and icon
 * resource ids, the FeatureCategory it belongs to, and a navigation id. Only id and category are
 * reference types, and both are checked non-null at construction. Equality and hashing cover all
 * six fields.
 */
package device.info;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureItem {
   private final String itemId;
   private final int titleRes;
   private final int descriptionRes;
   private final int iconRes;
   private final FeatureCategory category;
   private final int navigationId;

   public FeatureItem(String id, int titleRes, int descriptionRes, int iconRes, FeatureCategory category, int navigationId) {
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(category, "category");
      this.itemId = id;
      this.titleRes = titleRes;
      this.descriptionRes = descriptionRes;
      this.iconRes = iconRes;
      this.category = category;
      this.navigationId = navigationId;
   }

   public final FeatureCategory getCategory() {
      return this.category;
   }

   public final int getDescriptionRes() {
      return this.descriptionRes;
   }

   public final int getIconRes() {
      return this.iconRes;
   }

   public final String getItemId() {
      return this.itemId;
   }

   public final int getTitleRes() {
      return this.titleRes;
   }

   /**
    * category is compared with != because each enum constant is a single instance, so identity is
    * equality; the int resource ids and navigationId are compared by value.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FeatureItem)) {
         return false;
      } else {
         FeatureItem that = (FeatureItem)other;
         if (!Intrinsics.areEqual(this.itemId, that.itemId)) {
            return false;
         } else if (this.titleRes != that.titleRes) {
            return false;
         } else if (this.descriptionRes != that.descriptionRes) {
            return false;
         } else if (this.iconRes != that.iconRes) {
            return false;
         } else if (this.category != that.category) {
            return false;
         } else {
            return this.navigationId == that.navigationId;
         }
      }
   }

   /**
    * Multiplies by 31 after adding each field rather than before the next one, which gives the
    * same value as the usual result = result * 31 + field chain. navigationId is added last with
    * no further multiply, and int overflow wraps.
    */
   public int hashCode() {
      int result = this.itemId.hashCode();
      result = (result * 31 + this.titleRes) * 31;
      result = (result + this.descriptionRes) * 31;
      result = (result + this.iconRes) * 31;
      result = (result + this.category.hashCode()) * 31;
      return result + this.navigationId;
   }

   public String toString() {
      return "FeatureItem(id=" + this.itemId + ", titleRes=" + this.titleRes + ", descriptionRes=" + this.descriptionRes + ", iconRes=" + this.iconRes + ", category=" + this.category + ", navigationId=" + this.navigationId + ")";
   }
}
