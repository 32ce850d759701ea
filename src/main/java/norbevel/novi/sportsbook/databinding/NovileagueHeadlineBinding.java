/*
 * Binds the novileague_headline layout to final fields. Its root is a LinearLayoutCompat rather
 * than a ConstraintLayout, and it holds two ConstraintLayouts, an image view and two text views.
 * Both inflate overloads lead into bind, which resolves the five children by ID. bind returns a
 * binding with all of them set, or throws naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class NovileagueHeadlineBinding implements ViewBinding {
    /**
     * getRoot returns this with its LinearLayoutCompat type; a tree with any other root type
     * cannot be bound.
     */
    private final LinearLayoutCompat rootView;

    public final ConstraintLayout containerText;

    public final ImageView extraImageLabel;

    public final TextView extraSubTitleLabel;

    public final TextView extraTitleLabel;

    public final ConstraintLayout superMatchContainer;

    private NovileagueHeadlineBinding(
            LinearLayoutCompat rootView,
            ConstraintLayout containerText,
            ImageView extraImageLabel,
            TextView extraSubTitleLabel,
            TextView extraTitleLabel,
            ConstraintLayout superMatchContainer
    ) {
        this.rootView = rootView;
        this.containerText = containerText;
        this.extraImageLabel = extraImageLabel;
        this.extraSubTitleLabel = extraSubTitleLabel;
        this.extraTitleLabel = extraTitleLabel;
        this.superMatchContainer = superMatchContainer;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static NovileagueHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NovileagueHeadlineBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.novileague_headline, parent, false);
        // Attaches by hand after inflation; the parent must be non-null when attachToParent is
        // true.
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NovileagueHeadlineBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // containerText and superMatchContainer use the same R.id values as the betslip holder
            // layout. Lookups are confined to rootView's descendants, so each binding gets its own
            // layout's views.
            id = R.id.containerText;
            ConstraintLayout containerText = ViewBindings.findChildViewById(rootView, id);
            if(containerText == null) {
                break missingId;
            }

            id = R.id.extraImageLabel;
            ImageView extraImageLabel = ViewBindings.findChildViewById(rootView, id);
            if(extraImageLabel == null) {
                break missingId;
            }

            id = R.id.extraSubTitleLabel;
            TextView extraSubTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if(extraSubTitleLabel == null) {
                break missingId;
            }

            id = R.id.extraTitleLabel;
            TextView extraTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if(extraTitleLabel == null) {
                break missingId;
            }

            id = R.id.superMatchContainer;
            ConstraintLayout superMatchContainer = ViewBindings.findChildViewById(rootView, id);
            if(superMatchContainer == null) {
                break missingId;
            }

            // The cast to LinearLayoutCompat fails with ClassCastException for any other root
            // type, even when all five IDs were found.
            return new NovileagueHeadlineBinding(
                    (LinearLayoutCompat)rootView,
                    containerText,
                    extraImageLabel,
                    extraSubTitleLabel,
                    extraTitleLabel,
                    superMatchContainer
            );
        }
        // For example, a tree lacking both extraTitleLabel and superMatchContainer reports
        // extraTitleLabel, since it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
