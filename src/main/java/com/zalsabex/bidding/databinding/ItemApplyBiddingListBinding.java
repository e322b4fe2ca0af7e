/*
 * Holds typed references to the item_apply_bidding_list layout: a ConstraintLayout root, five text
 * views and a TagTextView title. The two inflate overloads lead into bind. bind first takes the
 * root itself as constraintLayout, then resolves each child by id in a fixed order and throws on
 * the first id not found. A holder is built only once every view is present.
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

public final class ItemApplyBiddingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root view and stores it under both
   * fields.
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
  public final TextView tvState;

  @NonNull
  public final TagTextView tvTitle;

  private ItemApplyBiddingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView tvBudget,
      @NonNull TextView tvCompany, @NonNull TextView tvDate, @NonNull TextView tvLocation,
      @NonNull TextView tvState, @NonNull TagTextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.tvBudget = tvBudget;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyBiddingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyBiddingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachment off. When attachToParent is
    // true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_apply_bidding_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyBiddingListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the missing-id check is reached.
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

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The lookup's result is cast to TagTextView by assignment, so a view with this id of
      // another class throws ClassCastException instead of reaching the null check.
      TagTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemApplyBiddingListBinding((ConstraintLayout) rootView, constraintLayout,
          tvBudget, tvCompany, tvDate, tvLocation, tvState, tvTitle);
    }
    // For example, if tv_budget and tv_company are found but tv_date is not, id is R.id.tv_date
    // here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
