/*
 * Binds the main_birthday_head_adapter layout to typed fields: a circular head image, the
 * RelativeLayout around it, header and name text views, and a view with id tv_more. The inflate
 * overloads inflate the layout and call bind. bind looks up five children under the
 * ConstraintLayout root and throws with the resource name of the first one absent.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MainBirthdayHeadAdapterBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts to ConstraintLayout, so the layout root must be that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView headImage;

    @NonNull
    public final RelativeLayout headRel;

    @NonNull
    public final TextView tvHeaderWord;

    /**
     * Typed as plain View, so only View methods are available on it here; bind checks only that a
     * view with this id exists.
     */
    @NonNull
    public final View tvMore;

    @NonNull
    public final TextView tvName;

    private MainBirthdayHeadAdapterBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull CircleImageView headImage,
                                           @NonNull RelativeLayout headRel,
                                           @NonNull TextView tvHeaderWord,
                                           @NonNull View tvMore,
                                           @NonNull TextView tvName) {
        this.rootView = rootView;
        this.headImage = headImage;
        this.headRel = headRel;
        this.tvHeaderWord = tvHeaderWord;
        this.tvMore = tvMore;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBirthdayHeadAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBirthdayHeadAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attachment happens below when requested and then
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.main_birthday_head_adapter, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MainBirthdayHeadAdapterBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        // Order is head_image, head_rel, tv_header_word, tv_more, tv_name; the first missing view
        // ends the block with id set to it. If head_rel and tv_name are both absent, head_rel is
        // reported.
        missingId:
        {
            id = R.id.head_image;
            CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.head_rel;
            RelativeLayout headRel = ViewBindings.findChildViewById(rootView, id);
            if (headRel == null) {
                break missingId;
            }

            id = R.id.tv_header_word;
            TextView tvHeaderWord = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderWord == null) {
                break missingId;
            }

            id = R.id.tv_more;
            View tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // A non-ConstraintLayout root fails this cast with ClassCastException.
            return new MainBirthdayHeadAdapterBinding((ConstraintLayout) rootView, headImage,
                    headRel, tvHeaderWord, tvMore, tvName);
        }
        // Converts the failed id to its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
