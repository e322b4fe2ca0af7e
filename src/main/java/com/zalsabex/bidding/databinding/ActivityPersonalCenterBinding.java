/*
 * Gives typed access to the activity_personal_center layout, whose root is a SmartRefreshLayout.
 * Two inflate overloads build the tree and call bind. bind looks up eleven views and the include
 * by id, wraps the included title view in its own binding, and reuses the root itself as
 * smartLayout instead of searching for it. If any lookup fails, bind throws with the resource name
 * of the first missing id; otherwise the private constructor sets each final field once.
 */
package com.zalsabex.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsabex.bidding.R;
import com.rmy.baselib.databinding.NormalLayoutTitleBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPersonalCenterBinding implements ViewBinding {
  /**
   * bind casts the root it is given to SmartRefreshLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final ImageView ivBuyVip;

  @NonNull
  public final ImageView ivHomeBg;

  @NonNull
  public final ImageView ivPortrait;

  /**
   * Refers to the same object as rootView, since bind takes it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvGoCert;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvState;

  /**
   * Receives the root twice, as rootView and smartLayout, both from the same cast view.
   */
  private ActivityPersonalCenterBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull NormalLayoutTitleBinding include, @NonNull ImageView ivBuyVip,
      @NonNull ImageView ivHomeBg, @NonNull ImageView ivPortrait,
      @NonNull SmartRefreshLayout smartLayout, @NonNull TextView tvBuyVip,
      @NonNull TextView tvGoCert, @NonNull TextView tvName, @NonNull TextView tvOrder,
      @NonNull TextView tvPhone, @NonNull TextView tvReport, @NonNull TextView tvSet,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.include = include;
    this.ivBuyVip = ivBuyVip;
    this.ivHomeBg = ivHomeBg;
    this.ivPortrait = ivPortrait;
    this.smartLayout = smartLayout;
    this.tvBuyVip = tvBuyVip;
    this.tvGoCert = tvGoCert;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvPhone = tvPhone;
    this.tvReport = tvReport;
    this.tvSet = tvSet;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the failed lookup, and the code after the block runs only then.
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Built as soon as the include's root is found; if a later lookup fails, this nested binding
      // is discarded.
      NormalLayoutTitleBinding binding_include = NormalLayoutTitleBinding.bind(include);

      id = R.id.iv_buy_vip;
      ImageView ivBuyVip = rootView.findViewById(id);
      if (ivBuyVip == null) {
        break missingId;
      }

      id = R.id.iv_home_bg;
      ImageView ivHomeBg = rootView.findViewById(id);
      if (ivHomeBg == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = rootView.findViewById(id);
      if (ivPortrait == null) {
        break missingId;
      }

      // Not looked up and never null, so id is not updated here; a root of another type throws
      // ClassCastException at this cast, before the remaining lookups.
      SmartRefreshLayout smartLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_buy_vip;
      TextView tvBuyVip = rootView.findViewById(id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tv_go_cert;
      TextView tvGoCert = rootView.findViewById(id);
      if (tvGoCert == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Casts the root again to the same type, so the check at smartLayout has already passed.
      return new ActivityPersonalCenterBinding((SmartRefreshLayout) rootView, binding_include,
          ivBuyVip, ivHomeBg, ivPortrait, smartLayout, tvBuyVip, tvGoCert, tvName, tvOrder, tvPhone,
          tvReport, tvSet, tvState);
    }
    // A missing tv_state, for example, gives a message ending in id/tv_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
