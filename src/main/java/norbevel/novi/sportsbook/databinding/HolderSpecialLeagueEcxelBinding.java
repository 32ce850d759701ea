/*
 * Binds the holder_special_league_ecxel layout, whose root is itself a ComposeView, with no child
 * lookups. rootView and composeView both refer to that single view. bind can therefore fail only
 * on a null or wrongly typed root, never with a missing-ID error.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import norbevel.novi.sportsbook.R;

public final class HolderSpecialLeagueEcxelBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private HolderSpecialLeagueEcxelBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSpecialLeagueEcxelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSpecialLeagueEcxelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.holder_special_league_ecxel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSpecialLeagueEcxelBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds silently. Without this check, a null root
    // would only fail later, when getRoot or composeView is used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComposeView composeView = (ComposeView) rootView;

    return new HolderSpecialLeagueEcxelBinding((ComposeView) rootView, composeView);
  }
}
