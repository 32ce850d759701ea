/*
 * Binds the activity_home layout, whose root is a DrawerLayout holding a content child and a
 * NavigationView. inflate builds the tree and passes its root to bind. bind wraps the content
 * child in AppBarHomeScreenBinding, takes the drawer from the root itself and looks up the
 * navigation view. An absent child stops bind with a NullPointerException naming its id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.navigation.NavigationView;

@SuppressWarnings({"NullableProblems", "deprecation"})
public final class ActivityHomeBinding implements ViewBinding {

    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppBarHomeScreenBinding content;

    // The same object as the private root field, because bind passes the root cast to DrawerLayout
    // into both.
    @NonNull
    public final DrawerLayout homeDrawerLayout;

    @NonNull
    public final NavigationView homeProductNavView;

    private ActivityHomeBinding(
            @NonNull DrawerLayout rootView,
            @NonNull AppBarHomeScreenBinding content,
            @NonNull DrawerLayout homeDrawerLayout,
            @NonNull NavigationView homeProductNavView
    ) {
        this.rootView = rootView;
        this.content = content;
        this.homeDrawerLayout = homeDrawerLayout;
        this.homeProductNavView = homeProductNavView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout root is returned, and a given parent only
        // lends layout params. With attachToParent true, parent must be non-null, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.content;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            AppBarHomeScreenBinding content = AppBarHomeScreenBinding.bind(contentView);

            // The root view itself is the drawer layout
            DrawerLayout homeDrawerLayout = (DrawerLayout) rootView;

            // No lookup is done for the drawer, so only the content and navigation lookups can
            // reach the error path.
            id = R.id.homeProductNavView;
            NavigationView homeProductNavView = ViewBindings.findChildViewById(rootView, id);
            if (homeProductNavView == null) {
                break missingId;
            }

            return new ActivityHomeBinding((DrawerLayout) rootView,
                    content, homeDrawerLayout, homeProductNavView
            );
        }
        // Resolves the failing id to its resource name for the message. If the root is not a
        // DrawerLayout, the cast inside the block throws ClassCastException before this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
