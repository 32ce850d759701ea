/*
 * Binding class for the activity_main_logger layout. It exposes final references to the graph,
 * tabs, search box, pager, settings switches, spinners and database buttons, along with the
 * included toolbar binding and a bindable activity variable. Callers reach it through the static
 * inflate and bind methods, each ending in a ViewDataBinding call that carries this layout's id.
 * The instance returned is a subclass whose constructor fills every field, and that subclass
 * implements setActivity.
 */
package com.velbetec.novilogger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.velbetec.novilogger.R;
import com.velbetec.novilogger.activities.MainLoggerActivity;
import com.velbetec.novilogger.ui.views.LineGraphChart;

public abstract class ActivityMainLoggerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView blurView;
    @NonNull
    public final Button cleardbButton;
    @NonNull
    public final LinearLayout cntMain;
    @NonNull
    public final LinearLayout cntSettings;
    @NonNull
    public final Button exportdbButton;
    /**
     * This is the binding of the included toolbar layout, not a view; reach the toolbar's own
     * views through it.
     */
    @NonNull
    public final LoggerToolbarBinding frmToolbar;
    @NonNull
    public final LineGraphChart lineGraph;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final Spinner spinnerFilterNetworkCodes;
    @NonNull
    public final Spinner spinnerTime;
    @NonNull
    public final Switch switchAuto;
    @NonNull
    public final Switch switchDatabase;
    @NonNull
    public final Switch switchLogcat;
    @NonNull
    public final TabItem tabNetwork;
    @NonNull
    public final TabItem tabPerformance;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Null until setActivity runs on the subclass; getActivity returns it as stored.
     */
    @Bindable
    protected MainLoggerActivity mActivity;

    /**
     * Parameters come in alphabetical order of field name, not layout order, so a subclass must
     * pass each resolved view in exactly this position. Swapping two arguments of the same type,
     * such as the three Switch arguments, would still compile but wire the wrong views.
     */
    protected ActivityMainLoggerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView blurView, Button cleardbButton, LinearLayout cntMain, LinearLayout cntSettings,
            Button exportdbButton, LoggerToolbarBinding frmToolbar, LineGraphChart lineGraph,
            EditText searchEditText, Spinner spinnerFilterNetworkCodes, Spinner spinnerTime, Switch switchAuto,
            Switch switchDatabase, Switch switchLogcat, TabItem tabNetwork, TabItem tabPerformance, TabLayout tabs,
            ViewPager viewPager) {
        // ViewDataBinding uses the local field count to size the listener slots it keeps for
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.blurView = blurView;
        this.cleardbButton = cleardbButton;
        this.cntMain = cntMain;
        this.cntSettings = cntSettings;
        this.exportdbButton = exportdbButton;
        this.frmToolbar = frmToolbar;
        this.lineGraph = lineGraph;
        this.searchEditText = searchEditText;
        this.spinnerFilterNetworkCodes = spinnerFilterNetworkCodes;
        this.spinnerTime = spinnerTime;
        this.switchAuto = switchAuto;
        this.switchDatabase = switchDatabase;
        this.switchLogcat = switchLogcat;
        this.tabNetwork = tabNetwork;
        this.tabPerformance = tabPerformance;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    public abstract void setActivity(@Nullable MainLoggerActivity activity);

    @Nullable
    public MainLoggerActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityMainLoggerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so this matches calling the deprecated
        // four-argument overload with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityMainLoggerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true and root is non-null, the new hierarchy is added to root. A
        // non-null root also supplies layout parameters when nothing is attached.
        return ViewDataBinding.<ActivityMainLoggerBinding>inflateInternal(inflater, R.layout.activity_main_logger, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainLoggerBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form with no parent and no attaching; the view still needs to be placed, for
        // example with setContentView.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityMainLoggerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the root view has no container-derived layout
        // parameters when it comes back.
        return ViewDataBinding.<ActivityMainLoggerBinding>inflateInternal(inflater, R.layout.activity_main_logger, null, false, component);
    }

    public static ActivityMainLoggerBinding bind(@NonNull View view) {
        // For a view tree that already exists; nothing is inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityMainLoggerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the lookup for activity_main_logger producing this binding type.
        return (ActivityMainLoggerBinding)bind(component, view, R.layout.activity_main_logger);
    }
}
