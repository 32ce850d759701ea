/*
 * Holds direct references to the views of one popular-item card: an image, a title text, and the
 * card itself, which serves both as the root and as popularItemContainer. The inflate overloads
 * create the view tree and hand it to bind. bind resolves the children in a fixed order and either
 * returns a complete binding or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderPopularItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CardView popularItemContainer;

    @NonNull
    public final TextView popularItemTxtTitle;

    private HolderPopularItemBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
            @NonNull CardView popularItemContainer, @NonNull TextView popularItemTxtTitle) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.popularItemContainer = popularItemContainer;
        this.popularItemTxtTitle = popularItemTxtTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderPopularItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderPopularItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must not be null, because the root is added to parent
        // right after inflation. The inflater itself never attaches it.
        View root = inflater.inflate(R.layout.holder_popular_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderPopularItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
                break missingId;
            }

            // The container is the root itself, not a looked-up child, so no id check is needed
            // and both fields refer to the same CardView.
            CardView popularItemContainer = (CardView) rootView;

            id = R.id.popular_item_txt_title;
            TextView popularItemTxtTitle = ViewBindings.findChildViewById(rootView, id);
            if (popularItemTxtTitle == null) {
                break missingId;
            }

            return new HolderPopularItemBinding((CardView) rootView, imageView,
                    popularItemContainer, popularItemTxtTitle);
        }
        // Reached only by a break, when id holds the last id tried. For example, it holds
        // R.id.popular_item_txt_title when the image was found but the title was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
