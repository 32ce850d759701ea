/*
 * Drives the visibility of the holder_details containers from the isString and isJson flags. All
 * pending work lives in the mDirtyFlags bitmask, read and written only under synchronized(this).
 * Bit 0x1 marks isString changed, 0x2 marks isJson changed and 0x4 marks a full invalidation.
 * Setters and invalidateAll set bits and request a rebind; executeBindings later takes and clears
 * the mask in one locked step and touches only the container whose bits are set. A null flag
 * unboxes to false, so its container becomes GONE.
 */
package com.velbetec.novilogger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velbetec.novilogger.BR;
import com.velbetec.novilogger.R;

public class HolderDetailsBindingImpl extends HolderDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that only have ids sit in slots 3 to 7 of the bindings array; slots 0 to 2 are the
        // root, simpleInfo and jsonInfo, which carry bindings and have their tags cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.infoTitle, 3);
        sViewsWithIds.put(R.id.infoContent, 4);
        sViewsWithIds.put(R.id.jsonTitle, 5);
        sViewsWithIds.put(R.id.hsv, 6);
        sViewsWithIds.put(R.id.jsonField, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor narrows
     * the mask to 0x4.
     */
    private long mDirtyFlags = -1L;

    public HolderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, the highest being jsonField.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HolderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order; for instance hsv is slot 6 and
        // infoContent is slot 4. The local field count of 0 means no observable objects are
        // watched.
        super(bindingComponent, root, 0
            , (android.widget.HorizontalScrollView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.jsonInfo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.simpleInfo.setTag(null);
        setRootTag(root);
        // Ensures the first pass applies both visibilities even if no setter is ever called; with
        // both flags still null, both containers become GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both masks, 0x5 and 0x6, that executeBindings checks, so both
            // containers are refreshed.
            mDirtyFlags = 0x4L;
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
        // Only the two Boolean variables are accepted; any other id returns false so the caller
        // knows it was not applied. A non-Boolean value fails at the cast.
        if (BR.isString == variableId) {
            setIsString((Boolean) variable);
        }
        else if (BR.isJson == variableId) {
            setIsJson((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsString(@Nullable Boolean IsString) {
        this.mIsString = IsString;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isString);
        super.requestRebind();
    }
    @Override
    public void setIsJson(@Nullable Boolean IsJson) {
        this.mIsJson = IsJson;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isJson);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setter running during this pass sets
            // its bit in the fresh mask and triggers its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isString = mIsString;
        java.lang.Boolean isJson = mIsJson;
        int isStringViewVISIBLEViewGONE = 0;
        int isJsonViewVISIBLEViewGONE = 0;

        // 0x5 is the isString bit 0x1 or the full bit 0x4. Example: after only setIsJson the mask
        // is 0x2, so this block is skipped and simpleInfo keeps its current visibility.
        if ((dirtyFlags & 0x5L) != 0) {
                // read safeUnbox(isString)
                boolean isStringUnboxed = ViewDataBinding.safeUnbox(isString);
                dirtyFlags |= isStringUnboxed ? 0x40L : 0x20L;
                // read isString ? View.VISIBLE : View.GONE
                isStringViewVISIBLEViewGONE = ((isStringUnboxed) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read safeUnbox(isJson)
                boolean isJsonUnboxed = ViewDataBinding.safeUnbox(isJson);
                dirtyFlags |= isJsonUnboxed ? 0x10L : 0x8L;
                // read isJson ? View.VISIBLE : View.GONE
                isJsonViewVISIBLEViewGONE = ((isJsonUnboxed) ? (View.VISIBLE) : (View.GONE));
        }
        // The two containers are independent: with both flags true both are VISIBLE, and with both
        // false or null both are GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            this.jsonInfo.setVisibility(isJsonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.simpleInfo.setVisibility(isStringViewVISIBLEViewGONE);
        }
    }
}
