/*
 * Concrete binding for activity_details_logger. Its static tables tell mapBindings how to walk the
 * inflated hierarchy into a six-slot array, and the private constructor casts those slots into the
 * parent's fields. mDirtyFlags drives rebinding: invalidateAll sets it and executeBindings clears
 * it. Invalidation, lifecycle and execution are each forwarded to the nested toolbar binding.
 */
package com.velbetec.novilogger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velbetec.novilogger.BR;
import com.velbetec.novilogger.R;

public class ActivityDetailsLoggerBindingImpl extends ActivityDetailsLoggerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: slot 0 is the root layout, slot 1 is the included toolbar, and slots 2
        // to 5 are the views found by id below. This count must match the 6 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Declares logger_toolbar as an include inside slot 0, to be bound into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"logger_toolbar"},
            new int[] {1},
            new int[] {R.layout.logger_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot its view lands in. For example, detailsTabs goes to slot 4, and
        // the constructor reads bindings[4] back as a TabLayout.
        sViewsWithIds.put(R.id.responseCodeTxt, 2);
        sViewsWithIds.put(R.id.responseCode, 3);
        sViewsWithIds.put(R.id.detailsTabs, 4);
        sViewsWithIds.put(R.id.detailsViewPager, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDetailsLoggerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array from the root view before the private constructor runs,
        // which lets the fields be final.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDetailsLoggerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the single observed field is the toolbar binding,
        // handled as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.velbetec.novilogger.databinding.LoggerToolbarBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the toolbar as a child binding so that executing this binding also flushes it.
        setContainedBinding(this.detailsToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag once mapping is done, then setRootTag records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flags so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to zero.
                mDirtyFlags = 0x4L;
        }
        detailsToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports work that only the nested toolbar has pending, even when this binding's own
        // flags are clear.
        if (detailsToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.activity, so callers can tell this layout does
        // not declare that variable. A value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.activity == variableId) {
            setActivity((com.velbetec.novilogger.activities.DetailsLoggerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.velbetec.novilogger.activities.DetailsLoggerActivity Activity) {
        // Only stores the reference; it sets no flag and does not call requestRebind.
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the toolbar binding observes the same lifecycle.
        detailsToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetailsToolbar((com.velbetec.novilogger.databinding.LoggerToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailsToolbar(com.velbetec.novilogger.databinding.LoggerToolbarBinding DetailsToolbar, int fieldId) {
        // Only a whole-object change of the toolbar sets bit 0x1. A change to a single property
        // returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before any work starts, so a change that
            // arrives during execution sets them again and schedules another pass.
            mDirtyFlags = 0;
        }
        // No expressions are bound on this layout's own views, so executing only flushes the
        // toolbar binding.
        executeBindingsOn(detailsToolbar);
    }
    // dirty flag; bit 0x1L marks a change of detailsToolbar
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
