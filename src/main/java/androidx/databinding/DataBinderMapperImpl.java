package androidx.databinding;

import android.view.View;

import com.rmy.baselib.databinding.NormalLayoutTitleBinding;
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
    switch (layoutId) {
      case R.layout.activity_account_setting: return new ActivityAccountSettingBindingImpl(component, view);
      case R.layout.activity_feed_back: return new ActivityFeedBackBindingImpl(component, view);
      case R.layout.activity_normal_indicator: return new ActivityNormalIndicatorBindingImpl(component, view);
      case R.layout.layout_normal_list: return new LayoutNormalListBindingImpl(component, view);
      case R.layout.normal_layout_title: return NormalLayoutTitleBinding.bind(view);
    }
    return null;
  }
}
