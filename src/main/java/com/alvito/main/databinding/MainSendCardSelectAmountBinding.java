/*
 * Gives callers typed, non-null references to the views of the main_send_card_select_amount
 * layout, so each lookup by id happens once. A caller either inflates the layout, which hands the
 * new root to bind, or calls bind on a root it already has. bind finds every required child by id
 * and passes them all to the private constructor. Because only bind calls that constructor, every
 * field is set once any instance exists.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.kproduce.roundcorners.RoundRelativeLayout;

public final class MainSendCardSelectAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundRelativeLayout beansContainer;

  @NonNull
  public final RoundRelativeLayout impelContainer;

  @NonNull
  public final RoundRelativeLayout integralContainer;

  @NonNull
  public final ImageView ivAmtIcon;

  @NonNull
  public final ImageView ivImpelIcon;

  @NonNull
  public final ImageView ivPointsIcon;

  @NonNull
  public final LinearLayout llFudous;

  @NonNull
  public final LinearLayout llImpel;

  @NonNull
  public final LinearLayout llIntegral;

  /**
   * Not found by id: bind fills it with the root view itself, so it and getRoot always refer to
   * one object.
   */
  @NonNull
  public final LinearLayout llSelectAmount;

  @NonNull
  public final RecyclerView rvBalance;

  @NonNull
  public final TextView tvAmountUnit;

  @NonNull
  public final TextView tvHaveAmount;

  @NonNull
  public final TextView tvHaveImpel;

  @NonNull
  public final TextView tvHavePoint;

  @NonNull
  public final TextView tvImpelUnit;

  @NonNull
  public final TextView tvPointUnit;

  private MainSendCardSelectAmountBinding(@NonNull LinearLayout rootView,
      @NonNull RoundRelativeLayout beansContainer, @NonNull RoundRelativeLayout impelContainer,
      @NonNull RoundRelativeLayout integralContainer, @NonNull ImageView ivAmtIcon,
      @NonNull ImageView ivImpelIcon, @NonNull ImageView ivPointsIcon,
      @NonNull LinearLayout llFudous, @NonNull LinearLayout llImpel, @NonNull LinearLayout llIntegral,
      @NonNull LinearLayout llSelectAmount, @NonNull RecyclerView rvBalance,
      @NonNull TextView tvAmountUnit, @NonNull TextView tvHaveAmount,
      @NonNull TextView tvHaveImpel, @NonNull TextView tvHavePoint, @NonNull TextView tvImpelUnit,
      @NonNull TextView tvPointUnit) {
    this.rootView = rootView;
    this.beansContainer = beansContainer;
    this.impelContainer = impelContainer;
    this.integralContainer = integralContainer;
    this.ivAmtIcon = ivAmtIcon;
    this.ivImpelIcon = ivImpelIcon;
    this.ivPointsIcon = ivPointsIcon;
    this.llFudous = llFudous;
    this.llImpel = llImpel;
    this.llIntegral = llIntegral;
    this.llSelectAmount = llSelectAmount;
    this.rvBalance = rvBalance;
    this.tvAmountUnit = tvAmountUnit;
    this.tvHaveAmount = tvHaveAmount;
    this.tvHaveImpel = tvHaveImpel;
    this.tvHavePoint = tvHavePoint;
    this.tvImpelUnit = tvImpelUnit;
    this.tvPointUnit = tvPointUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSendCardSelectAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached;
    // the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSendCardSelectAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because inflating with true returns the parent instead of the
    // new root, and bind would then search the wrong view. A given parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.main_send_card_select_amount, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each id in a fixed order and stops at the first one absent. If the view passed in is
   * not a LinearLayout, the cast at the end throws ClassCastException.
   */
  @NonNull
  public static MainSendCardSelectAmountBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Every failed lookup breaks out of this block, and full success returns from inside it, so
    // the lines after the block run only for a missing view. For example, if beans_container is
    // found but impel_container is not, id is still R.id.impel_container at the break and the
    // error names that view. Later ids are then not searched, so one call reports only one missing
    // view.
    missingId: {
      id = R.id.beans_container;
      RoundRelativeLayout beansContainer = ViewBindings.findChildViewById(rootView, id);
      if (beansContainer == null) {
        break missingId;
      }

      id = R.id.impel_container;
      RoundRelativeLayout impelContainer = ViewBindings.findChildViewById(rootView, id);
      if (impelContainer == null) {
        break missingId;
      }

      id = R.id.integral_container;
      RoundRelativeLayout integralContainer = ViewBindings.findChildViewById(rootView, id);
      if (integralContainer == null) {
        break missingId;
      }

      id = R.id.iv_amt_icon;
      ImageView ivAmtIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAmtIcon == null) {
        break missingId;
      }

      id = R.id.iv_impel_icon;
      ImageView ivImpelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivImpelIcon == null) {
        break missingId;
      }

      id = R.id.iv_points_icon;
      ImageView ivPointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPointsIcon == null) {
        break missingId;
      }

      id = R.id.ll_fudous;
      LinearLayout llFudous = ViewBindings.findChildViewById(rootView, id);
      if (llFudous == null) {
        break missingId;
      }

      id = R.id.ll_impel;
      LinearLayout llImpel = ViewBindings.findChildViewById(rootView, id);
      if (llImpel == null) {
        break missingId;
      }

      id = R.id.ll_integral;
      LinearLayout llIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llIntegral == null) {
        break missingId;
      }

      // This step needs no lookup and no id, so it cannot fail and leaves id unchanged.
      LinearLayout llSelectAmount = (LinearLayout) rootView;

      id = R.id.rv_balance;
      RecyclerView rvBalance = ViewBindings.findChildViewById(rootView, id);
      if (rvBalance == null) {
        break missingId;
      }

      id = R.id.tv_amount_unit;
      TextView tvAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountUnit == null) {
        break missingId;
      }

      id = R.id.tv_have_amount;
      TextView tvHaveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveAmount == null) {
        break missingId;
      }

      id = R.id.tv_have_impel;
      TextView tvHaveImpel = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveImpel == null) {
        break missingId;
      }

      id = R.id.tv_have_point;
      TextView tvHavePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvHavePoint == null) {
        break missingId;
      }

      id = R.id.tv_impel_unit;
      TextView tvImpelUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvImpelUnit == null) {
        break missingId;
      }

      id = R.id.tv_point_unit;
      TextView tvPointUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPointUnit == null) {
        break missingId;
      }

      return new MainSendCardSelectAmountBinding((LinearLayout) rootView, beansContainer,
          impelContainer, integralContainer, ivAmtIcon, ivImpelIcon, ivPointsIcon, llFudous,
          llImpel, llIntegral, llSelectAmount, rvBalance, tvAmountUnit, tvHaveAmount, tvHaveImpel,
          tvHavePoint, tvImpelUnit, tvPointUnit);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown rather than returned as null, so callers never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
