/*
 * Holds typed references to the item_file_list layout: two image views and a file-name text view
 * under a ConstraintLayout root. Both inflate overloads lead into bind. bind resolves the three
 * children in the order iv_close, iv_file, tv_file_name and throws on the first one missing.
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

public final class ItemFileListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final TextView tvFileName;

  private ItemFileListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivFile, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFile = ivFile;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is passed only for layout params. With attachToParent
    // true the root is added by hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = rootView.findViewById(id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      // The cast comes after all lookups succeed, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemFileListBinding((ConstraintLayout) rootView, ivClose, ivFile, tvFileName);
    }
    // With iv_close found and iv_file absent, id is R.id.iv_file and its resource name ends up in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
