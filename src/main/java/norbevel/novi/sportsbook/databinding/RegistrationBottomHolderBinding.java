/*
 * Gives typed access to the views of the registration_bottom_holder layout: three text views, a
 * linear layout, a checkbox, the app's footer view and a CircularProgressButton. inflate builds
 * the root and delegates to bind. bind finds seven views by id beneath the root, in declaration
 * order, and either constructs the holder or throws on the first missing id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.RegistrationFooterView;
import norbevel.novi.sportsbook.ui.views.animationable.CircularProgressButton;

public final class RegistrationBottomHolderBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout and returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView alreadyAccount;

    @NonNull
    public final LinearLayoutCompat alreadyHaveAccountLayout;

    /**
     * This class only stores the reference; it sets no checked state or listener on the box.
     */
    @NonNull
    public final CheckBox boxUserOffers;

    @NonNull
    public final TextView consentTextView;

    @NonNull
    public final RegistrationFooterView footerView;

    @NonNull
    public final TextView login;

    /**
     * Typed as the app's CircularProgressButton, so the view with id next in the layout must be
     * that class for the cast in bind to succeed.
     */
    @NonNull
    public final CircularProgressButton next;

    /**
     * Three TextView parameters sit among the others, so a swap between alreadyAccount,
     * consentTextView and login compiles unnoticed. Keep this order in step with the call in bind.
     */
    private RegistrationBottomHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alreadyAccount,
            @NonNull LinearLayoutCompat alreadyHaveAccountLayout, @NonNull CheckBox boxUserOffers,
            @NonNull TextView consentTextView, @NonNull RegistrationFooterView footerView, @NonNull TextView login,
            @NonNull CircularProgressButton next) {
        this.rootView = rootView;
        this.alreadyAccount = alreadyAccount;
        this.alreadyHaveAccountLayout = alreadyHaveAccountLayout;
        this.boxUserOffers = boxUserOffers;
        this.consentTextView = consentTextView;
        this.footerView = footerView;
        this.login = login;
        this.next = next;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RegistrationBottomHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RegistrationBottomHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached, with parent only supplying layout parameters. Attachment
        // happens below when requested, so the binding's root is always the new view.
        View root = inflater.inflate(R.layout.registration_bottom_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RegistrationBottomHolderBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            // Each lookup overwrites id before searching, which is how the exception below knows
            // which view was absent. For a layout without login, the first five checks pass and id
            // is R.id.login when the block is left.
            id = R.id.alreadyAccount;
            TextView alreadyAccount = ViewBindings.findChildViewById(rootView, id);
            if (alreadyAccount == null) {
                break missingId;
            }

            id = R.id.alreadyHaveAccountLayout;
            LinearLayoutCompat alreadyHaveAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (alreadyHaveAccountLayout == null) {
                break missingId;
            }

            id = R.id.boxUserOffers;
            CheckBox boxUserOffers = ViewBindings.findChildViewById(rootView, id);
            if (boxUserOffers == null) {
                break missingId;
            }

            id = R.id.consentTextView;
            TextView consentTextView = ViewBindings.findChildViewById(rootView, id);
            if (consentTextView == null) {
                break missingId;
            }

            id = R.id.footerView;
            RegistrationFooterView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.login;
            TextView login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.next;
            CircularProgressButton next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            // Because the root is cast here, a root that is not a ConstraintLayout fails with
            // ClassCastException only after all seven views were found.
            return new RegistrationBottomHolderBinding((ConstraintLayout) rootView, alreadyAccount,
                    alreadyHaveAccountLayout, boxUserOffers, consentTextView, footerView, login, next);
        }
        // getResourceName yields the package:type/entry form of the id, giving a readable name in
        // the message instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
