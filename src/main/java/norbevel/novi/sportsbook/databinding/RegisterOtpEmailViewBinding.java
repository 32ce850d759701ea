/*
 * Wraps one inflated register_otp_email_view tree and exposes its six required child views as
 * non-null final fields. Both inflate overloads end in bind, which resolves every child id and
 * passes the results to the private constructor. A binding therefore stays tied to the one tree it
 * was built from.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.textfield.TextInputEditText;

public final class RegisterOtpEmailViewBinding implements ViewBinding {
/**
 * Private; callers reach it through getRoot, as the ViewBinding interface requires.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final CardView cardLayout;

@NonNull
public final ConstraintLayout editPhoneNumberLayout;

@NonNull
public final TextInputEditText editext;

@NonNull
public final TextView errorTextView;

@NonNull
public final TextView label;

@NonNull
public final LinearLayout labels;

private RegisterOtpEmailViewBinding(@NonNull ConstraintLayout rootView,
    @NonNull CardView cardLayout, @NonNull ConstraintLayout editPhoneNumberLayout,
    @NonNull TextInputEditText editext, @NonNull TextView errorTextView,
    @NonNull TextView label, @NonNull LinearLayout labels) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.editPhoneNumberLayout = editPhoneNumberLayout;
    this.editext = editext;
    this.errorTextView = errorTextView;
    this.label = label;
    this.labels = labels;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static RegisterOtpEmailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
}

@NonNull
public static RegisterOtpEmailViewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so bind
    // receives the inflated root either way.
    View root = inflater.inflate(R.layout.register_otp_email_view, parent, false);
    if (attachToParent) {
        // With attachToParent true, a null parent throws a NullPointerException.
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static RegisterOtpEmailViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if editext is absent, id holds R.id.editext when control reaches the
    // throw.
    missingId: {
        id = R.id.cardLayout;
        CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
        if (cardLayout == null) {
            break missingId;
        }

        id = R.id.editPhoneNumberLayout;
        ConstraintLayout editPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
        if (editPhoneNumberLayout == null) {
            break missingId;
        }

        id = R.id.editext;
        TextInputEditText editext = ViewBindings.findChildViewById(rootView, id);
        if (editext == null) {
            break missingId;
        }

        id = R.id.errorTextView;
        TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
        if (errorTextView == null) {
            break missingId;
        }

        id = R.id.label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            break missingId;
        }

        id = R.id.labels;
        LinearLayout labels = ViewBindings.findChildViewById(rootView, id);
        if (labels == null) {
            break missingId;
        }

        // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
        return new RegisterOtpEmailViewBinding((ConstraintLayout) rootView, cardLayout,
            editPhoneNumberLayout, editext, errorTextView, label, labels);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
