/*
 * Holds typed references to the item_left_img layout: two text views under a ConstraintLayout
 * root. It is reached through the inflate overloads or directly through bind, which resolves both
 * children by id and throws on the first missing one.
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

public final class ItemLeftImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed TextView despite its prefix, so the view with id iv_rank must be a
   * TextView, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivRank;

  @NonNull
  public final TextView tvRankContent;

  private ItemLeftImgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivRank,
      @NonNull TextView tvRankContent) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.tvRankContent = tvRankContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeftImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeftImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below by hand rather than by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_left_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeftImgBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_rank;
      TextView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_content;
      TextView tvRankContent = rootView.findViewById(id);
      if (tvRankContent == null) {
        break missingId;
      }

      return new ItemLeftImgBinding((ConstraintLayout) rootView, ivRank, tvRankContent);
    }
    // If iv_rank is found but tv_rank_content is not, id here is R.id.tv_rank_content and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
