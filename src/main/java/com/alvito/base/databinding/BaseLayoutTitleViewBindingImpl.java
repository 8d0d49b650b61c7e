/*
 * Binds the title layout: the constructor maps the views into five slots, passes slots 1 to 4 to
 * the base class and requests a first bind. setToolbar and observed property changes raise dirty
 * bits under the instance lock, and executeBindings takes and clears them, then rewrites the title
 * text when any bit is set.
 */
package com.alvito.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvito.base.BR;
import com.alvito.base.R;
import com.alvito.base.model.ToolbarModule;

/**
 * Binds base_layout_title_view: tv_title (tag binding_1) shows toolbar.titleName and follows its
 * changes, since the toolbar is observed as local field 0. Dirty bits: 0x1 toolbar object,
 * 0x2 titleName, 0x4 invalidate all.
 */
public class BaseLayoutTitleViewBindingImpl extends BaseLayoutTitleViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the bound title; the views with ids only fill 2 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_back, 2);
        sViewsWithIds.put(R.id.title_finish, 3);
        sViewsWithIds.put(R.id.framelayout, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BaseLayoutTitleViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count, one more than the highest index, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BaseLayoutTitleViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observed-field count; the casts follow the base constructor's order: frame,
        // back, finish, title.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags now that the views are resolved.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root, so DataBindingUtil lookups on that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: pending bits are replaced by 0x4, which alone still passes
                // the 0x7 test.
                mDirtyFlags = 0x4L;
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

    /**
     * The toolbar is set through setToolbar; no BR id names it, so every id answers false here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setToolbar(@Nullable ToolbarModule Toolbar) {
        // Moves observation from the old toolbar to the new one as local field 0, so its property
        // changes reach onFieldChange.
        updateRegistration(0, Toolbar);
        this.mToolbar = Toolbar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // BR._all means every property changed and is treated like a new toolbar, bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other property, such as bgHeight, returns false and schedules no rebind.
        if (fieldId == BR.titleName) {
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
            // Taking and clearing under the lock means a change during the bind sets new bits and
            // gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarModule toolbar = mToolbar;
        String toolbarTitleName = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null toolbar the text is still set, to null.
            if (toolbar != null) {
                toolbarTitleName = toolbar.getTitleName();
            }
            TextViewBindingAdapter.setText(this.tvTitle, toolbarTitleName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
