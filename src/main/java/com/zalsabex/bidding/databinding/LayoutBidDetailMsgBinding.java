/*
 * Holds typed references to the root ConstraintLayout and the eleven TextViews of the bid detail
 * message layout, so callers resolve each view only once. Both inflate overloads end in bind,
 * which looks up each child by id and either builds the binding or throws, naming the first id it
 * could not find. The layoutTitleList field is the root view itself, cast, so it and getRoot
 * return the same object.
 */
package com.zalsabex.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalsabex.bidding.R;

public final class LayoutBidDetailMsgBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout layoutTitleList;

  public final TextView tvBmDate;

  public final TextView tvBmDateLeft;

  public final TextView tvBudget;

  public final TextView tvBudgetLeft;

  public final TextView tvLocation;

  public final TextView tvLocationLeft;

  public final TextView tvOwner;

  public final TextView tvOwnerLeft;

  public final TextView tvTbDate;

  public final TextView tvTbDateLeft;

  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null here.
   */
  private LayoutBidDetailMsgBinding(ConstraintLayout rootView, ConstraintLayout layoutTitleList,
      TextView tvBmDate, TextView tvBmDateLeft, TextView tvBudget, TextView tvBudgetLeft,
      TextView tvLocation, TextView tvLocationLeft, TextView tvOwner, TextView tvOwnerLeft,
      TextView tvTbDate, TextView tvTbDateLeft, TextView tvTitle) {
    this.rootView = rootView;
    this.layoutTitleList = layoutTitleList;
    this.tvBmDate = tvBmDate;
    this.tvBmDateLeft = tvBmDateLeft;
    this.tvBudget = tvBudget;
    this.tvBudgetLeft = tvBudgetLeft;
    this.tvLocation = tvLocation;
    this.tvLocationLeft = tvLocationLeft;
    this.tvOwner = tvOwner;
    this.tvOwnerLeft = tvOwnerLeft;
    this.tvTbDate = tvTbDate;
    this.tvTbDateLeft = tvTbDateLeft;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutBidDetailMsgBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with attach false, so the view is inflated without parent layout params
    // and left detached.
    return inflate(inflater, null, false);
  }

  public static LayoutBidDetailMsgBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false even when attaching, then adds the view by hand so that bind
    // receives this same root; with attachToParent true the parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_bid_detail_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutBidDetailMsgBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so the throw below is
    // reached only with id holding the id that was not found.
    missingId: {
      // The root is cast directly, so a root that is not a ConstraintLayout fails here with a
      // ClassCastException before any lookup.
      ConstraintLayout layoutTitleList = (ConstraintLayout) rootView;

      // Setting id before each lookup is what lets the error name the exact missing view; lookups
      // run in this order, so if both tv_budget and tv_owner are absent the message names
      // tv_budget.
      id = R.id.tv_bm_date;
      TextView tvBmDate = rootView.findViewById(id);
      if (tvBmDate == null) {
        break missingId;
      }

      id = R.id.tv_bm_date_left;
      TextView tvBmDateLeft = rootView.findViewById(id);
      if (tvBmDateLeft == null) {
        break missingId;
      }

      id = R.id.tv_budget;
      TextView tvBudget = rootView.findViewById(id);
      if (tvBudget == null) {
        break missingId;
      }

      id = R.id.tv_budget_left;
      TextView tvBudgetLeft = rootView.findViewById(id);
      if (tvBudgetLeft == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_left;
      TextView tvLocationLeft = rootView.findViewById(id);
      if (tvLocationLeft == null) {
        break missingId;
      }

      id = R.id.tv_owner;
      TextView tvOwner = rootView.findViewById(id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tv_owner_left;
      TextView tvOwnerLeft = rootView.findViewById(id);
      if (tvOwnerLeft == null) {
        break missingId;
      }

      id = R.id.tv_tb_date;
      TextView tvTbDate = rootView.findViewById(id);
      if (tvTbDate == null) {
        break missingId;
      }

      id = R.id.tv_tb_date_left;
      TextView tvTbDateLeft = rootView.findViewById(id);
      if (tvTbDateLeft == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutBidDetailMsgBinding((ConstraintLayout) rootView, layoutTitleList, tvBmDate,
          tvBmDateLeft, tvBudget, tvBudgetLeft, tvLocation, tvLocationLeft, tvOwner, tvOwnerLeft,
          tvTbDate, tvTbDateLeft, tvTitle);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
