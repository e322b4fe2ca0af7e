/*
 * Turns the activity_main layout into one object holding typed references to its eleven named
 * views, so callers skip repeated id lookups. Either inflate overload builds the view tree from
 * the layout resource, adds it to a parent if asked, and passes the root to bind. bind looks up
 * each view by id in a fixed order and builds the holder only when every lookup succeeds. The
 * first miss ends the scan and raises an error naming that id. Every reference is final and set
 * once in the private constructor, so a binding keeps pointing at the same views.
 */
package com.zalsabex.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.zalsabex.bidding.R;
import com.zalsabex.bidding.main.view.FiltrateView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the root it is given to
   * CoordinatorLayout, so the layout's top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FiltrateView filter;

  @NonNull
  public final ImageView ivHomeBg;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvBidding;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvSubName;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull EditText etSearch, @NonNull FiltrateView filter, @NonNull ImageView ivHomeBg,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rvBidding, @NonNull StateLayout state,
      @NonNull Toolbar toolbar, @NonNull TextView tvName, @NonNull TextView tvPerson,
      @NonNull TextView tvSubName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.etSearch = etSearch;
    this.filter = filter;
    this.ivHomeBg = ivHomeBg;
    this.page = page;
    this.rvBidding = rvBidding;
    this.state = state;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvPerson = tvPerson;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller gets a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false even when a parent is given: the parent still supplies layout
    // params, and the call returns the layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the failing id; the
    // success path returns from inside, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.filter;
      FiltrateView filter = rootView.findViewById(id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.iv_home_bg;
      ImageView ivHomeBg = rootView.findViewById(id);
      if (ivHomeBg == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = rootView.findViewById(id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rv_bidding;
      RecyclerView rvBidding = rootView.findViewById(id);
      if (rvBidding == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView tvSubName = rootView.findViewById(id);
      if (tvSubName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a CoordinatorLayout.
      return new ActivityMainBinding((CoordinatorLayout) rootView, appbar, etSearch, filter,
          ivHomeBg, page, rvBidding, state, toolbar, tvName, tvPerson, tvSubName);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_name yields a message
    // ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
