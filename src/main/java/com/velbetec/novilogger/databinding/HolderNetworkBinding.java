/*
 * Gives typed access to the four text views of the holder_network layout and to the
 * NetworkLoggingModel shown in them. Instances come from the inflate overloads for
 * R.layout.holder_network, or from bind on an already inflated view, with DataBindingUtil's
 * default component when none is given. The item changes only through the abstract setItem, so the
 * implementation can mark it dirty and schedule a rebind. getItem returns the stored model.
 */
package com.velbetec.novilogger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velbetec.novilogger.R;
import com.velbetec.novilogger.io.models.NetworkLoggingModel;

public abstract class HolderNetworkBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtTimestamp;

  @NonNull
  public final TextView txtUrl;

  /**
   * Null is allowed; HolderNetworkBindingImpl then fills the views from default values instead of
   * model fields.
   */
  @Bindable
  protected NetworkLoggingModel mItem;

  protected HolderNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtCode, TextView txtDuration, TextView txtTimestamp, TextView txtUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCode = txtCode;
    this.txtDuration = txtDuration;
    this.txtTimestamp = txtTimestamp;
    this.txtUrl = txtUrl;
  }

  /**
   * Abstract so that storing the model also marks it dirty and requests a rebind; assigning mItem
   * directly would leave the views showing the old data.
   */
  public abstract void setItem(@Nullable NetworkLoggingModel item);

  @Nullable
  public NetworkLoggingModel getItem() {
    return mItem;
  }

  @NonNull
  public static HolderNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static HolderNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<HolderNetworkBinding>inflateInternal(inflater, R.layout.holder_network, root, attachToRoot, component);
  }

  @NonNull
  public static HolderNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static HolderNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root view; the caller must add it to a parent.
    return ViewDataBinding.<HolderNetworkBinding>inflateInternal(inflater, R.layout.holder_network, null, false, component);
  }

  public static HolderNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static HolderNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast because the base bind returns a ViewDataBinding; the layout id selects which binding
    // class is built.
    return (HolderNetworkBinding)bind(component, view, R.layout.holder_network);
  }
}
