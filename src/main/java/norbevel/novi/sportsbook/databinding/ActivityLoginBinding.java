/*
 * Binds the activity_login layout, whose only required child is the toolbar include wrapped in
 * ViewCommonToolbarBinding. inflate creates the tree with a LinearLayout root. bind finds the
 * commonToolbar view, builds the nested binding and returns the result, or throws a
 * NullPointerException naming commonToolbar if the view is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

@SuppressWarnings({"NullableProblems", "deprecation"})
public final class ActivityLoginBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewCommonToolbarBinding commonToolbar;

    private ActivityLoginBinding(
            @NonNull LinearLayout rootView,
            @NonNull ViewCommonToolbarBinding commonToolbar
    ) {
        this.rootView = rootView;
        this.commonToolbar = commonToolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the layout root. If attachToParent is true, the root is
        // then added to parent, which must not be null.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.commonToolbar;
            View commonToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (commonToolbarView == null) {
                break missingId;
            }
            // Reached only after the lookup succeeded, so a null view never reaches the nested
            // bind.
            ViewCommonToolbarBinding commonToolbar = ViewCommonToolbarBinding.bind(commonToolbarView);

            // The cast assumes the layout root is a LinearLayout; other root types throw
            // ClassCastException.
            return new ActivityLoginBinding((LinearLayout) rootView,
                    commonToolbar
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
