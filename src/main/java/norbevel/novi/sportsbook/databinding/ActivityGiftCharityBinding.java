/*
 * Binds the views of the activity_gift_charity layout to typed fields, so callers can reach them
 * without repeated findViewById calls. Either inflate overload builds the view tree from the
 * layout and hands its root to bind. bind looks up every required child by id, wraps the toolbar
 * child in its own nested binding, and only then constructs the object. The fields are final and
 * set once in the private constructor, so a binding holds the full set of views or is not created
 * at all. A missing view stops bind with a NullPointerException that names the first absent id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings({"NullableProblems", "deprecation"})
public final class ActivityGiftCharityBinding implements ViewBinding {

    // Kept private and exposed through getRoot as a LinearLayout. bind casts the inflated root to
    // that type, so a layout whose top element is another class fails with ClassCastException.
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backgroundImageView;

    @NonNull
    public final Button clickBtnPromotion;

    // Holds a nested binding for the toolbar child rather than a raw view. bind builds it from the
    // view with id commonToolbar before the remaining lookups run.
    @NonNull
    public final ViewCommonToolbarBinding commonToolbar;

    @NonNull
    public final ConstraintLayout constraintLayoutWebView;

    @NonNull
    public final TextView descriptionExtra;

    @NonNull
    public final TextView descriptionFirst;

    @NonNull
    public final LinearLayout descriptionLayout;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView descriptionTitle;

    @NonNull
    public final ImageView heartImg;

    @NonNull
    public final ConstraintLayout horizontalRecyclerViewContainer;

    @NonNull
    public final ImageView imageBackgroundWebView;

    // Found under the id include and typed as AppBarLayout, separately from the commonToolbar
    // binding.
    @NonNull
    public final AppBarLayout include;

    @NonNull
    public final ImageView logoImg;

    @NonNull
    public final NoviRecyclerView recyclerView;

    @NonNull
    public final TextView secondTitle;

    // Held as a WebView. The lookup in bind assigns the found view to this type, so a different
    // class under the videoView id throws ClassCastException.
    @NonNull
    public final WebView videoView;

    // Only bind calls this, and only after every argument has been found non-null, so no field is
    // ever null.
    private ActivityGiftCharityBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView backgroundImageView,
            @NonNull Button clickBtnPromotion,
            @NonNull ViewCommonToolbarBinding commonToolbar,
            @NonNull ConstraintLayout constraintLayoutWebView,
            @NonNull TextView descriptionExtra,
            @NonNull TextView descriptionFirst,
            @NonNull LinearLayout descriptionLayout,
            @NonNull TextView descriptionText,
            @NonNull TextView descriptionTitle,
            @NonNull ImageView heartImg,
            @NonNull ConstraintLayout horizontalRecyclerViewContainer,
            @NonNull ImageView imageBackgroundWebView,
            @NonNull AppBarLayout include,
            @NonNull ImageView logoImg,
            @NonNull NoviRecyclerView recyclerView,
            @NonNull TextView secondTitle,
            @NonNull WebView videoView
    ) {
        this.rootView = rootView;
        this.backgroundImageView = backgroundImageView;
        this.clickBtnPromotion = clickBtnPromotion;
        this.commonToolbar = commonToolbar;
        this.constraintLayoutWebView = constraintLayoutWebView;
        this.descriptionExtra = descriptionExtra;
        this.descriptionFirst = descriptionFirst;
        this.descriptionLayout = descriptionLayout;
        this.descriptionText = descriptionText;
        this.descriptionTitle = descriptionTitle;
        this.heartImg = heartImg;
        this.horizontalRecyclerViewContainer = horizontalRecyclerViewContainer;
        this.imageBackgroundWebView = imageBackgroundWebView;
        this.include = include;
        this.logoImg = logoImg;
        this.recyclerView = recyclerView;
        this.secondTitle = secondTitle;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    // Inflates without a parent, so the layout_* attributes on the root get no container to apply
    // to. Use the three-argument form when the root must be measured against one.
    @NonNull
    public static ActivityGiftCharityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGiftCharityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflater returns the layout's own root
        // rather than parent. A non-null parent still supplies layout params for that root, and
        // the view is added by hand below.
        View root = inflater.inflate(R.layout.activity_gift_charity, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it here.
            parent.addView(root);
        }
        return bind(root);
    }

    // rootView must be the top view of an inflated activity_gift_charity tree. Each lookup stores
    // its id in id before searching, so when a lookup returns null the break leaves id holding the
    // failing id for the error message.
    @NonNull
    public static ActivityGiftCharityBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: every null check breaks out to the throw that follows it, and only a full
        // pass reaches the return.
        missingId:
        {
            id = R.id.backgroundImageView;
            ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImageView == null) {
                break missingId;
            }

            id = R.id.clickBtnPromotion;
            Button clickBtnPromotion = ViewBindings.findChildViewById(rootView, id);
            if (clickBtnPromotion == null) {
                break missingId;
            }

            id = R.id.commonToolbar;
            // Kept as a plain View because it is wrapped in ViewCommonToolbarBinding rather than
            // stored directly.
            View commonToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (commonToolbarView == null) {
                break missingId;
            }
            // Runs before the later lookups, so any failure in this nested bind surfaces before
            // the remaining ids are checked. A null view never reaches it, because the check above
            // breaks first.
            ViewCommonToolbarBinding commonToolbar = ViewCommonToolbarBinding.bind(commonToolbarView);

            id = R.id.constraintLayoutWebView;
            ConstraintLayout constraintLayoutWebView = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutWebView == null) {
                break missingId;
            }

            id = R.id.descriptionExtra;
            TextView descriptionExtra = ViewBindings.findChildViewById(rootView, id);
            if (descriptionExtra == null) {
                break missingId;
            }

            id = R.id.descriptionFirst;
            TextView descriptionFirst = ViewBindings.findChildViewById(rootView, id);
            if (descriptionFirst == null) {
                break missingId;
            }

            id = R.id.descriptionLayout;
            LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLayout == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.descriptionTitle;
            TextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTitle == null) {
                break missingId;
            }

            id = R.id.heartImg;
            ImageView heartImg = ViewBindings.findChildViewById(rootView, id);
            if (heartImg == null) {
                break missingId;
            }

            id = R.id.horizontalRecyclerViewContainer;
            ConstraintLayout horizontalRecyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (horizontalRecyclerViewContainer == null) {
                break missingId;
            }

            id = R.id.imageBackgroundWebView;
            ImageView imageBackgroundWebView = ViewBindings.findChildViewById(rootView, id);
            if (imageBackgroundWebView == null) {
                break missingId;
            }

            id = R.id.include;
            AppBarLayout include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }

            id = R.id.logoImg;
            ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
            if (logoImg == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.secondTitle;
            TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
            if (secondTitle == null) {
                break missingId;
            }

            id = R.id.videoView;
            WebView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout. By this point all seventeen values are
            // non-null, and they are passed in the order the constructor declares them.
            return new ActivityGiftCharityBinding((LinearLayout) rootView,
                    backgroundImageView, clickBtnPromotion, commonToolbar,
                    constraintLayoutWebView, descriptionExtra, descriptionFirst, descriptionLayout,
                    descriptionText, descriptionTitle, heartImg, horizontalRecyclerViewContainer,
                    imageBackgroundWebView, include, logoImg, recyclerView, secondTitle,
                    videoView
            );
        }
        // Turns the numeric id into its resource name so the message is readable. For example, if
        // backgroundImageView and clickBtnPromotion are found but commonToolbar is absent, id
        // still holds R.id.commonToolbar and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent id is named; lookups after it are never run in that pass.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
