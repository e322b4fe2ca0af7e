// Stands in for the maker's base library com.rmy.baselib: the binding of its shared title bar,
// normal_layout_title (root "include", back arrow, title and a right-hand action).
package com.rmy.baselib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.rmy.baselib.R;

public class NormalLayoutTitleBinding extends ViewDataBinding {
    public final RelativeLayout include;
    public final ImageView normalTitleBack;
    public final TextView normalTitle;
    public final TextView normalRight;

    protected NormalLayoutTitleBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        include = (RelativeLayout) root;
        normalTitleBack = root.findViewById(R.id.normal_title_back);
        normalTitle = root.findViewById(R.id.normal_title);
        normalRight = root.findViewById(R.id.normal_right);
    }

    public static NormalLayoutTitleBinding bind(View view) {
        return new NormalLayoutTitleBinding(null, view);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
