/*
 * Wraps the register_user_pin_view_layout tree in a holder with four EditText fields and one
 * ImageView, built either by inflating the layout or by binding an existing tree. Both inflate
 * overloads funnel into bind. bind finds each view by id beneath the root, in alphabetical order
 * of field name, and throws on the first id it cannot find; the private constructor only stores
 * the results.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class RegisterUserPinViewLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Fields, parameters and lookups all follow alphabetical name order (First, Fourth, Second,
     * Third), not numeric order. Code that walks the four digits as a sequence must put them in
     * order itself.
     */
    @NonNull
    public final EditText editTextFirstNumber;

    @NonNull
    public final EditText editTextFourthNumber;

    @NonNull
    public final EditText editTextSecondNumber;

    @NonNull
    public final EditText editTextThirdNumber;

    @NonNull
    public final ImageView imageViewPin;

    /**
     * All four EditText parameters share one type, so two of them passed in swapped positions
     * compile without error and bind the wrong fields.
     */
    private RegisterUserPinViewLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText editTextFirstNumber, @NonNull EditText editTextFourthNumber,
            @NonNull EditText editTextSecondNumber, @NonNull EditText editTextThirdNumber,
            @NonNull ImageView imageViewPin) {
        this.rootView = rootView;
        this.editTextFirstNumber = editTextFirstNumber;
        this.editTextFourthNumber = editTextFourthNumber;
        this.editTextSecondNumber = editTextSecondNumber;
        this.editTextThirdNumber = editTextThirdNumber;
        this.imageViewPin = imageViewPin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RegisterUserPinViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RegisterUserPinViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created unattached and added to parent below only on request, so the
        // returned binding always wraps the inflated root and never the parent.
        View root = inflater.inflate(R.layout.register_user_pin_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RegisterUserPinViewLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        // Because lookup order is alphabetical, the fourth field is checked before the second. If
        // both editTextSecondNumber and editTextFourthNumber are absent, the error names
        // editTextFourthNumber.
        missingId: {
            id = R.id.editTextFirstNumber;
            EditText editTextFirstNumber = ViewBindings.findChildViewById(rootView, id);
            if (editTextFirstNumber == null) {
                break missingId;
            }

            id = R.id.editTextFourthNumber;
            EditText editTextFourthNumber = ViewBindings.findChildViewById(rootView, id);
            if (editTextFourthNumber == null) {
                break missingId;
            }

            id = R.id.editTextSecondNumber;
            EditText editTextSecondNumber = ViewBindings.findChildViewById(rootView, id);
            if (editTextSecondNumber == null) {
                break missingId;
            }

            id = R.id.editTextThirdNumber;
            EditText editTextThirdNumber = ViewBindings.findChildViewById(rootView, id);
            if (editTextThirdNumber == null) {
                break missingId;
            }

            id = R.id.imageViewPin;
            ImageView imageViewPin = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPin == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other type throws
            // ClassCastException here, after all five lookups have passed.
            return new RegisterUserPinViewLayoutBinding((ConstraintLayout) rootView, editTextFirstNumber,
                    editTextFourthNumber, editTextSecondNumber, editTextThirdNumber, imageViewPin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
