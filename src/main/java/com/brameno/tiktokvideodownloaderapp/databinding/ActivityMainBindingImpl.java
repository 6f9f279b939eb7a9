/*
 * Concrete binding for the main-screen layout. Its root is a 3D drawer layout holding a navigation
 * view, a view pager, a bottom bar with home and downloads buttons, and two included layouts: the
 * banner ad and the menu drawer. A static table maps view ids to slots that mapBindings fills, and
 * the private constructor passes those slots to the abstract base. One dirty-flag word, locked on
 * this, records pending work: bit 0 for the menu drawer, bit 1 for the banner and bit 2 for a full
 * invalidation. Each step is forwarded to both child bindings.
 */
package com.brameno.tiktokvideodownloaderapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.flyco.roundview.RoundLinearLayout;
import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.Advance3DDrawerLayout;
import com.brameno.tiktokvideodownloaderapp.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // Fifteen slots, 0 through 14; this number must match the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The banner include sits inside slot 1 (root22), and its binding is stored in slot 3.
        sIncludes.setIncludes(1, new String[]{"banner_ad_lay"}, new int[]{3}, new int[]{R.layout.banner_ad_lay});
        // The menu-drawer include sits inside slot 2 (navView), and its binding is stored in slot
        // 4.
        sIncludes.setIncludes(2, new String[]{"menu_drawer"}, new int[]{4}, new int[]{R.layout.menu_drawer});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 5 through 14; slots 0 to 2 are the drawer root, root22 and navView.
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.menuAppBtn, 6);
        sViewsWithIds.put(R.id.tiktokAppBtn, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.bottomLay, 9);
        sViewsWithIds.put(R.id.homeBtn, 10);
        sViewsWithIds.put(R.id.homeBtnImg, 11);
        sViewsWithIds.put(R.id.view, 12);
        sViewsWithIds.put(R.id.downloadsBtn, 13);
        sViewsWithIds.put(R.id.downloadsBtnImg, 14);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the two included bindings. Each slot is cast to the type
        // the base constructor expects at that position, so reordering arguments would bind the
        // wrong views or fail the cast.
        super(bindingComponent, root, 2, (Advance3DDrawerLayout) bindings[0], (RoundLinearLayout) bindings[9], (BannerAdLayBinding) bindings[3], (ImageView) bindings[13], (ImageView) bindings[14], (RelativeLayout) bindings[5], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[6], (MenuDrawerBinding) bindings[4], (NavigationView) bindings[2], (RelativeLayout) bindings[1], (ImageView) bindings[7], (View) bindings[12], (ViewPager) bindings[8]);
        // Setting every bit marks everything dirty until invalidateAll narrows the value below.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these three views.
        this.appDrawerLayout.setTag(null);
        setContainedBinding(this.container);
        // Both included bindings are registered as children, so their rebinds are driven by this
        // binding.
        setContainedBinding(this.navMenuDrawer);
        this.navView.setTag(null);
        this.root22.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 (bit 2) marks a full invalidation and leaves bits 0 and 1 free for changes
            // in the two children.
            this.mDirtyFlags = 4L;
        }
        this.container.invalidateAll();
        // Each child is invalidated as well, so a full refresh reaches the included layouts.
        this.navMenuDrawer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if its own flags are set or if either child has pending
            // bindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.container.hasPendingBindings()) {
            return true;
        }
        if (this.navMenuDrawer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, always reporting success.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.container.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, so the included layouts follow this screen's
        // lifecycle.
        this.navMenuDrawer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the menu drawer and local field 1 is the banner; any other id
                // is ignored.
                return onChangeNavMenuDrawer((MenuDrawerBinding) object, fieldId);
            case 1:
                return onChangeContainer((BannerAdLayBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeNavMenuDrawer(MenuDrawerBinding NavMenuDrawer, int fieldId) {
        // Only field id 0 marks a change; other ids return false without touching the flags.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 0 (value 1) records a change in the menu drawer.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeContainer(BannerAdLayBinding Container, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 (value 2) records a change in the banner.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets later changes set fresh bits for another pass.
            this.mDirtyFlags = 0L;
        }
        // Runs the children in a fixed order, the banner first and then the menu drawer.
        executeBindingsOn(this.container);
        executeBindingsOn(this.navMenuDrawer);
    }
}
