/*
 * Publishes a fixed catalog of twelve feature entries to observers as LiveData. The constructor
 * fills a private MutableLiveData once from the TestCatalog singleton. getItems hands out that
 * same object typed as read-only LiveData, so observers see the list but cannot replace it. The
 * catalog builds fresh entries on every call, but the view model calls it only once, so the
 * published list stays the one built at construction.
 */
package app.tests;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torbefen.helper.R;

import java.util.List;

import device.info.FeatureCategory;
import device.info.FeatureItem;

import kotlin.collections.CollectionsKt;

/**
 * ViewModel that holds the static list of available tests.
 */
public final class TestListViewModel extends ViewModel {

    /**
     * Only this class writes this holder, and it is set once, during construction, and never
     * updated afterwards.
     */
    private final MutableLiveData<List<FeatureItem>> mutableItems = new MutableLiveData<>();
    /**
     * This is the same object as mutableItems, widened to LiveData so the public getter offers no
     * setter without a cast.
     */
    private final LiveData<List<FeatureItem>> items = mutableItems;

    public TestListViewModel() {
        // Filling the list in the constructor means a value is already present before any observer
        // attaches, so a new observer receives the list as soon as it becomes active.
        populate();
    }

    private void populate() {
        // setValue asserts the main thread, so constructing this view model off the main thread
        // throws.
        mutableItems.setValue(TestCatalog.INSTANCE.getTestItems());
    }

    /**
     * Returns the same LiveData instance on every call, so all observers share one value.
     */
    public final LiveData<List<FeatureItem>> getItems() {
        return items;
    }

    /**
     * Object that holds the list of test items.
     */
    public static final class TestCatalog {

        /**
         * Created eagerly; the private constructor keeps this the only instance.
         */
        public static final TestCatalog INSTANCE = new TestCatalog();

        private TestCatalog() {
            // Private constructor to prevent instantiation
        }

        /**
         * Builds a new list of new FeatureItem objects on each call, so two calls never return the
         * same list or item instances.
         */
        public final List<FeatureItem> getTestItems() {
            // The twelve entries keep a fixed order, each giving a string key, two string
            // resources, a drawable, a category and an R.id value. Hardware entries are not
            // adjacent: two follow the display entries and two close the list. Code that groups by
            // category cannot rely on list order.
            return CollectionsKt.listOf(
                    new FeatureItem(
                            "device_info",
                            R.string.prop_info,
                            R.string.desc_device_info,
                            R.drawable.ic_device_info,
                            FeatureCategory.DEVICE_INFO,
                            R.id.deviceInfoFragment
                    ),
                    new FeatureItem(
                            "ad_id",
                            R.string.ad_id,
                            R.string.desc_ad_id,
                            R.drawable.ic_ad_id,
                            FeatureCategory.DEVICE_INFO,
                            R.id.adIdFragment
                    ),
                    new FeatureItem(
                            "screen_size",
                            R.string.screen_size,
                            R.string.desc_screen_size,
                            R.drawable.ic_screen_size,
                            FeatureCategory.DISPLAY,
                            R.id.screenSizeFragment
                    ),
                    new FeatureItem(
                            "screen_test",
                            R.string.screen_test,
                            R.string.desc_screen_test,
                            R.drawable.ic_screen_test,
                            FeatureCategory.DISPLAY,
                            R.id.screenTestFragment
                    ),
                    new FeatureItem(
                            "key_handle",
                            R.string.key_handle,
                            R.string.desc_key_handle,
                            R.drawable.ic_key_handle,
                            FeatureCategory.HARDWARE,
                            R.id.keyHandleFragment
                    ),
                    new FeatureItem(
                            "camera",
                            R.string.camera,
                            R.string.desc_camera,
                            R.drawable.ic_camera,
                            FeatureCategory.HARDWARE,
                            R.id.cameraFragment
                    ),
                    new FeatureItem(
                            "app_management",
                            R.string.app_management,
                            R.string.desc_app_management,
                            R.drawable.ic_app_management,
                            FeatureCategory.APP_MANAGEMENT,
                            R.id.appListFragment
                    ),
                    new FeatureItem(
                            "app_test",
                            R.string.app_test,
                            R.string.desc_app_test,
                            R.drawable.ic_app_test,
                            FeatureCategory.APP_MANAGEMENT,
                            R.id.appTestFragment
                    ),
                    new FeatureItem(
                            "network_helper",
                            R.string.network_helper,
                            R.string.desc_network_helper,
                            R.drawable.ic_network_helper,
                            FeatureCategory.NETWORK,
                            R.id.networkHelperFragment
                    ),
                    new FeatureItem(
                            "network_tools",
                            R.string.network_tools,
                            R.string.desc_network_tools,
                            R.drawable.ic_network_tools,
                            FeatureCategory.NETWORK,
                            R.id.networkToolsFragment
                    ),
                    new FeatureItem(
                            "hardware_lab",
                            R.string.hardware_lab,
                            R.string.desc_hardware_lab,
                            R.drawable.ic_key_handle, // Reusing icon
                            FeatureCategory.HARDWARE,
                            R.id.hardwareLabFragment
                    ),
                    new FeatureItem(
                            "hardware_info",
                            R.string.hardware_info,
                            R.string.desc_hardware_info,
                            R.drawable.ic_device_info, // Reusing icon
                            FeatureCategory.HARDWARE,
                            R.id.hardwareInfoFragment
                    )
            );
        }
    }
}
