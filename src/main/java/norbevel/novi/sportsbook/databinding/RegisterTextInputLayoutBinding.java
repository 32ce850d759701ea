/*
 * Binds one register_text_input_layout tree and exposes its eleven required child views as
 * non-null final fields. Among them are an AppCompatEditText, a TextInputLayout, a
 * MaterialCardView and an ImageButton. Construction runs only through bind, reached directly or
 * via either inflate overload. Bind resolves every id in order and aborts with a named exception
 * at the first one it cannot find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

public final class RegisterTextInputLayoutBinding implements ViewBinding {
/**
 * Private root, exposed only through getRoot.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ConstraintLayout HintPasswordCnt;

/**
 * Typed as AppCompatEditText. The generic lookup does not check this type itself, so a view of
 * another class with this id surfaces as a ClassCastException at the assignment in bind.
 */
@NonNull
public final AppCompatEditText editext;

@NonNull
public final ConstraintLayout errorCnt;

@NonNull
public final TextView errorTextView;

@NonNull
public final FrameLayout frameLayoutId;

@NonNull
public final TextView infoHint;

@NonNull
public final TextInputLayout inputLayout;

@NonNull
public final TextView label;

@NonNull
public final MaterialCardView passwordInfoHint;

@NonNull
public final ImageButton registrationFrontBtn;

@NonNull
public final ImageView responseImg;

private RegisterTextInputLayoutBinding(@NonNull ConstraintLayout rootView,
    @NonNull ConstraintLayout HintPasswordCnt, @NonNull AppCompatEditText editext,
    @NonNull ConstraintLayout errorCnt, @NonNull TextView errorTextView,
    @NonNull FrameLayout frameLayoutId, @NonNull TextView infoHint,
    @NonNull TextInputLayout inputLayout, @NonNull TextView label,
    @NonNull MaterialCardView passwordInfoHint, @NonNull ImageButton registrationFrontBtn,
    @NonNull ImageView responseImg) {
    this.rootView = rootView;
    this.HintPasswordCnt = HintPasswordCnt;
    this.editext = editext;
    this.errorCnt = errorCnt;
    this.errorTextView = errorTextView;
    this.frameLayoutId = frameLayoutId;
    this.infoHint = infoHint;
    this.inputLayout = inputLayout;
    this.label = label;
    this.passwordInfoHint = passwordInfoHint;
    this.registrationFrontBtn = registrationFrontBtn;
    this.responseImg = responseImg;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static RegisterTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with a null parent and no attach.
    return inflate(inflater, null, false);
}

@NonNull
public static RegisterTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.register_text_input_layout, parent, false);
    if (attachToParent) {
        // parent must be non-null whenever attachToParent is true, or this throws a
        // NullPointerException.
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static RegisterTextInputLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Runs eleven lookups, each setting id before it searches; a break exits with id holding that
    // lookup's id. If the first ten views exist but responseImg does not, the chain runs to
    // responseImg's check and the message names responseImg.
    missingId: {
        id = R.id.HintPasswordCnt;
        // HintPasswordCnt is checked first, so a tree missing it is reported as missing
        // HintPasswordCnt, whatever else is also absent.
        ConstraintLayout HintPasswordCnt = ViewBindings.findChildViewById(rootView, id);
        if (HintPasswordCnt == null) {
            break missingId;
        }

        id = R.id.editext;
        AppCompatEditText editext = ViewBindings.findChildViewById(rootView, id);
        if (editext == null) {
            break missingId;
        }

        id = R.id.errorCnt;
        ConstraintLayout errorCnt = ViewBindings.findChildViewById(rootView, id);
        if (errorCnt == null) {
            break missingId;
        }

        id = R.id.errorTextView;
        TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
        if (errorTextView == null) {
            break missingId;
        }

        id = R.id.frameLayoutId;
        FrameLayout frameLayoutId = ViewBindings.findChildViewById(rootView, id);
        if (frameLayoutId == null) {
            break missingId;
        }

        id = R.id.infoHint;
        TextView infoHint = ViewBindings.findChildViewById(rootView, id);
        if (infoHint == null) {
            break missingId;
        }

        id = R.id.inputLayout;
        TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
        if (inputLayout == null) {
            break missingId;
        }

        id = R.id.label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            break missingId;
        }

        id = R.id.passwordInfoHint;
        MaterialCardView passwordInfoHint = ViewBindings.findChildViewById(rootView, id);
        if (passwordInfoHint == null) {
            break missingId;
        }

        id = R.id.registrationFrontBtn;
        ImageButton registrationFrontBtn = ViewBindings.findChildViewById(rootView, id);
        if (registrationFrontBtn == null) {
            break missingId;
        }

        id = R.id.responseImg;
        ImageView responseImg = ViewBindings.findChildViewById(rootView, id);
        if (responseImg == null) {
            break missingId;
        }

        // The root must itself be a ConstraintLayout for this cast to succeed.
        return new RegisterTextInputLayoutBinding((ConstraintLayout) rootView, HintPasswordCnt,
            editext, errorCnt, errorTextView, frameLayoutId, infoHint, inputLayout, label,
            passwordInfoHint, registrationFrontBtn, responseImg);
    }
    // The id left by the failing lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
