// Stand-in for the data-binding runtime: the base of the generated binding classes. It finds the
// views of a layout by id, binds included layouts (found by their root tag "layout/NAME_0"), and runs
// a binding at once when it is requested.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    private LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public void executePendingBindings() {
        executeBindings();
    }

    protected void requestRebind() {
        executePendingBindings();
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null && mLifecycleOwner != null) {
            binding.setLifecycleOwner(mLifecycleOwner);
        }
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, root, layoutId);
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        for (int i = 0; viewsWithIds != null && i < viewsWithIds.size(); i++) {
            bindings[viewsWithIds.valueAt(i)] = root.findViewById(viewsWithIds.keyAt(i));
        }
        for (int slot = 0; includes != null && slot < includes.layouts.length; slot++) {
            for (int j = 0; includes.layouts[slot] != null && j < includes.layouts[slot].length; j++) {
                View included = root.findViewWithTag("layout/" + includes.layouts[slot][j] + "_0");
                if (included != null) {
                    bindings[includes.indexes[slot][j]] =
                            DataBindingUtil.bind(bindingComponent, included, includes.layoutIds[slot][j]);
                }
            }
        }
        return bindings;
    }

    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
