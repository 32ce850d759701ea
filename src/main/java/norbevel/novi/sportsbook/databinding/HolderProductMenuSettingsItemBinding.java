/*
 * Wraps a settings card whose CardView root is the only bound view, stored both as the root and as
 * userMenuLogoutContainer. bind looks up no children; it only tests the root for null before
 * casting it.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import norbevel.novi.sportsbook.R;

public final class HolderProductMenuSettingsItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView userMenuLogoutContainer;

    private HolderProductMenuSettingsItemBinding(@NonNull CardView rootView,
            @NonNull CardView userMenuLogoutContainer) {
        this.rootView = rootView;
        this.userMenuLogoutContainer = userMenuLogoutContainer;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderProductMenuSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderProductMenuSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent; otherwise parent only shapes the root's
        // layout parameters.
        View root = inflater.inflate(R.layout.holder_product_menu_settings_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderProductMenuSettingsItemBinding bind(@NonNull View rootView) {
        // This check gives a NullPointerException that names rootView. Without it, null would pass
        // through, because casting null to CardView succeeds in Java and the constructor would
        // store it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CardView userMenuLogoutContainer = (CardView) rootView;

        return new HolderProductMenuSettingsItemBinding((CardView) rootView,
                userMenuLogoutContainer);
    }
}
