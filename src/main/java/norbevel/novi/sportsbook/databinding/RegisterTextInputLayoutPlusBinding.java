/*
 * Builds a typed holder for the register_text_input_layout_plus layout, either by inflating the
 * layout or by wrapping a view tree that already exists. Both inflate overloads end in bind. bind
 * looks up twenty views under the root by id in a fixed order, casts the root itself for
 * parentView, and hands everything to the private constructor. The first id with no matching view
 * aborts with a NullPointerException naming that id. The holder keeps no state beyond these final
 * references, and nine of its views come in pairs: a plain field and an Extra field of the same
 * type, each taken from its own id.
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

public final class RegisterTextInputLayoutPlusBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the object getRoot returns. bind fills it by casting the view
     * it is given to ConstraintLayout, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First of nine pairs. Each plain field has an Extra twin of the same type bound from a
     * separate id, so they are distinct views and updating one leaves the other as it was.
     */
    @NonNull
    public final ConstraintLayout HintPasswordCnt;

    @NonNull
    public final ConstraintLayout HintPasswordCntExtra;

    @NonNull
    public final AppCompatEditText editext;

    @NonNull
    public final AppCompatEditText editextExtra;

    @NonNull
    public final ConstraintLayout errorCnt;

    @NonNull
    public final ConstraintLayout errorCntExtra;

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final TextView errorTextViewExtra;

    @NonNull
    public final FrameLayout frameLayoutId;

    @NonNull
    public final FrameLayout frameLayoutIdExtra;

    @NonNull
    public final TextView infoHint;

    @NonNull
    public final TextView infoHintExtra;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextInputLayout inputLayoutExtra;

    @NonNull
    public final TextView label;

    /**
     * Not looked up by id. bind assigns it the same object as rootView, so parentView and
     * getRoot() return one and the same view.
     */
    @NonNull
    public final ConstraintLayout parentView;

    @NonNull
    public final MaterialCardView passwordInfoHint;

    @NonNull
    public final MaterialCardView passwordInfoHintExtra;

    @NonNull
    public final ImageButton registrationFrontBtn;

    @NonNull
    public final ImageView responseImg;

    @NonNull
    public final ImageView responseImgExtra;

    private RegisterTextInputLayoutPlusBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout HintPasswordCnt, @NonNull ConstraintLayout HintPasswordCntExtra, @NonNull AppCompatEditText editext, @NonNull AppCompatEditText editextExtra, @NonNull ConstraintLayout errorCnt, @NonNull ConstraintLayout errorCntExtra, @NonNull TextView errorTextView, @NonNull TextView errorTextViewExtra, @NonNull FrameLayout frameLayoutId, @NonNull FrameLayout frameLayoutIdExtra, @NonNull TextView infoHint, @NonNull TextView infoHintExtra, @NonNull TextInputLayout inputLayout, @NonNull TextInputLayout inputLayoutExtra, @NonNull TextView label, @NonNull ConstraintLayout parentView, @NonNull MaterialCardView passwordInfoHint, @NonNull MaterialCardView passwordInfoHintExtra, @NonNull ImageButton registrationFrontBtn, @NonNull ImageView responseImg, @NonNull ImageView responseImgExtra) {
        this.rootView = rootView;
        this.HintPasswordCnt = HintPasswordCnt;
        this.HintPasswordCntExtra = HintPasswordCntExtra;
        this.editext = editext;
        this.editextExtra = editextExtra;
        this.errorCnt = errorCnt;
        this.errorCntExtra = errorCntExtra;
        this.errorTextView = errorTextView;
        this.errorTextViewExtra = errorTextViewExtra;
        this.frameLayoutId = frameLayoutId;
        this.frameLayoutIdExtra = frameLayoutIdExtra;
        this.infoHint = infoHint;
        this.infoHintExtra = infoHintExtra;
        this.inputLayout = inputLayout;
        this.inputLayoutExtra = inputLayoutExtra;
        this.label = label;
        this.parentView = parentView;
        this.passwordInfoHint = passwordInfoHint;
        this.passwordInfoHintExtra = passwordInfoHintExtra;
        this.registrationFrontBtn = registrationFrontBtn;
        this.responseImg = responseImg;
        this.responseImgExtra = responseImgExtra;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the top of the inflated tree; adding it to a window or parent is left to the
        // caller.
        return rootView;
    }

    /**
     * Shortcut that passes a null parent and false, so the new root is not attached and gets no
     * layout parameters generated from a parent.
     */
    public static RegisterTextInputLayoutPlusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RegisterTextInputLayoutPlusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot fixed at false and passes parent only so the root's layout
        // parameters are generated from it. Attaching separately below keeps the returned view the
        // inflated root rather than the parent, which inflate would return when attaching.
        View root = inflater.inflate(R.layout.register_text_input_layout_plus, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated tree goes through the same checks as any view passed to bind
        // directly, so a layout file lacking one of the ids fails here.
        return bind(root);
    }

    /**
     * Also accepts a root inflated elsewhere. rootView must be a ConstraintLayout with all twenty
     * looked-up ids below it, or this throws rather than returning a partly filled binding.
     */
    public static RegisterTextInputLayoutPlusBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            // Lookups run in the order below and stop at the first null, so one call reports one
            // missing id. With both editext and label absent, the message names editext because
            // its check comes first.
            id = R.id.HintPasswordCnt;
            // findChildViewById is generic, so its result is cast to the declared type here. A
            // view that has the id but a different class throws ClassCastException instead of
            // taking the missing-id path.
            ConstraintLayout HintPasswordCnt = ViewBindings.findChildViewById(rootView, id);
            if (HintPasswordCnt == null) {
                break missingId;
            }

            id = R.id.HintPasswordCntExtra;
            ConstraintLayout HintPasswordCntExtra = ViewBindings.findChildViewById(rootView, id);
            if (HintPasswordCntExtra == null) {
                break missingId;
            }

            id = R.id.editext;
            AppCompatEditText editext = ViewBindings.findChildViewById(rootView, id);
            if (editext == null) {
                break missingId;
            }

            id = R.id.editextExtra;
            AppCompatEditText editextExtra = ViewBindings.findChildViewById(rootView, id);
            if (editextExtra == null) {
                break missingId;
            }

            id = R.id.errorCnt;
            ConstraintLayout errorCnt = ViewBindings.findChildViewById(rootView, id);
            if (errorCnt == null) {
                break missingId;
            }

            id = R.id.errorCntExtra;
            ConstraintLayout errorCntExtra = ViewBindings.findChildViewById(rootView, id);
            if (errorCntExtra == null) {
                break missingId;
            }

            id = R.id.errorTextView;
            TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
            if (errorTextView == null) {
                break missingId;
            }

            id = R.id.errorTextViewExtra;
            TextView errorTextViewExtra = ViewBindings.findChildViewById(rootView, id);
            if (errorTextViewExtra == null) {
                break missingId;
            }

            id = R.id.frameLayoutId;
            FrameLayout frameLayoutId = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutId == null) {
                break missingId;
            }

            id = R.id.frameLayoutIdExtra;
            FrameLayout frameLayoutIdExtra = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutIdExtra == null) {
                break missingId;
            }

            id = R.id.infoHint;
            TextView infoHint = ViewBindings.findChildViewById(rootView, id);
            if (infoHint == null) {
                break missingId;
            }

            id = R.id.infoHintExtra;
            TextView infoHintExtra = ViewBindings.findChildViewById(rootView, id);
            if (infoHintExtra == null) {
                break missingId;
            }

            id = R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.inputLayoutExtra;
            TextInputLayout inputLayoutExtra = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutExtra == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // This cast sits between the label and passwordInfoHint lookups. A root that is some
            // other ViewGroup therefore gets through the first fifteen lookups and then fails here
            // with ClassCastException before the remaining ids are tried.
            ConstraintLayout parentView = (ConstraintLayout) rootView;

            id = R.id.passwordInfoHint;
            MaterialCardView passwordInfoHint = ViewBindings.findChildViewById(rootView, id);
            if (passwordInfoHint == null) {
                break missingId;
            }

            id = R.id.passwordInfoHintExtra;
            MaterialCardView passwordInfoHintExtra = ViewBindings.findChildViewById(rootView, id);
            if (passwordInfoHintExtra == null) {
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

            id = R.id.responseImgExtra;
            ImageView responseImgExtra = ViewBindings.findChildViewById(rootView, id);
            if (responseImgExtra == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded. The root is cast again for the
            // rootView argument, so rootView and parentView hold the same object.
            return new RegisterTextInputLayoutPlusBinding((ConstraintLayout) rootView, HintPasswordCnt,
                    HintPasswordCntExtra, editext, editextExtra, errorCnt, errorCntExtra, errorTextView,
                    errorTextViewExtra, frameLayoutId, frameLayoutIdExtra, infoHint, infoHintExtra, inputLayout,
                    inputLayoutExtra, label, parentView, passwordInfoHint, passwordInfoHintExtra,
                    registrationFrontBtn, responseImg, responseImgExtra);
        }
        // id still holds the value set just before the failed check, and getResourceName turns it
        // into the package:type/entry form. A missing responseImg therefore gives a message ending
        // in "id/responseImg" rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind or inflate never receive a
        // binding with an absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
