/*
 * Binds the empty-state layout and exposes its image and text views so callers can set the picture
 * and message. inflate inflates the layout without attaching it, optionally adds it to the parent,
 * and hands it to bind, which finds both children or throws with the name of the missing id.
 */
package com.zalsabex.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalsabex.bidding.R;

public final class LayoutNoDataBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivData;

  public final TextView tvContent;

  private LayoutNoDataBinding(ConstraintLayout rootView, ImageView ivData, TextView tvContent) {
    this.rootView = rootView;
    this.ivData = ivData;
    this.tvContent = tvContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutNoDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutNoDataBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Adding the view by hand after inflation keeps the returned root identical to what bind
    // receives; attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutNoDataBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_data;
      ImageView ivData = rootView.findViewById(id);
      if (ivData == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails only after both
      // children were found.
      return new LayoutNoDataBinding((ConstraintLayout) rootView, ivData, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
