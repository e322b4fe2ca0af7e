/*
 * Gives typed, non-null references to every view in the activity_cert layout so calling code never
 * looks them up by ID itself. Both inflate overloads inflate that layout and hand the root to
 * bind. bind finds each required view in a fixed order and builds an instance only once all of
 * them exist. The first absent view ends the search, and bind throws a NullPointerException naming
 * that view's resource. The included title layout is wrapped in its own NormalLayoutTitleBinding
 * and reached through the include field.
 */
package com.zalsabex.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalsabex.bidding.R;
import com.rmy.baselib.databinding.NormalLayoutTitleBinding;

/**
 * Every field is final and set once by the private constructor, so a binding always refers to the
 * view tree it was built from.
 */
public final class ActivityCertBinding implements ViewBinding {
  /**
   * The inflated layout's root, cast to ConstraintLayout in bind and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSubmit;

  /**
   * Not a view but a binding for the included title layout, built from the view found under
   * R.id.include.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final ImageView ivLicenseBg;

  /**
   * Declared EditText, so bind fails with a ClassCastException if the view under tv_code is any
   * other type; the same holds for tvLegalId, tvLegalName, tvLegalPhone and tvTax.
   */
  @NonNull
  public final EditText tvCode;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final TextView tvGainCode;

  @NonNull
  public final EditText tvLegalId;

  @NonNull
  public final TextView tvLegalIdTitle;

  @NonNull
  public final EditText tvLegalName;

  @NonNull
  public final TextView tvLegalNameTitle;

  @NonNull
  public final EditText tvLegalPhone;

  @NonNull
  public final TextView tvLegalPhoneTitle;

  @NonNull
  public final TextView tvLicenseTitle;

  @NonNull
  public final EditText tvTax;

  @NonNull
  public final TextView tvTaxTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewCode;

  @NonNull
  public final View viewCompany;

  @NonNull
  public final View viewLegalId;

  @NonNull
  public final View viewLegalName;

  @NonNull
  public final View viewLegalPhone;

  @NonNull
  public final View viewTax;

  /**
   * Private so that the only way in is bind, which passes an argument here only after checking
   * that it is non-null.
   */
  private ActivityCertBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSubmit,
      @NonNull NormalLayoutTitleBinding include, @NonNull ImageView ivLicenseBg,
      @NonNull EditText tvCode, @NonNull TextView tvCodeTitle, @NonNull TextView tvCompany,
      @NonNull TextView tvCompanyTitle, @NonNull TextView tvGainCode, @NonNull EditText tvLegalId,
      @NonNull TextView tvLegalIdTitle, @NonNull EditText tvLegalName,
      @NonNull TextView tvLegalNameTitle, @NonNull EditText tvLegalPhone,
      @NonNull TextView tvLegalPhoneTitle, @NonNull TextView tvLicenseTitle,
      @NonNull EditText tvTax, @NonNull TextView tvTaxTitle, @NonNull TextView tvTitle,
      @NonNull View viewCode, @NonNull View viewCompany, @NonNull View viewLegalId,
      @NonNull View viewLegalName, @NonNull View viewLegalPhone, @NonNull View viewTax) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.include = include;
    this.ivLicenseBg = ivLicenseBg;
    this.tvCode = tvCode;
    this.tvCodeTitle = tvCodeTitle;
    this.tvCompany = tvCompany;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvGainCode = tvGainCode;
    this.tvLegalId = tvLegalId;
    this.tvLegalIdTitle = tvLegalIdTitle;
    this.tvLegalName = tvLegalName;
    this.tvLegalNameTitle = tvLegalNameTitle;
    this.tvLegalPhone = tvLegalPhone;
    this.tvLegalPhoneTitle = tvLegalPhoneTitle;
    this.tvLicenseTitle = tvLicenseTitle;
    this.tvTax = tvTax;
    this.tvTaxTitle = tvTaxTitle;
    this.tvTitle = tvTitle;
    this.viewCode = viewCode;
    this.viewCompany = viewCompany;
    this.viewLegalId = viewLegalId;
    this.viewLegalName = viewLegalName;
    this.viewLegalPhone = viewLegalPhone;
    this.viewTax = viewTax;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is returned detached and gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when asked. The parent only supplies layout parameters and
    // attaching is done by addView below, so passing attachToParent as true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_cert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on a detached or a just-attached root, since it only searches below that
    // view.
    return bind(root);
  }

  @NonNull
  public static ActivityCertBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw below; for example, if tv_tax is absent the search stops there and no later IDs are
    // tried.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View because only the included layout's root is needed here; its
      // children are resolved by the nested binding.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      NormalLayoutTitleBinding binding_include = NormalLayoutTitleBinding.bind(include);

      id = R.id.iv_license_bg;
      ImageView ivLicenseBg = rootView.findViewById(id);
      if (ivLicenseBg == null) {
        break missingId;
      }

      id = R.id.tv_code;
      EditText tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_title;
      TextView tvCodeTitle = rootView.findViewById(id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_title;
      TextView tvCompanyTitle = rootView.findViewById(id);
      if (tvCompanyTitle == null) {
        break missingId;
      }

      id = R.id.tv_gain_code;
      TextView tvGainCode = rootView.findViewById(id);
      if (tvGainCode == null) {
        break missingId;
      }

      id = R.id.tv_legal_id;
      EditText tvLegalId = rootView.findViewById(id);
      if (tvLegalId == null) {
        break missingId;
      }

      id = R.id.tv_legal_id_title;
      TextView tvLegalIdTitle = rootView.findViewById(id);
      if (tvLegalIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_legal_name;
      EditText tvLegalName = rootView.findViewById(id);
      if (tvLegalName == null) {
        break missingId;
      }

      id = R.id.tv_legal_name_title;
      TextView tvLegalNameTitle = rootView.findViewById(id);
      if (tvLegalNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_legal_phone;
      EditText tvLegalPhone = rootView.findViewById(id);
      if (tvLegalPhone == null) {
        break missingId;
      }

      id = R.id.tv_legal_phone_title;
      TextView tvLegalPhoneTitle = rootView.findViewById(id);
      if (tvLegalPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_license_title;
      TextView tvLicenseTitle = rootView.findViewById(id);
      if (tvLicenseTitle == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      EditText tvTax = rootView.findViewById(id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_tax_title;
      TextView tvTaxTitle = rootView.findViewById(id);
      if (tvTaxTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_code;
      View viewCode = rootView.findViewById(id);
      if (viewCode == null) {
        break missingId;
      }

      id = R.id.view_company;
      View viewCompany = rootView.findViewById(id);
      if (viewCompany == null) {
        break missingId;
      }

      id = R.id.view_legal_id;
      View viewLegalId = rootView.findViewById(id);
      if (viewLegalId == null) {
        break missingId;
      }

      id = R.id.view_legal_name;
      View viewLegalName = rootView.findViewById(id);
      if (viewLegalName == null) {
        break missingId;
      }

      id = R.id.view_legal_phone;
      View viewLegalPhone = rootView.findViewById(id);
      if (viewLegalPhone == null) {
        break missingId;
      }

      id = R.id.view_tax;
      View viewTax = rootView.findViewById(id);
      if (viewTax == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityCertBinding((ConstraintLayout) rootView, btSubmit, binding_include,
          ivLicenseBg, tvCode, tvCodeTitle, tvCompany, tvCompanyTitle, tvGainCode, tvLegalId,
          tvLegalIdTitle, tvLegalName, tvLegalNameTitle, tvLegalPhone, tvLegalPhoneTitle,
          tvLicenseTitle, tvTax, tvTaxTitle, tvTitle, viewCode, viewCompany, viewLegalId,
          viewLegalName, viewLegalPhone, viewTax);
    }
    // getResourceName turns the numeric ID back into the package:type/entry form, so a missing
    // tv_code reports a name ending in id/tv_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
