/*
 * Two-way binds the accountEd and pwdEd EditText fields to the accountEdText and pwdEdText
 * properties of the LoginByNumModel held in the VM's MutableLiveData. It also sets showPwd's
 * background to one of two drawables, chosen by that model's hidePwd flag. Changes arrive through
 * setVM and through onFieldChange, which is called for observer slot 0 (the LiveData) and slot 1
 * (the model); each change sets bits in mDirtyFlags and asks for a rebind. executeBindings then
 * walks VM, liveData and its value, re-registers both observers and pushes only the values whose
 * bits are set. User edits flow back through the two inverse listeners, which the first full
 * binding installs as text watchers.
 */
package com.alvito.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvito.user.BR;
import com.alvito.user.R;

@SuppressWarnings("unchecked")
public class UserFlashCardLayoutBackBindingImpl extends UserFlashCardLayoutBackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 12 of the bindings array. Slots 0 to 3 are the views that carry
     * binding expressions and are found by tag instead, so 9 + 4 = 13 slots, the count passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_by_account, 4);
        sViewsWithIds.put(R.id.login_by_num, 5);
        sViewsWithIds.put(R.id.diver, 6);
        sViewsWithIds.put(R.id.account_icon, 7);
        sViewsWithIds.put(R.id.user_delete_icon_account, 8);
        sViewsWithIds.put(R.id.pwd_icon, 9);
        sViewsWithIds.put(R.id.user_login_bt_account, 10);
        sViewsWithIds.put(R.id.forget_pwd, 11);
        sViewsWithIds.put(R.id.log_problem, 12);
    }
    /**
     * Runs on every text change in accountEd and copies the text into the model through
     * setAccountEdText. If the VM, its liveData or the held value is null, the edit is dropped, so
     * typing before a VM with a value is bound leaves no trace in the model.
     */
    private androidx.databinding.InverseBindingListener accountEdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VM.liveData.getValue().accountEdText
            @androidx.annotation.Nullable java.lang.String accountEdTextVMAccountEdTextGet = null;
            // VM
            com.alvito.user.viewmodle.LoginByNumVM vM = mVM;
            // VM != null
            boolean vMJavaLangObjectNull = false;
            // VM.liveData != null
            boolean vMLiveDataJavaLangObjectNull = false;
            // VM.liveData.getValue
            com.alvito.user.model.LoginByNumModel vMLiveDataGetValue = null;
            // VM.liveData
            androidx.lifecycle.MutableLiveData<com.alvito.user.model.LoginByNumModel> vMLiveData = null;
            // VM.liveData.getValue != null
            boolean vMLiveDataGetValueJavaLangObjectNull = false;

            accountEdTextVMAccountEdTextGet = (java.lang.String)androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountEd);
            // VM != null
            vMJavaLangObjectNull = (vM) != (null);
            if (vMJavaLangObjectNull) {
                // VM.liveData
                vMLiveData = vM.getLiveData();
                // VM.liveData != null
                vMLiveDataJavaLangObjectNull = (vMLiveData) != (null);
                if (vMLiveDataJavaLangObjectNull) {
                    vMLiveDataGetValue = vMLiveData.getValue();
                    vMLiveDataGetValueJavaLangObjectNull = (vMLiveDataGetValue) != (null);
                    if (vMLiveDataGetValueJavaLangObjectNull) {
                        // If this setter notifies BR.accountEdText, bit 0x8 is set and the next
                        // pass calls TextViewBindingAdapter.setText with the same string, which
                        // that adapter skips when the content is unchanged, so the edit does not
                        // bounce back into the field.
                        vMLiveDataGetValue.setAccountEdText(((java.lang.String) (accountEdTextVMAccountEdTextGet)));
                    }
                }
            }
        }
    };
    /**
     * Same as the accountEd listener, but reads pwdEd and writes setPwdEdText, with the same
     * drop-on-null rule.
     */
    private androidx.databinding.InverseBindingListener pwdEdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VM.liveData.getValue().pwdEdText
            @androidx.annotation.Nullable java.lang.String pwdEdTextVMPwdEdTextGet = null;
            // VM
            com.alvito.user.viewmodle.LoginByNumVM vM = mVM;
            // VM != null
            boolean vMJavaLangObjectNull = false;
            // VM.liveData != null
            boolean vMLiveDataJavaLangObjectNull = false;
            // VM.liveData.getValue
            com.alvito.user.model.LoginByNumModel vMLiveDataGetValue = null;
            // VM.liveData
            androidx.lifecycle.MutableLiveData<com.alvito.user.model.LoginByNumModel> vMLiveData = null;
            // VM.liveData.getValue != null
            boolean vMLiveDataGetValueJavaLangObjectNull = false;

            pwdEdTextVMPwdEdTextGet = (java.lang.String)androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pwdEd);
            // VM != null
            vMJavaLangObjectNull = (vM) != (null);
            if (vMJavaLangObjectNull) {
                // VM.liveData
                vMLiveData = vM.getLiveData();
                // VM.liveData != null
                vMLiveDataJavaLangObjectNull = (vMLiveData) != (null);
                if (vMLiveDataJavaLangObjectNull) {
                    vMLiveDataGetValue = vMLiveData.getValue();
                    vMLiveDataGetValueJavaLangObjectNull = (vMLiveDataGetValue) != (null);
                    if (vMLiveDataGetValueJavaLangObjectNull) {
                        vMLiveDataGetValue.setPwdEdText(((java.lang.String) (pwdEdTextVMPwdEdTextGet)));
                    }
                }
            }
        }
    };

    public UserFlashCardLayoutBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 13-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private UserFlashCardLayoutBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observer slots: 0 for VM.liveData and 1 for its value,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[9]
            , (www.linwg.org.lib.LCardView) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.accountEd.setTag(null);
        this.pwdEd.setTag(null);
        this.shadowView.setTag(null);
        this.showPwd.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x40 and schedules the first executeBindings,
        // which is the pass that installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 6 (0x40) is inside every mask in executeBindings (0x4f, 0x57, 0x67, 0x7f),
                // so a full invalidation re-reads and re-applies every value, plus the watchers
                // that only this bit triggers.
                mDirtyFlags = 0x40L;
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
        if (BR.VM == variableId) {
            setVM((com.alvito.user.viewmodle.LoginByNumVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVM(@Nullable com.alvito.user.viewmodle.LoginByNumVM VM) {
        this.mVM = VM;
        synchronized(this) {
            // Bit 2 is in all four value masks, so a new or null VM re-walks the chain, moves both
            // observer registrations and rewrites both texts and the icon.
            mDirtyFlags |= 0x4L;
        }
        // Listeners on this binding hear about the new VM first; the view update itself is only
        // scheduled here and runs later in executeBindings.
        notifyPropertyChanged(BR.VM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration(0, …) and updateRegistration(1, …)
        // calls in executeBindings. A true result reports that a rebind is needed, and unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVMLiveData((androidx.lifecycle.MutableLiveData<com.alvito.user.model.LoginByNumModel>) object, fieldId);
            case 1 :
                return onChangeVMLiveDataGetValue((com.alvito.user.model.LoginByNumModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMLiveData(androidx.lifecycle.MutableLiveData<com.alvito.user.model.LoginByNumModel> VMLiveData, int fieldId) {
        // A LiveData observer reports a new value only as BR._all, so any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMLiveDataGetValue(com.alvito.user.model.LoginByNumModel VMLiveDataGetValue, int fieldId) {
        // BR._all sets bit 1, which every mask includes. A single property id sets only its own
        // bit: BR.hidePwd sets 0x20, so only the 0x67 and 0x7f masks match and just the icon is
        // recomputed while both texts stay.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.accountEdText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.pwdEdText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.hidePwd) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vMLiveDataGetValueAccountEdText = null;
        java.lang.String vMLiveDataGetValuePwdEdText = null;
        com.alvito.user.viewmodle.LoginByNumVM vM = mVM;
        android.graphics.drawable.Drawable showPwdAndroidDrawableUserPwdInvisibleIconShowPwdAndroidDrawableUserPwdVisibleIcon = null;
        com.alvito.user.model.LoginByNumModel vMLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<com.alvito.user.model.LoginByNumModel> vMLiveData = null;
        boolean vMLiveDataGetValueHidePwd = false;

        // 0x7f is bits 0 to 6; any one of them means the VM → liveData → value chain must be read
        // again.
        if ((dirtyFlags & 0x7fL) != 0) {

                if (vM != null) {
                    // read VM.liveData
                    vMLiveData = vM.getLiveData();
                }
                // Re-registering on every walk keeps the observer on whichever LiveData the VM now
                // returns; null drops the old registration.
                updateLiveDataRegistration(0, vMLiveData);

                if (vMLiveData != null) {
                    // read VM.liveData.getValue()
                    vMLiveDataGetValue = vMLiveData.getValue();
                }
                // Likewise ties property notifications to the current value only, so a replaced or
                // null value stops calling onChangeVMLiveDataGetValue.
                updateRegistration(1, vMLiveDataGetValue);

                // With a null value the string stays null and setText below still runs, clearing
                // the field instead of leaving stale text.
                if (((dirtyFlags & 0x4fL) != 0) && (vMLiveDataGetValue != null)) {
                    // read VM.liveData.getValue().accountEdText
                    vMLiveDataGetValueAccountEdText = vMLiveDataGetValue.getAccountEdText();
                }
                if (((dirtyFlags & 0x57L) != 0) && (vMLiveDataGetValue != null)) {
                    // read VM.liveData.getValue().pwdEdText
                    vMLiveDataGetValuePwdEdText = vMLiveDataGetValue.getPwdEdText();
                }
                if (((dirtyFlags & 0x67L) != 0) && (vMLiveDataGetValue != null)) {
                    // read VM.liveData.getValue().hidePwd
                    vMLiveDataGetValueHidePwd = vMLiveDataGetValue.getHidePwd();
                }
                if ((dirtyFlags & 0x67L) != 0) {
                    if (vMLiveDataGetValueHidePwd) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            // Example: hidePwd true gives user_pwd_invisible_icon; false, or a null model, gives
            // user_pwd_visible_icon.
            if((dirtyFlags & 0x67L) != 0) {

                    // pick the show-password icon according to hidePwd
                    showPwdAndroidDrawableUserPwdInvisibleIconShowPwdAndroidDrawableUserPwdVisibleIcon = vMLiveDataGetValueHidePwd ?
                        (androidx.appcompat.content.res.AppCompatResources.getDrawable(showPwd.getContext(), R.drawable.user_pwd_invisible_icon))
                        :
                        (androidx.appcompat.content.res.AppCompatResources.getDrawable(showPwd.getContext(), R.drawable.user_pwd_visible_icon));
                }
        }
        if ((dirtyFlags & 0x4fL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountEd, vMLiveDataGetValueAccountEdText);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only when bit 6 is set, so the watchers are attached on a full invalidation and
            // not replaced on each data change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)accountEdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pwdEd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)pwdEdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x57L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pwdEd, vMLiveDataGetValuePwdEdText);
        }
        if ((dirtyFlags & 0x67L) != 0) {
            // The chosen drawable goes to the view's background, not to an image source.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.showPwd, showPwdAndroidDrawableUserPwdInvisibleIconShowPwdAndroidDrawableUserPwdVisibleIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VM.liveData
        flag 1 (0x2L): VM.liveData.getValue
        flag 2 (0x4L): VM
        flag 3 (0x8L): VM.liveData.getValue.accountEdText
        flag 4 (0x10L): VM.liveData.getValue.pwdEdText
        flag 5 (0x20L): VM.liveData.getValue.hidePwd
        flag 6 (0x40L): null
        flag 7 (0x80L): VM.liveData.getValue.hidePwd is false
        flag 8 (0x100L): VM.liveData.getValue.hidePwd is true
    flag mapping end*/
}
