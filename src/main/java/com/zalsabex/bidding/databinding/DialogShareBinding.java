/*
 * Holds typed references to the views of the dialog_share layout: four text views, a divider view
 * and the ConstraintLayout root. Both inflate overloads lead into bind, which can also be called
 * on a view inflated elsewhere. bind looks up each child by id in a fixed order and either builds
 * the holder or throws naming the first id it could not find.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final View viewLine;

  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCamera,
      @NonNull TextView tvCancel, @NonNull TextView tvFile, @NonNull TextView tvPic,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvFile = tvFile;
    this.tvPic = tvPic;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent is passed only so the root gets layout
    // params that fit it. Attaching happens by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_camera;
      TextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = rootView.findViewById(id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = rootView.findViewById(id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogShareBinding((ConstraintLayout) rootView, tvCamera, tvCancel, tvFile, tvPic,
          viewLine);
    }
    // id still holds the lookup that failed; for example, it is R.id.tv_file when only tvFile is
    // absent, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
