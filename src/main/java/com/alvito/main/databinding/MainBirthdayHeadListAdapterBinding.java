/*
 * Binds the main_birthday_head_list_adapter layout: a border view, dates, name, see-more and
 * header text views, a circular head image, and an inner ConstraintLayout with id head_layout, all
 * under a ConstraintLayout root. The inflate overloads inflate and then call bind. bind locates
 * all seven children by id and throws naming the first it cannot find. The inner head_layout is a
 * separate view from the root that getRoot returns.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MainBirthdayHeadListAdapterBinding implements ViewBinding {
    /**
     * Root returned by getRoot; distinct from headLayout, which is a child found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so only View methods are available; bind checks presence only.
     */
    @NonNull
    public final View border;

    @NonNull
    public final TextView dates;

    @NonNull
    public final CircleImageView headImg;

    /**
     * A ConstraintLayout nested under the root, reached by its own id; changing its layout type in
     * the layout file breaks the assignment in bind.
     */
    @NonNull
    public final ConstraintLayout headLayout;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView seeMore;

    @NonNull
    public final TextView tvHeaderWord;

    /**
     * Four parameters are TextView, so swapping dates, name, seeMore or tvHeaderWord in a call
     * compiles but binds the wrong view.
     */
    private MainBirthdayHeadListAdapterBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull View border,
                                               @NonNull TextView dates,
                                               @NonNull CircleImageView headImg,
                                               @NonNull ConstraintLayout headLayout,
                                               @NonNull TextView name,
                                               @NonNull TextView seeMore,
                                               @NonNull TextView tvHeaderWord) {
        this.rootView = rootView;
        this.border = border;
        this.dates = dates;
        this.headImg = headImg;
        this.headLayout = headLayout;
        this.name = name;
        this.seeMore = seeMore;
        this.tvHeaderWord = tvHeaderWord;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBirthdayHeadListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates standalone, with no parent for layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBirthdayHeadListAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the branch below attaches only when asked, and
        // then parent must be non-null.
        View view = inflater.inflate(R.layout.main_birthday_head_list_adapter, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MainBirthdayHeadListAdapterBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        // Lookups run border, dates, head_img, head_layout, name, see_more, tv_header_word and
        // stop at the first null. If head_img is absent, the message names head_img and the
        // remaining four ids are never searched.
        missingId:
        {
            id = R.id.border;
            View border = ViewBindings.findChildViewById(rootView, id);
            if (border == null) {
                break missingId;
            }

            id = R.id.dates;
            TextView dates = ViewBindings.findChildViewById(rootView, id);
            if (dates == null) {
                break missingId;
            }

            id = R.id.head_img;
            CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
            if (headImg == null) {
                break missingId;
            }

            id = R.id.head_layout;
            ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.see_more;
            TextView seeMore = ViewBindings.findChildViewById(rootView, id);
            if (seeMore == null) {
                break missingId;
            }

            id = R.id.tv_header_word;
            TextView tvHeaderWord = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderWord == null) {
                break missingId;
            }

            // Positional arguments must follow the constructor's order; the cast requires a
            // ConstraintLayout root.
            return new MainBirthdayHeadListAdapterBinding((ConstraintLayout) rootView, border,
                    dates, headImg, headLayout, name, seeMore, tvHeaderWord);
        }
        // Turns the id of the missing view into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
