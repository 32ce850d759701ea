/*
 * Binds the registration_common_holder layout, whose only looked-up view is the app's
 * RegisterTextInputLayout, to a small holder built by inflate or bind.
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
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayout;

public final class RegistrationCommonHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The one child view tracked; it must be a RegisterTextInputLayout for the generic lookup in
     * bind to cast without error.
     */
    @NonNull
    public final RegisterTextInputLayout commonTextInputLayout;

    private RegistrationCommonHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull RegisterTextInputLayout commonTextInputLayout) {
        this.rootView = rootView;
        this.commonTextInputLayout = commonTextInputLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RegistrationCommonHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RegistrationCommonHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching and added to parent only when attachToParent is
        // true, so the binding always wraps the new root.
        View root = inflater.inflate(R.layout.registration_common_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RegistrationCommonHolderBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            // With a single lookup, any missing-view failure from this method names
            // commonTextInputLayout.
            id = R.id.commonTextInputLayout;
            RegisterTextInputLayout commonTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (commonTextInputLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // here, after the lookup has already succeeded.
            return new RegistrationCommonHolderBinding((ConstraintLayout) rootView, commonTextInputLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
