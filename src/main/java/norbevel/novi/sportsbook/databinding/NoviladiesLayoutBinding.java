/*
 * Binds the views of the noviladies_layout resource to final fields: a CoordinatorLayout root that
 * holds an app bar and three recycler views. Both inflate overloads end in bind, and bind can also
 * be called on a tree that is already inflated. bind looks up each child by ID and either returns
 * an instance with every field set or throws, so a returned binding never holds a null view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class NoviladiesLayoutBinding implements ViewBinding {
    /**
     * getRoot returns this with its concrete type, so callers need no cast.
     */
    private final CoordinatorLayout rootView;

    public final AppBarLayout idAppbar;

    public final NoviRecyclerView recyclerBanners;

    public final RecyclerView recyclerData;

    public final NoviRecyclerView recyclerFilters;

    private NoviladiesLayoutBinding(
            CoordinatorLayout rootView,
            AppBarLayout idAppbar,
            NoviRecyclerView recyclerBanners,
            RecyclerView recyclerData,
            NoviRecyclerView recyclerFilters
    ) {
        this.rootView = rootView;
        this.idAppbar = idAppbar;
        this.recyclerBanners = recyclerBanners;
        this.recyclerData = recyclerData;
        this.recyclerFilters = recyclerFilters;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoviladiesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container, and attachToParent is
        // false, so no parent is ever dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoviladiesLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used here only to build layout params. Attaching happens on the next line,
        // so when attachToParent is true the parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.noviladies_layout, parent, false);
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NoviladiesLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block with id still set to the ID just
        // tried, so the message below names the first missing view in lookup order.
        missingId:
        {
            id = R.id.id_appbar;
            AppBarLayout idAppbar = ViewBindings.findChildViewById(rootView, id);
            if(idAppbar == null) {
                break missingId;
            }

            id = R.id.recyclerBanners;
            NoviRecyclerView recyclerBanners = ViewBindings.findChildViewById(rootView, id);
            if(recyclerBanners == null) {
                break missingId;
            }

            id = R.id.recyclerData;
            RecyclerView recyclerData = ViewBindings.findChildViewById(rootView, id);
            if(recyclerData == null) {
                break missingId;
            }

            id = R.id.recyclerFilters;
            NoviRecyclerView recyclerFilters = ViewBindings.findChildViewById(rootView, id);
            if(recyclerFilters == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CoordinatorLayout; any other root type
            // throws ClassCastException here.
            return new NoviladiesLayoutBinding(
                    (CoordinatorLayout)rootView,
                    idAppbar,
                    recyclerBanners,
                    recyclerData,
                    recyclerFilters
            );
        }
        // A missing view fails at bind time rather than as a null field later. For example, a
        // layout without recyclerData fails here with the resource name of that ID, ending in
        // id/recyclerData.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
