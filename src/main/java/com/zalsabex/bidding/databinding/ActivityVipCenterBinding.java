/*
 * Binds the activity_vip_center layout to fifteen typed references: a nested title bar binding,
 * three image views, nine text views and two plain views. The inflate overloads build the tree and
 * defer to bind, which resolves each id in a fixed order and either constructs the binding or
 * throws, naming the first id it cannot find. The field types are fixed by the assignments in
 * bind: viewCompare must be an ImageView and viewOther a TextView, while viewMenu and viewTop
 * accept any View.
 */
package com.zalsabex.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalsabex.bidding.R;
import com.rmy.baselib.databinding.NormalLayoutTitleBinding;

public final class ActivityVipCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included title bar, created by NormalLayoutTitleBinding.bind from the
   * view with id include.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final ImageView ivHomeBg;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvCompare;

  @NonNull
  public final TextView tvDayPrice;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYuan;

  /**
   * Typed as ImageView, so image methods can be called on it without a cast.
   */
  @NonNull
  public final ImageView viewCompare;

  /**
   * Typed only as View, so bind accepts any widget class under this id, and callers must cast for
   * anything beyond View methods.
   */
  @NonNull
  public final View viewMenu;

  @NonNull
  public final TextView viewOther;

  @NonNull
  public final View viewTop;

  private ActivityVipCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull NormalLayoutTitleBinding include, @NonNull ImageView ivHomeBg,
      @NonNull ImageView ivLeft, @NonNull TextView tvCompare, @NonNull TextView tvDayPrice,
      @NonNull TextView tvMenuTitle, @NonNull TextView tvPrice, @NonNull TextView tvState,
      @NonNull TextView tvSure, @NonNull TextView tvYear, @NonNull TextView tvYuan,
      @NonNull ImageView viewCompare, @NonNull View viewMenu, @NonNull TextView viewOther,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.include = include;
    this.ivHomeBg = ivHomeBg;
    this.ivLeft = ivLeft;
    this.tvCompare = tvCompare;
    this.tvDayPrice = tvDayPrice;
    this.tvMenuTitle = tvMenuTitle;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvSure = tvSure;
    this.tvYear = tvYear;
    this.tvYuan = tvYuan;
    this.viewCompare = viewCompare;
    this.viewMenu = viewMenu;
    this.viewOther = viewOther;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent and no attachment, so the root's own layout_ attributes
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater returns the
    // layout root and not the parent; the attach happens below with addView.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Fifteen lookups in field order; the first null sends control past the return to the throw,
    // with id left set to that lookup's id.
    missingId: {
      id = R.id.include;
      // Checked before everything else, so the nested bind below only ever receives a view that
      // was found.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      NormalLayoutTitleBinding binding_include = NormalLayoutTitleBinding.bind(include);

      id = R.id.iv_home_bg;
      ImageView ivHomeBg = rootView.findViewById(id);
      if (ivHomeBg == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_compare;
      TextView tvCompare = rootView.findViewById(id);
      if (tvCompare == null) {
        break missingId;
      }

      id = R.id.tv_day_price;
      TextView tvDayPrice = rootView.findViewById(id);
      if (tvDayPrice == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      TextView tvMenuTitle = rootView.findViewById(id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = rootView.findViewById(id);
      if (tvYuan == null) {
        break missingId;
      }

      id = R.id.view_compare;
      // The generic findViewById result is checked against ImageView at this assignment; a
      // TextView under view_compare would throw ClassCastException here.
      ImageView viewCompare = rootView.findViewById(id);
      if (viewCompare == null) {
        break missingId;
      }

      id = R.id.view_menu;
      View viewMenu = rootView.findViewById(id);
      if (viewMenu == null) {
        break missingId;
      }

      id = R.id.view_other;
      TextView viewOther = rootView.findViewById(id);
      if (viewOther == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root cast requires a ConstraintLayout
      // and throws ClassCastException otherwise.
      return new ActivityVipCenterBinding((ConstraintLayout) rootView, binding_include, ivHomeBg,
          ivLeft, tvCompare, tvDayPrice, tvMenuTitle, tvPrice, tvState, tvSure, tvYear, tvYuan,
          viewCompare, viewMenu, viewOther, viewTop);
    }
    // For example, if tv_price is absent, the lookups from tv_state to view_top never run and the
    // message reports tv_price by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
