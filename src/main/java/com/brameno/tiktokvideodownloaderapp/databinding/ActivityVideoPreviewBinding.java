/*
 * Declares the typed handle for the activity_video_preview layout, with final fields each set once
 * by the constructor: the back button, two FabOption buttons, a ViewPager, two RelativeLayouts and
 * the nested banner binding. inflate builds the tree from R.layout.activity_video_preview, and
 * bind attaches to one already inflated. Both go through ViewDataBinding, which creates the
 * concrete subclass that fills these fields.
 */
package com.brameno.tiktokvideodownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.nambimobile.widgets.efab.FabOption;
import com.brameno.tiktokvideodownloaderapp.R;

public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final BannerAdLayBinding container;

  @NonNull
  public final FabOption repostBtn;

  @NonNull
  public final RelativeLayout root;

  /**
   * root22 is the RelativeLayout that hosts the banner include, while root is the layout's top
   * view.
   */
  @NonNull
  public final RelativeLayout root22;

  @NonNull
  public final FabOption shareBtn;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount sizes ViewDataBinding's observed-field slots; each argument is stored as
   * passed.
   */
  protected ActivityVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, BannerAdLayBinding container, FabOption repostBtn, RelativeLayout root,
      RelativeLayout root22, FabOption shareBtn, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.container = container;
    this.repostBtn = repostBtn;
    this.root = root;
    this.root22 = root22;
    this.shareBtn = shareBtn;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ActivityVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_video_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached result without parent layout parameters.
    return ViewDataBinding.<ActivityVideoPreviewBinding>inflateInternal(inflater, R.layout.activity_video_preview, null, false, component);
  }

  public static ActivityVideoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires view to be the root of an activity_video_preview tree, since the looked-up binding
    // is cast to this type.
    return (ActivityVideoPreviewBinding)bind(component, view, R.layout.activity_video_preview);
  }
}
