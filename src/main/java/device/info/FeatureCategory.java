/*
 * Lists the feature groups, each pairing a string resource for its title with a numeric position.
 */
package device.info;

import com.torbefen.helper.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FeatureCategory {
   /**
    * Positions run 0 to 5 in declaration order, matching each constant's ordinal; reordering or
    * inserting constants without renumbering would make the two disagree.
    */
   DEVICE_INFO(R.string.category_device, 0),
   DISPLAY(R.string.category_display, 1),
   DEBUG(R.string.category_debug, 2),
   HARDWARE(R.string.hardware_info, 3),
   APP_MANAGEMENT(R.string.app_management, 4),
   NETWORK(R.string.network_helper, 5);

   private static final EnumEntries<FeatureCategory> ENTRIES = EnumEntriesKt.enumEntries(values());
   private final int titleRes;
   private final int position;

   private FeatureCategory(int titleRes, int position) {
      this.titleRes = titleRes;
      this.position = position;
   }

   public final int getPosition() {
      return this.position;
   }

   public final int getTitleRes() {
      return this.titleRes;
   }
}
