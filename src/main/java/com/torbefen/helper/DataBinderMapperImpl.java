/*
 * Resolves this module's one data-bound layout, fragment_hardware_info, to its generated binding
 * class after checking the inflated root's tag. Every other layout is left to the adapters mapper,
 * which is listed as a dependency.
 */
package com.torbefen.helper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.HardwareInfoFragmentBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTHARDWAREINFO = 1;

  /**
   * Maps layout resource ids to the small internal constants used by the switch. Unknown ids read
   * back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hardware_info, LAYOUT_FRAGMENTHARDWAREINFO);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not one of this module's, so null is returned and other
    // mappers can try.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHARDWAREINFO: {
          // The tag must match exactly. A root tagged for another variant or layout fails with
          // IllegalArgumentException instead of binding.
          if ("layout/fragment_hardware_info_0".equals(tag)) {
            return new HardwareInfoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hardware_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check, null comes back for every layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverses the tag check: the exact tag yields the layout id, and anything else yields 0.
    return "layout/fragment_hardware_info_0".equals(tag) ? R.layout.fragment_hardware_info : 0;
  }

  /**
   * This module's layout declares no variables, so it names no BR ids; the adapters mapper names
   * the shared ones.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
