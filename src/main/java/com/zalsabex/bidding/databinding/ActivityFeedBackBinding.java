/*
 * Abstract data-binding class for the activity_feed_back layout, exposing btSure, etContent and
 * the included title binding as final fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's resource. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.zalsabex.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.bidding.R;
import com.rmy.baselib.databinding.NormalLayoutTitleBinding;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final TextView btSure;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final NormalLayoutTitleBinding include;

  /**
   * Subclasses pass the views they resolve; _localFieldCount tells the base class how many
   * observed fields to track.
   */
  protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btSure, EditText etContent, NormalLayoutTitleBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSure = btSure;
    this.etContent = etContent;
    this.include = include;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating, attaching and creating the concrete binding are all left to ViewDataBinding.
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedBackBinding>inflateInternal(inflater, R.layout.activity_feed_back, null, false, component);
  }

  /**
   * Uses the default component, as the inflate overloads without a component do.
   */
  public static ActivityFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base class returns a binding made for activity_feed_back.
    return (ActivityFeedBackBinding)bind(component, view, R.layout.activity_feed_back);
  }
}
