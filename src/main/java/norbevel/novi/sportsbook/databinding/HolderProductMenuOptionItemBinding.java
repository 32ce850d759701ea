/*
 * Binds a menu option row whose LinearLayout root holds an optionTextView; the root is exposed a
 * second time as productMenuOption. bind needs only that one child, and inflate forwards to it
 * after creating the layout.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderProductMenuOptionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView optionTextView;

    @NonNull
    public final LinearLayout productMenuOption;

    private HolderProductMenuOptionItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView optionTextView, @NonNull LinearLayout productMenuOption) {
        this.rootView = rootView;
        this.optionTextView = optionTextView;
        this.productMenuOption = productMenuOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderProductMenuOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderProductMenuOptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. parent then receives the row only when attachToParent is true,
        // which makes a null parent invalid in that case.
        View root = inflater.inflate(R.layout.holder_product_menu_option_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderProductMenuOptionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        // optionTextView is the only required child, so a failure here always reports
        // R.id.optionTextView.
        id = R.id.optionTextView;
            TextView optionTextView = ViewBindings.findChildViewById(rootView, id);
        if (optionTextView == null) {
                break missingId;
            }

            // The root doubles as productMenuOption. The cast is done again in the constructor
            // call below, so both fields end up holding the same object.
            LinearLayout productMenuOption = (LinearLayout) rootView;

            return new HolderProductMenuOptionItemBinding((LinearLayout) rootView, optionTextView,
                    productMenuOption);
        }
        // Reached only through the break above; otherwise the return inside the block exits first.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
