/*
 * Shows a NetworkLoggingModel in the holder_network row. The URL is shown as text, the response
 * code is colored green or orange by whether it matches the success code, and the duration is
 * colored by a 1500 threshold. mDirtyFlags, guarded by synchronized(this), uses 0x1 for a new item
 * and 0x2 for a full invalidation. Either bit makes executeBindings recompute every value from the
 * item and write all three bound views. txtTimestamp has an id but no binding, so this class never
 * writes to it.
 */
package com.velbetec.novilogger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velbetec.novilogger.BR;
import com.velbetec.novilogger.R;
import com.velbetec.novilogger.io.models.NetworkLoggingModel;
import com.velbetec.novilogger.ui.screens.network.NetworkCodes;

public class HolderNetworkBindingImpl extends HolderNetworkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only txtTimestamp needs an id lookup; the root, txtCode, txtUrl and txtDuration are
        // bound views held in slots 0 to 3.
        sViewsWithIds.put(R.id.txtTimestamp, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public HolderNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HolderNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: txtCode is slot 1, txtUrl slot 2, txtDuration
        // slot 3 and txtTimestamp slot 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCode.setTag(null);
        this.txtDuration.setTag(null);
        this.txtUrl.setTag(null);
        setRootTag(root);
        // Runs the first pass with a null item, so the URL is null and the duration counts as 0,
        // which gives green.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setItem((NetworkLoggingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable NetworkLoggingModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind is scheduled; the views change on the later
        // executeBindings pass, not here.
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
            // Taking and clearing the mask under the lock keeps a setItem that races with this
            // pass from being dropped, because it sets its bit in the fresh mask.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velbetec.novilogger.io.models.NetworkLoggingModel item = mItem;
        java.lang.Integer txtCodeAndroidColorItemResponseCodeEqualsNetworkCodessuccessGetCodeColorColorLoggerGreenColorLoggerOrange = null;
        java.lang.String itemUrl = null;
        java.lang.Integer txtDurationAndroidColorItemDuration1500ColorLoggerOrangeColorLoggerGreen = null;
        int itemResponseCode = 0;
        int networkCodesSuccessCode = 0;
        boolean itemResponseCodeEqualsNetworkCodessuccessGetCode = false;
        java.lang.Long itemDuration = null;
        long itemDurationUnboxed = 0L;
        boolean itemDuration1500 = false;

        // Bit 0x1 or 0x2: any change recomputes all three outputs, since all of them come from the
        // single item.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item the locals keep their defaults: response code 0, URL null and
                // duration null, which unboxes to 0L. The views are still written, so nothing from
                // an earlier item remains. NetworkCodes.success is read on every pass rather than
                // stored.
                if (item != null) {
                    // read item.responseCode
                    itemResponseCode = item.getResponseCode();
                    // read item.url
                    itemUrl = item.getUrl();
                    // read item.duration
                    itemDuration = item.getDuration();
                }


                // read NetworkCodes.success.code
                networkCodesSuccessCode = NetworkCodes.success.getCode();

            // read item.responseCode == NetworkCodes.success.code
            itemResponseCodeEqualsNetworkCodessuccessGetCode = itemResponseCode == networkCodesSuccessCode;
            // read safeUnbox(item.duration)
            itemDurationUnboxed = ViewDataBinding.safeUnbox(itemDuration);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemResponseCodeEqualsNetworkCodessuccessGetCode) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.responseCode == NetworkCodes.success.code ? @color/colorLoggerGreen : @color/colorLoggerOrange
                txtCodeAndroidColorItemResponseCodeEqualsNetworkCodessuccessGetCodeColorColorLoggerGreenColorLoggerOrange = ((itemResponseCodeEqualsNetworkCodessuccessGetCode) ? (getColorFromResource(txtCode, R.color.colorLoggerGreen)) : (getColorFromResource(txtCode, R.color.colorLoggerOrange)));
                // read safeUnbox(item.duration) > 1500
                itemDuration1500 = itemDurationUnboxed > 1500L;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDuration1500) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read safeUnbox(item.duration) > 1500 ? @color/colorLoggerOrange : @color/colorLoggerGreen
                txtDurationAndroidColorItemDuration1500ColorLoggerOrangeColorLoggerGreen = ((itemDuration1500) ? (getColorFromResource(txtDuration, R.color.colorLoggerOrange)) : (getColorFromResource(txtDuration, R.color.colorLoggerGreen)));
        }
        // Both colors and the URL are assigned under the same mask test above, so the boxed colors
        // are never null when this block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // Green when the item's response code equals the code of NetworkCodes.success, orange
            // for any other value; the color is resolved from txtCode's resources.
            this.txtCode.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(txtCodeAndroidColorItemResponseCodeEqualsNetworkCodessuccessGetCodeColorColorLoggerGreenColorLoggerOrange));
            // Orange only when the duration is strictly above 1500: 1500 gives green and 1501
            // gives orange, and a null duration counts as 0 and gives green.
            this.txtDuration.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(txtDurationAndroidColorItemDuration1500ColorLoggerOrangeColorLoggerGreen));
            // With a null item this passes a null URL.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUrl, itemUrl);
        }
    }
}
