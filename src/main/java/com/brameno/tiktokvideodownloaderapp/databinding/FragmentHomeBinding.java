package com.brameno.tiktokvideodownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brameno.tiktokvideodownloaderapp.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final LinearLayout editTextLinearLay;

  @NonNull
  public final EditText inputURl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout qualityOptionsView;

  @NonNull
  public final RadioButton radioButton360;

  @NonNull
  public final RadioButton radioButton480;

  @NonNull
  public final RadioButton radioButton720;

  @NonNull
  public final RadioGroup radioGroupLay;

  @NonNull
  public final TextView stopDownloadBtn;

  @NonNull
  public final TextView waitTxt;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView downloadBtn, LinearLayout editTextLinearLay, EditText inputURl, ProgressBar progressBar, LinearLayout qualityOptionsView, RadioButton radioButton360, RadioButton radioButton480, RadioButton radioButton720, RadioGroup radioGroupLay, TextView stopDownloadBtn, TextView waitTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadBtn = downloadBtn;
    this.editTextLinearLay = editTextLinearLay;
    this.inputURl = inputURl;
    this.progressBar = progressBar;
    this.qualityOptionsView = qualityOptionsView;
    this.radioButton360 = radioButton360;
    this.radioButton480 = radioButton480;
    this.radioButton720 = radioButton720;
    this.radioGroupLay = radioGroupLay;
    this.stopDownloadBtn = stopDownloadBtn;
    this.waitTxt = waitTxt;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
