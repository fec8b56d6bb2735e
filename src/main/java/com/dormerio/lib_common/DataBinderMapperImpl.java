/*
 * Turns views inflated from this module's three binding layouts (ac_dlg, activity_base_container,
 * activity_base_list) into their binding classes. A global layout id is first mapped to a local
 * number 1–3, and then the root view's tag must equal that layout's tag before the binding is
 * built. An unknown layout id gives null. getLayoutId and convertBrIdToString are the reverse
 * lookups, by tag and by BR id, and collectDependencies names two further mappers.
 */
package com.dormerio.lib_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormerio.lib_common.databinding.AcDlgBindingImpl;
import com.dormerio.lib_common.databinding.ActivityBaseContainerBindingImpl;
import com.dormerio.lib_common.databinding.ActivityBaseListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACDLG = 1;

  private static final int LAYOUT_ACTIVITYBASECONTAINER = 2;

  private static final int LAYOUT_ACTIVITYBASELIST = 3;

  /**
   * SparseIntArray.get gives 0 for a key it lacks, which is why the local numbers start at 1 and 0
   * means the layout is not this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_dlg, LAYOUT_ACDLG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_container, LAYOUT_ACTIVITYBASECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_list, LAYOUT_ACTIVITYBASELIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag names the layout and its variant, such as "layout/activity_base_container_0". Any other tag
      // means the view was not inflated from the expected layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only variant 0 of its layout; a tag of another layout or variant throws
      // instead of giving null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACDLG: {
          if ("layout/ac_dlg_0".equals(tag)) {
            return new AcDlgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ac_dlg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASECONTAINER: {
          if ("layout/activity_base_container_0".equals(tag)) {
            return new ActivityBaseContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASELIST: {
          if ("layout/activity_base_list_0".equals(tag)) {
            return new ActivityBaseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null at once. Otherwise, after checking that the first view of a
    // known layout has a tag, null is returned in every case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or one not in the table gives 0. For example "layout/activity_base_list_0" gives
    // R.layout.activity_base_list, and any other string gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for an id outside 0–7; for example 7 gives "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters' and lib_base's mappers are chained so that their bindings are resolved as well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dormerio.lib_base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "binding");
      sKeys.put(2, "isFoot");
      sKeys.put(3, "item");
      sKeys.put(4, "mContext");
      sKeys.put(5, "oldItem");
      sKeys.put(6, "position");
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * The keys are the same root tags that getDataBinder checks, so a tag read from a view maps back
   * to its layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/ac_dlg_0", R.layout.ac_dlg);
      sKeys.put("layout/activity_base_container_0", R.layout.activity_base_container);
      sKeys.put("layout/activity_base_list_0", R.layout.activity_base_list);
    }
  }
}
