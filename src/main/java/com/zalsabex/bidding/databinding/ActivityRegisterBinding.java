/*
 * Holds typed references to the views of the activity_register layout: a button, four text inputs,
 * two text views and a nested binding for an included title bar. Both inflate overloads build the
 * tree from that layout and pass it to bind, so every instance comes out of bind's checks. bind
 * finds each child by id in a fixed order and either builds the object or throws, naming the first
 * id it could not find. All fields are final and set once in the private constructor.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is ConstraintLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEnterpriseName;

  @NonNull
  public final EditText etPas;

  @NonNull
  public final EditText etPhoneNum;

  /**
   * A nested binding for the included title bar, not a raw View, built from the child with id
   * include.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final TextView tvGainCode;

  @NonNull
  public final TextView tvName;

  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRegister,
      @NonNull EditText etCode, @NonNull EditText etEnterpriseName, @NonNull EditText etPas,
      @NonNull EditText etPhoneNum, @NonNull NormalLayoutTitleBinding include,
      @NonNull TextView tvGainCode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etCode = etCode;
    this.etEnterpriseName = etEnterpriseName;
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
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; a non-null parent only
    // supplies layout params, and attaching is done by the step below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result from any of the eight lookups breaks out of this block and skips the return at
    // its end, which runs only when all eight are found.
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

      id = R.id.et_enterprise_name;
      EditText etEnterpriseName = rootView.findViewById(id);
      if (etEnterpriseName == null) {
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

      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnRegister, etCode,
          etEnterpriseName, etPas, etPhoneNum, binding_include, tvGainCode, tvName);
    }
    // For example, if btn_register, et_code and et_enterprise_name are found but et_pas is not, id
    // holds R.id.et_pas here and the message ends with its name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
