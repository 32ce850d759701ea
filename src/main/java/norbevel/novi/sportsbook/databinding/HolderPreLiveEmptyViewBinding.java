/*
 * Binds an empty-state holder made of a FrameLayout root holding a title, a subtitle and an info
 * image. Both inflate overloads funnel into bind, so a view tree passed in from elsewhere goes
 * through the same checks. Each of the three children must exist, or bind throws before any
 * binding is built.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderPreLiveEmptyViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView emptyViewSubTitle;

    @NonNull
    public final TextView emptyViewTitle;

    @NonNull
    public final ImageView infoImg;

    private HolderPreLiveEmptyViewBinding(@NonNull FrameLayout rootView,
            @NonNull TextView emptyViewSubTitle, @NonNull TextView emptyViewTitle,
            @NonNull ImageView infoImg) {
        this.rootView = rootView;
        this.emptyViewSubTitle = emptyViewSubTitle;
        this.emptyViewTitle = emptyViewTitle;
        this.infoImg = infoImg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderPreLiveEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderPreLiveEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching so that bind always receives the layout's own
        // root view. Only attachToParent decides whether it is then added to parent.
        View root = inflater.inflate(R.layout.holder_pre_live_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderPreLiveEmptyViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        // Children are checked in the order subtitle, title, image, and the first one missing
        // stops the search. So if both texts are absent, the message names emptyViewSubTitle, not
        // emptyViewTitle.
        id = R.id.emptyViewSubTitle;
            TextView emptyViewSubTitle = ViewBindings.findChildViewById(rootView, id);
        if (emptyViewSubTitle == null) {
                break missingId;
            }

            id = R.id.emptyViewTitle;
            TextView emptyViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewTitle == null) {
                break missingId;
            }

            id = R.id.infoImg;
            ImageView infoImg = ViewBindings.findChildViewById(rootView, id);
            if (infoImg == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all three lookups succeed, so a wrong root type
            // surfaces as ClassCastException rather than as the missing-view error.
            return new HolderPreLiveEmptyViewBinding((FrameLayout) rootView, emptyViewSubTitle,
                    emptyViewTitle, infoImg);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
