/*
 * Abstract binding of activity_account_setting. It holds the seven views it exposes and the
 * accountSet view model; the subclass implements the setter for the view model. Every inflate and
 * bind overload ends in ViewDataBinding, which builds the class that the mapper picks for
 * R.layout.activity_account_setting. The overloads that take no component pass DataBindingUtil's
 * default one.
 */
package com.zalsabex.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.bidding.R;
import com.zalsabex.bidding.person.viewmodel.AccountSettingViewModel;
import com.rmy.baselib.databinding.NormalLayoutTitleBinding;

/**
 * Data-binding base for activity_account_setting, shared by the settings and safe-centre screens. The
 * rows call accountSet's click when tapped.
 */
public abstract class ActivityAccountSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btLogoutAccount;

  /**
   * include is a binding, not a view: the title bar layout has its own binding class, and its
   * views are reached through it, e.g. include.normalTitle.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final LinearLayout llSafeCenter;

  @NonNull
  public final RelativeLayout rlLostPas;

  @NonNull
  public final LinearLayout rlSet;

  @NonNull
  public final TextView tvClearCatch;

  @NonNull
  public final TextView tvVersion;

  /**
   * The subclass stores the view model here in setAccountSet; it is null until then.
   */
  @Nullable
  protected AccountSettingViewModel mAccountSet;

  /**
   * Each view arrives already cast by the subclass from its mapped bindings array;
   * _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected ActivityAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btLogoutAccount, NormalLayoutTitleBinding include, LinearLayout llSafeCenter,
      RelativeLayout rlLostPas, LinearLayout rlSet, TextView tvClearCatch, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogoutAccount = btLogoutAccount;
    this.include = include;
    this.llSafeCenter = llSafeCenter;
    this.rlLostPas = rlLostPas;
    this.rlSet = rlSet;
    this.tvClearCatch = tvClearCatch;
    this.tvVersion = tvVersion;
  }

  public abstract void setAccountSet(@Nullable AccountSettingViewModel accountSet);

  @Nullable
  public AccountSettingViewModel getAccountSet() {
    return mAccountSet;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout parameters, and with attachToRoot true the
    // inflated tree is added to it.
    return ViewDataBinding.<ActivityAccountSettingBinding>inflateInternal(inflater, R.layout.activity_account_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSettingBinding>inflateInternal(inflater, R.layout.activity_account_setting, null, false, component);
  }

  public static ActivityAccountSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes DataBinderMapperImpl build an ActivityAccountSettingBindingImpl over the
    // views under view, which is why the cast holds.
    return (ActivityAccountSettingBinding)bind(component, view, R.layout.activity_account_setting);
  }
}
