/*
 * Maps layout resource ids and view tags to binding classes for the data binding framework.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns a resource id into a local number from 1 to 7. That number
 * chooses which tag the root view must carry and which BindingImpl to build. getLayoutId goes the
 * other way, from tag to resource id, and convertBrIdToString turns BR ids back into names.
 */
package com.velbetec.novilogger;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velbetec.novilogger.databinding.ActivityDetailsLoggerBindingImpl;
import com.velbetec.novilogger.databinding.ActivityMainLoggerBindingImpl;
import com.velbetec.novilogger.databinding.FragmentDetailsLoggerBindingImpl;
import com.velbetec.novilogger.databinding.HolderDetailsBindingImpl;
import com.velbetec.novilogger.databinding.HolderNetworkBindingImpl;
import com.velbetec.novilogger.databinding.HolderPerformanceBindingImpl;
import com.velbetec.novilogger.databinding.LoggerToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * These local numbers match the switch cases in getDataBinder. They start at 1 because
     * SparseIntArray.get returns 0 for an absent key, and 0 means an unknown layout.
     */
    private static final int LAYOUT_ACTIVITYDETAILSLOGGER = 1;
    private static final int LAYOUT_ACTIVITYMAINLOGGER = 2;
    private static final int LAYOUT_FRAGMENTDETAILSLOGGER = 3;
    private static final int LAYOUT_HOLDERDETAILS = 4;
    private static final int LAYOUT_HOLDERNETWORK = 5;
    private static final int LAYOUT_HOLDERPERFORMANCE = 6;
    private static final int LAYOUT_LOGGERTOOLBAR = 7;
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    /**
     * As a nested holder, this table is built only when the class is first used, which is the
     * first convertBrIdToString call.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(5);

        static {
            // Keys and names match the constants in BR, so an id outside 0 to 4 finds no entry.
            sKeys.put(0, "_all");
            sKeys.put(1, "activity");
            sKeys.put(2, "isJson");
            sKeys.put(3, "isString");
            sKeys.put(4, "item");
        }
    }

    /**
     * This maps tag strings to layout resource ids. Only getLayoutId reads it, and it is built on
     * that method's first call.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(7);

        static {
            sKeys.put("layout/activity_details_logger_0", R.layout.activity_details_logger);
            sKeys.put("layout/activity_main_logger_0", R.layout.activity_main_logger);
            // Unlike the other keys, this one carries the layout-v21 folder prefix, and case 3 of
            // getDataBinder expects the same prefixed tag.
            sKeys.put("layout-v21/fragment_details_logger_0", R.layout.fragment_details_logger);
            sKeys.put("layout/holder_details_0", R.layout.holder_details);
            sKeys.put("layout/holder_network_0", R.layout.holder_network);
            sKeys.put("layout/holder_performance_0", R.layout.holder_performance);
            sKeys.put("layout/logger_toolbar_0", R.layout.logger_toolbar);
        }
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details_logger, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_logger, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details_logger, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_details, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_network, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_performance, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logger_toolbar, 7);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // A resource id outside these seven reads as 0, so it skips straight to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root view of a known layout must be tagged, so a null tag throws rather than
            // returning null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // Each case accepts only one exact tag. For example, R.layout.holder_network
                    // gives local number 5, and any tag other than "layout/holder_network_0"
                    // throws IllegalArgumentException with the received tag.
                    if ("layout/activity_details_logger_0".equals(tag)) {
                        return new ActivityDetailsLoggerBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_details_logger is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_main_logger_0".equals(tag)) {
                        return new ActivityMainLoggerBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_logger is invalid. Received: " + tag);
                case 3:
                    if ("layout-v21/fragment_details_logger_0".equals(tag)) {
                        return new FragmentDetailsLoggerBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_details_logger is invalid. Received: " + tag);
                case 4:
                    if ("layout/holder_details_0".equals(tag)) {
                        return new HolderDetailsBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_details is invalid. Received: " + tag);
                case 5:
                    if ("layout/holder_network_0".equals(tag)) {
                        return new HolderNetworkBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_network is invalid. Received: " + tag);
                case 6:
                    if ("layout/holder_performance_0".equals(tag)) {
                        return new HolderPerformanceBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for holder_performance is invalid. Received: " + tag);
                case 7:
                    if ("layout/logger_toolbar_0".equals(tag)) {
                        return new LoggerToolbarBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for logger_toolbar is invalid. Received: " + tag);
                default:
                    return null;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Returns null for a null or empty array, for an unknown layout, or when the first view is
        // tagged. Only a known layout whose first view is untagged reaches the throw.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/holder_details_0" yields R.layout.holder_details.
        // "layout/fragment_details_logger_0" finds nothing because only the layout-v21 key is
        // stored.
        Integer num = InnerLayoutIdLookup.sKeys.get(tag);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // SparseArray.get returns null for ids without an entry.
        return InnerBrLookup.sKeys.get(brId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call builds a new list sized for its one entry, the base adapters mapper.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
