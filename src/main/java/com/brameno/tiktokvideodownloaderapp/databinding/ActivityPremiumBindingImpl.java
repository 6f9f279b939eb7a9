/*
 * Fills the premium-screen binding by walking an already inflated view tree into an 11-slot array,
 * then casting each slot into the base class's fields. Two static tables guide that walk:
 * sIncludes says the view in slot 1 holds the banner include, bound into slot 2, and sViewsWithIds
 * maps view ids to slots 3 to 10. The binding holds no variables of its own. Its dirty flags track
 * only whole-binding invalidation and changes in the nested banner binding, and every pass
 * forwards to that nested binding.
 */
package com.brameno.tiktokvideodownloaderapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brameno.tiktokvideodownloaderapp.R;

public class ActivityPremiumBindingImpl extends ActivityPremiumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 11 must equal the slot count passed to mapBindings, and the include entry places
        // banner_ad_lay's binding at index 2 inside the view at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"banner_ad_lay"},
            new int[] {2},
            new int[] {com.brameno.tiktokvideodownloaderapp.R.layout.banner_ad_lay});
        sViewsWithIds = new SparseIntArray();
        // Example: a view with R.id.adPrice lands in bindings[10], which the constructor casts to
        // TextView and passes as adPrice.
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.backBtn, 4);
        sViewsWithIds.put(R.id.premiumLottie, 5);
        sViewsWithIds.put(R.id.premImg, 6);
        sViewsWithIds.put(R.id.premTxt, 7);
        sViewsWithIds.put(R.id.oneTimePurchase, 8);
        sViewsWithIds.put(R.id.premDesc, 9);
        sViewsWithIds.put(R.id.adPrice, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the local field count, one slot for the container at localFieldId 0.
        // Slot 0 is the root view and slot 1 the unnamed RelativeLayout kept as mboundView1. The
        // casts follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (com.brameno.tiktokvideodownloaderapp.databinding.BannerAdLayBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Marks the banner binding as contained, so its rebinding runs from this binding's
        // executeBindings instead of being scheduled on its own.
        setContainedBinding(this.container);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Clears the tags mapBindings used to find these views, leaving the tag free for app code.
        // setRootTag then records this binding on the root so bind can find it again.
        this.mboundView1.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x2 discards a pending 0x1 bit. executeBindings does the same
                // work for any non-zero value, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so its views are reapplied on the coming pass.
        container.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first, then the nested binding, so a change
            // only inside the banner still counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (container.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id is reported as handled and the dirty flags are left
        // untouched.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included layout observe LiveData with the same
        // lifecycle.
        container.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the container, is observed; any other id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeContainer((com.brameno.tiktokvideodownloaderapp.databinding.BannerAdLayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainer(com.brameno.tiktokvideodownloaderapp.databinding.BannerAdLayBinding Container, int fieldId) {
        // fieldId 0 means the whole observed object changed; only then is bit 0x1 set and true
        // returned to request a rebind.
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
            // Reading and clearing under one lock means a change that arrives during the pass sets
            // fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the contained banner binding's pending work now, since this binding has no
        // expressions of its own.
        executeBindingsOn(container);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): container
        flag 1 (0x2L): null
    flag mapping end*/
}
