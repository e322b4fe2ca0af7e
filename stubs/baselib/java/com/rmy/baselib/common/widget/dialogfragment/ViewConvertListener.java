// Stands in for the maker's base library com.rmy.baselib.
package com.rmy.baselib.common.widget.dialogfragment;

/** Fills in a {@link CommonDialog}'s views once its layout is inflated. */
public interface ViewConvertListener {

    void convertView(ViewHolder holder, CommonDialog dialog);
}
