/*
 * Binds the activity_kyc layout, which has a single required child that is wrapped in
 * ViewCommonRecyclerBinding. inflate builds the tree, and bind looks up the child with id
 * commonRecycler, hands it to the nested bind and stores the result. If the child is absent, bind
 * throws a NullPointerException naming commonRecycler.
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

@SuppressWarnings({"NullableProblems", "deprecation"})
public final class ActivityKycBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    // Holds the nested binding, not the raw child view.
    @NonNull
    public final ViewCommonRecyclerBinding commonRecycler;

    private ActivityKycBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull ViewCommonRecyclerBinding commonRecycler
    ) {
        this.rootView = rootView;
        this.commonRecycler = commonRecycler;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only provides layout params here. The view is attached by addView below,
        // only when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_kyc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKycBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.commonRecycler;
            View commonRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (commonRecyclerView == null) {
                break missingId;
            }
            // Reached only after the lookup returned a view, so the nested bind never gets null.
            ViewCommonRecyclerBinding commonRecycler = ViewCommonRecyclerBinding.bind(commonRecyclerView);

            // The cast assumes the layout's root is a CoordinatorLayout; any other root type
            // throws ClassCastException.
            return new ActivityKycBinding((CoordinatorLayout) rootView,
                    commonRecycler
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
