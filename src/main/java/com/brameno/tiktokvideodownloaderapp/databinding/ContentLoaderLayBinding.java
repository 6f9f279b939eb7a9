/*
 * Typed reference to the single RelativeLayout of content_loader_lay, with static inflate and bind
 * factories. Plain overloads add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which pass R.layout.content_loader_lay to ViewDataBinding. The app mapper
 * builds ContentLoaderLayBindingImpl for that layout.
 */
package com.brameno.tiktokvideodownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brameno.tiktokvideodownloaderapp.R;

public abstract class ContentLoaderLayBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLoaderLay;

  /**
   * A subclass passes the one mapped view; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ContentLoaderLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLoaderLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLoaderLay = contentLoaderLay;
  }

  @NonNull
  public static ContentLoaderLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentLoaderLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot true, the new view is added to root during inflation.
    return ViewDataBinding.<ContentLoaderLayBinding>inflateInternal(inflater, R.layout.content_loader_lay, root, attachToRoot, component);
  }

  @NonNull
  public static ContentLoaderLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentLoaderLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new root stays detached.
    return ViewDataBinding.<ContentLoaderLayBinding>inflateInternal(inflater, R.layout.content_loader_lay, null, false, component);
  }

  public static ContentLoaderLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentLoaderLayBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires the tag layout/content_loader_lay_0 on view, since the mapper throws on a missing
    // or different tag.
    return (ContentLoaderLayBinding)bind(component, view, R.layout.content_loader_lay);
  }
}
