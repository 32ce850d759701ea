/*
 * Binds a product menu card holding three VelbetecUserMenuItem children, productMenuCasino,
 * productMenuLiveCasino and productMenuVirtuals. Its CardView root is also stored as
 * productMenuContainer. inflate creates the layout and hands it to bind. bind resolves the three
 * items in order, casts the root once, and passes that one reference to the constructor in two
 * positions.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.VelbetecUserMenuItem;

public final class HolderProductMenuHorizontalItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final VelbetecUserMenuItem productMenuCasino;

    @NonNull
    public final CardView productMenuContainer;

    @NonNull
    public final VelbetecUserMenuItem productMenuLiveCasino;

    @NonNull
    public final VelbetecUserMenuItem productMenuVirtuals;

    private HolderProductMenuHorizontalItemBinding(@NonNull CardView rootView,
            @NonNull VelbetecUserMenuItem productMenuCasino, @NonNull CardView productMenuContainer,
            @NonNull VelbetecUserMenuItem productMenuLiveCasino,
            @NonNull VelbetecUserMenuItem productMenuVirtuals) {
        this.rootView = rootView;
        this.productMenuCasino = productMenuCasino;
        this.productMenuContainer = productMenuContainer;
        this.productMenuLiveCasino = productMenuLiveCasino;
        this.productMenuVirtuals = productMenuVirtuals;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderProductMenuHorizontalItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderProductMenuHorizontalItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent. With false, the returned view takes its
        // layout parameters from parent but has no parent yet.
        View root = inflater.inflate(R.layout.holder_product_menu_horizontal_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderProductMenuHorizontalItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        // The productMenuCasino lookup comes before the root cast, so a missing casino item is
        // reported as a missing view even when the root type is wrong.
        id = R.id.product_menu_casino;
            VelbetecUserMenuItem productMenuCasino = ViewBindings.findChildViewById(rootView, id);
        if (productMenuCasino == null) {
                break missingId;
            }

            // The cast sits between lookups. If the root is not a CardView, a ClassCastException
            // is thrown here before the two items below are checked.
            CardView productMenuContainer = (CardView) rootView;

            id = R.id.product_menu_live_casino;
            VelbetecUserMenuItem productMenuLiveCasino = ViewBindings.findChildViewById(rootView, id);
            if (productMenuLiveCasino == null) {
                break missingId;
            }

            id = R.id.product_menu_virtuals;
            VelbetecUserMenuItem productMenuVirtuals = ViewBindings.findChildViewById(rootView, id);
            if (productMenuVirtuals == null) {
                break missingId;
            }

            // productMenuContainer fills both the rootView and productMenuContainer slots, so
            // getRoot and the public field return the same object.
            return new HolderProductMenuHorizontalItemBinding(productMenuContainer, productMenuCasino,
                    productMenuContainer, productMenuLiveCasino, productMenuVirtuals);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
