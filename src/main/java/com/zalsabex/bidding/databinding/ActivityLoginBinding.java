/*
 * Gives typed, non-null references to the views of the activity_login layout, rooted at a
 * RelativeLayout. The inflate overloads inflate that layout detached, optionally add it to a
 * parent, and then pass the root to bind. bind looks up each required view in a fixed order and
 * builds the instance only when all fourteen are present. The first missing view ends the search
 * with a NullPointerException naming its resource.
 */
package com.zalsabex.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsabex.bidding.R;

/**
 * Every field is final and set only by the private constructor, so a binding is tied to one view
 * tree for its lifetime.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout and fails with ClassCastException
   * for any other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbLoginProtocolTv;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivPasVisible;

  @NonNull
  public final RadioButton rbCodeLogin;

  @NonNull
  public final RadioButton rbPasswordLogin;

  @NonNull
  public final RadioGroup rgLoginWay;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvGainCode;

  @NonNull
  public final TextView tvLostPas;

  @NonNull
  public final TextView tvPrivacyProtol;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRegisterProtol;

  /**
   * Reachable only from bind, which checks that each view is non-null before calling it.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbLoginProtocolTv, @NonNull EditText etPhoneNum,
      @NonNull EditText etVerificationCode, @NonNull ImageView ivPasVisible,
      @NonNull RadioButton rbCodeLogin, @NonNull RadioButton rbPasswordLogin,
      @NonNull RadioGroup rgLoginWay, @NonNull TextView tvAppName, @NonNull TextView tvGainCode,
      @NonNull TextView tvLostPas, @NonNull TextView tvPrivacyProtol, @NonNull TextView tvRegister,
      @NonNull TextView tvRegisterProtol) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbLoginProtocolTv = cbLoginProtocolTv;
    this.etPhoneNum = etPhoneNum;
    this.etVerificationCode = etVerificationCode;
    this.ivPasVisible = ivPasVisible;
    this.rbCodeLogin = rbCodeLogin;
    this.rbPasswordLogin = rbPasswordLogin;
    this.rgLoginWay = rgLoginWay;
    this.tvAppName = tvAppName;
    this.tvGainCode = tvGainCode;
    this.tvLostPas = tvLostPas;
    this.tvPrivacyProtol = tvPrivacyProtol;
    this.tvRegister = tvRegister;
    this.tvRegisterProtol = tvRegisterProtol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach and adding to the parent is done separately, so passing
    // attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Tracks the ID currently sought, so the error after a break names the right view.
    int id;
    // A failed lookup breaks here and skips the return; if et_phone_num were missing, btn_login
    // and cb_login_protocol_tv would already be found and the search would stop at et_phone_num.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_login_protocol_tv;
      // A typed lookup: if the view under this ID is not a CheckBox, the assignment throws
      // ClassCastException.
      CheckBox cbLoginProtocolTv = rootView.findViewById(id);
      if (cbLoginProtocolTv == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = rootView.findViewById(id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_verification_code;
      EditText etVerificationCode = rootView.findViewById(id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.iv_pas_visible;
      ImageView ivPasVisible = rootView.findViewById(id);
      if (ivPasVisible == null) {
        break missingId;
      }

      // findViewById searches the whole tree under rootView, so these radio buttons are found
      // whether or not they sit inside rgLoginWay.
      id = R.id.rb_code_login;
      RadioButton rbCodeLogin = rootView.findViewById(id);
      if (rbCodeLogin == null) {
        break missingId;
      }

      id = R.id.rb_password_login;
      RadioButton rbPasswordLogin = rootView.findViewById(id);
      if (rbPasswordLogin == null) {
        break missingId;
      }

      id = R.id.rg_login_way;
      RadioGroup rgLoginWay = rootView.findViewById(id);
      if (rgLoginWay == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_gain_code;
      TextView tvGainCode = rootView.findViewById(id);
      if (tvGainCode == null) {
        break missingId;
      }

      id = R.id.tv_lost_pas;
      TextView tvLostPas = rootView.findViewById(id);
      if (tvLostPas == null) {
        break missingId;
      }

      id = R.id.tv_privacy_protol;
      TextView tvPrivacyProtol = rootView.findViewById(id);
      if (tvPrivacyProtol == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_register_protol;
      TextView tvRegisterProtol = rootView.findViewById(id);
      if (tvRegisterProtol == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, cbLoginProtocolTv,
          etPhoneNum, etVerificationCode, ivPasVisible, rbCodeLogin, rbPasswordLogin, rgLoginWay,
          tvAppName, tvGainCode, tvLostPas, tvPrivacyProtol, tvRegister, tvRegisterProtol);
    }
    // Converts the numeric ID to its package:type/entry name, for example one ending in
    // id/btn_login, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
