/*
 * Binds the holder_headline_prelive_refactor_v2 layout, a CardView-rooted tree, to typed public
 * final fields, one per required child id. inflate builds the tree from the layout resource,
 * optionally adds it to a parent, and passes the root to bind. bind resolves the ids in the same
 * order as the fields and either returns a fully populated instance or throws, naming the first id
 * it could not find. No field can be null or reassigned after construction, so callers can read
 * them without checks.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders;
import norbevel.novi.sportsbook.ui.views.StreamTooltip;

/**
 * Backing data for the {@code R.layout.holder_headline_prelive_refactor_v2} layout resource.
 */
public final class HolderHeadlinePreliveRefactorV2Binding implements ViewBinding {
    /**
     * Private; getRoot is the only accessor, and it holds the very view passed into bind, cast to
     * CardView.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Both guidelines are required children even though they draw nothing; removing either id from
     * the layout makes bind fail.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guidelineMore;

    @NonNull
    public final LinearLayout headlineLiveOddsCnt;

    /**
     * Declared as StreamTooltip; if the layout puts another view class under this id, the generic
     * return of findChildViewById fails with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final StreamTooltip headlinePerLiveTooltip;

    @NonNull
    public final TextView headlinePreLiveAway;

    @NonNull
    public final ImageView headlinePreLiveBgImg;

    @NonNull
    public final TextView headlinePreLiveHome;

    /**
     * The three VelbetecOddViewBinders fields are resolved consecutively, Odd1 then Odd2 then
     * OddX.
     */
    @NonNull
    public final VelbetecOddViewBinders headlinePreLiveOdd1;

    @NonNull
    public final VelbetecOddViewBinders headlinePreLiveOdd2;

    @NonNull
    public final VelbetecOddViewBinders headlinePreLiveOddX;

    @NonNull
    public final TextView headlinePreLiveTime;

    @NonNull
    public final ConstraintLayout headlinePreLiveTypeCnt;

    @NonNull
    public final LinearLayout headlinePreLiveUpcomingCnt;

    @NonNull
    public final ImageView headlinePreLiveUpcomingStreamingImg;

    @NonNull
    public final ImageView headlineTypeImg;

    @NonNull
    public final ImageView learnMoreArrow;

    /**
     * A CardView child nested inside the root card and separate from rootView.
     */
    @NonNull
    public final CardView typeCnt;

    @NonNull
    public final TextView typeTxt;

    /**
     * Reached only from bind after every child was found, so no argument can be null when it runs.
     */
    private HolderHeadlinePreliveRefactorV2Binding(@NonNull CardView rootView,
            @NonNull Guideline guideline, @NonNull Guideline guidelineMore,
            @NonNull LinearLayout headlineLiveOddsCnt,
            @NonNull StreamTooltip headlinePerLiveTooltip,
            @NonNull TextView headlinePreLiveAway, @NonNull ImageView headlinePreLiveBgImg,
            @NonNull TextView headlinePreLiveHome, @NonNull VelbetecOddViewBinders headlinePreLiveOdd1,
            @NonNull VelbetecOddViewBinders headlinePreLiveOdd2,
            @NonNull VelbetecOddViewBinders headlinePreLiveOddX,
            @NonNull TextView headlinePreLiveTime,
            @NonNull ConstraintLayout headlinePreLiveTypeCnt,
            @NonNull LinearLayout headlinePreLiveUpcomingCnt,
            @NonNull ImageView headlinePreLiveUpcomingStreamingImg,
            @NonNull ImageView headlineTypeImg, @NonNull ImageView learnMoreArrow,
            @NonNull CardView typeCnt, @NonNull TextView typeTxt) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.guidelineMore = guidelineMore;
        this.headlineLiveOddsCnt = headlineLiveOddsCnt;
        this.headlinePerLiveTooltip = headlinePerLiveTooltip;
        this.headlinePreLiveAway = headlinePreLiveAway;
        this.headlinePreLiveBgImg = headlinePreLiveBgImg;
        this.headlinePreLiveHome = headlinePreLiveHome;
        this.headlinePreLiveOdd1 = headlinePreLiveOdd1;
        this.headlinePreLiveOdd2 = headlinePreLiveOdd2;
        this.headlinePreLiveOddX = headlinePreLiveOddX;
        this.headlinePreLiveTime = headlinePreLiveTime;
        this.headlinePreLiveTypeCnt = headlinePreLiveTypeCnt;
        this.headlinePreLiveUpcomingCnt = headlinePreLiveUpcomingCnt;
        this.headlinePreLiveUpcomingStreamingImg = headlinePreLiveUpcomingStreamingImg;
        this.headlineTypeImg = headlineTypeImg;
        this.learnMoreArrow = learnMoreArrow;
        this.typeCnt = typeCnt;
        this.typeTxt = typeTxt;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // After the one-argument inflate this root has no parent; the caller must attach it.
        return rootView;
    }

    @NonNull
    public static HolderHeadlinePreliveRefactorV2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent means LayoutInflater creates no LayoutParams, so layout_ attributes on the
        // root element of the v2 layout are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderHeadlinePreliveRefactorV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so LayoutInflater can derive LayoutParams; attachToRoot stays
        // false and adding the view is handled just below.
        View root = inflater.inflate(R.layout.holder_headline_prelive_refactor_v2, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this throws
            // NullPointerException before any child is checked.
            parent.addView(root);
        }
        // Attachment happens first, so if bind then throws, the root has already been added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static HolderHeadlinePreliveRefactorV2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // A labelled block with breaks replaces eighteen nested ifs: every failed lookup jumps
        // past the return, and id still holds the value assigned just before that lookup.
        missingId: {
            id = R.id.guideline;
            // Looks among rootView's descendants; null means no descendant has this id.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guidelineMore;
            Guideline guidelineMore = ViewBindings.findChildViewById(rootView, id);
            if (guidelineMore == null) {
                break missingId;
            }

            id = R.id.headlineLiveOddsCnt;
            LinearLayout headlineLiveOddsCnt = ViewBindings.findChildViewById(rootView, id);
            if (headlineLiveOddsCnt == null) {
                break missingId;
            }

            id = R.id.headlinePerLiveTooltip;
            StreamTooltip headlinePerLiveTooltip = ViewBindings.findChildViewById(rootView, id);
            if (headlinePerLiveTooltip == null) {
                break missingId;
            }

            id = R.id.headlinePreLiveAway;
            TextView headlinePreLiveAway = ViewBindings.findChildViewById(rootView, id);
            if (headlinePreLiveAway == null) {
                break missingId;
            }

            id = R.id.headlinePreLiveBgImg;
            ImageView headlinePreLiveBgImg = ViewBindings.findChildViewById(rootView, id);
            if (headlinePreLiveBgImg == null) {
                break missingId;
            }

            id = R.id.headlinePreLiveHome;
            TextView headlinePreLiveHome = ViewBindings.findChildViewById(rootView, id);
            if (headlinePreLiveHome == null) {
                break missingId;
            }

            // Odd lookups run in sequence, so with Odd1 present and both Odd2 and OddX missing,
            // the thrown message names Odd2 only.
            id = R.id.headlinePreLiveOdd1;
            VelbetecOddViewBinders headlinePreLiveOdd1 = ViewBindings.findChildViewById(rootView, id);
            if (headlinePreLiveOdd1 == null) {
                break missingId;
            }

            id = R.id.headlinePreLiveOdd2;
            VelbetecOddViewBinders headlinePreLiveOdd2 = ViewBindings.findChildViewById(rootView, id);
            if (headlinePreLiveOdd2 == null) {
                break missingId;
            }

            id = R.id.headlinePreLiveOddX;
            VelbetecOddViewBinders headlinePreLiveOddX = ViewBindings.findChildViewById(rootView, id);
            if (headlinePreLiveOddX == null) {
                break missingId;
            }

            id = R.id.headlinePreLiveTime;
            TextView headlinePreLiveTime = ViewBindings.findChildViewById(rootView, id);
            if (headlinePreLiveTime == null) {
                break missingId;
            }

            id = R.id.headlinePreLiveTypeCnt;
            ConstraintLayout headlinePreLiveTypeCnt = ViewBindings.findChildViewById(rootView, id);
            if (headlinePreLiveTypeCnt == null) {
                break missingId;
            }

            id = R.id.headlinePreLiveUpcomingCnt;
            LinearLayout headlinePreLiveUpcomingCnt = ViewBindings.findChildViewById(rootView, id);
            if (headlinePreLiveUpcomingCnt == null) {
                break missingId;
            }

            id = R.id.headlinePreLiveUpcomingStreamingImg;
            ImageView headlinePreLiveUpcomingStreamingImg = ViewBindings.findChildViewById(rootView, id);
            if (headlinePreLiveUpcomingStreamingImg == null) {
                break missingId;
            }

            id = R.id.headlineTypeImg;
            ImageView headlineTypeImg = ViewBindings.findChildViewById(rootView, id);
            if (headlineTypeImg == null) {
                break missingId;
            }

            id = R.id.learnMoreArrow;
            ImageView learnMoreArrow = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreArrow == null) {
                break missingId;
            }

            // Finds the inner typeCnt card, which is unrelated to the rootView cast in the return
            // below.
            id = R.id.typeCnt;
            CardView typeCnt = ViewBindings.findChildViewById(rootView, id);
            if (typeCnt == null) {
                break missingId;
            }

            id = R.id.typeTxt;
            TextView typeTxt = ViewBindings.findChildViewById(rootView, id);
            if (typeTxt == null) {
                break missingId;
            }

            // rootView is cast to CardView only here, after every lookup passed, so a wrong root
            // type yields ClassCastException rather than the missing-view message.
            return new HolderHeadlinePreliveRefactorV2Binding((CardView) rootView, guideline,
                    guidelineMore, headlineLiveOddsCnt, headlinePerLiveTooltip, headlinePreLiveAway,
                    headlinePreLiveBgImg, headlinePreLiveHome, headlinePreLiveOdd1,
                    headlinePreLiveOdd2, headlinePreLiveOddX, headlinePreLiveTime,
                    headlinePreLiveTypeCnt, headlinePreLiveUpcomingCnt,
                    headlinePreLiveUpcomingStreamingImg, headlineTypeImg, learnMoreArrow, typeCnt,
                    typeTxt);
        }
        // Example: with headlinePreLiveTime as the first absent view, id equals
        // R.id.headlinePreLiveTime and the name comes back as package:id/headlinePreLiveTime.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here ties the error to binding, so a layout without a required id is caught
        // before any field is read.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
