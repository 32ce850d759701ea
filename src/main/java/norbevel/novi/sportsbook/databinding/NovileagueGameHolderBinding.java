/*
 * Binds the novileague_game_holder layout to public final fields: a ConstraintLayout root with 18
 * child views. These include text and image views for the game and its teams, a progress bar, and
 * a numbered container with its text. There are also three parallel groups named firstOdd, drawOdd
 * and doubleOdd, each pairing a LinearLayout with a TextView and an ImageView. inflate passes the
 * inflated root to bind, which checks every child by ID in field order and constructs the binding
 * only when all 18 are found.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class NovileagueGameHolderBinding implements ViewBinding {
    /**
     * The ConstraintLayout returned by getRoot; the other fields are views found by ID beneath it.
     */
    private final ConstraintLayout rootView;

    /**
     * bind never leaves a public field null: a missing view throws instead of being stored.
     */
    public final ProgressBar betSlipProgress;

    public final TextView countryGame;

    public final TextView dateGame;

    /**
     * First of three groups with the same structure. doubleOdd, drawOdd and firstOdd each have a
     * TextView and an ImageView sharing the prefix, and each of these views is bound as its own
     * field.
     */
    public final LinearLayout doubleOdd;

    public final TextView doubleOddBtnText;

    public final ImageView doubleOddImg;

    public final LinearLayout drawOdd;

    public final TextView drawOddBtnText;

    public final ImageView drawOddImg;

    public final LinearLayout firstOdd;

    public final TextView firstOddBtnText;

    /**
     * Unlike doubleOddImg and drawOddImg, this one is named firstOddOddImg, matching
     * R.id.firstOddOddImg.
     */
    public final ImageView firstOddOddImg;

    public final ImageView flag;

    public final ImageView gameAnswered;

    /**
     * gameNumber and gameNumberTxt are both looked up directly from the root, not one from the
     * other.
     */
    public final ConstraintLayout gameNumber;

    public final TextView gameNumberTxt;

    public final TextView teamNameAway;

    public final TextView teamNameHome;

    /**
     * Private: instances come only from bind, which guarantees that every argument is non-null.
     */
    private NovileagueGameHolderBinding(
            ConstraintLayout rootView,
            ProgressBar betSlipProgress,
            TextView countryGame,
            TextView dateGame,
            LinearLayout doubleOdd,
            TextView doubleOddBtnText,
            ImageView doubleOddImg,
            LinearLayout drawOdd,
            TextView drawOddBtnText,
            ImageView drawOddImg,
            LinearLayout firstOdd,
            TextView firstOddBtnText,
            ImageView firstOddOddImg,
            ImageView flag,
            ImageView gameAnswered,
            ConstraintLayout gameNumber,
            TextView gameNumberTxt,
            TextView teamNameAway,
            TextView teamNameHome
    ) {
        this.rootView = rootView;
        this.betSlipProgress = betSlipProgress;
        this.countryGame = countryGame;
        this.dateGame = dateGame;
        this.doubleOdd = doubleOdd;
        this.doubleOddBtnText = doubleOddBtnText;
        this.doubleOddImg = doubleOddImg;
        this.drawOdd = drawOdd;
        this.drawOddBtnText = drawOddBtnText;
        this.drawOddImg = drawOddImg;
        this.firstOdd = firstOdd;
        this.firstOddBtnText = firstOddBtnText;
        this.firstOddOddImg = firstOddOddImg;
        this.flag = flag;
        this.gameAnswered = gameAnswered;
        this.gameNumber = gameNumber;
        this.gameNumberTxt = gameNumberTxt;
        this.teamNameAway = teamNameAway;
        this.teamNameHome = teamNameHome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NovileagueGameHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NovileagueGameHolderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent is not passed to the inflater, so this inflation never attaches; the
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.novileague_game_holder, parent, false);
        // Attaching after inflation needs a non-null parent; otherwise this throws a
        // NullPointerException.
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NovileagueGameHolderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup below follows the same steps: store the ID in id, search under the root,
        // break on null. The last stored id is the one reported after the block.
        missingId:
        {
            id = R.id.betSlipProgress;
            ProgressBar betSlipProgress = ViewBindings.findChildViewById(rootView, id);
            if(betSlipProgress == null) {
                break missingId;
            }

            id = R.id.countryGame;
            TextView countryGame = ViewBindings.findChildViewById(rootView, id);
            if(countryGame == null) {
                break missingId;
            }

            id = R.id.dateGame;
            TextView dateGame = ViewBindings.findChildViewById(rootView, id);
            if(dateGame == null) {
                break missingId;
            }

            id = R.id.doubleOdd;
            LinearLayout doubleOdd = ViewBindings.findChildViewById(rootView, id);
            if(doubleOdd == null) {
                break missingId;
            }

            id = R.id.doubleOddBtnText;
            TextView doubleOddBtnText = ViewBindings.findChildViewById(rootView, id);
            if(doubleOddBtnText == null) {
                break missingId;
            }

            id = R.id.doubleOddImg;
            ImageView doubleOddImg = ViewBindings.findChildViewById(rootView, id);
            if(doubleOddImg == null) {
                break missingId;
            }

            id = R.id.drawOdd;
            LinearLayout drawOdd = ViewBindings.findChildViewById(rootView, id);
            if(drawOdd == null) {
                break missingId;
            }

            id = R.id.drawOddBtnText;
            TextView drawOddBtnText = ViewBindings.findChildViewById(rootView, id);
            if(drawOddBtnText == null) {
                break missingId;
            }

            id = R.id.drawOddImg;
            ImageView drawOddImg = ViewBindings.findChildViewById(rootView, id);
            if(drawOddImg == null) {
                break missingId;
            }

            // The three groups are checked in field order, doubleOdd, then drawOdd, then firstOdd,
            // so a layout missing both drawOdd and firstOdd reports drawOdd.
            id = R.id.firstOdd;
            LinearLayout firstOdd = ViewBindings.findChildViewById(rootView, id);
            if(firstOdd == null) {
                break missingId;
            }

            id = R.id.firstOddBtnText;
            TextView firstOddBtnText = ViewBindings.findChildViewById(rootView, id);
            if(firstOddBtnText == null) {
                break missingId;
            }

            id = R.id.firstOddOddImg;
            ImageView firstOddOddImg = ViewBindings.findChildViewById(rootView, id);
            if(firstOddOddImg == null) {
                break missingId;
            }

            id = R.id.flag;
            ImageView flag = ViewBindings.findChildViewById(rootView, id);
            if(flag == null) {
                break missingId;
            }

            // gameAnswered is required like the rest, so a layout without it fails bind.
            id = R.id.gameAnswered;
            ImageView gameAnswered = ViewBindings.findChildViewById(rootView, id);
            if(gameAnswered == null) {
                break missingId;
            }

            id = R.id.gameNumber;
            ConstraintLayout gameNumber = ViewBindings.findChildViewById(rootView, id);
            if(gameNumber == null) {
                break missingId;
            }

            id = R.id.gameNumberTxt;
            TextView gameNumberTxt = ViewBindings.findChildViewById(rootView, id);
            if(gameNumberTxt == null) {
                break missingId;
            }

            id = R.id.teamNameAway;
            TextView teamNameAway = ViewBindings.findChildViewById(rootView, id);
            if(teamNameAway == null) {
                break missingId;
            }

            id = R.id.teamNameHome;
            TextView teamNameHome = ViewBindings.findChildViewById(rootView, id);
            if(teamNameHome == null) {
                break missingId;
            }

            // All 18 lookups succeeded; the cast requires the layout root to be a
            // ConstraintLayout, or it throws ClassCastException.
            return new NovileagueGameHolderBinding(
                    (ConstraintLayout)rootView,
                    betSlipProgress,
                    countryGame,
                    dateGame,
                    doubleOdd,
                    doubleOddBtnText,
                    doubleOddImg,
                    drawOdd,
                    drawOddBtnText,
                    drawOddImg,
                    firstOdd,
                    firstOddBtnText,
                    firstOddOddImg,
                    flag,
                    gameAnswered,
                    gameNumber,
                    gameNumberTxt,
                    teamNameAway,
                    teamNameHome
            );
        }
        // getResourceName turns the int ID into the full resource name. For example, it ends in
        // id/teamNameHome when only that last view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
