package com.brameno.tiktokvideodownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brameno.tiktokvideodownloaderapp.R;

public abstract class FragmentDownloadsBinding extends ViewDataBinding {
  @NonNull
  public final ContentEmptyLayBinding contentEmptyL;

  @NonNull
  public final ContentLoaderLayBinding contentLoaderL;

  @NonNull
  public final FloatingActionButton fabDeleteVideos;

  @NonNull
  public final RecyclerView rvVideos;

  protected FragmentDownloadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentEmptyLayBinding contentEmptyL, ContentLoaderLayBinding contentLoaderL, FloatingActionButton fabDeleteVideos, RecyclerView rvVideos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEmptyL = contentEmptyL;
    this.contentLoaderL = contentLoaderL;
    this.fabDeleteVideos = fabDeleteVideos;
    this.rvVideos = rvVideos;
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadsBinding>inflateInternal(inflater, R.layout.fragment_downloads, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadsBinding>inflateInternal(inflater, R.layout.fragment_downloads, null, false, component);
  }

  public static FragmentDownloadsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDownloadsBinding)bind(component, view, R.layout.fragment_downloads);
  }
}
