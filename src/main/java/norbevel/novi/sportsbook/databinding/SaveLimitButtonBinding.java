/*
 * Wraps the save_limit_button layout, whose only required child is a CircularProgressButton, under
 * a ConstraintLayout root. Both inflate overloads delegate to bind, which resolves the button by
 * id and throws a NullPointerException that names the id if the button is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.animationable.CircularProgressButton;

public final class SaveLimitButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Exposed as its concrete CircularProgressButton type, so callers reach its own methods
     * without casting.
     */
    @NonNull
    public final CircularProgressButton saveLimitBtn;

    private SaveLimitButtonBinding(@NonNull ConstraintLayout rootView,
        @NonNull CircularProgressButton saveLimitBtn) {
        this.rootView = rootView;
        this.saveLimitBtn = saveLimitBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SaveLimitButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaveLimitButtonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the call returns the new root, with the parent used only for
        // layout params. It is added to the parent below only when attachToParent is true.
        View root = inflater.inflate(R.layout.save_limit_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaveLimitButtonBinding bind(@NonNull View rootView) {
        int id;
        // Only one lookup happens here, so a break always means saveLimitBtn is missing, and id
        // already names it.
        missingId: {
            id = R.id.saveLimitBtn;
            CircularProgressButton saveLimitBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveLimitBtn == null) {
                break missingId;
            }

            // The cast assumes the bound root is a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new SaveLimitButtonBinding((ConstraintLayout) rootView, saveLimitBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
