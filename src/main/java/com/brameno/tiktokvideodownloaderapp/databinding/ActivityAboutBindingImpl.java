/*
 * Concrete binding for the about layout. A static table maps view ids to slots in the array that
 * mapBindings fills while walking the inflated tree, and the private constructor hands those slots
 * to the abstract base. A dirty-flag word, guarded by synchronizing on this, records pending work:
 * invalidateAll and onFieldChange set it, and executeBindings clears it. The included banner
 * binding is registered as a child, so invalidation, the lifecycle owner and execution are
 * forwarded to it.
 */
package com.brameno.tiktokvideodownloaderapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brameno.tiktokvideodownloaderapp.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {
    /**
     * Slot 1 (root22) hosts the included banner_ad_lay, and its binding is stored in slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids map to slots 3 through 11; slot 0 is the root and slot 1 is root22.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // The count of 12 must match the one passed to mapBindings: one entry per slot, 0 through
        // 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"banner_ad_lay"}, new int[]{2}, new int[]{R.layout.banner_ad_lay});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.backBtn, 4);
        sViewsWithIds.put(R.id.linearLay_1, 5);
        sViewsWithIds.put(R.id.appVersion, 6);
        sViewsWithIds.put(R.id.linearLay_2, 7);
        sViewsWithIds.put(R.id.ivImg1, 8);
        sViewsWithIds.put(R.id.ivImg2, 9);
        sViewsWithIds.put(R.id.ivImg3, 10);
        sViewsWithIds.put(R.id.right, 11);
    }

    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[6], (ImageView) bindings[4], (BannerAdLayBinding) bindings[2], (RelativeLayout) bindings[3], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (LinearLayout) bindings[5], (LinearLayout) bindings[7], (TextView) bindings[11], (RelativeLayout) bindings[0], (RelativeLayout) bindings[1]);
        // Setting every bit marks everything dirty until invalidateAll narrows the value below.
        this.mDirtyFlags = -1L;
        setContainedBinding(this.container);
        // Clears the tags on the root and root22 views that mapBindings used to locate them.
        this.root.setTag(null);
        this.root22.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so a freshly built binding always has work pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 (bit 1) marks a full invalidation; bit 0 is reserved for changes reported by
            // the banner binding.
            this.mDirtyFlags = 2L;
        }
        this.container.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags first, then asks the child, so pending work in the banner also
            // counts.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.container.hasPendingBindings()) {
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
        // Forwards the owner so the included banner observes the same lifecycle.
        this.container.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the banner binding, the only observed field, since the
                // constructor passed a count of 1.
                return onChangeContainer((BannerAdLayBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeContainer(BannerAdLayBinding Container, int fieldId) {
        // Only field id 0 marks this binding dirty; any other id is ignored and reported as
        // unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a change that arrives after this point sets new bits
            // and is picked up by a later pass.
            this.mDirtyFlags = 0L;
        }
        // Runs the banner child's pending bindings right away, as part of this pass.
        executeBindingsOn(this.container);
    }
}
