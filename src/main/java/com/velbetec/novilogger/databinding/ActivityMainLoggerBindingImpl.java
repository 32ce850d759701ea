/*
 * Concrete binding for activity_main_logger. The static tables tell mapBindings how to collect the
 * root, the included toolbar and sixteen views by id into an eighteen-slot array, and the private
 * constructor casts each slot into the parent's fields. mDirtyFlags records whether a rebind is
 * due: invalidateAll sets it, a whole-object toolbar change sets bit 0x1, and executeBindings
 * clears it. Lifecycle, invalidation and pending-work checks are each passed on to the nested
 * toolbar binding.
 */
package com.velbetec.novilogger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velbetec.novilogger.BR;
import com.velbetec.novilogger.R;

public class ActivityMainLoggerBindingImpl extends ActivityMainLoggerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots: 0 is the root ConstraintLayout, 1 is the included toolbar, and 2 to 17
        // are the views listed below. The number must equal the 18 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Marks logger_toolbar as an include within slot 0, to be bound into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"logger_toolbar"},
            new int[] {1},
            new int[] {R.layout.logger_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots run in the order of the ids listed here. For example, spinnerTime lands in slot
        // 14, and the constructor passes bindings[14] as the spinnerTime argument.
        sViewsWithIds.put(R.id.cntMain, 2);
        sViewsWithIds.put(R.id.lineGraph, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.tabNetwork, 5);
        sViewsWithIds.put(R.id.tabPerformance, 6);
        sViewsWithIds.put(R.id.searchEditText, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.blurView, 9);
        sViewsWithIds.put(R.id.cntSettings, 10);
        sViewsWithIds.put(R.id.switchLogcat, 11);
        sViewsWithIds.put(R.id.switchDatabase, 12);
        sViewsWithIds.put(R.id.switchAuto, 13);
        sViewsWithIds.put(R.id.spinnerTime, 14);
        sViewsWithIds.put(R.id.spinnerFilterNetworkCodes, 15);
        sViewsWithIds.put(R.id.cleardbButton, 16);
        sViewsWithIds.put(R.id.exportdbButton, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainLoggerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves every slot before the private constructor runs, so the parent can
        // keep its fields final.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMainLoggerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of slot order to match the parent's alphabetical parameters. For
        // example, bindings[9] comes first for blurView and bindings[8] comes last for viewPager,
        // with 1 as the single observed local field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[17]
            , (com.velbetec.novilogger.databinding.LoggerToolbarBinding) bindings[1]
            , (com.velbetec.novilogger.ui.views.LineGraphChart) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Switch) bindings[13]
            , (android.widget.Switch) bindings[12]
            , (android.widget.Switch) bindings[11]
            , (com.google.android.material.tabs.TabItem) bindings[5]
            , (com.google.android.material.tabs.TabItem) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // Makes the toolbar a child binding so that executeBindings can flush it.
        setContainedBinding(this.frmToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag after mapping, before setRootTag attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so the first pass executes the bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings sets the
                // flags back to zero.
                mDirtyFlags = 0x4L;
        }
        frmToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar alone is enough to report true.
        if (frmToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false. A non-MainLoggerActivity value throws
        // ClassCastException at the cast.
        if (BR.activity == variableId) {
            setActivity((com.velbetec.novilogger.activities.MainLoggerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.velbetec.novilogger.activities.MainLoggerActivity Activity) {
        // Stores the reference only; nothing marks the binding dirty or requests a rebind.
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar binding on the same lifecycle owner as this one.
        frmToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrmToolbar((com.velbetec.novilogger.databinding.LoggerToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrmToolbar(com.velbetec.novilogger.databinding.LoggerToolbarBinding FrmToolbar, int fieldId) {
        // Only BR._all, meaning the whole toolbar object changed, sets bit 0x1; any
        // single-property id is ignored and returns false.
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
            // Clearing the flags before running means a change that arrives mid-pass sets them
            // again and causes another pass.
            mDirtyFlags = 0;
        }
        // This layout binds no expressions on its own views, so execution only flushes the toolbar
        // binding.
        executeBindingsOn(frmToolbar);
    }
    // dirty flag; bit 0x1L marks a change of frmToolbar
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
