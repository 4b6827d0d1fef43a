/*
 * Binds the device info layout, whose root is a LinearLayout, to five typed child views: an ad
 * container, a clear button, a property list, a search field and a count label. inflate builds the
 * tree and passes its root to bind. bind then returns a complete binding or throws, naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.torbefen.helper.R;

/**
 * Fragment Device Info
 */
public final class DeviceInfoFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView clearSearchButton;

  @NonNull
  public final RecyclerView propertyRecyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView tvPropertyCount;

  private DeviceInfoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView clearSearchButton,
      @NonNull RecyclerView propertyRecyclerView, @NonNull EditText searchEditText,
      @NonNull TextView tvPropertyCount) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.clearSearchButton = clearSearchButton;
    this.propertyRecyclerView = propertyRecyclerView;
    this.searchEditText = searchEditText;
    this.tvPropertyCount = tvPropertyCount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters for the root. The root is
    // added afterwards only when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: adContainer, clearSearchButton, propertyRecyclerView,
    // searchEditText, tvPropertyCount. id is recorded before each search, so if the list is absent
    // the message names propertyRecyclerView even when the two later views are also absent.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.clearSearchButton;
      ImageView clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.propertyRecyclerView;
      RecyclerView propertyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (propertyRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.tvPropertyCount;
      TextView tvPropertyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyCount == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout. Any other root type throws
      // ClassCastException here, after all five lookups have passed.
      return new DeviceInfoFragmentBinding((LinearLayout) rootView, adContainer, clearSearchButton,
          propertyRecyclerView, searchEditText, tvPropertyCount);
    }
    // The resource name turns the failing numeric id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
