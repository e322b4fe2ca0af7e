// Stands in for the maker's base library com.rmy.baselib.
package com.rmy.baselib.common.widget.dialogfragment;

import android.util.SparseArray;
import android.view.View;

/** Looks up and caches the views of a dialog's layout. */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }
}
