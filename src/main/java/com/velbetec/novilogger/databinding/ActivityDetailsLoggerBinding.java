/*
 * Binding class for the activity_details_logger layout. It holds final references to the tab
 * strip, the included toolbar binding, the view pager and two response-code text views, plus a
 * bindable activity variable. Every static inflate and bind method ends in a ViewDataBinding call
 * that carries this layout's id. The instance returned is a subclass whose constructor fills these
 * fields, and that subclass implements setActivity.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbetec.novilogger.R;
import com.velbetec.novilogger.activities.DetailsLoggerActivity;

public abstract class ActivityDetailsLoggerBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout detailsTabs;
    @NonNull
    public final LoggerToolbarBinding detailsToolbar;
    @NonNull
    public final ViewPager detailsViewPager;
    @NonNull
    public final TextView responseCode;
    @NonNull
    public final TextView responseCodeTxt;
    /**
     * Stays null until a subclass stores a value in setActivity; getActivity returns it unchanged.
     */
    @Bindable
    protected DetailsLoggerActivity mActivity;

    /**
     * The local field count goes to ViewDataBinding, which sizes its per-field listener slots from
     * it. The views arrive already resolved, and each is stored once, so every field stays fixed
     * for the life of the binding.
     */
    protected ActivityDetailsLoggerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TabLayout detailsTabs, LoggerToolbarBinding detailsToolbar, ViewPager detailsViewPager,
            TextView responseCode, TextView responseCodeTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsTabs = detailsTabs;
        this.detailsToolbar = detailsToolbar;
        this.detailsViewPager = detailsViewPager;
        this.responseCode = responseCode;
        this.responseCodeTxt = responseCodeTxt;
    }

    public abstract void setActivity(@Nullable DetailsLoggerActivity activity);

    @Nullable
    public DetailsLoggerActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityDetailsLoggerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so this behaves the same as calling the
        // deprecated overload with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityDetailsLoggerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When root is given, LayoutInflater uses it to build layout parameters for the inflated
        // root view, even when attachToRoot is false.
        return ViewDataBinding.<ActivityDetailsLoggerBinding>inflateInternal(inflater, R.layout.activity_details_logger, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDetailsLoggerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityDetailsLoggerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container and
        // is not attached anywhere; the caller must add getRoot() to a parent itself.
        return ViewDataBinding.<ActivityDetailsLoggerBinding>inflateInternal(inflater, R.layout.activity_details_logger, null, false, component);
    }

    public static ActivityDetailsLoggerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityDetailsLoggerBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated instead of inflating one; the cast assumes the
        // lookup for this layout id produces this binding type.
        return (ActivityDetailsLoggerBinding)bind(component, view, R.layout.activity_details_logger);
    }
}
