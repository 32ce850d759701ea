/*
 * Wraps one inflated register_otp_phone_view tree and holds its seven required child views: the
 * same six as RegisterOtpEmailViewBinding plus phoneCodeTextview. Either inflate overload funnels
 * into bind. Bind finds each child and fails on the first absent one; otherwise it hands all of
 * them to the private constructor.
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

public final class RegisterOtpPhoneViewBinding implements ViewBinding {
/**
 * The top-level view; it is kept private and handed out only by getRoot.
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

@NonNull
public final TextView phoneCodeTextview;

private RegisterOtpPhoneViewBinding(@NonNull ConstraintLayout rootView,
    @NonNull CardView cardLayout, @NonNull ConstraintLayout editPhoneNumberLayout,
    @NonNull TextInputEditText editext, @NonNull TextView errorTextView,
    @NonNull TextView label, @NonNull LinearLayout labels,
    @NonNull TextView phoneCodeTextview) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.editPhoneNumberLayout = editPhoneNumberLayout;
    this.editext = editext;
    this.errorTextView = errorTextView;
    this.label = label;
    this.labels = labels;
    this.phoneCodeTextview = phoneCodeTextview;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static RegisterOtpPhoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
}

@NonNull
public static RegisterOtpPhoneViewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns the layout's own root rather than the parent.
    // The flag is honoured instead by the explicit addView below.
    View root = inflater.inflate(R.layout.register_otp_phone_view, parent, false);
    if (attachToParent) {
        // Requires a non-null parent whenever attachToParent is true.
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static RegisterOtpPhoneViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each one records its id first, so only the first absent view
    // is reported. phoneCodeTextview, searched last, is named only when all six earlier views were
    // found.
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

        id = R.id.phoneCodeTextview;
        TextView phoneCodeTextview = ViewBindings.findChildViewById(rootView, id);
        if (phoneCodeTextview == null) {
            break missingId;
        }

        // Reached only when all seven lookups succeeded. The cast also requires the root itself to
        // be a ConstraintLayout.
        return new RegisterOtpPhoneViewBinding((ConstraintLayout) rootView, cardLayout,
            editPhoneNumberLayout, editext, errorTextView, label, labels, phoneCodeTextview);
    }
    // getResourceName maps the recorded id to its name, for example the entry for
    // phoneCodeTextview, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
