/*
 * Binds the picture tile layout: a RelativeLayout root holding a RoundImageView, an ImageView and
 * a LinearLayout. bind looks up iv_less, iv_pic and ll_upload_proof in order and throws naming the
 * first one not found. rlPictureContainer is not looked up but taken from the root. inflate builds
 * the tile and passes its root to bind.
 */
package com.alvito.module.welfare.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.welfare.R;
import com.kproduce.roundcorners.RoundImageView;

public final class WelfareApplyShowPicsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivLess;
    @NonNull
    public final RoundImageView ivPic;
    @NonNull
    public final LinearLayout llUploadProof;
    /**
     * Same object as rootView, so getRoot and this field reach one view, and changing either
     * changes both.
     */
    @NonNull
    public final RelativeLayout rlPictureContainer;

    private WelfareApplyShowPicsBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageView ivLess,
            @NonNull RoundImageView ivPic,
            @NonNull LinearLayout llUploadProof,
            @NonNull RelativeLayout rlPictureContainer) {
        this.rootView = rootView;
        this.ivLess = ivLess;
        this.ivPic = ivPic;
        this.llUploadProof = llUploadProof;
        this.rlPictureContainer = rlPictureContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelfareApplyShowPicsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelfareApplyShowPicsBinding inflate(
            @NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The tile is inflated unattached and is added to parent only when attachToParent is true,
        // which then requires a non-null parent.
        android.view.View root = inflater.inflate(R.layout.welfare_apply_show_pics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelfareApplyShowPicsBinding bind(@NonNull android.view.View rootView) {
        int id;
        // Only three IDs are checked, so a failure can name only iv_less, iv_pic or
        // ll_upload_proof. For example, with iv_pic missing, id is R.id.iv_pic when the block
        // exits.
        missingId:
        {
            id = R.id.iv_less;
            ImageView ivLess = ViewBindings.findChildViewById(rootView, id);
            if (ivLess == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            RoundImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.ll_upload_proof;
            LinearLayout llUploadProof = ViewBindings.findChildViewById(rootView, id);
            if (llUploadProof == null) {
                break missingId;
            }

            // The picture container is the layout's root view itself
            RelativeLayout rlPictureContainer = (RelativeLayout) rootView;

            // Both casts of rootView need a RelativeLayout root; for any other root type the
            // earlier cast fails first with ClassCastException.
            return new WelfareApplyShowPicsBinding((RelativeLayout) rootView, ivLess, ivPic,
                    llUploadProof, rlPictureContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
