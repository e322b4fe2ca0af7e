// Stand-in for the data-binding runtime: maps a data-binding layout to its binding class. The app's
// generated part, androidx.databinding.DataBinderMapperImpl, implements it.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
