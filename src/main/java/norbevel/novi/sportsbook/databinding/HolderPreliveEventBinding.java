/*
 * Holds the views of an event card: the CardView root, also exposed as gameLightCnt, plus a
 * TextView txtGameHome and a GameTimeTextView txtGameStatus. inflate builds the layout and bind
 * resolves the two children. A binding is returned only when both are present.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextView;

public final class HolderPreliveEventBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView gameLightCnt;

    @NonNull
    public final TextView txtGameHome;

    @NonNull
    public final GameTimeTextView txtGameStatus;

    private HolderPreliveEventBinding(@NonNull CardView rootView, @NonNull CardView gameLightCnt,
            @NonNull TextView txtGameHome, @NonNull GameTimeTextView txtGameStatus) {
        this.rootView = rootView;
        this.gameLightCnt = gameLightCnt;
        this.txtGameHome = txtGameHome;
        this.txtGameStatus = txtGameStatus;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderPreliveEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderPreliveEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent, because the root is added to it
        // explicitly after inflation.
        View root = inflater.inflate(R.layout.holder_prelive_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderPreliveEventBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // gameLightCnt is the root cast, assigned before any lookup while id is still unset.
            // This compiles and works because every break below follows an assignment to id.
            CardView gameLightCnt = (CardView) rootView;

            id = R.id.txt_game_home;
            TextView txtGameHome = ViewBindings.findChildViewById(rootView, id);
        if (txtGameHome == null) {
                break missingId;
            }

            id = R.id.txt_game_status;
            GameTimeTextView txtGameStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtGameStatus == null) {
                break missingId;
            }

            // Reached only if R.id.txt_game_home and R.id.txt_game_status both resolved. The root
            // is passed twice, once as rootView and once as gameLightCnt.
            return new HolderPreliveEventBinding((CardView) rootView, gameLightCnt, txtGameHome,
                    txtGameStatus);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
