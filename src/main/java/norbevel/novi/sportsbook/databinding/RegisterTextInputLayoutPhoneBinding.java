/*
 * Binds one register_text_input_layout_phone tree, giving typed access to its edit field, its
 * error and label texts, a Spinner with an ImageView and a RelativeLayout, and a LinearLayout.
 * Either inflate overload ends in bind, which resolves all seven ids and builds the object only if
 * none is absent. Every public field is therefore non-null for the binding's lifetime.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class RegisterTextInputLayoutPhoneBinding implements ViewBinding {
/**
 * Top-level view, available only through getRoot.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final AppCompatEditText editext;

@NonNull
public final TextView errorTextView;

@NonNull
public final TextView label;

@NonNull
public final LinearLayout labels;

@NonNull
public final ImageView spinnerImage;

/**
 * Holds the Spinner itself. Nothing in this class sets its adapter or selection, so callers must
 * configure them.
 */
@NonNull
public final Spinner spinnerInternal;

@NonNull
public final RelativeLayout spinnerPhoneCode;

private RegisterTextInputLayoutPhoneBinding(@NonNull ConstraintLayout rootView,
    @NonNull AppCompatEditText editext, @NonNull TextView errorTextView,
    @NonNull TextView label, @NonNull LinearLayout labels, @NonNull ImageView spinnerImage,
    @NonNull Spinner spinnerInternal, @NonNull RelativeLayout spinnerPhoneCode) {
    this.rootView = rootView;
    this.editext = editext;
    this.errorTextView = errorTextView;
    this.label = label;
    this.labels = labels;
    this.spinnerImage = spinnerImage;
    this.spinnerInternal = spinnerInternal;
    this.spinnerPhoneCode = spinnerPhoneCode;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static RegisterTextInputLayoutPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
}

@NonNull
public static RegisterTextInputLayoutPhoneBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's root, not the parent, comes back; the parent only shapes
    // the layout params.
    View root = inflater.inflate(R.layout.register_text_input_layout_phone, parent, false);
    if (attachToParent) {
        // A null parent with attachToParent true throws a NullPointerException here.
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static RegisterTextInputLayoutPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null, and since id is set before each search, it names that view.
    // With editext, errorTextView and label present but labels missing, the thrown message names
    // labels.
    missingId: {
        id = R.id.editext;
        AppCompatEditText editext = ViewBindings.findChildViewById(rootView, id);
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

        id = R.id.spinnerImage;
        ImageView spinnerImage = ViewBindings.findChildViewById(rootView, id);
        if (spinnerImage == null) {
            break missingId;
        }

        id = R.id.spinnerInternal;
        Spinner spinnerInternal = ViewBindings.findChildViewById(rootView, id);
        if (spinnerInternal == null) {
            break missingId;
        }

        id = R.id.spinnerPhoneCode;
        RelativeLayout spinnerPhoneCode = ViewBindings.findChildViewById(rootView, id);
        if (spinnerPhoneCode == null) {
            break missingId;
        }

        // Also needs the root itself to be a ConstraintLayout, or the cast throws a
        // ClassCastException.
        return new RegisterTextInputLayoutPhoneBinding((ConstraintLayout) rootView, editext,
            errorTextView, label, labels, spinnerImage, spinnerInternal, spinnerPhoneCode);
    }
    // getResourceName gives the readable name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
