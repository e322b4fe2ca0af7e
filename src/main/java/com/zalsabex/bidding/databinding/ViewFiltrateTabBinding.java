/*
 * Binds the filter tab bar layout, whose root ConstraintLayout holds date, location and type
 * TextViews. Callers either use inflate, which inflates the layout detached and optionally adds it
 * to the parent, or call bind on an existing view; both paths go through bind's lookups. bind
 * resolves the three ids in that order and either returns the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.zalsabex.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalsabex.bidding.R;

public final class ViewFiltrateTabBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvDate;

  public final TextView tvLocation;

  public final TextView tvType;

  private ViewFiltrateTabBinding(ConstraintLayout rootView, TextView tvDate, TextView tvLocation,
      TextView tvType) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvType = tvType;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewFiltrateTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewFiltrateTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_filtrate_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewFiltrateTabBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps past the return and leaves id on the failed resource, so the
    // message below can name it; if tv_location is missing, tv_type is never looked up.
    missingId: {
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

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ViewFiltrateTabBinding((ConstraintLayout) rootView, tvDate, tvLocation, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
