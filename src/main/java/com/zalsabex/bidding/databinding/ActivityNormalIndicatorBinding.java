/*
 * Declares the data-binding holder for activity_normal_indicator, exposing an included title
 * binding, a MagicIndicator and a ViewPager. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, which let the data
 * binding framework build the binding for that layout. Overloads without a component argument fill
 * in DataBindingUtil's default component.
 */
package com.zalsabex.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalsabex.bidding.R;
import com.rmy.baselib.databinding.NormalLayoutTitleBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityNormalIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Hands the root and the count of observed local fields to ViewDataBinding, then stores the
   * three references once.
   */
  protected ActivityNormalIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NormalLayoutTitleBinding include, MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityNormalIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNormalIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityNormalIndicatorBinding>inflateInternal(inflater, R.layout.activity_normal_indicator, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityNormalIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNormalIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is returned unattached.
    return ViewDataBinding.<ActivityNormalIndicatorBinding>inflateInternal(inflater, R.layout.activity_normal_indicator, null, false, component);
  }

  public static ActivityNormalIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNormalIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by naming this layout id, so the view must come from
    // activity_normal_indicator.
    return (ActivityNormalIndicatorBinding)bind(component, view, R.layout.activity_normal_indicator);
  }
}
