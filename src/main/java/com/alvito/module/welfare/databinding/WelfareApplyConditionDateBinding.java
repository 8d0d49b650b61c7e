/*
 * Gives typed access to the five named views of the date condition row layout. Both inflate
 * methods end in bind, which looks up each child ID in a fixed order and builds the instance only
 * if all of them resolve; otherwise it throws, naming the first ID not found. The fields are
 * final, so an instance stays tied to the view tree it was bound to.
 */
package com.alvito.module.welfare.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.welfare.R;

public final class WelfareApplyConditionDateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final RelativeLayout llSelect;
    @NonNull
    public final TextView tvIsrequire;
    @NonNull
    public final TextView tvOptionName;
    @NonNull
    public final TextView tvTime;

    private WelfareApplyConditionDateBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivArrow,
            @NonNull RelativeLayout llSelect,
            @NonNull TextView tvIsrequire,
            @NonNull TextView tvOptionName,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.llSelect = llSelect;
        this.tvIsrequire = tvIsrequire;
        this.tvOptionName = tvOptionName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelfareApplyConditionDateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches by itself: parent, when given, only supplies layout params, and the
     * add happens in the next step, so passing true with a null parent fails there.
     */
    @NonNull
    public static WelfareApplyConditionDateBinding inflate(
            @NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.welfare_apply_condition_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelfareApplyConditionDateBinding bind(@NonNull android.view.View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to the ID that failed: if tv_option_name
        // is absent, the first three lookups pass, the fourth breaks, and the message names
        // tv_option_name.
        missingId:
        {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ll_select;
            RelativeLayout llSelect = ViewBindings.findChildViewById(rootView, id);
            if (llSelect == null) {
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

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout; any other root
            // type ends in ClassCastException, not in the missing-ID error.
            return new WelfareApplyConditionDateBinding((RelativeLayout) rootView, ivArrow, llSelect,
                    tvIsrequire, tvOptionName, tvTime);
        }
        // Callers that catch this failure must expect a NullPointerException whose message carries
        // the resource name built here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
