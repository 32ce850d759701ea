/*
 * Binds the activity_inbox layout: a CoordinatorLayout root with a toolbar include, a
 * NoviRecyclerView for the list and an AppBarLayout. The inflate overloads create the view tree
 * and forward its root to bind. bind resolves the three children in order and wraps the toolbar
 * child in ViewCommonToolbarBinding. It throws a NullPointerException naming the first id it
 * cannot find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings({"NullableProblems", "deprecation"})
public final class ActivityInboxBinding implements ViewBinding {

    // Returned by getRoot as a CoordinatorLayout. bind casts the inflated root to this class, so
    // another root type throws ClassCastException.
    @NonNull
    private final CoordinatorLayout rootView;

    // Holds the nested binding built from the commonToolbar view, not the view itself.
    @NonNull
    public final ViewCommonToolbarBinding commonToolbar;

    @NonNull
    public final NoviRecyclerView inboxRecycler;

    @NonNull
    public final AppBarLayout inboxToolbar;

    private ActivityInboxBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull ViewCommonToolbarBinding commonToolbar,
            @NonNull NoviRecyclerView inboxRecycler,
            @NonNull AppBarLayout inboxToolbar
    ) {
        this.rootView = rootView;
        this.commonToolbar = commonToolbar;
        this.inboxRecycler = inboxRecycler;
        this.inboxToolbar = inboxToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout root is returned. If attachToParent is
        // true, the root is then added to parent, which must be non-null in that case.
        View root = inflater.inflate(R.layout.activity_inbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInboxBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.commonToolbar;
            View commonToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (commonToolbarView == null) {
                break missingId;
            }
            // The toolbar view is wrapped before the list and app bar are looked up, so a failure
            // in this nested bind comes first.
            ViewCommonToolbarBinding commonToolbar = ViewCommonToolbarBinding.bind(commonToolbarView);

            id = R.id.inboxRecycler;
            NoviRecyclerView inboxRecycler = ViewBindings.findChildViewById(rootView, id);
            if (inboxRecycler == null) {
                break missingId;
            }

            id = R.id.inboxToolbar;
            AppBarLayout inboxToolbar = ViewBindings.findChildViewById(rootView, id);
            if (inboxToolbar == null) {
                break missingId;
            }

            return new ActivityInboxBinding((CoordinatorLayout) rootView,
                    commonToolbar, inboxRecycler, inboxToolbar
            );
        }
        // id holds the last id tried, which is the one whose lookup returned null. For example, it
        // is R.id.inboxToolbar when only the app bar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
