/*
 * Gives typed access to the four text views of the holder_performance layout and to the
 * PerformanceLoggingModel they display. Instances come from the inflate overloads for
 * R.layout.holder_performance, or from bind on an already inflated view, using DataBindingUtil's
 * default component when none is passed. The model changes only through the abstract setItem, so
 * the implementation can record the change and schedule a rebind. getItem returns the stored
 * model.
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
import com.velbetec.novilogger.io.models.PerformanceLoggingModel;

public abstract class HolderPerformanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCpuUsage;

  @NonNull
  public final TextView txtDevice;

  @NonNull
  public final TextView txtMemoryUsage;

  @NonNull
  public final TextView txtTag;

  /**
   * Null is allowed; HolderPerformanceBindingImpl then shows "0" for both usage values and null
   * text for the tag and device.
   */
  @Bindable
  protected PerformanceLoggingModel mItem;

  protected HolderPerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtCpuUsage, TextView txtDevice, TextView txtMemoryUsage, TextView txtTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCpuUsage = txtCpuUsage;
    this.txtDevice = txtDevice;
    this.txtMemoryUsage = txtMemoryUsage;
    this.txtTag = txtTag;
  }

  /**
   * Abstract so that storing the model also marks it dirty and requests a rebind; assigning mItem
   * directly would not refresh the views.
   */
  public abstract void setItem(@Nullable PerformanceLoggingModel item);

  @Nullable
  public PerformanceLoggingModel getItem() {
    return mItem;
  }

  @NonNull
  public static HolderPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static HolderPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<HolderPerformanceBinding>inflateInternal(inflater, R.layout.holder_performance, root, attachToRoot, component);
  }

  @NonNull
  public static HolderPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static HolderPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root view that the caller must add to a parent.
    return ViewDataBinding.<HolderPerformanceBinding>inflateInternal(inflater, R.layout.holder_performance, null, false, component);
  }

  public static HolderPerformanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static HolderPerformanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast because the base bind returns a ViewDataBinding; the layout id picks the binding class
    // to build.
    return (HolderPerformanceBinding)bind(component, view, R.layout.holder_performance);
  }
}
