/*
 * Typed view references for the activity_main layout, plus static factories that inflate it or
 * bind an existing view. Each plain factory passes DataBindingUtil.getDefaultComponent() to its
 * deprecated overload taking a component, which calls into ViewDataBinding. The concrete
 * ActivityMainBindingImpl, built by the app's mapper, fills every field through the protected
 * constructor.
 */
package com.brameno.tiktokvideodownloaderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.roundview.RoundLinearLayout;
import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.Advance3DDrawerLayout;
import com.brameno.tiktokvideodownloaderapp.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final Advance3DDrawerLayout appDrawerLayout;
    public final RoundLinearLayout bottomLay;
    /**
     * Binding of an included layout rather than a view; its bannerContainer is that layout's root.
     */
    public final BannerAdLayBinding container;
    public final ImageView downloadsBtn;
    public final ImageView downloadsBtnImg;
    public final RelativeLayout header;
    public final ImageView homeBtn;
    public final ImageView homeBtnImg;
    public final ImageView menuAppBtn;
    /**
     * Likewise a nested binding, of the type the mapper builds for menu_drawer.
     */
    public final MenuDrawerBinding navMenuDrawer;
    public final NavigationView navView;
    public final RelativeLayout root22;
    public final ImageView tiktokAppBtn;
    public final View view;
    public final ViewPager viewPager;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields this binding watches;
     * every view field is final and set once here.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, Advance3DDrawerLayout appDrawerLayout, RoundLinearLayout bottomLay, BannerAdLayBinding container, ImageView downloadsBtn, ImageView downloadsBtnImg, RelativeLayout header, ImageView homeBtn, ImageView homeBtnImg, ImageView menuAppBtn, MenuDrawerBinding navMenuDrawer, NavigationView navView, RelativeLayout root22, ImageView tiktokAppBtn, View view, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appDrawerLayout = appDrawerLayout;
        this.bottomLay = bottomLay;
        this.container = container;
        this.downloadsBtn = downloadsBtn;
        this.downloadsBtnImg = downloadsBtnImg;
        this.header = header;
        this.homeBtn = homeBtn;
        this.homeBtnImg = homeBtnImg;
        this.menuAppBtn = menuAppBtn;
        this.navMenuDrawer = navMenuDrawer;
        this.navView = navView;
        this.root22 = root22;
        this.tiktokAppBtn = tiktokAppBtn;
        this.view = view;
        this.viewPager = viewPager;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because the app mapper returns an ActivityMainBindingImpl for
        // R.layout.activity_main.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the root is inflated unattached and gets no layout parameters
        // from a parent.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(View view, Object component) {
        // Binding an existing view goes through the mapper, which throws if the view has no tag or
        // a tag other than layout/activity_main_0.
        return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
    }
}
