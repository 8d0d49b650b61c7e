/*
 * Two-way binds the phoneEd and verifyEd EditText fields to the numEdText and verCodeEdText
 * properties of the LoginByNumModel held in the VM's MutableLiveData. setVM and the observer
 * callbacks for slot 0 (the LiveData) and slot 1 (the model) set bits in mDirtyFlags and ask for a
 * rebind. executeBindings walks VM, liveData and value, re-registers both observers and writes
 * only the texts whose bits are set. Typed text goes back into the model through the two inverse
 * listeners; mDirtyFlags is accessed under synchronized(this) in each method.
 */
package com.alvito.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvito.user.BR;
import com.alvito.user.R;

@SuppressWarnings("unchecked")
public class UserFlashCardLayoutFrontBindingImpl extends UserFlashCardLayoutFrontBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 17. Slots 0 to 2 are the tag-found views that carry expressions,
     * giving 15 + 3 = 18 slots, the count passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_by_num, 3);
        sViewsWithIds.put(R.id.login_by_account, 4);
        sViewsWithIds.put(R.id.diver2, 5);
        sViewsWithIds.put(R.id.phone_only_linear, 6);
        sViewsWithIds.put(R.id.phone_num, 7);
        sViewsWithIds.put(R.id.user_login_bt_one_key, 8);
        sViewsWithIds.put(R.id.input_linear, 9);
        sViewsWithIds.put(R.id.phone_icon, 10);
        sViewsWithIds.put(R.id.user_delete_icon_num, 11);
        sViewsWithIds.put(R.id.verify_icon, 12);
        sViewsWithIds.put(R.id.send_code, 13);
        sViewsWithIds.put(R.id.cant_get_code, 14);
        sViewsWithIds.put(R.id.user_login_bt_num, 15);
        sViewsWithIds.put(R.id.one_key_login, 16);
        sViewsWithIds.put(R.id.num_problem, 17);
    }
    /**
     * On each phoneEd text change, writes the text into the model via setNumEdText. It does
     * nothing when the VM, its liveData or the held value is null.
     */
    private androidx.databinding.InverseBindingListener phoneEdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VM.liveData.getValue().numEdText
            @androidx.annotation.Nullable java.lang.String numEdTextVMNumEdTextGet = null;
            // VM
            com.alvito.user.viewmodle.LoginByNumVM vM = mVM;
            // VM.liveData != null
            boolean vMLiveDataJavaLangObjectNull = false;
            // VM.liveData.getValue
            com.alvito.user.model.LoginByNumModel vMLiveDataGetValue = null;
            // VM.liveData
            androidx.lifecycle.MutableLiveData<com.alvito.user.model.LoginByNumModel> vMLiveData = null;
            // VM != null
            boolean vMJavaLangObjectNull = false;
            // VM.liveData.getValue != null
            boolean vMLiveDataGetValueJavaLangObjectNull = false;

            numEdTextVMNumEdTextGet = (java.lang.String)androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEd);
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
                        vMLiveDataGetValue.setNumEdText(((java.lang.String) (numEdTextVMNumEdTextGet)));
                    }
                }
            }
        }
    };
    /**
     * Same rule for verifyEd, writing through setVerCodeEdText.
     */
    private androidx.databinding.InverseBindingListener verifyEdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VM.liveData.getValue().verCodeEdText
            @androidx.annotation.Nullable java.lang.String verCodeEdTextVMVerCodeEdTextGet = null;
            // VM
            com.alvito.user.viewmodle.LoginByNumVM vM = mVM;
            // VM.liveData != null
            boolean vMLiveDataJavaLangObjectNull = false;
            // VM.liveData.getValue
            com.alvito.user.model.LoginByNumModel vMLiveDataGetValue = null;
            // VM.liveData
            androidx.lifecycle.MutableLiveData<com.alvito.user.model.LoginByNumModel> vMLiveData = null;
            // VM.liveData.getValue != null
            boolean vMLiveDataGetValueJavaLangObjectNull = false;
            // VM != null
            boolean vMJavaLangObjectNull = false;

            verCodeEdTextVMVerCodeEdTextGet = (java.lang.String)androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verifyEd);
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
                        vMLiveDataGetValue.setVerCodeEdText(((java.lang.String) (verCodeEdTextVMVerCodeEdTextGet)));
                    }
                }
            }
        }
    };

    public UserFlashCardLayoutFrontBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private UserFlashCardLayoutFrontBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observer slots: 0 watches VM.liveData and 1 watches the model it holds.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (www.linwg.org.lib.LCardView) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[12]
            );
        // Clears the binding tags that mapBindings used to locate these three views.
        this.phoneEd.setTag(null);
        this.shadowView.setTag(null);
        this.verifyEd.setTag(null);
        setRootTag(root);
        // Sets flags to 0x20 and schedules the first pass, which attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 (0x20) is part of the masks 0x2f, 0x37 and 0x3f, so a full invalidation
                // rewrites both fields and installs the watchers.
                mDirtyFlags = 0x20L;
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
            // Bit 2 is in every value mask, so swapping the VM, or setting null, re-reads the
            // chain and resets both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.VM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData and slot 1 the model, as registered in executeBindings; a true
        // result asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVMLiveData((androidx.lifecycle.MutableLiveData<com.alvito.user.model.LoginByNumModel>) object, fieldId);
            case 1 :
                return onChangeVMLiveDataGetValue((com.alvito.user.model.LoginByNumModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVMLiveData(androidx.lifecycle.MutableLiveData<com.alvito.user.model.LoginByNumModel> VMLiveData, int fieldId) {
        // LiveData value changes arrive as BR._all only.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVMLiveDataGetValue(com.alvito.user.model.LoginByNumModel VMLiveDataGetValue, int fieldId) {
        // Only numEdText and verCodeEdText are watched here. Notifications for any other property
        // of the model, such as accountEdText or hidePwd, return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.numEdText) {
            synchronized(this) {
                    // Example: a numEdText change sets 0x8, which matches 0x2f but not 0x37, so
                    // only phoneEd is rewritten.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.verCodeEdText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock makes changes raised during binding
            // wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alvito.user.model.LoginByNumModel vMLiveDataGetValue = null;
        com.alvito.user.viewmodle.LoginByNumVM vM = mVM;
        androidx.lifecycle.MutableLiveData<com.alvito.user.model.LoginByNumModel> vMLiveData = null;
        java.lang.String vMLiveDataGetValueNumEdText = null;
        java.lang.String vMLiveDataGetValueVerCodeEdText = null;

        if ((dirtyFlags & 0x3fL) != 0) {

                if (vM != null) {
                    // read VM.liveData
                    vMLiveData = vM.getLiveData();
                }
                // Moves the LiveData observer to the current object; a null VM or liveData
                // unregisters it.
                updateLiveDataRegistration(0, vMLiveData);

                if (vMLiveData != null) {
                    // read VM.liveData.getValue()
                    vMLiveDataGetValue = vMLiveData.getValue();
                }
                // Moves the model observer the same way, so a replaced value stops sending
                // property changes.
                updateRegistration(1, vMLiveDataGetValue);

                // A null model leaves the string null, and setText below then blanks the field.
                if (((dirtyFlags & 0x2fL) != 0) && (vMLiveDataGetValue != null)) {
                    // read VM.liveData.getValue().numEdText
                    vMLiveDataGetValueNumEdText = vMLiveDataGetValue.getNumEdText();
                }
                if (((dirtyFlags & 0x37L) != 0) && (vMLiveDataGetValue != null)) {
                    // read VM.liveData.getValue().verCodeEdText
                    vMLiveDataGetValueVerCodeEdText = vMLiveDataGetValue.getVerCodeEdText();
                }
        }
        if ((dirtyFlags & 0x2fL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEd, vMLiveDataGetValueNumEdText);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Guarded by bit 5 alone, so the watchers are set on full invalidation rather than
            // after every change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)phoneEdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyEd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)verifyEdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x37L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyEd, vMLiveDataGetValueVerCodeEdText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VM.liveData
        flag 1 (0x2L): VM.liveData.getValue
        flag 2 (0x4L): VM
        flag 3 (0x8L): VM.liveData.getValue.numEdText
        flag 4 (0x10L): VM.liveData.getValue.verCodeEdText
        flag 5 (0x20L): null
    flag mapping end*/
}
