/*
 * Gives typed access to the views of the about-screen layout, and offers static factories that
 * either inflate the activity_about layout or bind a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_about. A concrete
 * subclass supplies the view references through the protected constructor.
 */
package com.brameno.tiktokvideodownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brameno.tiktokvideodownloaderapp.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    public final TextView appVersion;
    public final ImageView backBtn;
    /**
     * Holds the binding object of the included banner layout rather than a plain view, so that
     * layout's own bindings can be driven from here.
     */
    public final BannerAdLayBinding container;
    public final RelativeLayout header;
    public final ImageView ivImg1;
    public final ImageView ivImg2;
    public final ImageView ivImg3;
    public final LinearLayout linearLay1;
    public final LinearLayout linearLay2;
    public final TextView right;
    public final RelativeLayout root;
    public final RelativeLayout root22;

    /**
     * Callers must pass views in exactly this parameter order.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView appVersion, ImageView backBtn, BannerAdLayBinding container, RelativeLayout header, ImageView ivImg1, ImageView ivImg2, ImageView ivImg3, LinearLayout linearLay1, LinearLayout linearLay2, TextView right, RelativeLayout root, RelativeLayout root22) {
        // The local field count sizes the superclass's table of observed fields; the concrete
        // subclass passes 1, covering the included banner binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.appVersion = appVersion;
        this.backBtn = backBtn;
        this.container = container;
        this.header = header;
        this.ivImg1 = ivImg1;
        this.ivImg2 = ivImg2;
        this.ivImg3 = ivImg3;
        this.linearLay1 = linearLay1;
        this.linearLay2 = linearLay2;
        this.right = right;
        this.root = root;
        this.root22 = root22;
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil; when attachToRoot is true,
        // the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only because the library maps activity_about to this binding type.
        return (ActivityAboutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attach, so no parent layout params are applied and the
        // caller must add the returned root view itself.
        return (ActivityAboutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, null, false, component);
    }

    public static ActivityAboutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAboutBinding bind(View view, Object component) {
        // Binds a view that was already inflated from activity_about, using the given component.
        return (ActivityAboutBinding) bind(component, view, R.layout.activity_about);
    }
}
