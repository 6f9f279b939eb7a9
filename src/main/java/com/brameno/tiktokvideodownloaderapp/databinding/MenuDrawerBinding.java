package com.brameno.tiktokvideodownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brameno.tiktokvideodownloaderapp.R;

public abstract class MenuDrawerBinding extends ViewDataBinding {
  @NonNull
  public final TextView navAboutBtn;

  @NonNull
  public final TextView navHomeBtn;

  @NonNull
  public final TextView navInAppPurchasesBtn;

  @NonNull
  public final TextView navMoreBtn;

  @NonNull
  public final TextView navPrivacyPolicyBtn;

  @NonNull
  public final TextView navRateBtn;

  @NonNull
  public final TextView navShareBtn;

  protected MenuDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView navAboutBtn, TextView navHomeBtn, TextView navInAppPurchasesBtn, TextView navMoreBtn, TextView navPrivacyPolicyBtn, TextView navRateBtn, TextView navShareBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navAboutBtn = navAboutBtn;
    this.navHomeBtn = navHomeBtn;
    this.navInAppPurchasesBtn = navInAppPurchasesBtn;
    this.navMoreBtn = navMoreBtn;
    this.navPrivacyPolicyBtn = navPrivacyPolicyBtn;
    this.navRateBtn = navRateBtn;
    this.navShareBtn = navShareBtn;
  }

  @NonNull
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuDrawerBinding>inflateInternal(inflater, R.layout.menu_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MenuDrawerBinding>inflateInternal(inflater, R.layout.menu_drawer, null, false, component);
  }

  public static MenuDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    return (MenuDrawerBinding)bind(component, view, R.layout.menu_drawer);
  }
}
