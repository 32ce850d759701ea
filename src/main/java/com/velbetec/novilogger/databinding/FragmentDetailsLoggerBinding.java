/*
 * Binding class for the fragment_details_logger layout, holding its one RecyclerView. All of its
 * inflate and bind methods pass this layout's id to ViewDataBinding, and that call produces the
 * instance that fills the field.
 */
package com.velbetec.novilogger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velbetec.novilogger.R;

public abstract class FragmentDetailsLoggerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView detailsRecycler;

  /**
   * The recycler comes already resolved; the local field count goes to ViewDataBinding unchanged.
   */
  protected FragmentDetailsLoggerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView detailsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsRecycler = detailsRecycler;
  }

  @NonNull
  public static FragmentDetailsLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so this matches the deprecated overload
    // called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends layout parameters to the inflated view; it is attached only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentDetailsLoggerBinding>inflateInternal(inflater, R.layout.fragment_details_logger, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailsLoggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentDetailsLoggerBinding>inflateInternal(inflater, R.layout.fragment_details_logger, null, false, component);
  }

  public static FragmentDetailsLoggerBinding bind(@NonNull View view) {
    // Binds a view that is already inflated; nothing new is created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailsLoggerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup for fragment_details_logger produces this binding type.
    return (FragmentDetailsLoggerBinding)bind(component, view, R.layout.fragment_details_logger);
  }
}
