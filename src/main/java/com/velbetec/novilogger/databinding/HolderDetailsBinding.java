/*
 * Gives typed access to the views of the holder_details layout and to two nullable Boolean flags,
 * isJson and isString, which the implementing class turns into the visibility of the JSON and
 * simple-info containers. Instances come from the inflate overloads, which inflate
 * R.layout.holder_details, or from bind, which wraps a view that is already inflated. Overloads
 * without a component argument pass DataBindingUtil's default component. The flags change only
 * through the abstract setters, so the implementation can mark them dirty and schedule a rebind;
 * the getters return the stored value as it is.
 */
package com.velbetec.novilogger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velbetec.novilogger.R;

public abstract class HolderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final TextView infoContent;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView jsonField;

  @NonNull
  public final ConstraintLayout jsonInfo;

  @NonNull
  public final TextView jsonTitle;

  @NonNull
  public final ConstraintLayout simpleInfo;

  /**
   * May be null; HolderDetailsBindingImpl unboxes null as false and so hides the matching
   * container.
   */
  @Bindable
  protected Boolean mIsJson;

  @Bindable
  protected Boolean mIsString;

  protected HolderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView hsv, TextView infoContent, TextView infoTitle, TextView jsonField,
      ConstraintLayout jsonInfo, TextView jsonTitle, ConstraintLayout simpleInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hsv = hsv;
    this.infoContent = infoContent;
    this.infoTitle = infoTitle;
    this.jsonField = jsonField;
    this.jsonInfo = jsonInfo;
    this.jsonTitle = jsonTitle;
    this.simpleInfo = simpleInfo;
  }

  /**
   * Abstract because the value must be stored together with a dirty mark and a rebind request;
   * assigning mIsJson directly would leave the views unchanged.
   */
  public abstract void setIsJson(@Nullable Boolean isJson);

  @Nullable
  public Boolean getIsJson() {
    return mIsJson;
  }

  /**
   * Same contract as setIsJson, for the flag that controls the simple-info container.
   */
  public abstract void setIsString(@Nullable Boolean isString);

  @Nullable
  public Boolean getIsString() {
    return mIsString;
  }

  @NonNull
  public static HolderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static HolderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<HolderDetailsBinding>inflateInternal(inflater, R.layout.holder_details, root, attachToRoot, component);
  }

  @NonNull
  public static HolderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static HolderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root view is detached, and the caller must add the binding's
    // root to a container itself.
    return ViewDataBinding.<HolderDetailsBinding>inflateInternal(inflater, R.layout.holder_details, null, false, component);
  }

  public static HolderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static HolderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a ViewDataBinding; the layout id tells it
    // which binding class to build for the view.
    return (HolderDetailsBinding)bind(component, view, R.layout.holder_details);
  }
}
