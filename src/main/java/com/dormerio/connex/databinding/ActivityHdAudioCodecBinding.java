/*
 * Holds typed references to the views of the activity_hd_audio_codec layout. These are two
 * recycler views, each with a title text, two tips text views, and a title bar. The inflate
 * overloads create the tree, and the bind overloads wrap an existing one. All of them resolve
 * through ViewDataBinding with R.layout.activity_hd_audio_codec, using DataBindingUtil's default
 * component unless one is passed. The seven fields are final and set only in the constructor.
 */
package com.dormerio.connex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dormerio.connex.R;
import com.dormerio.lib_common.view.TitleBarView;

public abstract class ActivityHdAudioCodecBinding extends ViewDataBinding {
  /**
   * First list. The binding sets no adapter or layout manager on it, so the caller must supply
   * both before items appear.
   */
  @NonNull
  public final RecyclerView rv1;

  /**
   * Second list, with the same setup needs as rv1.
   */
  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  /**
   * Title text for the first list; the binding leaves its text as the layout defines it.
   */
  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Seven views arrive in the order rv1, rv2, titleBar, tvTips1, tvTips2, tvTitle1, tvTitle2. The
   * implementing class must follow this order exactly, because the two RecyclerView arguments and
   * the four TextView arguments could be swapped without any cast failing.
   */
  protected ActivityHdAudioCodecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv1,
      RecyclerView rv2,
      TitleBarView titleBar,
      TextView tvTips1,
      TextView tvTips2,
      TextView tvTitle1,
      TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.titleBar = titleBar;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @NonNull
  public static ActivityHdAudioCodecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHdAudioCodecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is built, so the returned object is always of this
    // type's implementation.
    return ViewDataBinding.<ActivityHdAudioCodecBinding>inflateInternal(inflater, R.layout.activity_hd_audio_codec, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHdAudioCodecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHdAudioCodecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the root is returned detached.
    return ViewDataBinding.<ActivityHdAudioCodecBinding>inflateInternal(inflater, R.layout.activity_hd_audio_codec, null, false, component);
  }

  public static ActivityHdAudioCodecBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_hd_audio_codec tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHdAudioCodecBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic ViewDataBinding result to this class.
    return (ActivityHdAudioCodecBinding)bind(component, view, R.layout.activity_hd_audio_codec);
  }
}
