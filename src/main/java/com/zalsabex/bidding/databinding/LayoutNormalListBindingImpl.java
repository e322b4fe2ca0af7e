/*
 * Concrete binding for the paging list layout, which has no variables or observed fields. The
 * constructor maps the view tree into four slots, passes them to the abstract parent in its
 * parameter order, tags the root and schedules a first pass. The dirty-flag word is its only
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the instance lock.
 */
package com.zalsabex.bidding.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsabex.bidding.R;

public class LayoutNormalListBindingImpl extends LayoutNormalListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the three child ids take slots 1 to 3 and mapBindings is
        // told to fill 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page, 1);
        sViewsWithIds.put(R.id.state, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
    }

    public LayoutNormalListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutNormalListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order, so rv_list from slot 3 comes before
        // state from slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.drake.brv.PageRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.drake.statelayout.StateLayout) bindings[2]
            );
        this.listLayout.setTag(null);
        setRootTag(root);
        // Field initialisers have already run by now, so this replaces the all-ones starting flags
        // with 1, leaving one pending pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only clears the flags, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
