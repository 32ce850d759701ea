/*
 * Binds the holder_headline_promo layout, whose root must be a CardView, to five required child
 * views held as public final fields. inflate produces the tree and passes it to bind, which
 * resolves the ids one at a time and throws, naming the first absent one, before any instance
 * exists.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * Backing data for the {@code R.layout.holder_headline_promo} layout resource.
 */
public final class HolderHeadlinePromoBinding implements ViewBinding {
    /**
     * Private; exposed only through getRoot, and it is the view bind searched, cast to CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView headlinePromoBgImg;

    @NonNull
    public final TextView headlinePromoText;

    @NonNull
    public final ImageView learnMoreArrow;

    @NonNull
    public final TextView promoTitle;

    /**
     * Called only from bind once all five lookups succeeded, so every field is non-null.
     */
    private HolderHeadlinePromoBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
            @NonNull ImageView headlinePromoBgImg, @NonNull TextView headlinePromoText,
            @NonNull ImageView learnMoreArrow, @NonNull TextView promoTitle) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.headlinePromoBgImg = headlinePromoBgImg;
        this.headlinePromoText = headlinePromoText;
        this.learnMoreArrow = learnMoreArrow;
        this.promoTitle = promoTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderHeadlinePromoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root element's layout_ attributes get no LayoutParams, and the
        // result stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderHeadlinePromoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; the view is added by the branch below, which
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.holder_headline_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so a missing child throws with the root already in parent.
        return bind(root);
    }

    @NonNull
    public static HolderHeadlinePromoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was not found;
        // for example, with promoTitle missing, the message ends in id/promoTitle.
        missingId: {
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.headlinePromoBgImg;
            ImageView headlinePromoBgImg = ViewBindings.findChildViewById(rootView, id);
            if (headlinePromoBgImg == null) {
                break missingId;
            }

            id = R.id.headlinePromoText;
            TextView headlinePromoText = ViewBindings.findChildViewById(rootView, id);
            if (headlinePromoText == null) {
                break missingId;
            }

            id = R.id.learnMoreArrow;
            ImageView learnMoreArrow = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreArrow == null) {
                break missingId;
            }

            id = R.id.promoTitle;
            TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
            if (promoTitle == null) {
                break missingId;
            }

            // The CardView cast happens only after all lookups pass; a root of another type throws
            // ClassCastException here.
            return new HolderHeadlinePromoBinding((CardView) rootView, guideline, headlinePromoBgImg,
                    headlinePromoText, learnMoreArrow, promoTitle);
        }
        // getResourceName turns the numeric id into a package:id/entry string for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
