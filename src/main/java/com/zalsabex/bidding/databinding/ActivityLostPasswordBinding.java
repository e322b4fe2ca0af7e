/*
 * Gives typed, non-null references to the views of the activity_lost_password layout, including a
 * NormalLayoutTitleBinding for its included title layout. The inflate overloads inflate the layout
 * detached, optionally add it to a parent, and pass the root to bind. bind checks the seven
 * required views in order and throws a NullPointerException naming the first one that is missing.
 */
package com.zalsabex.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalsabex.bidding.R;
import com.rmy.baselib.databinding.NormalLayoutTitleBinding;

public final class ActivityLostPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPas;

  @NonNull
  public final EditText etPhoneNum;

  /**
   * Holds a nested binding, not the view itself, so the title layout's children are reached
   * through it.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final TextView tvGainCode;

  @NonNull
  public final TextView tvName;

  private ActivityLostPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRegister, @NonNull EditText etCode, @NonNull EditText etPas,
      @NonNull EditText etPhoneNum, @NonNull NormalLayoutTitleBinding include,
      @NonNull TextView tvGainCode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etCode = etCode;
    this.etPas = etPas;
    this.etPhoneNum = etPhoneNum;
    this.include = include;
    this.tvGainCode = tvGainCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLostPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLostPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lost_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLostPasswordBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw after a break can report which ID was missing.
    int id;
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_pas;
      EditText etPas = rootView.findViewById(id);
      if (etPas == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = rootView.findViewById(id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.include;
      // Only the included layout's root is looked up here; NormalLayoutTitleBinding.bind resolves
      // its children.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      NormalLayoutTitleBinding binding_include = NormalLayoutTitleBinding.bind(include);

      id = R.id.tv_gain_code;
      TextView tvGainCode = rootView.findViewById(id);
      if (tvGainCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityLostPasswordBinding((ConstraintLayout) rootView, btnRegister, etCode,
          etPas, etPhoneNum, binding_include, tvGainCode, tvName);
    }
    // Turns the numeric ID into a package:type/entry name, for example one ending in id/et_pas
    // when that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
