/*
 * Gives typed access to a single-choice condition row layout: a LinearLayout root holding a
 * RecyclerView and two labels. It matches WelfareApplyConditionLotChoseBinding field for field but
 * inflates a different layout resource, so the two are not interchangeable. inflate delegates to
 * bind, which confirms rv, tv_isrequire and tv_option_name in that order and throws naming the
 * first one absent.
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

public final class WelfareApplyConditionSingleChoseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvIsrequire;
    @NonNull
    public final TextView tvOptionName;

    /**
     * Private; bind is the only caller, and it passes views it has already null-checked.
     */
    private WelfareApplyConditionSingleChoseBinding(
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
    public static WelfareApplyConditionSingleChoseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelfareApplyConditionSingleChoseBinding inflate(
            @NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's root even when a parent is given;
        // attaching is done separately below.
        android.view.View root = inflater.inflate(R.layout.welfare_apply_condition_single_chose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelfareApplyConditionSingleChoseBinding bind(@NonNull android.view.View rootView) {
        int id;
        // On a failed lookup, control leaves this block and falls to the throw, so reaching the
        // return means all three views were found.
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

            return new WelfareApplyConditionSingleChoseBinding((LinearLayout) rootView, rv, tvIsrequire,
                    tvOptionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
