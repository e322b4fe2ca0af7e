/*
 * Maps the app's data-binding layouts to their binding classes: getLayoutId turns a root view's
 * layout tag into a layout id, getDataBinder turns that id and the root view into a binding, and
 * convertBrIdToString names the two variable ids in BR.
 */
package androidx.databinding;

import android.view.View;

import com.rmy.baselib.databinding.NormalLayoutTitleBinding;
import com.zalsabex.bidding.BR;
import com.zalsabex.bidding.R;
import com.zalsabex.bidding.databinding.ActivityAccountSettingBindingImpl;
import com.zalsabex.bidding.databinding.ActivityFeedBackBindingImpl;
import com.zalsabex.bidding.databinding.ActivityNormalIndicatorBindingImpl;
import com.zalsabex.bidding.databinding.LayoutNormalListBindingImpl;

/**
 * The app's generated part of data binding: the binding class of each data-binding layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted layout id gives null. The title bar's binding is made by its own class's bind,
    // not by a constructor here.
    switch (layoutId) {
      case R.layout.activity_account_setting: return new ActivityAccountSettingBindingImpl(component, view);
      case R.layout.activity_feed_back: return new ActivityFeedBackBindingImpl(component, view);
      case R.layout.activity_normal_indicator: return new ActivityNormalIndicatorBindingImpl(component, view);
      case R.layout.layout_normal_list: return new LayoutNormalListBindingImpl(component, view);
      case R.layout.normal_layout_title: return NormalLayoutTitleBinding.bind(view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Java throws a NullPointerException when a switch is given a null String, so a null tag
    // becomes the empty string, which matches no case and gives 0.
    switch (tag == null ? "" : tag) {
      // Tags have the form layout/<name>_0, e.g. layout/activity_feed_back_0 gives
      // R.layout.activity_feed_back.
      case "layout/activity_account_setting_0": return R.layout.activity_account_setting;
      case "layout/activity_feed_back_0": return R.layout.activity_feed_back;
      case "layout/activity_normal_indicator_0": return R.layout.activity_normal_indicator;
      case "layout/layout_normal_list_0": return R.layout.layout_normal_list;
      case "layout/normal_layout_title_0": return R.layout.normal_layout_title;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Any id other than these two gives null.
    return id == BR._all ? "_all" : id == BR.accountSet ? "accountSet" : null;
  }
}
