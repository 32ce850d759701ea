/*
 * Binds the holder_icon_institution layout, whose root is itself the only ImageView. No child
 * lookups are made, so bind never fails because an id is missing.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import norbevel.novi.sportsbook.R;

public final class HolderIconInstitutionBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView iconInstitution;

  private HolderIconInstitutionBinding(@NonNull ImageView rootView,
      @NonNull ImageView iconInstitution) {
    this.rootView = rootView;
    this.iconInstitution = iconInstitution;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderIconInstitutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderIconInstitutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_icon_institution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderIconInstitutionBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" and does not reach the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // iconInstitution and rootView end up as the same ImageView object.
    ImageView iconInstitution = (ImageView) rootView;

    // A root of any other view type throws ClassCastException.
    return new HolderIconInstitutionBinding((ImageView) rootView, iconInstitution);
  }
}
