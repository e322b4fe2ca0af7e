/*
 * Declares the typed fields of the paging list layout: a ConstraintLayout holding a
 * PageRefreshLayout, a StateLayout and a RecyclerView. Unlike the view-only bindings beside it, it
 * extends the data binding library's ViewDataBinding and stays abstract. Every inflate and bind
 * overload passes this layout's id to the library, which builds the concrete binding, a subclass
 * such as LayoutNormalListBindingImpl.
 */
package com.zalsabex.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.zalsabex.bidding.R;

public abstract class LayoutNormalListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StateLayout state;

  /**
   * The four view fields are final and set only here, so a subclass must supply all of them in
   * this constructor call.
   */
  protected LayoutNormalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout listLayout, PageRefreshLayout page, RecyclerView rvList, StateLayout state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listLayout = listLayout;
    this.page = page;
    this.rvList = rvList;
    this.state = state;
  }

  @NonNull
  public static LayoutNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fill in the library's default component, so most callers never
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNormalListBinding>inflateInternal(inflater, R.layout.layout_normal_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNormalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNormalListBinding>inflateInternal(inflater, R.layout.layout_normal_list, null, false, component);
  }

  public static LayoutNormalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNormalListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding, which is narrowed here to this type.
    return (LayoutNormalListBinding)bind(component, view, R.layout.layout_normal_list);
  }
}
