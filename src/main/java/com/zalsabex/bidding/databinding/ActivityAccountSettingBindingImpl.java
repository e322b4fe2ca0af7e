/*
 * Concrete binding for activity_account_setting. The constructor maps the inflated tree into 14
 * slots, hands the fields' views to the base class, keeps the six click rows and marks everything
 * dirty. setAccountSet sets a dirty bit and asks for a rebind. executeBindings then wraps the view
 * model's click in one reused listener, puts it on every click row and binds the included title
 * bar. Setters and the binding pass share mDirtyFlags only under this object's lock.
 */
package com.zalsabex.bidding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsabex.bidding.person.viewmodel.AccountSettingViewModel;

public class ActivityAccountSettingBindingImpl extends ActivityAccountSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and 1 the included title bar; 2 to 7 are the fields' views, and 8 to 13
        // the rows whose clicks go to accountSet.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Root slot 0 includes normal_layout_title, and the binding of that included layout goes
        // into slot 1.
        sIncludes.setIncludes(0,
            new String[] {"normal_layout_title"},
            new int[] {1},
            new int[] {com.zalsabex.bidding.R.layout.normal_layout_title});
        // mapBindings puts each view found with one of these ids at the slot given; the numbers
        // must match the casts in the private constructor and in mClickViews.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsabex.bidding.R.id.rl_set, 2);
        sViewsWithIds.put(com.zalsabex.bidding.R.id.tv_version, 3);
        sViewsWithIds.put(com.zalsabex.bidding.R.id.tv_clear_catch, 4);
        sViewsWithIds.put(com.zalsabex.bidding.R.id.ll_safe_center, 5);
        sViewsWithIds.put(com.zalsabex.bidding.R.id.rl_lost_pas, 6);
        sViewsWithIds.put(com.zalsabex.bidding.R.id.bt_logout_account, 7);
        sViewsWithIds.put(com.zalsabex.bidding.R.id.rl_clear_catch, 8);
        sViewsWithIds.put(com.zalsabex.bidding.R.id.rl_safe_center, 9);
        sViewsWithIds.put(com.zalsabex.bidding.R.id.rl_feed_back, 10);
        sViewsWithIds.put(com.zalsabex.bidding.R.id.rl_user_protocol, 11);
        sViewsWithIds.put(com.zalsabex.bidding.R.id.rl_user_privacy, 12);
        sViewsWithIds.put(com.zalsabex.bidding.R.id.bt_logout, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final View[] mClickViews;
    // listeners
    private OnClickListenerImpl mAccountSetClickAndroidViewViewOnClickListener;

    public ActivityAccountSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the 14-slot array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, include, which is field 0 in onFieldChange and
        // flag 0x1.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (com.rmy.baselib.databinding.NormalLayoutTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Makes the title bar's binding report to this one, so a rebind it requests is passed up
        // to this binding.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mClickViews = new View[] {(View) bindings[8], (View) bindings[9], (View) bindings[10],
            (View) bindings[11], (View) bindings[12], (View) bindings[13]};
        // Stores this binding on the root, so a later DataBindingUtil.getBinding on the same view
        // returns it.
        setRootTag(root);
        // On the first pass accountSet is still null, so the rows get a null listener until a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag for all; it lies inside the 0x6 mask that executeBindings tests.
                // Assigning rather than OR-ing drops 0x1, but include.invalidateAll covers that.
                mDirtyFlags = 0x4L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only accountSet is accepted; any other id returns false. A value that is not an
        // AccountSettingViewModel throws ClassCastException in the cast.
        if (com.zalsabex.bidding.BR.accountSet == variableId) {
            setAccountSet((AccountSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAccountSet(@Nullable AccountSettingViewModel AccountSet) {
        this.mAccountSet = AccountSet;
        synchronized(this) {
            // Bit 0x2 marks accountSet. requestRebind schedules executeBindings for later instead
            // of running it now.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.rmy.baselib.databinding.NormalLayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.rmy.baselib.databinding.NormalLayoutTitleBinding Include, int fieldId) {
        // Only a change of all the title bar's properties sets 0x1. That bit lies outside the 0x6
        // mask, so it leaves the click rows alone and only makes bindings pending.
        if (fieldId == com.zalsabex.bidding.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called during this pass
            // sets bits for the next pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountSettingViewModel accountSet = mAccountSet;
        android.view.View.OnClickListener accountSetClickAndroidViewViewOnClickListener = null;

        // 0x6 covers accountSet (0x2) and all (0x4). E.g. after setAccountSet alone the flags are
        // 0x2, and 0x2 & 0x6 = 0x2, so the rows are rebound; a title bar change alone (0x1) skips
        // them.
        if ((dirtyFlags & 0x6L) != 0) {
                // With no view model the listener stays null and the rows' listeners are removed.
                // A single OnClickListenerImpl is created on first need and reused, with only its
                // view model replaced.
                if (accountSet != null) {
                    // accountSet::click
                    accountSetClickAndroidViewViewOnClickListener = (((mAccountSetClickAndroidViewViewOnClickListener == null) ? (mAccountSetClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAccountSetClickAndroidViewViewOnClickListener).setValue(accountSet));
                }
            // Every row reports its click, by its id, to the same handler.
            for (View view : mClickViews) {
                // setOnClickListener with a listener also makes the row clickable, which tapRow in
                // AccountTest relies on when it climbs from a label to its row.
                view.setOnClickListener(accountSetClickAndroidViewViewOnClickListener);
            }
        }
        // Runs the title bar's bindings inside this pass, since setContainedBinding routes its
        // rebinds here.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AccountSettingViewModel value;
        public OnClickListenerImpl setValue(AccountSettingViewModel value) {
            this.value = value;
            // Returning null for a null view model leaves the caller with a null listener;
            // otherwise it returns this same instance, now pointing at value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // setValue is only called with a non-null accountSet, so value is set whenever this
            // listener is on a view.
            this.value.click(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): accountSet
        flag 2 (0x4L): null
    flag mapping end*/
}
