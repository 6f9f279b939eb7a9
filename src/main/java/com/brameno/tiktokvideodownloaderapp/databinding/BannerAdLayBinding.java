/*
 * Declares the typed handle for the banner_ad_lay layout, whose single field exposes the
 * LinearLayout bannerContainer. The premium, video player and video preview bindings each hold one
 * instance as container, filled from their include slot. inflate and bind let code build or attach
 * this layout on its own.
 */
package com.brameno.tiktokvideodownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brameno.tiktokvideodownloaderapp.R;

public abstract class BannerAdLayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bannerContainer;

  /**
   * The one view argument is stored as given, and _localFieldCount goes to ViewDataBinding.
   */
  protected BannerAdLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
  }

  @NonNull
  public static BannerAdLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerAdLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only uses root for layout parameters.
    return ViewDataBinding.<BannerAdLayBinding>inflateInternal(inflater, R.layout.banner_ad_lay, root, attachToRoot, component);
  }

  @NonNull
  public static BannerAdLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerAdLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the tree comes back detached.
    return ViewDataBinding.<BannerAdLayBinding>inflateInternal(inflater, R.layout.banner_ad_lay, null, false, component);
  }

  public static BannerAdLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerAdLayBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a banner_ad_lay tree for the lookup and cast to succeed.
    return (BannerAdLayBinding)bind(component, view, R.layout.banner_ad_lay);
  }
}
