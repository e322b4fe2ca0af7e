/*
 * Holds typed references to the item_bidding_list layout: a ConstraintLayout root, six text views
 * including tv_reason, and a TagTextView title. Either inflate overload ends in bind, which can
 * also wrap a view inflated elsewhere. bind takes the root as constraintLayout, then looks up the
 * seven children in a fixed order. It returns a holder only when all are found and otherwise
 * throws naming the first missing id.
 */
package com.zalsabex.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalsabex.bidding.R;
import com.zalsabex.bidding.main.view.TagTextView;

public final class ItemBiddingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the root view itself, not to a separate child, so it and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView tvBudget;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TagTextView tvTitle;

  private ItemBiddingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView tvBudget,
      @NonNull TextView tvCompany, @NonNull TextView tvDate, @NonNull TextView tvLocation,
      @NonNull TextView tvReason, @NonNull TextView tvState, @NonNull TagTextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.tvBudget = tvBudget;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvReason = tvReason;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBiddingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBiddingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; parent only shapes the root's layout params.
    // A true attachToParent adds the root by hand and so requires a non-null parent.
    View root = inflater.inflate(R.layout.item_bidding_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBiddingListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast up front, so a root of any other type throws ClassCastException before
      // the child lookups run.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.tv_budget;
      TextView tvBudget = rootView.findViewById(id);
      if (tvBudget == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Assigning the lookup to a TagTextView casts it, so a view under tv_title of another class
      // throws ClassCastException rather than being reported as missing.
      TagTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBiddingListBinding((ConstraintLayout) rootView, constraintLayout, tvBudget,
          tvCompany, tvDate, tvLocation, tvReason, tvState, tvTitle);
    }
    // id names the lookup that broke out; with every view present except tv_reason, the message
    // names R.id.tv_reason's resource, for example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
