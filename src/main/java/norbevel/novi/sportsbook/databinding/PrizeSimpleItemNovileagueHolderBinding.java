/*
 * Binds the views of the prize_simple_item_novileague_holder layout to typed final fields, so
 * callers can reach them without doing their own lookups. Callers either inflate the layout
 * through one of the inflate overloads, both of which end in bind, or pass an already inflated
 * root straight to bind. bind finds each required child by its R.id in a fixed order and calls the
 * private constructor only when every one was found; the root itself is stored twice, as rootView
 * and as parentLayout. If any child is missing, bind throws with the resource name of the first
 * one not found, so no binding is ever returned with an unset field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

/**
 * A view binding for the prize_simple_item_novileague_holder layout.
 * It keeps track of views from the layout so that they can be accessed easily in code.
 */
public final class PrizeSimpleItemNovileagueHolderBinding implements ViewBinding {

    /**
     * The root layout of the xml file.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Child found in bind under R.id.container and cast to LinearLayoutCompat; like every public
     * view field here it is final, set once by the constructor, and bind calls the constructor
     * only after the lookup returned non-null.
     */
    @NonNull
    public final LinearLayoutCompat container;

    /**
     * Found under R.id.containerFirst, the second lookup bind makes; a null result there ends the
     * chain before any later view is searched.
     */
    @NonNull
    public final LinearLayoutCompat containerFirst;

    /**
     * Found under R.id.containerLast; the cast in bind throws ClassCastException if the view with
     * this id is not a LinearLayoutCompat.
     */
    @NonNull
    public final LinearLayoutCompat containerLast;

    /**
     * TextView found under R.id.firstPrizeText; the binding holds only the reference, so any text
     * or state belongs to the view itself.
     */
    @NonNull
    public final TextView firstPrizeText;

    /**
     * TextView found under R.id.firstPrizeTextMoney, the lookup that directly follows
     * firstPrizeText.
     */
    @NonNull
    public final TextView firstPrizeTextMoney;

    /**
     * A guideline in the xml file.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * A guideline in the xml file.
     */
    @NonNull
    public final Guideline guidelineHalf;

    /**
     * TextView found under R.id.lastPrizeText; its lookup comes after both guidelines, so a
     * missing guideline is reported before this view is ever checked.
     */
    @NonNull
    public final TextView lastPrizeText;

    /**
     * TextView found under R.id.lastPrizeTextMoney; it is the last lookup before parentLayout is
     * taken from the root.
     */
    @NonNull
    public final TextView lastPrizeTextMoney;

    /**
     * The parent layout of the xml file.
     */
    @NonNull
    public final ConstraintLayout parentLayout;

    /**
     * An icon used in the View.
     */
    @NonNull
    public final ImageView plusIcon;

    /**
     * An icon used in the View.
     */
    @NonNull
    public final ImageView plusIconSecond;

    /**
     * An icon used in the View.
     */
    @NonNull
    public final ImageView plusIconShadow;

    /**
     * An icon used in the View.
     */
    @NonNull
    public final ImageView plusIconShadowSecond;

    /**
     * ConstraintLayout child found under R.id.priceRowContainer; unlike parentLayout it comes from
     * a lookup among the root's descendants, so it is a separate view from the root.
     */
    @NonNull
    public final ConstraintLayout priceRowContainer;

    /**
     * Card found under R.id.prizeFirstLayout and cast to MaterialCardView.
     */
    @NonNull
    public final MaterialCardView prizeFirstLayout;

    /**
     * Card found under R.id.prizeLastLayout, looked up right after prizeFirstLayout.
     */
    @NonNull
    public final MaterialCardView prizeLastLayout;

    /**
     * Card found under R.id.prizeLayout.
     */
    @NonNull
    public final MaterialCardView prizeLayout;

    /**
     * Card found under R.id.prizeSecondLayoutMoney, the last of the four MaterialCardView lookups.
     */
    @NonNull
    public final MaterialCardView prizeSecondLayoutMoney;

    /**
     * TextView found under R.id.prizeText.
     */
    @NonNull
    public final TextView prizeText;

    /**
     * TextView found under R.id.prizeTextMoney, looked up right after prizeText.
     */
    @NonNull
    public final TextView prizeTextMoney;

    /**
     * TextView found under R.id.secondRowPriceMatch; the four secondRow fields are looked up in
     * the order they are declared here.
     */
    @NonNull
    public final TextView secondRowPriceMatch;

    /**
     * TextView found under R.id.secondRowPriceMoney.
     */
    @NonNull
    public final TextView secondRowPriceMoney;

    /**
     * TextView found under R.id.secondRowSecondPriceMatch.
     */
    @NonNull
    public final TextView secondRowSecondPriceMatch;

    /**
     * TextView found under R.id.secondRowSecondPriceMoney.
     */
    @NonNull
    public final TextView secondRowSecondPriceMoney;

    /**
     * Held as a plain View, so bind stores whatever view type the layout declares under
     * R.id.viewColorizedFirstPrize, with no cast.
     */
    @NonNull
    public final View viewColorizedFirstPrize;

    /**
     * Plain View found under R.id.viewColorizedLastPrize.
     */
    @NonNull
    public final View viewColorizedLastPrize;

    /**
     * Plain View found under R.id.viewColorizedPrize; this is the final lookup in bind, so it is
     * checked only once all others have succeeded.
     */
    @NonNull
    public final View viewColorizedPrize;

    /**
     * Private, so the only way to build a binding is through bind, which passes only non-null
     * views from the same root. The arguments are positional and many share a type, so swapping
     * two TextView or MaterialCardView arguments would still compile but bind fields to the wrong
     * views.
     */
    private PrizeSimpleItemNovileagueHolderBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull LinearLayoutCompat container,
        @NonNull LinearLayoutCompat containerFirst,
        @NonNull LinearLayoutCompat containerLast,
        @NonNull TextView firstPrizeText,

        @NonNull TextView firstPrizeTextMoney,
        @NonNull Guideline guideline,
        @NonNull Guideline guidelineHalf,
        @NonNull TextView lastPrizeText,
        @NonNull TextView lastPrizeTextMoney,
        @NonNull ConstraintLayout parentLayout,
        @NonNull ImageView plusIcon,

        @NonNull ImageView plusIconSecond,
        @NonNull ImageView plusIconShadow,
        @NonNull ImageView plusIconShadowSecond,
        @NonNull ConstraintLayout priceRowContainer,
        @NonNull MaterialCardView prizeFirstLayout,
        @NonNull MaterialCardView prizeLastLayout,
        @NonNull MaterialCardView prizeLayout,
        @NonNull MaterialCardView prizeSecondLayoutMoney,
        @NonNull TextView prizeText,
        @NonNull TextView prizeTextMoney,

        @NonNull TextView secondRowPriceMatch,
        @NonNull TextView secondRowPriceMoney,
        @NonNull TextView secondRowSecondPriceMatch,
        @NonNull TextView secondRowSecondPriceMoney,
        @NonNull View viewColorizedFirstPrize,
        @NonNull View viewColorizedLastPrize,
        @NonNull View viewColorizedPrize) {
        // rootView is kept private and reached through getRoot; bind passes the same object again
        // as parentLayout.
        this.rootView = rootView;
        this.container = container;
        this.containerFirst = containerFirst;
        this.containerLast = containerLast;

        this.firstPrizeText = firstPrizeText;
        this.firstPrizeTextMoney = firstPrizeTextMoney;

        this.guideline = guideline;
        this.guidelineHalf = guidelineHalf;
        this.lastPrizeText = lastPrizeText;
        this.lastPrizeTextMoney = lastPrizeTextMoney;

        // parentLayout and rootView refer to one view, so changes made through either field affect
        // the same layout.
        this.parentLayout = parentLayout;
        this.plusIcon = plusIcon;

        this.plusIconSecond = plusIconSecond;
        this.plusIconShadow = plusIconShadow;
        this.plusIconShadowSecond = plusIconShadowSecond;
        this.priceRowContainer = priceRowContainer;

        this.prizeFirstLayout = prizeFirstLayout;
        this.prizeLastLayout = prizeLastLayout;

        this.prizeLayout = prizeLayout;
        this.prizeSecondLayoutMoney = prizeSecondLayoutMoney;
        this.prizeText = prizeText;
        this.prizeTextMoney = prizeTextMoney;

        this.secondRowPriceMatch = secondRowPriceMatch;
        this.secondRowPriceMoney = secondRowPriceMoney;
        this.secondRowSecondPriceMatch = secondRowSecondPriceMatch;
        this.secondRowSecondPriceMoney = secondRowSecondPriceMoney;

        this.viewColorizedFirstPrize = viewColorizedFirstPrize;
        this.viewColorizedLastPrize = viewColorizedLastPrize;

        this.viewColorizedPrize = viewColorizedPrize;
    }

    /**
     * Method for getting the root {@link ConstraintLayout}.
     *
     * @return The root {@link ConstraintLayout}.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root that was passed to bind, which is the view inflate created and not the
        // parent it was added to; it is the same object as parentLayout.
        return rootView;
    }

    /**
     * Inflates the layout's xml file.
     *
     * @param inflater The inflater used.
     * @return The inflated view binding (which keeps views).
     */
    @NonNull
    public static PrizeSimpleItemNovileagueHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the root is created without a parent to derive
        // layout parameters from, and the caller must add it to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout's xml file.
     *
     * @param inflater The inflater used.
     * @param parent   The parent used if attachedToParent is true.
     * @return The inflated view binding (which keeps views).
     */
    @NonNull
    public static PrizeSimpleItemNovileagueHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. parent is given only so the inflater can build layout
        // parameters for the root, and the inflater then returns the new layout root rather than
        // parent, which bind needs as its starting point.
        View root = inflater.inflate(R.layout.prize_simple_item_novileague_holder, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation; a caller passing attachToParent true must
            // also pass a non-null parent, or this call throws NullPointerException.
            parent.addView(root);
        }
        // Every inflated view goes through the same checks as one inflated elsewhere, so inflate
        // throws just as bind does when the layout lacks a required id.
        return bind(root);
    }

    /**
     * The binding method for binding the inflated layout's xml file.
     *
     * @param rootView The root view binded.
     * @return The binded {@link PrizeSimpleItemNovileagueHolderBinding} which keeps the views.
     */
    @NonNull
    public static PrizeSimpleItemNovileagueHolderBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; because it is set before each search and never
        // reset, it still names the failed view when control reaches the error path.
        int id;
        // The label is never the target of a break here; a null result instead skips the rest of
        // the nested if chain, and control falls out of this block to the error path.
        missingId:
        {
            // Each step follows the same pattern: record the id, search the root's descendants for
            // it, and go on to the next step only on a non-null result.
            id = R.id.container;
            // The explicit cast throws ClassCastException, not the missing-view error, when a view
            // with this id exists but has another type.
            LinearLayoutCompat container = (LinearLayoutCompat) ViewBindings
                .findChildViewById(rootView, R.id.container);
            if (container != null) {
                id = R.id.containerFirst;
                LinearLayoutCompat containerFirst = (LinearLayoutCompat) ViewBindings
                    .findChildViewById(rootView, R.id.containerFirst);
                if (containerFirst != null) {
                    id = R.id.containerLast;
                    LinearLayoutCompat containerLast = (LinearLayoutCompat) ViewBindings
                        .findChildViewById(rootView, R.id.containerLast);
                    if (containerLast != null) {
                        id = R.id.firstPrizeText;
                        TextView firstPrizeText = (TextView) ViewBindings.findChildViewById(
                            rootView, R.id.firstPrizeText);
                        if (firstPrizeText != null) {
                            id = R.id.firstPrizeTextMoney;
                            TextView firstPrizeTextMoney = (TextView) ViewBindings.findChildViewById(
                                rootView, R.id.firstPrizeTextMoney);
                            if (firstPrizeTextMoney != null) {
                                // Guidelines are required like any other view, so a layout without
                                // R.id.guideline or R.id.guidelineHalf fails binding with the
                                // usual missing-view error.
                                id = R.id.guideline;
                                Guideline guideline = (Guideline) ViewBindings
                                    .findChildViewById(rootView, R.id.guideline);
                                if (guideline != null) {
                                    id = R.id.guidelineHalf;
                                    Guideline guidelineHalf = (Guideline) ViewBindings
                                        .findChildViewById(rootView, R.id.guidelineHalf);
                                    if (guidelineHalf != null) {
                                        id = R.id.lastPrizeText;
                                        TextView lastPrizeText = (TextView) ViewBindings.findChildViewById(
                                            rootView, R.id.lastPrizeText);
                                        if (lastPrizeText != null) {
                                            id = R.id.lastPrizeTextMoney;
                                            TextView lastPrizeTextMoney = (TextView) ViewBindings.findChildViewById(
                                                rootView, R.id.lastPrizeTextMoney);
                                            if (lastPrizeTextMoney != null) {
                                                // parentLayout needs no lookup and no null check
                                                // because it is the root itself; id is not updated
                                                // for it, and the cast throws ClassCastException
                                                // when the root is not a ConstraintLayout.
                                                ConstraintLayout parentLayout = (ConstraintLayout) rootView;
                                                id = R.id.plusIcon;
                                                ImageView plusIcon = (ImageView) ViewBindings
                                                    .findChildViewById(rootView, R.id.plusIcon);
                                                if (plusIcon != null) {
                                                    id = R.id.plusIconSecond;
                                                    ImageView plusIconSecond = (ImageView) ViewBindings
                                                        .findChildViewById(rootView, R.id.plusIconSecond);
                                                    if (plusIconSecond != null) {
                                                        id = R.id.plusIconShadow;
                                                        ImageView plusIconShadow = (ImageView) ViewBindings
                                                            .findChildViewById(rootView, R.id.plusIconShadow);
                                                        if (plusIconShadow != null) {
                                                            id = R.id.plusIconShadowSecond;
                                                            ImageView plusIconShadowSecond = (ImageView) ViewBindings
                                                                .findChildViewById(rootView, R.id.plusIconShadowSecond);
                                                            if (plusIconShadowSecond != null) {
                                                                id = R.id.priceRowContainer;
                                                                ConstraintLayout priceRowContainer = (ConstraintLayout) ViewBindings
                                                                    .findChildViewById(rootView, R.id.priceRowContainer);
                                                                if (priceRowContainer != null) {
                                                                    // The four MaterialCardView lookups run in the order
                                                                    // first, last, prizeLayout, second-money, which
                                                                    // matches the constructor's parameter order.
                                                                    id = R.id.prizeFirstLayout;
                                                                    MaterialCardView prizeFirstLayout = (MaterialCardView) ViewBindings
                                                                        .findChildViewById(rootView, R.id.prizeFirstLayout);
                                                                    if (prizeFirstLayout != null) {
                                                                        id = R.id.prizeLastLayout;
                                                                        MaterialCardView prizeLastLayout = (MaterialCardView) ViewBindings
                                                                            .findChildViewById(rootView, R.id.prizeLastLayout);
                                                                        if (prizeLastLayout != null) {
                                                                            id = R.id.prizeLayout;
                                                                            MaterialCardView prizeLayout = (MaterialCardView) ViewBindings
                                                                                .findChildViewById(rootView, R.id.prizeLayout);
                                                                            if (prizeLayout != null) {
                                                                                id = R.id.prizeSecondLayoutMoney;
                                                                                MaterialCardView prizeSecondLayoutMoney = (MaterialCardView) ViewBindings
                                                                                    .findChildViewById(rootView, R.id.prizeSecondLayoutMoney);
                                                                                if (prizeSecondLayoutMoney != null) {
                                                                                    id = R.id.prizeText;
                                                                                    TextView prizeText = (TextView) ViewBindings
                                                                                        .findChildViewById(rootView, R.id.prizeText);
                                                                                    if (prizeText != null) {
                                                                                        id = R.id.prizeTextMoney;
                                                                                        TextView prizeTextMoney = (TextView) ViewBindings
                                                                                            .findChildViewById(rootView, R.id.prizeTextMoney);
                                                                                        if (prizeTextMoney != null) {
                                                                                            // The secondRow TextViews are searched in the order
                                                                                            // PriceMatch, PriceMoney, SecondPriceMatch,
                                                                                            // SecondPriceMoney; if more than one is absent, the
                                                                                            // first of these is the one reported.
                                                                                            id = R.id.secondRowPriceMatch;
                                                                                            TextView secondRowPriceMatch = (TextView) ViewBindings
                                                                                                .findChildViewById(rootView, R.id.secondRowPriceMatch);
                                                                                            if (secondRowPriceMatch != null) {
                                                                                                id = R.id.secondRowPriceMoney;
                                                                                                TextView secondRowPriceMoney = (TextView) ViewBindings
                                                                                                    .findChildViewById(rootView, R.id.secondRowPriceMoney);
                                                                                                if (secondRowPriceMoney != null) {
                                                                                                    id = R.id.secondRowSecondPriceMatch;
                                                                                                    TextView secondRowSecondPriceMatch = (TextView) ViewBindings
                                                                                                        .findChildViewById(rootView, R.id.secondRowSecondPriceMatch);
                                                                                                    if (secondRowSecondPriceMatch != null) {
                                                                                                        id = R.id.secondRowSecondPriceMoney;
                                                                                                        TextView secondRowSecondPriceMoney = (TextView) ViewBindings
                                                                                                            .findChildViewById(rootView, R.id.secondRowSecondPriceMoney);
                                                                                                        if (secondRowSecondPriceMoney != null) {
                                                                                                            id = R.id.viewColorizedFirstPrize;
                                                                                                            // The three colorized views are fetched as plain
                                                                                                            // View, so any view type under these ids satisfies
                                                                                                            // the binding.
                                                                                                            View viewColorizedFirstPrize = ViewBindings
                                                                                                                .findChildViewById(rootView, R.id.viewColorizedFirstPrize);
                                                                                                            if (viewColorizedFirstPrize != null) {
                                                                                                                id = R.id.viewColorizedLastPrize;
                                                                                                                View viewColorizedLastPrize = ViewBindings
                                                                                                                    .findChildViewById(rootView, R.id.viewColorizedLastPrize);
                                                                                                                if (viewColorizedLastPrize != null) {
                                                                                                                    id = R.id.viewColorizedPrize;
                                                                                                                    View viewColorizedPrize = ViewBindings
                                                                                                                        .findChildViewById(rootView, R.id.viewColorizedPrize);
                                                                                                                    if (viewColorizedPrize != null) {
                                                                                                                        // Reached only when all 27 lookups succeeded. The
                                                                                                                        // root is cast to ConstraintLayout again for
                                                                                                                        // rootView and is also passed as parentLayout, so
                                                                                                                        // the argument list has 29 entries in the
                                                                                                                        // constructor's order.
                                                                                                                        return new PrizeSimpleItemNovileagueHolderBinding(
                                                                                                                            (ConstraintLayout) rootView,

                                                                                                                            container,
                                                                                                                            containerFirst,
                                                                                                                            containerLast,
                                                                                                                            firstPrizeText,

                                                                                                                            firstPrizeTextMoney,
                                                                                                                            guideline,
                                                                                                                            guidelineHalf,
                                                                                                                            lastPrizeText,
                                                                                                                            lastPrizeTextMoney,
                                                                                                                            parentLayout,

                                                                                                                            plusIcon,
                                                                                                                            plusIconSecond,
                                                                                                                            plusIconShadow,
                                                                                                                            plusIconShadowSecond,
                                                                                                                            priceRowContainer,

                                                                                                                            prizeFirstLayout,
                                                                                                                            prizeLastLayout,
                                                                                                                            prizeLayout,
                                                                                                                            prizeSecondLayoutMoney,
                                                                                                                            prizeText,
                                                                                                                            prizeTextMoney,
                                                                                                                            secondRowPriceMatch,
                                                                                                                            secondRowPriceMoney,
                                                                                                                            secondRowSecondPriceMatch,
                                                                                                                            secondRowSecondPriceMoney,
                                                                                                                            viewColorizedFirstPrize,
                                                                                                                            viewColorizedLastPrize,
                                                                                                                            viewColorizedPrize);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. Because the chain stops at the first null, id
        // holds that view's id, and getResourceName turns it into package:type/entry form; for
        // example, a missing prizeText gives a name ending in id/prizeText.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with unset
        // fields; only the first missing view is named, even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
