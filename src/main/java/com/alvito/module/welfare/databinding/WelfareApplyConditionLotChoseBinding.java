/*
 * Maps the condition row layout to typed fields: a RecyclerView plus two labels under a
 * LinearLayout root. Callers get an instance from inflate or bind, and inflate always ends in
 * bind. bind checks rv, tv_isrequire and tv_option_name in order and throws on the first absent
 * one, so a returned binding never holds a null view.
 */
package com.alvito.module.welfare.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.welfare.R;

public final class WelfareApplyConditionLotChoseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvIsrequire;
    @NonNull
    public final TextView tvOptionName;

    private WelfareApplyConditionLotChoseBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView rv,
            @NonNull TextView tvIsrequire,
            @NonNull TextView tvOptionName) {
        this.rootView = rootView;
        this.rv = rv;
        this.tvIsrequire = tvIsrequire;
        this.tvOptionName = tvOptionName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelfareApplyConditionLotChoseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelfareApplyConditionLotChoseBinding inflate(
            @NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater returns the layout's own root rather
        // than the parent; the step below attaches it only on request.
        android.view.View root = inflater.inflate(R.layout.welfare_apply_condition_lot_chose, parent, false);
        if (attachToParent) {
            // Throws if parent is null, so attachToParent true needs a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelfareApplyConditionLotChoseBinding bind(@NonNull android.view.View rootView) {
        int id;
        // The ID order here sets which name the error reports when more than one view is missing:
        // with both rv and tv_option_name gone, rv is named.
        missingId:
        {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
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

            // rootView must be a LinearLayout for this cast to succeed.
            return new WelfareApplyConditionLotChoseBinding((LinearLayout) rootView, rv, tvIsrequire,
                    tvOptionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
