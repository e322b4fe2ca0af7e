/*
 * Binds the activity_userinfo layout to a nested title bar binding and seven text views. The
 * inflate overloads create the view tree and delegate to bind. bind checks the include first, then
 * the text views in declaration order, and throws on the first id it cannot find, so a returned
 * instance always has every reference set. Instances never change after the private constructor
 * runs.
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
import com.rmy.baselib.databinding.NormalLayoutTitleBinding;

public final class ActivityUserinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomerLeft;

  @NonNull
  public final TextView tvEnterprise;

  @NonNull
  public final TextView tvEnterpriseLeft;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneLeft;

  private ActivityUserinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull NormalLayoutTitleBinding include, @NonNull TextView tvCustomer,
      @NonNull TextView tvCustomerLeft, @NonNull TextView tvEnterprise,
      @NonNull TextView tvEnterpriseLeft, @NonNull TextView tvLogout, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneLeft) {
    this.rootView = rootView;
    this.include = include;
    this.tvCustomer = tvCustomer;
    this.tvCustomerLeft = tvCustomerLeft;
    this.tvEnterprise = tvEnterprise;
    this.tvEnterpriseLeft = tvEnterpriseLeft;
    this.tvLogout = tvLogout;
    this.tvPhone = tvPhone;
    this.tvPhoneLeft = tvPhoneLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; whether the view is attached is decided by
    // attachToParent below, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The include is looked up first, so a layout missing it fails before any text view is
    // checked.
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is stored in place of the found view, and the include field exposes
      // this binding.
      NormalLayoutTitleBinding binding_include = NormalLayoutTitleBinding.bind(include);

      id = R.id.tv_customer;
      // findViewById searches the root and all its descendants; a view with this id that is not a
      // TextView makes the assignment throw ClassCastException instead of yielding null.
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_customer_left;
      TextView tvCustomerLeft = rootView.findViewById(id);
      if (tvCustomerLeft == null) {
        break missingId;
      }

      id = R.id.tv_enterprise;
      TextView tvEnterprise = rootView.findViewById(id);
      if (tvEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_left;
      TextView tvEnterpriseLeft = rootView.findViewById(id);
      if (tvEnterpriseLeft == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_left;
      TextView tvPhoneLeft = rootView.findViewById(id);
      if (tvPhoneLeft == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityUserinfoBinding((ConstraintLayout) rootView, binding_include, tvCustomer,
          tvCustomerLeft, tvEnterprise, tvEnterpriseLeft, tvLogout, tvPhone, tvPhoneLeft);
    }
    // id is the last one assigned before the break, so the message names exactly the first missing
    // view, for example tv_logout when the five lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
