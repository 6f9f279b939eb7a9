/*
 * Builds the video-preview binding by mapping an inflated tree into a 7-slot array. Slot 0 is the
 * root, slot 1 the RelativeLayout holding the banner include, slot 2 that include's binding, and
 * slots 3 to 6 the pager and buttons found by id. The constructor casts the slots into the base
 * fields, makes the banner binding a contained child, clears lookup tags and schedules a first
 * pass. Later invalidation, pending checks, lifecycle owner and execution forward to the banner
 * binding, because this layout binds no expressions itself.
 */
package com.brameno.tiktokvideodownloaderapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brameno.tiktokvideodownloaderapp.R;

public class ActivityVideoPreviewBindingImpl extends ActivityVideoPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 7 must match mapBindings' count. The include sits inside slot 1, the view passed as
        // root22, and its binding fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"banner_ad_lay"},
            new int[] {2},
            new int[] {com.brameno.tiktokvideodownloaderapp.R.layout.banner_ad_lay});
        sViewsWithIds = new SparseIntArray();
        // Example: the view with R.id.shareBtn lands in bindings[5] and is cast to FabOption for
        // shareBtn.
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.backBtn, 4);
        sViewsWithIds.put(R.id.shareBtn, 5);
        sViewsWithIds.put(R.id.repostBtn, 6);
    }

    public ActivityVideoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count for the container. The casts are ordered by the base
        // constructor's parameters, so the slots appear out of order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.brameno.tiktokvideodownloaderapp.databinding.BannerAdLayBinding) bindings[2]
            , (com.nambimobile.widgets.efab.FabOption) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.nambimobile.widgets.efab.FabOption) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Lets this binding drive the banner binding's rebinds.
        setContainedBinding(this.container);
        this.root.setTag(null);
        // Clears both lookup tags; setRootTag then stores this binding on the root for later bind
        // lookups.
        this.root22.setTag(null);
        setRootTag(root);
        // The first pass is only scheduled here, so views are not bound until it runs or
        // executePendingBindings is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit 0x2, overwriting any pending 0x1, which is
                // harmless because executeBindings ignores which bit is set.
                mDirtyFlags = 0x2L;
        }
        container.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the banner layout alone still counts as pending here.
        if (container.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing anything or touching the flags.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The banner layout gets the same lifecycle owner, so LiveData it observes follows this
        // screen.
        container.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the container, is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeContainer((com.brameno.tiktokvideodownloaderapp.databinding.BannerAdLayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainer(com.brameno.tiktokvideodownloaderapp.databinding.BannerAdLayBinding Container, int fieldId) {
        // fieldId 0 is a whole-object change; only that sets 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so bits set while the pass runs are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work is running the contained banner binding's pending bindings.
        executeBindingsOn(container);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): container
        flag 1 (0x2L): null
    flag mapping end*/
}
