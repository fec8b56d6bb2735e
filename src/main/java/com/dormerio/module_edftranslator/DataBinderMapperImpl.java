/*
 * Connects this module's layout resources to their generated data-binding classes. getDataBinder
 * turns a layout resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against the one expected string for that layout before building the
 * matching BindingImpl. getLayoutId runs the reverse path, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns BR numbers into names. collectDependencies
 * gives the data-binding library the mappers of the modules this one builds on.
 */
package com.dormerio.module_edftranslator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormerio.module_edftranslator.databinding.ActivityTransChatMainBindingImpl;
import com.dormerio.module_edftranslator.databinding.ActivityTransFaceToFaceBindingImpl;
import com.dormerio.module_edftranslator.databinding.ActivityTransIntercomBindingImpl;
import com.dormerio.module_edftranslator.databinding.ActivityTransSettingBindingImpl;
import com.dormerio.module_edftranslator.databinding.LayoutChineseChatItemBindingImpl;
import com.dormerio.module_edftranslator.databinding.LayoutChineseSingleChatItemBindingImpl;
import com.dormerio.module_edftranslator.databinding.LayoutEnglishChatItemBindingImpl;
import com.dormerio.module_edftranslator.databinding.LayoutEnglishSingleChatItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYTRANSCHATMAIN = 1;

  private static final int LAYOUT_ACTIVITYTRANSFACETOFACE = 2;

  private static final int LAYOUT_ACTIVITYTRANSINTERCOM = 3;

  private static final int LAYOUT_ACTIVITYTRANSSETTING = 4;

  private static final int LAYOUT_LAYOUTCHINESECHATITEM = 5;

  private static final int LAYOUT_LAYOUTCHINESESINGLECHATITEM = 6;

  private static final int LAYOUT_LAYOUTENGLISHCHATITEM = 7;

  private static final int LAYOUT_LAYOUTENGLISHSINGLECHATITEM = 8;

  /**
   * Maps a layout resource id to its local number; the capacity of 8 matches the eight layouts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // Filled once at class load. Adding a layout needs an entry here, a case in getDataBinder and
    // a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trans_chat_main, LAYOUT_ACTIVITYTRANSCHATMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trans_face_to_face, LAYOUT_ACTIVITYTRANSFACETOFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trans_intercom, LAYOUT_ACTIVITYTRANSINTERCOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trans_setting, LAYOUT_ACTIVITYTRANSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chinese_chat_item, LAYOUT_LAYOUTCHINESECHATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chinese_single_chat_item, LAYOUT_LAYOUTCHINESESINGLECHATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_english_chat_item, LAYOUT_LAYOUTENGLISHCHATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_english_single_chat_item, LAYOUT_LAYOUTENGLISHSINGLECHATITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, skips the switch and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Once the layout id is recognised, a missing tag is an error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTRANSCHATMAIN: {
          // Only this exact string is accepted. Any other tag for this layout throws
          // IllegalArgumentException carrying the received value.
          if("layout/activity_trans_chat_main_0".equals(tag)) {
            return new ActivityTransChatMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trans_chat_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFACETOFACE: {
          if("layout/activity_trans_face_to_face_0".equals(tag)) {
            return new ActivityTransFaceToFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trans_face_to_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSINTERCOM: {
          if("layout/activity_trans_intercom_0".equals(tag)) {
            return new ActivityTransIntercomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trans_intercom is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSSETTING: {
          if("layout/activity_trans_setting_0".equals(tag)) {
            return new ActivityTransSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trans_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHINESECHATITEM: {
          if("layout/layout_chinese_chat_item_0".equals(tag)) {
            return new LayoutChineseChatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chinese_chat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHINESESINGLECHATITEM: {
          if("layout/layout_chinese_single_chat_item_0".equals(tag)) {
            return new LayoutChineseSingleChatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_chinese_single_chat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTENGLISHCHATITEM: {
          if("layout/layout_english_chat_item_0".equals(tag)) {
            return new LayoutEnglishChatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_english_chat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTENGLISHSINGLECHATITEM: {
          if("layout/layout_english_single_chat_item_0".equals(tag)) {
            return new LayoutEnglishSingleChatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_english_single_chat_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup, since each of the eight cases either
    // returns or throws.
    return null;
  }

  /**
   * Returns null for every input. A known layout id whose first view has no tag throws before
   * that.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Guards the view[0] access below against a null or empty array.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_trans_setting_0" gives R.layout.activity_trans_setting. An
    // unmapped tag gives null, which the ternary turns into 0 instead of unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Example: 7 gives "viewModel". Ids outside 0..7 give null, since SparseArray.get returns null
    // for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are made on each call; the capacity of 3 matches the
    // three entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dormerio.lib_base.DataBinderMapperImpl());
    result.add(new com.dormerio.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its keys and names must stay in step with the BR constants. As a nested class, its table is
   * filled only when convertBrIdToString first uses it.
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
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag; its strings must match the ones
   * getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_trans_chat_main_0", com.dormerio.module_edftranslator.R.layout.activity_trans_chat_main);
      sKeys.put("layout/activity_trans_face_to_face_0", com.dormerio.module_edftranslator.R.layout.activity_trans_face_to_face);
      sKeys.put("layout/activity_trans_intercom_0", com.dormerio.module_edftranslator.R.layout.activity_trans_intercom);
      sKeys.put("layout/activity_trans_setting_0", com.dormerio.module_edftranslator.R.layout.activity_trans_setting);
      sKeys.put("layout/layout_chinese_chat_item_0", com.dormerio.module_edftranslator.R.layout.layout_chinese_chat_item);
      sKeys.put("layout/layout_chinese_single_chat_item_0", com.dormerio.module_edftranslator.R.layout.layout_chinese_single_chat_item);
      sKeys.put("layout/layout_english_chat_item_0", com.dormerio.module_edftranslator.R.layout.layout_english_chat_item);
      sKeys.put("layout/layout_english_single_chat_item_0", com.dormerio.module_edftranslator.R.layout.layout_english_single_chat_item);
    }
  }
}
