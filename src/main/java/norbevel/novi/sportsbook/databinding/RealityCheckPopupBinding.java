/*
 * Binds the views of the reality_check_popup layout, whose root must be a CardView. Both inflate
 * overloads end in bind, which looks up five required children in order and either builds the
 * binding or throws with the first absent id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class RealityCheckPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout continueClick;

  @NonNull
  public final TextView continueText;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final LinearLayout resetClick;

  @NonNull
  public final TextView resetText;

  private RealityCheckPopupBinding(@NonNull CardView rootView, @NonNull LinearLayout continueClick,
      @NonNull TextView continueText, @NonNull TextView dialogText,
      @NonNull LinearLayout resetClick, @NonNull TextView resetText) {
    this.rootView = rootView;
    this.continueClick = continueClick;
    this.continueText = continueText;
    this.dialogText = dialogText;
    this.resetClick = resetClick;
    this.resetText = resetText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RealityCheckPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller gets a detached CardView to place or show itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealityCheckPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new CardView rather than parent; parent
    // only informs the root's layout parameters.
    View root = inflater.inflate(R.layout.reality_check_popup, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealityCheckPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continueClick;
      LinearLayout continueClick = ViewBindings.findChildViewById(rootView, id);
      if (continueClick == null) {
        break missingId;
      }

      id = R.id.continueText;
      TextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.dialogText;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.resetClick;
      LinearLayout resetClick = ViewBindings.findChildViewById(rootView, id);
      if (resetClick == null) {
        break missingId;
      }

      id = R.id.resetText;
      TextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a CardView throws
      // ClassCastException rather than the missing-view error.
      return new RealityCheckPopupBinding((CardView) rootView, continueClick, continueText,
          dialogText, resetClick, resetText);
    }
    // id is the id of the lookup that triggered the break; getResourceName gives its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
