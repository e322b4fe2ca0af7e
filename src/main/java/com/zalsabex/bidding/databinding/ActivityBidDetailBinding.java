/*
 * Wraps the activity_bid_detail layout, whose root is a SmartRefreshLayout, giving typed access to
 * a button, a text view and three nested layouts, each held as its own binding. Both inflate
 * methods end in bind, which looks up each view in turn and wraps each nested layout with its
 * binding's bind method. It builds an instance only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package com.zalsabex.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsabex.bidding.R;
import com.rmy.baselib.databinding.NormalLayoutTitleBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBidDetailBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final LayoutBidDetailMsgBinding includeDetail;

  @NonNull
  public final ItemBiddingListBinding includeEnterpriseMsg;

  @NonNull
  public final LayoutTitleListBinding includeRank;

  /**
   * Refers to the same object as rootView: bind takes it from the root by a cast rather than by an
   * ID lookup, so it is never reported as missing.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvContent;

  private ActivityBidDetailBinding(@NonNull SmartRefreshLayout rootView, @NonNull Button btnSure,
      @NonNull NormalLayoutTitleBinding include,
      @NonNull LayoutBidDetailMsgBinding includeDetail,
      @NonNull ItemBiddingListBinding includeEnterpriseMsg,
      @NonNull LayoutTitleListBinding includeRank, @NonNull SmartRefreshLayout smartLayout,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.include = include;
    this.includeDetail = includeDetail;
    this.includeEnterpriseMsg = includeEnterpriseMsg;
    this.includeRank = includeRank;
    this.smartLayout = smartLayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBidDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null; the inflater is given false so it
   * returns this layout's root, which is then added by hand.
   */
  @NonNull
  public static ActivityBidDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bid_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBidDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // As each lookup runs, id is set first, so after a break it still holds the ID that was not
    // found and is used for the message below.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      NormalLayoutTitleBinding binding_include = NormalLayoutTitleBinding.bind(include);

      // Each nested layout is found as a plain View, checked for null, and then wrapped by its own
      // binding class, so the wrapping step never sees a null view.
      id = R.id.include_detail;
      View includeDetail = rootView.findViewById(id);
      if (includeDetail == null) {
        break missingId;
      }
      LayoutBidDetailMsgBinding binding_includeDetail = LayoutBidDetailMsgBinding.bind(includeDetail);

      id = R.id.include_enterprise_msg;
      View includeEnterpriseMsg = rootView.findViewById(id);
      if (includeEnterpriseMsg == null) {
        break missingId;
      }
      ItemBiddingListBinding binding_includeEnterpriseMsg = ItemBiddingListBinding.bind(includeEnterpriseMsg);

      id = R.id.include_rank;
      View includeRank = rootView.findViewById(id);
      if (includeRank == null) {
        break missingId;
      }
      LayoutTitleListBinding binding_includeRank = LayoutTitleListBinding.bind(includeRank);

      // No lookup here, because the root itself is this view; id keeps its last value, and the
      // cast fails with a ClassCastException if the root is of another type.
      SmartRefreshLayout smartLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ActivityBidDetailBinding((SmartRefreshLayout) rootView, btnSure, binding_include,
          binding_includeDetail, binding_includeEnterpriseMsg, binding_includeRank, smartLayout,
          tvContent);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
