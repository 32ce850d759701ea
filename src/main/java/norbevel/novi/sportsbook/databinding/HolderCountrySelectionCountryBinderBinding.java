/*
 * Binds the holder_country_selection_country_binder layout, whose root is a MaterialCardView
 * holding a TextView and an ImageView. inflate passes its root to bind, which looks up countryText
 * and then icon and throws on the first one absent. Otherwise bind passes both views, plus the
 * root twice, to the private constructor.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class HolderCountrySelectionCountryBinderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final ImageView icon;

  /**
   * Not looked up by id: bind assigns the root itself here, so parentView and getRoot return the
   * same object.
   */
  @NonNull
  public final MaterialCardView parentView;

  private HolderCountrySelectionCountryBinderBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView countryText, @NonNull ImageView icon,
      @NonNull MaterialCardView parentView) {
    this.rootView = rootView;
    this.countryText = countryText;
    this.icon = icon;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCountrySelectionCountryBinderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCountrySelectionCountryBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the parent only shapes layout params; attaching happens
    // below when requested, and requesting it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.holder_country_selection_country_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCountrySelectionCountryBinderBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.countryText;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      // findChildViewById skips the root, so an icon id placed on the root itself would count as
      // missing.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This cast runs only after both lookups succeed, so a root of the wrong type raises
      // ClassCastException here rather than the missing-view exception.
      MaterialCardView parentView = (MaterialCardView) rootView;

      return new HolderCountrySelectionCountryBinderBinding((MaterialCardView) rootView, countryText,
          icon, parentView);
    }
    // Example: a root without countryText gives a message ending in id/countryText, and icon is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
