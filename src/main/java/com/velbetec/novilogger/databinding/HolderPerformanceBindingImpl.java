/*
 * Writes a PerformanceLoggingModel into the holder_performance row: CPU and memory usage as
 * decimal strings, and the tag and device as given. mDirtyFlags, guarded by synchronized(this),
 * uses 0x1 for a new item and 0x2 for a full invalidation. Either bit makes executeBindings
 * rewrite all four text views from the current item. Every view in the layout is bound, so there
 * is no id lookup table.
 */
package com.velbetec.novilogger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velbetec.novilogger.BR;
import com.velbetec.novilogger.io.models.PerformanceLoggingModel;

public class HolderPerformanceBindingImpl extends HolderPerformanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because each view this class touches is a bound view reached through slots 0 to 4.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public HolderPerformanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HolderPerformanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: txtCpuUsage is slot 3, txtDevice
        // slot 2, txtMemoryUsage slot 4 and txtTag slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCpuUsage.setTag(null);
        this.txtDevice.setTag(null);
        this.txtMemoryUsage.setTag(null);
        this.txtTag.setTag(null);
        setRootTag(root);
        // The first pass runs with a null item and shows "0", "0", null and null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies inside the 0x3 mask that executeBindings tests, so a full invalidation
            // rewrites every view.
            mDirtyFlags = 0x2L;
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
        // Only BR.item is accepted; other ids return false, and a value of another type fails at
        // the cast.
        if (BR.item == variableId) {
            setItem((PerformanceLoggingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PerformanceLoggingModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified here, but the views change only on the later executeBindings
        // pass.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setItem that arrives during this pass
            // lands in the fresh mask and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velbetec.novilogger.io.models.PerformanceLoggingModel item = mItem;
        java.lang.String txtCpuUsageJavaLangStringValueOfInt0ValueOfItemCpuUsage = null;
        int itemCpuUsage = 0;
        java.lang.String itemTag = null;
        int itemMemoryUsage = 0;
        java.lang.String txtMemoryUsageJavaLangStringValueOfInt0ValueOfItemMemoryUsage = null;
        java.lang.String itemDevice = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item the ints stay 0 and the strings stay null, yet the views are
                // still written, so no text from an earlier item remains.
                if (item != null) {
                    // read item.cpuUsage
                    itemCpuUsage = item.getCpuUsage();
                    // read item.memoryUsage
                    itemMemoryUsage = item.getMemoryUsage();
                    // read item.tag
                    itemTag = item.getTag();
                    // read item.device
                    itemDevice = item.getDevice();
                }


                // read String.valueOf(item.cpuUsage)
                txtCpuUsageJavaLangStringValueOfInt0ValueOfItemCpuUsage = java.lang.String.valueOf(itemCpuUsage);
                // read String.valueOf(item.memoryUsage)
                txtMemoryUsageJavaLangStringValueOfInt0ValueOfItemMemoryUsage = java.lang.String.valueOf(itemMemoryUsage);
        }
        // String.valueOf turns the ints into plain decimals, for example a CPU usage of 42 shows
        // as "42" and a negative value keeps its minus sign.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCpuUsage, txtCpuUsageJavaLangStringValueOfInt0ValueOfItemCpuUsage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDevice, itemDevice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMemoryUsage, txtMemoryUsageJavaLangStringValueOfInt0ValueOfItemMemoryUsage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTag, itemTag);
        }
    }
}
