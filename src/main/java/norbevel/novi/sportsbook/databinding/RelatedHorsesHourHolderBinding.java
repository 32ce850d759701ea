/*
 * Binds the related_horses_hour_holder layout, whose one required child is the btnHour text view,
 * to a ConstraintLayout root. inflate creates the view and passes it to bind, and bind can also
 * wrap a view that was inflated elsewhere.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class RelatedHorsesHourHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnHour;

    private RelatedHorsesHourHolderBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView btnHour) {
        this.rootView = rootView;
        this.btnHour = btnHour;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelatedHorsesHourHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelatedHorsesHourHolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false here so inflate returns the new root. Attaching happens below, and
        // only when attachToParent is true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.related_horses_hour_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelatedHorsesHourHolderBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break here always means btnHour is absent, and id is left set to
        // it for the message.
        missingId: {
            id = R.id.btnHour;
            TextView btnHour = ViewBindings.findChildViewById(rootView, id);
            if (btnHour == null) {
                break missingId;
            }

            return new RelatedHorsesHourHolderBinding((ConstraintLayout) rootView, btnHour);
        }
        // The message carries the full resource name of the missing id, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
