package com.alvito.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvito.main.R;

/**
 * Binds main_adapter_play, built by the module's DataBinderMapperImpl for a root tagged
 * "layout/main_adapter_play_0". The layout has no variables and no observed fields; it
 * only looks up the views that have ids. 0x1 is the only dirty bit.
 */
public class MainAdapterPlayBindingImpl extends ViewDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 1–7 of the 8-entry bindings array; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.labels, 4);
        sViewsWithIds.put(R.id.ll_price_container, 5);
        sViewsWithIds.put(R.id.price, 6);
        sViewsWithIds.put(R.id.start, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView image;
    @NonNull
    public final com.donkingliang.labels.LabelsView labels;
    @NonNull
    public final android.widget.LinearLayout llPriceContainer;
    @NonNull
    public final android.widget.TextView price;
    @NonNull
    public final android.widget.TextView start;

    public MainAdapterPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainAdapterPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so onFieldChange is never given a slot.
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.title = (android.widget.TextView) bindings[1];
        this.icon = (android.widget.ImageView) bindings[2];
        this.image = (com.makeramen.roundedimageview.RoundedImageView) bindings[3];
        this.labels = (com.donkingliang.labels.LabelsView) bindings[4];
        this.llPriceContainer = (android.widget.LinearLayout) bindings[5];
        this.price = (android.widget.TextView) bindings[6];
        this.start = (android.widget.TextView) bindings[7];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a pass only clears the flag and hasPendingBindings
     * becomes false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
