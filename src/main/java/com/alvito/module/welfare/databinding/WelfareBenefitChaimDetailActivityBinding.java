/*
 * Binds the benefit detail screen layout: a RelativeLayout root with a top bar, an image, title,
 * amount and condition texts, a detail LinearLayout, a WebView, a bottom LinearLayout and an apply
 * EasyTextView. Both inflate methods end in bind, which checks nine child IDs in a fixed order. It
 * returns a binding only once all nine resolve; otherwise it throws with the resource name of the
 * first one absent.
 */
package com.alvito.module.welfare.databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.module.welfare.R;
import com.github.easyview.EasyTextView;

public final class WelfareBenefitChaimDetailActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final LinearLayout llDetail;
    @NonNull
    public final XTopToolBar topBar;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final EasyTextView tvApply;
    @NonNull
    public final TextView tvCondition;
    @NonNull
    public final TextView tvTitle;
    /**
     * Fetched by ID like the other fields. The binding does no WebView setup, so settings and
     * content loading are left to the caller.
     */
    @NonNull
    public final WebView webView;

    /**
     * Argument order must match the call in bind: there are three TextView parameters and two
     * LinearLayout ones, and swapped views of one type would still compile.
     */
    private WelfareBenefitChaimDetailActivityBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottom,
            @NonNull ImageView ivPic,
            @NonNull LinearLayout llDetail,
            @NonNull XTopToolBar topBar,
            @NonNull TextView tvAmount,
            @NonNull EasyTextView tvApply,
            @NonNull TextView tvCondition,
            @NonNull TextView tvTitle,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.ivPic = ivPic;
        this.llDetail = llDetail;
        this.topBar = topBar;
        this.tvAmount = tvAmount;
        this.tvApply = tvApply;
        this.tvCondition = tvCondition;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelfareBenefitChaimDetailActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Each call inflates a new view tree, including a new WebView; parent affects only layout
     * params and whether the root is added below, which needs a non-null parent.
     */
    @NonNull
    public static WelfareBenefitChaimDetailActivityBinding inflate(
            @NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.welfare_benefit_chaim_detail_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelfareBenefitChaimDetailActivityBinding bind(@NonNull android.view.View rootView) {
        int id;
        // The first null in this fixed sequence decides the error. A layout lacking only web_view
        // passes eight checks before reporting it, while one lacking both iv_pic and tv_title
        // reports only iv_pic.
        missingId:
        {
            id = R.id.bottom;
            LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.ll_detail;
            LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
            if (llDetail == null) {
                break missingId;
            }

            id = R.id.top_bar;
            XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_apply;
            EasyTextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }

            id = R.id.tv_condition;
            TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
            if (tvCondition == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, and the cast needs a
            // RelativeLayout root.
            return new WelfareBenefitChaimDetailActivityBinding((RelativeLayout) rootView, bottom, ivPic,
                    llDetail, topBar, tvAmount, tvApply, tvCondition, tvTitle, webView);
        }
        // Reached only by a break, with id naming the missing view; its resource name makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
