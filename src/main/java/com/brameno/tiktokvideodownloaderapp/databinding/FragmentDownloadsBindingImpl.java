package com.brameno.tiktokvideodownloaderapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brameno.tiktokvideodownloaderapp.R;

public class FragmentDownloadsBindingImpl extends FragmentDownloadsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"content_loader_lay", "content_empty_lay"},
            new int[] {1, 2},
            new int[] {R.layout.content_loader_lay, R.layout.content_empty_lay});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_videos, 3);
        sViewsWithIds.put(R.id.fabDeleteVideos, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentDownloadsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDownloadsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.brameno.tiktokvideodownloaderapp.databinding.ContentEmptyLayBinding) bindings[2]
            , (com.brameno.tiktokvideodownloaderapp.databinding.ContentLoaderLayBinding) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        setContainedBinding(this.contentLoaderL);
        setContainedBinding(this.contentEmptyL);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        contentLoaderL.invalidateAll();
        contentEmptyL.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentLoaderL.hasPendingBindings()) {
            return true;
        }
        if (contentEmptyL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentLoaderL.setLifecycleOwner(lifecycleOwner);
        contentEmptyL.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentEmptyL((com.brameno.tiktokvideodownloaderapp.databinding.ContentEmptyLayBinding) object, fieldId);
            case 1 :
                return onChangeContentLoaderL((com.brameno.tiktokvideodownloaderapp.databinding.ContentLoaderLayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentEmptyL(com.brameno.tiktokvideodownloaderapp.databinding.ContentEmptyLayBinding ContentEmptyL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentLoaderL(com.brameno.tiktokvideodownloaderapp.databinding.ContentLoaderLayBinding ContentLoaderL, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentLoaderL);
        executeBindingsOn(contentEmptyL);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
