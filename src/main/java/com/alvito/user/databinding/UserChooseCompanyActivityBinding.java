/*
 * Binds the user_choose_company_activity layout, which has a ConstraintLayout root. inflate
 * creates the tree and bind looks up seven required children. One of them, no_content, is an
 * included layout: instead of keeping it as a view, bind wraps it in its own
 * UserNoCompanyCallbackBinding, so the noContent field holds a nested binding. The first child
 * that cannot be found aborts the binding with a NullPointerException naming its ID.
 */
package com.alvito.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class UserChooseCompanyActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelSearch;

  @NonNull
  public final TextView companyNum;

  /**
   * Typed as plain View, so the element under delete_icon can be any view class, and callers get
   * no narrower type.
   */
  @NonNull
  public final View deleteIcon;

  /**
   * Holds the nested binding for the included no_content layout, not the view itself. Its root and
   * children are reached through that binding's own members.
   */
  @NonNull
  public final UserNoCompanyCallbackBinding noContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAttentionView;

  @NonNull
  public final EditText searchEd;

  private UserChooseCompanyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelSearch, @NonNull TextView companyNum, @NonNull View deleteIcon,
      @NonNull UserNoCompanyCallbackBinding noContent, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvAttentionView, @NonNull EditText searchEd) {
    this.rootView = rootView;
    this.cancelSearch = cancelSearch;
    this.companyNum = companyNum;
    this.deleteIcon = deleteIcon;
    this.noContent = noContent;
    this.refreshLayout = refreshLayout;
    this.rvAttentionView = rvAttentionView;
    this.searchEd = searchEd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserChooseCompanyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent, so the root's XML layout_ attributes do not become
    // layout params, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserChooseCompanyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds matching layout params. Attaching is left
    // to the explicit addView, so the root that bind receives is always the inflated
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.user_choose_company_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserChooseCompanyActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out so its ID is reported.
    int id;
    missingId: {
      id = R.id.cancel_search;
      TextView cancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearch == null) {
        break missingId;
      }

      id = R.id.company_num;
      TextView companyNum = ViewBindings.findChildViewById(rootView, id);
      if (companyNum == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      View deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.no_content;
      // The include is fetched as a generic View because its typing is left to the nested
      // binding's bind call.
      View noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If this call throws, the exception is not caught here,
      // so refresh_layout and the later IDs are not checked.
      UserNoCompanyCallbackBinding binding_noContent = UserNoCompanyCallbackBinding.bind(noContent);

      // id is reassigned after the nested bind, so a missing refreshLayout is reported under its
      // own ID and not under no_content.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_attention_view;
      RecyclerView rvAttentionView = ViewBindings.findChildViewById(rootView, id);
      if (rvAttentionView == null) {
        break missingId;
      }

      id = R.id.search_ed;
      EditText searchEd = ViewBindings.findChildViewById(rootView, id);
      if (searchEd == null) {
        break missingId;
      }

      // Receives the nested binding, not the raw no_content view. The root must be a
      // ConstraintLayout or the cast throws.
      return new UserChooseCompanyActivityBinding((ConstraintLayout) rootView, cancelSearch,
          companyNum, deleteIcon, binding_noContent, refreshLayout, rvAttentionView, searchEd);
    }
    // id holds the first failing lookup. For example, if search_ed alone is absent, every earlier
    // lookup and the nested bind have already succeeded before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
