/*
 * Gives typed access to the activity_pay_center layout: eighteen views found by id plus a nested
 * binding for the included title layout. inflate builds the tree from the layout resource, adds it
 * to a parent if asked and calls bind. bind looks each view up in field order, wraps the include's
 * root in its own binding, and builds the holder only when nothing is missing. Otherwise it throws
 * with the resource name of the first id not found.
 */
package com.zalsabex.bidding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalsabex.bidding.R;
import com.rmy.baselib.databinding.NormalLayoutTitleBinding;

public final class ActivityPayCenterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btPay;

  /**
   * Holds a binding object, not a view; its own root is the view with id include.
   */
  @NonNull
  public final NormalLayoutTitleBinding include;

  @NonNull
  public final TextView tvCountEnd;

  @NonNull
  public final TextView tvCountLeft;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderNumLeft;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimeLeft;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvTypeContent;

  @NonNull
  public final TextView tvTypeContentLeft;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvTypeNameLeft;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Typed as plain View, so only the base View API is available without a cast.
   */
  @NonNull
  public final View viewOrderMsg;

  @NonNull
  public final RadioGroup viewPayWay;

  @NonNull
  public final View viewTime;

  @NonNull
  public final View viewTypeMsg;

  /**
   * Only bind calls this, once every lookup and the nested bind have succeeded.
   */
  private ActivityPayCenterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btPay,
      @NonNull NormalLayoutTitleBinding include, @NonNull TextView tvCountEnd,
      @NonNull TextView tvCountLeft, @NonNull TextView tvCountTime, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderNumLeft, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderTimeLeft, @NonNull TextView tvOrderTitle,
      @NonNull TextView tvTypeContent, @NonNull TextView tvTypeContentLeft,
      @NonNull TextView tvTypeName, @NonNull TextView tvTypeNameLeft, @NonNull TextView tvTypeTitle,
      @NonNull View viewOrderMsg, @NonNull RadioGroup viewPayWay, @NonNull View viewTime,
      @NonNull View viewTypeMsg) {
    this.rootView = rootView;
    this.btPay = btPay;
    this.include = include;
    this.tvCountEnd = tvCountEnd;
    this.tvCountLeft = tvCountLeft;
    this.tvCountTime = tvCountTime;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumLeft = tvOrderNumLeft;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeLeft = tvOrderTimeLeft;
    this.tvOrderTitle = tvOrderTitle;
    this.tvTypeContent = tvTypeContent;
    this.tvTypeContentLeft = tvTypeContentLeft;
    this.tvTypeName = tvTypeName;
    this.tvTypeNameLeft = tvTypeNameLeft;
    this.tvTypeTitle = tvTypeTitle;
    this.viewOrderMsg = viewOrderMsg;
    this.viewPayWay = viewPayWay;
    this.viewTime = viewTime;
    this.viewTypeMsg = viewTypeMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the layout root, not the parent; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_pay_center, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A miss breaks out with id still holding the failed lookup; the success path returns inside,
    // so the lines after the block run only on a miss.
    missingId: {
      id = R.id.bt_pay;
      Button btPay = rootView.findViewById(id);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View and passed straight to NormalLayoutTitleBinding.bind as the included
      // layout's root.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so if a later view is missing it
      // is dropped along with the partial results.
      NormalLayoutTitleBinding binding_include = NormalLayoutTitleBinding.bind(include);

      id = R.id.tv_count_end;
      TextView tvCountEnd = rootView.findViewById(id);
      if (tvCountEnd == null) {
        break missingId;
      }

      id = R.id.tv_count_left;
      TextView tvCountLeft = rootView.findViewById(id);
      if (tvCountLeft == null) {
        break missingId;
      }

      id = R.id.tv_count_time;
      TextView tvCountTime = rootView.findViewById(id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_num_left;
      TextView tvOrderNumLeft = rootView.findViewById(id);
      if (tvOrderNumLeft == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_time_left;
      TextView tvOrderTimeLeft = rootView.findViewById(id);
      if (tvOrderTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = rootView.findViewById(id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_content;
      TextView tvTypeContent = rootView.findViewById(id);
      if (tvTypeContent == null) {
        break missingId;
      }

      id = R.id.tv_type_content_left;
      TextView tvTypeContentLeft = rootView.findViewById(id);
      if (tvTypeContentLeft == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_type_name_left;
      TextView tvTypeNameLeft = rootView.findViewById(id);
      if (tvTypeNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = rootView.findViewById(id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.view_order_msg;
      View viewOrderMsg = rootView.findViewById(id);
      if (viewOrderMsg == null) {
        break missingId;
      }

      id = R.id.view_pay_way;
      // findViewById is generic, so if the view with this id is not a RadioGroup the assignment
      // throws ClassCastException instead of the missing-view error; the same holds for each typed
      // lookup.
      RadioGroup viewPayWay = rootView.findViewById(id);
      if (viewPayWay == null) {
        break missingId;
      }

      id = R.id.view_time;
      View viewTime = rootView.findViewById(id);
      if (viewTime == null) {
        break missingId;
      }

      id = R.id.view_type_msg;
      View viewTypeMsg = rootView.findViewById(id);
      if (viewTypeMsg == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPayCenterBinding((ConstraintLayout) rootView, btPay, binding_include,
          tvCountEnd, tvCountLeft, tvCountTime, tvOrderNum, tvOrderNumLeft, tvOrderTime,
          tvOrderTimeLeft, tvOrderTitle, tvTypeContent, tvTypeContentLeft, tvTypeName,
          tvTypeNameLeft, tvTypeTitle, viewOrderMsg, viewPayWay, viewTime, viewTypeMsg);
    }
    // For a missing bt_pay the message ends with id/bt_pay, as getResourceName returns
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
