/*
 * Binds the activity_kyc_stand_alone layout: a ConstraintLayout root with a toolbar include, a
 * FragmentContainerView and an AppBarLayout. inflate builds the tree, and bind resolves the three
 * children in order, wrapping the toolbar view in ViewCommonToolbarBinding, before it constructs
 * the binding. The first absent id makes bind throw a NullPointerException with that id's resource
 * name.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityKycStandAloneBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewCommonToolbarBinding commonToolbar;

    /**
     * Found under the id fragment_container_view, which is spelled differently from this field's
     * name.
     */
    @NonNull
    public final FragmentContainerView fragmentContainerView;

    /**
     * Typed as AppBarLayout and found under the inboxToolbar id.
     */
    @NonNull
    public final AppBarLayout inboxToolbar;

    private ActivityKycStandAloneBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ViewCommonToolbarBinding commonToolbar,
            @NonNull FragmentContainerView fragmentContainerView,
            @NonNull AppBarLayout inboxToolbar
    ) {
        this.rootView = rootView;
        this.commonToolbar = commonToolbar;
        this.fragmentContainerView = fragmentContainerView;
        this.inboxToolbar = inboxToolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKycStandAloneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKycStandAloneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the layout root comes back. If attachToParent is true,
        // the root is then added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.activity_kyc_stand_alone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKycStandAloneBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.commonToolbar;
            View commonToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (commonToolbarView == null) {
                break missingId;
            }
            // The toolbar view is wrapped before the other two lookups, so a failure in this
            // nested bind is seen first.
            ViewCommonToolbarBinding commonToolbar = ViewCommonToolbarBinding.bind(commonToolbarView);

            // This resource id uses underscores, unlike the other ids looked up in this method.
            id = R.id.fragment_container_view;
            FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerView == null) {
                break missingId;
            }

            id = R.id.inboxToolbar;
            AppBarLayout inboxToolbar = ViewBindings.findChildViewById(rootView, id);
            if (inboxToolbar == null) {
                break missingId;
            }

            return new ActivityKycStandAloneBinding((ConstraintLayout) rootView,
                    commonToolbar, fragmentContainerView, inboxToolbar
            );
        }
        // Reports the first failing lookup. For example, if the fragment container is absent, id
        // is R.id.fragment_container_view and the inboxToolbar lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
