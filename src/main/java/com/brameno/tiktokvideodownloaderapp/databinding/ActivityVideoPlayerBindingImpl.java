/*
 * Builds the video-player binding by mapping an inflated tree into a 4-slot array: slot 0 is the
 * root and slot 1 the banner include placed directly under it. Slots 2 and 3 hold the VideoView
 * and back button, found by id. The constructor casts those slots into the base fields, wires the
 * banner binding in as a contained child, tags the root and schedules a first pass. Later
 * invalidation, pending checks, lifecycle owner and execution all forward to the nested banner
 * binding. The dirty flags only record whether such a pass is due.
 */
package com.brameno.tiktokvideodownloaderapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brameno.tiktokvideodownloaderapp.R;

public class ActivityVideoPlayerBindingImpl extends ActivityVideoPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 in setIncludes means the include's parent is the root itself, and its binding
        // takes slot 1. The size 4 must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"banner_ad_lay"},
            new int[] {1},
            new int[] {com.brameno.tiktokvideodownloaderapp.R.layout.banner_ad_lay});
        sViewsWithIds = new SparseIntArray();
        // Example: the view with R.id.previewVid goes to bindings[2] and is cast to VideoView for
        // previewVid.
        sViewsWithIds.put(R.id.previewVid, 2);
        sViewsWithIds.put(R.id.backBtn, 3);
    }

    public ActivityVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one slot for the container at localFieldId 0. The casts
        // follow the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.brameno.tiktokvideodownloaderapp.databinding.BannerAdLayBinding) bindings[1]
            , (android.widget.VideoView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Makes the banner binding rebind as part of this binding's pass.
        setContainedBinding(this.container);
        // The root's lookup tag is cleared before setRootTag records this binding on it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. Overwriting also drops a pending 0x1, which
                // costs nothing, since executeBindings does the same work for any non-zero value.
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
        // A pending change inside the banner layout alone still makes this binding report pending.
        if (container.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and leaves the flags unchanged, yet reports every id as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        container.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only the container at localFieldId 0 is observed; other ids fall through to
                // false.
                return onChangeContainer((com.brameno.tiktokvideodownloaderapp.databinding.BannerAdLayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainer(com.brameno.tiktokvideodownloaderapp.databinding.BannerAdLayBinding Container, int fieldId) {
        // fieldId 0 means the whole observed object changed; only then is 0x1 set and a rebind
        // requested.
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
            // Reads and clears in one locked step, so bits set during the pass survive for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All the real work is the nested banner binding's own pending bindings.
        executeBindingsOn(container);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): container
        flag 1 (0x2L): null
    flag mapping end*/
}
