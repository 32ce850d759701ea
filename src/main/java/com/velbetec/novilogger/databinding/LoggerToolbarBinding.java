/*
 * Gives typed access to the four views of the logger_toolbar layout: the frame, the back and
 * settings images, and the title text. It declares no binding variables, so it only holds view
 * references; any title text or click handling has to be set by the code that owns the binding.
 * Instances come from the inflate overloads for R.layout.logger_toolbar, or from bind on an
 * already inflated view, with DataBindingUtil's default component when none is given.
 */
package com.velbetec.novilogger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velbetec.novilogger.R;

/**
 * Abstract; a concrete subclass supplies the view lookup and the rebind logic.
 */
public abstract class LoggerToolbarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frmToolbar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final TextView txtTitle;

  /**
   * The fields are final and set once here, so they keep pointing at the same views for the
   * binding's whole life.
   */
  protected LoggerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frmToolbar, ImageView imgBack, ImageView imgSettings, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frmToolbar = frmToolbar;
    this.imgBack = imgBack;
    this.imgSettings = imgSettings;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static LoggerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LoggerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<LoggerToolbarBinding>inflateInternal(inflater, R.layout.logger_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LoggerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LoggerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached toolbar root view; the caller must add it to a parent.
    return ViewDataBinding.<LoggerToolbarBinding>inflateInternal(inflater, R.layout.logger_toolbar, null, false, component);
  }

  public static LoggerToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LoggerToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast because the base bind returns a ViewDataBinding; the layout id decides which binding
    // class is built for the view.
    return (LoggerToolbarBinding)bind(component, view, R.layout.logger_toolbar);
  }
}
