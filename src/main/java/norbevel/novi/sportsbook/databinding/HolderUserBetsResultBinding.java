/*
 * Binds the holder_user_bets_result layout, whose LinearLayout root is also exposed as
 * parenLinearId and holds an ImageView and a TextView. inflate creates the layout, optionally adds
 * it to a parent, and passes the root to bind. bind finds the image first and then the text by id.
 * It returns a binding only when both exist, and otherwise throws a NullPointerException that
 * names the missing view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/** The <code>LinearLayout</code> referenced by <code>getRoot</code> is the root
 * view for this binding.
 */
public final class HolderUserBetsResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself, so it and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout parenLinearId;

  @NonNull
  public final ImageView userBetResultImageView;

  @NonNull
  public final TextView userBetResultTextView;

  /**
   * Invoked only from bind, after both child lookups have succeeded.
   */
  private HolderUserBetsResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parenLinearId, @NonNull ImageView userBetResultImageView,
      @NonNull TextView userBetResultTextView) {
    this.rootView = rootView;
    this.parenLinearId = parenLinearId;
    this.userBetResultImageView = userBetResultImageView;
    this.userBetResultTextView = userBetResultTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflating. With attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.holder_user_bets_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsResultBinding bind(@NonNull View rootView) {
    // The root view itself is the parenLinearId container.
    LinearLayout parenLinearId = (LinearLayout) rootView;

    // The root cast above runs first, so a root that is not a LinearLayout throws
    // ClassCastException before either lookup. id holds whichever id is being looked up, for the
    // error message.
    int id;
    missingId: {
      id = R.id.userBetResultImageView;
      ImageView userBetResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (userBetResultImageView == null) {
        break missingId;
      }

      // Checked only after the image view is found; if both are absent, the exception names
      // R.id.userBetResultImageView.
      id = R.id.userBetResultTextView;
      TextView userBetResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (userBetResultTextView == null) {
        break missingId;
      }

      // rootView and parenLinearId are the same LinearLayout, passed once for each of the two
      // fields.
      return new HolderUserBetsResultBinding((LinearLayout) rootView, parenLinearId,
          userBetResultImageView, userBetResultTextView);
    }
    // Only a failed lookup gets here; id is the view that was not found, and getResourceName makes
    // it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
