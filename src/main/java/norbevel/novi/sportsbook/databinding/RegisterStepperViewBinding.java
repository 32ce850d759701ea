/*
 * Binds one register_stepper_view tree, holding two TextViews, two plain Views, a Guideline and a
 * LinearLayout as typed fields. Inflating goes through bind, which checks all six ids in turn. It
 * builds the object only when every view is present, and the fields never change afterwards.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class RegisterStepperViewBinding implements ViewBinding {
/**
 * Top-level ConstraintLayout of the tree; getRoot is its only accessor.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final Guideline guideline2;

@NonNull
public final LinearLayout linearLayout2;

@NonNull
public final TextView stepperFirstTextView;

/**
 * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
 */
@NonNull
public final View stepperFirstView;

@NonNull
public final TextView stepperSecondTextView;

@NonNull
public final View stepperSecondView;

private RegisterStepperViewBinding(@NonNull ConstraintLayout rootView,
    @NonNull Guideline guideline2, @NonNull LinearLayout linearLayout2,
    @NonNull TextView stepperFirstTextView, @NonNull View stepperFirstView,
    @NonNull TextView stepperSecondTextView, @NonNull View stepperSecondView) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.linearLayout2 = linearLayout2;
    this.stepperFirstTextView = stepperFirstTextView;
    this.stepperFirstView = stepperFirstView;
    this.stepperSecondTextView = stepperSecondTextView;
    this.stepperSecondView = stepperSecondView;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static RegisterStepperViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
}

@NonNull
public static RegisterStepperViewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps root pointing at the layout's own top view, which is what bind
    // must receive. addView then attaches only on request.
    View root = inflater.inflate(R.layout.register_stepper_view, parent, false);
    if (attachToParent) {
        // Throws a NullPointerException if attachToParent is true and parent is null.
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static RegisterStepperViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the failing one. If
    // guideline2 and linearLayout2 resolve but stepperFirstTextView does not, the thrown message
    // names stepperFirstTextView.
    missingId: {
        id = R.id.guideline2;
        Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
        if (guideline2 == null) {
            break missingId;
        }

        id = R.id.linearLayout2;
        LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout2 == null) {
            break missingId;
        }

        id = R.id.stepperFirstTextView;
        TextView stepperFirstTextView = ViewBindings.findChildViewById(rootView, id);
        if (stepperFirstTextView == null) {
            break missingId;
        }

        id = R.id.stepperFirstView;
        View stepperFirstView = ViewBindings.findChildViewById(rootView, id);
        if (stepperFirstView == null) {
            break missingId;
        }

        id = R.id.stepperSecondTextView;
        TextView stepperSecondTextView = ViewBindings.findChildViewById(rootView, id);
        if (stepperSecondTextView == null) {
            break missingId;
        }

        id = R.id.stepperSecondView;
        View stepperSecondView = ViewBindings.findChildViewById(rootView, id);
        if (stepperSecondView == null) {
            break missingId;
        }

        // The cast requires the layout root to be a ConstraintLayout; otherwise it throws a
        // ClassCastException.
        return new RegisterStepperViewBinding((ConstraintLayout) rootView, guideline2,
            linearLayout2, stepperFirstTextView, stepperFirstView, stepperSecondTextView,
            stepperSecondView);
    }
    // Converts the recorded id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
