/*
 * Binds the dialog_buy_vip layout to one image view, six text views and one plain view, with no
 * included sub-layout. inflate builds the tree and calls bind, which looks up the eight children
 * in order and either returns the finished binding or throws, naming the first missing id.
 * Instances do not change afterwards.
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

public final class DialogBuyVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBm;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTop;

  /**
   * Typed as plain View, so any widget with id view satisfies bind.
   */
  @NonNull
  public final View view;

  private DialogBuyVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvBm, @NonNull TextView tvBottom, @NonNull TextView tvLook,
      @NonNull TextView tvPush, @NonNull TextView tvSure, @NonNull TextView tvTop,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBm = tvBm;
    this.tvBottom = tvBottom;
    this.tvLook = tvLook;
    this.tvPush = tvPush;
    this.tvSure = tvSure;
    this.tvTop = tvTop;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs because it
    // casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_buy_vip, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eight lookups; the first that yields null leaves this block with id pointing at it, skipping
    // the constructor call.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_bm;
      TextView tvBm = rootView.findViewById(id);
      if (tvBm == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_push;
      TextView tvPush = rootView.findViewById(id);
      if (tvPush == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // All eight views were found; the root cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new DialogBuyVipBinding((ConstraintLayout) rootView, ivClose, tvBm, tvBottom, tvLook,
          tvPush, tvSure, tvTop, view);
    }
    // If, say, iv_close and tv_bm exist but tv_bottom does not, id is R.id.tv_bottom, and
    // getResourceName turns it into the readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
