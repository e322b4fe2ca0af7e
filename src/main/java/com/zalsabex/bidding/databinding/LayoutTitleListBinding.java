/*
 * Binds the titled list layout: a root ConstraintLayout, a title TextView and a RecyclerView.
 * inflate inflates the layout detached, adds it to the parent itself when asked, and passes the
 * root to bind. bind looks up both children in order and throws, naming the first id that is
 * absent. The layoutTitleList field is the root cast, so it is the same object that getRoot
 * returns.
 */
package com.zalsabex.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalsabex.bidding.R;

public final class LayoutTitleListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout layoutTitleList;

  public final RecyclerView rvList;

  public final TextView tvTitle;

  private LayoutTitleListBinding(ConstraintLayout rootView, ConstraintLayout layoutTitleList,
      RecyclerView rvList, TextView tvTitle) {
    this.rootView = rootView;
    this.layoutTitleList = layoutTitleList;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutTitleListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutTitleListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false lets inflation use the parent's layout params while the
    // returned view stays the layout root; a null parent with attachToParent true throws in
    // addView.
    View root = inflater.inflate(R.layout.layout_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTitleListBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ConstraintLayout layoutTitleList = (ConstraintLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTitleListBinding((ConstraintLayout) rootView, layoutTitleList, rvList,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
