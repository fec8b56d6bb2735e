/*
 * Maps layout resource ids and root-view tags to binding classes for six layouts. A layout id
 * first passes through a lookup that turns it into a small local index, and that index picks a
 * switch case, which checks the root view's tag string before building the binding. getLayoutId
 * goes the other way, from tag to layout id, and convertBrIdToString turns the BR ids back into
 * names. Layouts belonging to other modules are left to the three mappers that collectDependencies
 * returns.
 */
package com.zenvoria.module_sport;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvoria.module_sport.databinding.ActivitySportPersonInfoxBindingImpl;
import com.zenvoria.module_sport.databinding.ActivitySportShareBindingImpl;
import com.zenvoria.module_sport.databinding.ActivitySportsNewBindingImpl;
import com.zenvoria.module_sport.databinding.ActivityTestMapBindingImpl;
import com.zenvoria.module_sport.databinding.FragmentSportTimekeepingBsdBindingImpl;
import com.zenvoria.module_sport.databinding.PopSportTopTipsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYSPORTPERSONINFOX = 1;

  private static final int LAYOUT_ACTIVITYSPORTSHARE = 2;

  private static final int LAYOUT_ACTIVITYSPORTSNEW = 3;

  private static final int LAYOUT_ACTIVITYTESTMAP = 4;

  private static final int LAYOUT_FRAGMENTSPORTTIMEKEEPINGBSD = 5;

  private static final int LAYOUT_POPSPORTTOPTIPS = 6;

  /**
   * Maps a layout resource id to a local index from 1 to 6; SparseIntArray.get returns 0 for an id
   * it lacks, so the indexes start at 1 to keep 0 free for "not ours".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_person_infox, LAYOUT_ACTIVITYSPORTPERSONINFOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_share, LAYOUT_ACTIVITYSPORTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sports_new, LAYOUT_ACTIVITYSPORTSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_map, LAYOUT_ACTIVITYTESTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sport_timekeeping_bsd, LAYOUT_FRAGMENTSPORTTIMEKEEPINGBSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_sport_top_tips, LAYOUT_POPSPORTTOPTIPS);
  }

  /**
   * Returns a binding for a single root view, or null when the layout id is not one of the six
   * handled here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id that was never registered gives 0, so the if is skipped and the
    // method returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id matched, so views from unknown layouts never throw here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A root view without a tag cannot be matched to a layout variant, so this fails at once
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSPORTPERSONINFOX: {
          // The tag must equal the layout name with the _0 suffix exactly; a tag from any other
          // layout throws rather than building a mismatched binding.
          if ("layout/activity_sport_person_infox_0".equals(tag)) {
            return new ActivitySportPersonInfoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sport_person_infox is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPORTSHARE: {
          if ("layout/activity_sport_share_0".equals(tag)) {
            return new ActivitySportShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sport_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPORTSNEW: {
          if ("layout/activity_sports_new_0".equals(tag)) {
            return new ActivitySportsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sports_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTMAP: {
          if ("layout/activity_test_map_0".equals(tag)) {
            return new ActivityTestMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPORTTIMEKEEPINGBSD: {
          if ("layout/fragment_sport_timekeeping_bsd_0".equals(tag)) {
            return new FragmentSportTimekeepingBsdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_timekeeping_bsd is invalid. Received: " + tag);
        }
        case  LAYOUT_POPSPORTTOPTIPS: {
          if ("layout/pop_sport_top_tips_0".equals(tag)) {
            return new PopSportTopTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_sport_top_tips is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even for one of the six layouts a tagged first view still
      // yields null; only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and unknown tags both give 0, the value meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An unknown id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dormerio.lib_base.DataBinderMapperImpl());
    result.add(new com.dormerio.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse of BR, mapping each id from 0 to 7 to the same variable name, so it has to change
   * together with BR.
   */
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
   * Maps a tag string to its layout resource id, the inverse of the tag checks in getDataBinder;
   * the holder class fills its map on the first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_sport_person_infox_0", R.layout.activity_sport_person_infox);
      sKeys.put("layout/activity_sport_share_0", R.layout.activity_sport_share);
      sKeys.put("layout/activity_sports_new_0", R.layout.activity_sports_new);
      sKeys.put("layout/activity_test_map_0", R.layout.activity_test_map);
      sKeys.put("layout/fragment_sport_timekeeping_bsd_0", R.layout.fragment_sport_timekeeping_bsd);
      sKeys.put("layout/pop_sport_top_tips_0", R.layout.pop_sport_top_tips);
    }
  }
}
