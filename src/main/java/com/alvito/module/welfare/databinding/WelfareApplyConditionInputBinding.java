/*
 * Wraps the text-input condition row layout, exposing its edit field and two labels as typed,
 * final fields. inflate creates the views and hands the root to bind. bind resolves et_input,
 * tv_isrequire and tv_option_name in that order and returns a binding only when all three exist;
 * otherwise it throws with the name of the first one missing.
 */
package com.alvito.module.welfare.databinding;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.welfare.R;

public final class WelfareApplyConditionInputBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final TextView tvIsrequire;
    @NonNull
    public final TextView tvOptionName;

    /**
     * Only bind calls this, after each view has been found, so every field is non-null from the
     * start.
     */
    private WelfareApplyConditionInputBinding(
            @NonNull RelativeLayout rootView,
            @NonNull EditText etInput,
            @NonNull TextView tvIsrequire,
            @NonNull TextView tvOptionName) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.tvIsrequire = tvIsrequire;
        this.tvOptionName = tvOptionName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelfareApplyConditionInputBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root is left detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelfareApplyConditionInputBinding inflate(
            @NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.welfare_apply_condition_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelfareApplyConditionInputBinding bind(@NonNull android.view.View rootView) {
        int id;
        // Example: if et_input resolves but tv_isrequire does not, the second check breaks out
        // with id equal to R.id.tv_isrequire, and the code after the block reports that name.
        missingId:
        {
            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.tv_isrequire;
            TextView tvIsrequire = ViewBindings.findChildViewById(rootView, id);
            if (tvIsrequire == null) {
                break missingId;
            }

            id = R.id.tv_option_name;
            TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionName == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so the layout's top element must be one.
            return new WelfareApplyConditionInputBinding((RelativeLayout) rootView, etInput, tvIsrequire,
                    tvOptionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
