/*
 * Binds the closed-bets header card, a MaterialCardView root with a separator and two text views,
 * to typed fields. inflate creates the view unattached, adds it to parent on request and calls
 * bind. bind requires separator, txtCaption and txtPrediction in that order and throws on the
 * first one absent, so a returned binding always holds all three.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class HolderUserBetsClosedHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as plain View, so any view class under R.id.separator passes; only its presence is
   * checked.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtCaption;

  @NonNull
  public final TextView txtPrediction;

  private HolderUserBetsClosedHeaderBinding(@NonNull MaterialCardView rootView,
      @NonNull View separator, @NonNull TextView txtCaption, @NonNull TextView txtPrediction) {
    this.rootView = rootView;
    this.separator = separator;
    this.txtCaption = txtCaption;
    this.txtPrediction = txtPrediction;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsClosedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the card get no LayoutParams until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsClosedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating unattached, so root is always the card itself;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_user_bets_closed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsClosedHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txtCaption;
      TextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      id = R.id.txtPrediction;
      TextView txtPrediction = ViewBindings.findChildViewById(rootView, id);
      if (txtPrediction == null) {
        break missingId;
      }

      return new HolderUserBetsClosedHeaderBinding((MaterialCardView) rootView, separator,
          txtCaption, txtPrediction);
    }
    // id still holds the last id tried, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
