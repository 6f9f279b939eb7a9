/*
 * Declares the typed handle for the content_empty_lay layout, exposing one RelativeLayout as
 * contentEmptyLay. Callers get an instance from inflate, which builds the layout from
 * R.layout.content_empty_lay, or from bind on a tree already inflated from it. Both go through
 * ViewDataBinding, which creates the concrete subclass that sets the field.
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

public abstract class ContentEmptyLayBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentEmptyLay;

  /**
   * _localFieldCount goes to ViewDataBinding; the view argument is stored unchanged.
   */
  protected ContentEmptyLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentEmptyLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEmptyLay = contentEmptyLay;
  }

  @NonNull
  public static ContentEmptyLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentEmptyLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only uses root for layout parameters.
    return ViewDataBinding.<ContentEmptyLayBinding>inflateInternal(inflater, R.layout.content_empty_lay, root, attachToRoot, component);
  }

  @NonNull
  public static ContentEmptyLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentEmptyLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree with no parent layout parameters.
    return ViewDataBinding.<ContentEmptyLayBinding>inflateInternal(inflater, R.layout.content_empty_lay, null, false, component);
  }

  public static ContentEmptyLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentEmptyLayBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires view to be the root of a content_empty_lay tree, since the looked-up binding is
    // cast to this type.
    return (ContentEmptyLayBinding)bind(component, view, R.layout.content_empty_lay);
  }
}
