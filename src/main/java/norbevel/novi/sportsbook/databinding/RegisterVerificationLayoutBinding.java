/*
 * Holds direct references into the register_verification_layout tree: a loading button, two
 * fragment containers, a scroll view, text views, a custom loading view and several layouts.
 * inflate builds the tree and passes it to bind. bind locates twelve views under the root by id,
 * one after another, and calls the private constructor only if every one was found; otherwise it
 * throws with the name of the first missing id. Every field is final and set once in the
 * constructor.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.LoadingButton;
import norbevel.novi.sportsbook.ui.views.RegistrationVerificationLoadingView;

public final class RegisterVerificationLayoutBinding implements ViewBinding {
    /**
     * Set from the view handed to bind, cast to ConstraintLayout; this is the object getRoot
     * returns.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the app's LoadingButton, so the view carrying this id in the layout must be that
     * class or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final LoadingButton btnCompleteVerification;

    @NonNull
    public final ConstraintLayout buttonLayout;

    /**
     * Only the container view is bound here; this class does not add, look up or keep any fragment
     * placed inside it.
     */
    @NonNull
    public final FragmentContainerView containerVerificationAddress;

    @NonNull
    public final FragmentContainerView containerVerificationOtp;

    @NonNull
    public final ImageView imgWarning;

    @NonNull
    public final LinearLayoutCompat manualAddressComplete;

    @NonNull
    public final ConstraintLayout personalData;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView textManualAddress;

    @NonNull
    public final TextView textPersonalData;

    @NonNull
    public final RegistrationVerificationLoadingView verificationLoadingView;

    /**
     * Found by id among the views under the root, so it is a separate view from rootView even
     * though both are ConstraintLayouts. The lookup searches the root's descendants, not the root
     * itself, so this id cannot be placed on the root element.
     */
    @NonNull
    public final ConstraintLayout verificationRootLayout;

    /**
     * Parameters are positional and repeat types (three ConstraintLayouts after rootView, two
     * FragmentContainerViews, two TextViews), so a swapped argument compiles. The call in bind
     * must keep this exact order.
     */
    private RegisterVerificationLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LoadingButton btnCompleteVerification, @NonNull ConstraintLayout buttonLayout,
            @NonNull FragmentContainerView containerVerificationAddress,
            @NonNull FragmentContainerView containerVerificationOtp, @NonNull ImageView imgWarning,
            @NonNull LinearLayoutCompat manualAddressComplete, @NonNull ConstraintLayout personalData,
            @NonNull NestedScrollView scrollView, @NonNull TextView textManualAddress,
            @NonNull TextView textPersonalData, @NonNull RegistrationVerificationLoadingView verificationLoadingView,
            @NonNull ConstraintLayout verificationRootLayout) {
        this.rootView = rootView;
        this.btnCompleteVerification = btnCompleteVerification;
        this.buttonLayout = buttonLayout;
        this.containerVerificationAddress = containerVerificationAddress;
        this.containerVerificationOtp = containerVerificationOtp;
        this.imgWarning = imgWarning;
        this.manualAddressComplete = manualAddressComplete;
        this.personalData = personalData;
        this.scrollView = scrollView;
        this.textManualAddress = textManualAddress;
        this.textPersonalData = textPersonalData;
        this.verificationLoadingView = verificationLoadingView;
        this.verificationRootLayout = verificationRootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: the root is not attached anywhere and gets no layout parameters
     * derived from a parent.
     */
    public static RegisterVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RegisterVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new root itself, while passing parent
        // still lets the root's layout parameters be generated from it.
        View root = inflater.inflate(R.layout.register_verification_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RegisterVerificationLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            id = R.id.btnCompleteVerification;
            LoadingButton btnCompleteVerification = ViewBindings.findChildViewById(rootView, id);
            if (btnCompleteVerification == null) {
                break missingId;
            }

            id = R.id.buttonLayout;
            ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.containerVerificationAddress;
            FragmentContainerView containerVerificationAddress = ViewBindings.findChildViewById(rootView, id);
            if (containerVerificationAddress == null) {
                break missingId;
            }

            id = R.id.containerVerificationOtp;
            FragmentContainerView containerVerificationOtp = ViewBindings.findChildViewById(rootView, id);
            if (containerVerificationOtp == null) {
                break missingId;
            }

            // The first null ends the block with id still set to the failing value. A layout
            // lacking imgWarning passes the four earlier checks, fails here, and reports
            // imgWarning.
            id = R.id.imgWarning;
            ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
            if (imgWarning == null) {
                break missingId;
            }

            id = R.id.manualAddressComplete;
            LinearLayoutCompat manualAddressComplete = ViewBindings.findChildViewById(rootView, id);
            if (manualAddressComplete == null) {
                break missingId;
            }

            id = R.id.personalData;
            ConstraintLayout personalData = ViewBindings.findChildViewById(rootView, id);
            if (personalData == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.textManualAddress;
            TextView textManualAddress = ViewBindings.findChildViewById(rootView, id);
            if (textManualAddress == null) {
                break missingId;
            }

            id = R.id.textPersonalData;
            TextView textPersonalData = ViewBindings.findChildViewById(rootView, id);
            if (textPersonalData == null) {
                break missingId;
            }

            id = R.id.verificationLoadingView;
            // The generic lookup casts to RegistrationVerificationLoadingView, so a plain view
            // with this id throws ClassCastException rather than a missing-id error.
            RegistrationVerificationLoadingView verificationLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (verificationLoadingView == null) {
                break missingId;
            }

            id = R.id.verificationRootLayout;
            ConstraintLayout verificationRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (verificationRootLayout == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast here, so a root of
            // another ViewGroup type passes all twelve lookups and then throws ClassCastException.
            return new RegisterVerificationLayoutBinding((ConstraintLayout) rootView, btnCompleteVerification,
                    buttonLayout, containerVerificationAddress, containerVerificationOtp, imgWarning,
                    manualAddressComplete, personalData, scrollView, textManualAddress, textPersonalData,
                    verificationLoadingView, verificationRootLayout);
        }
        // Converts the numeric id into its resource name so the exception message names the view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
