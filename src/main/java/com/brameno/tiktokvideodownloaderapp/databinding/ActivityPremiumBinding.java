/*
 * Declares the typed view handle for the activity_premium layout: a ViewDataBinding subclass with
 * ten final fields, nine views and one nested binding, each set once by the constructor. Callers
 * get an instance from the static inflate overloads, which build the tree from
 * R.layout.activity_premium, or from bind, which attaches to a tree already inflated. Both paths
 * end in ViewDataBinding, which creates the concrete subclass that fills these fields. The
 * container field is itself the binding of the included banner layout, so its views are reached
 * through it rather than directly.
 */
package com.brameno.tiktokvideodownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brameno.tiktokvideodownloaderapp.R;

public abstract class ActivityPremiumBinding extends ViewDataBinding {
  @NonNull
  public final TextView adPrice;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final BannerAdLayBinding container;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout oneTimePurchase;

  @NonNull
  public final TextView premDesc;

  @NonNull
  public final ImageView premImg;

  @NonNull
  public final TextView premTxt;

  @NonNull
  public final LottieAnimationView premiumLottie;

  @NonNull
  public final RelativeLayout root;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field slots, and the subclass
   * supplies 1 for the container binding. Each view argument is stored unchanged, so the fields
   * are exactly what the subclass cast from its mapped array.
   */
  protected ActivityPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adPrice, ImageView backBtn, BannerAdLayBinding container, RelativeLayout header,
      RelativeLayout oneTimePurchase, TextView premDesc, ImageView premImg, TextView premTxt,
      LottieAnimationView premiumLottie, RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adPrice = adPrice;
    this.backBtn = backBtn;
    this.container = container;
    this.header = header;
    this.oneTimePurchase = oneTimePurchase;
    this.premDesc = premDesc;
    this.premImg = premImg;
    this.premTxt = premTxt;
    this.premiumLottie = premiumLottie;
    this.root = root;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which may be null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the new top view.
    return ViewDataBinding.<ActivityPremiumBinding>inflateInternal(inflater, R.layout.activity_premium, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned tree is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityPremiumBinding>inflateInternal(inflater, R.layout.activity_premium, null, false, component);
  }

  public static ActivityPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // Precondition: view must be the root of a tree inflated from activity_premium, since the
    // binding looked up for it is cast to this type.
    return (ActivityPremiumBinding)bind(component, view, R.layout.activity_premium);
  }
}
