/*
 * Gives typed access to the holder_flash_bets_view layout. Its ConstraintLayout root contains a
 * MaterialCardView, a LinearLayoutCompat action view plus an action icon and action text, a main
 * icon, an info text and a title. inflate builds the tree and passes it to bind, which can also be
 * used on a tree inflated elsewhere. bind resolves all seven children by id before building the
 * holder, so every field of an instance is non-null, and a missing child produces an exception
 * naming its id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class HolderFlashBetsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView flashBetsActionIcon;

  @NonNull
  public final TextView flashBetsActionText;

  @NonNull
  public final LinearLayoutCompat flashBetsActionView;

  @NonNull
  public final ImageView flashBetsIcon;

  @NonNull
  public final TextView flashBetsInfo;

  /**
   * Flash bets Title
   */
  @NonNull
  public final TextView flashBetsTitle;

  private HolderFlashBetsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView flashBetsActionIcon,
      @NonNull TextView flashBetsActionText, @NonNull LinearLayoutCompat flashBetsActionView,
      @NonNull ImageView flashBetsIcon, @NonNull TextView flashBetsInfo,
      @NonNull TextView flashBetsTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flashBetsActionIcon = flashBetsActionIcon;
    this.flashBetsActionText = flashBetsActionText;
    this.flashBetsActionView = flashBetsActionView;
    this.flashBetsIcon = flashBetsIcon;
    this.flashBetsInfo = flashBetsInfo;
    this.flashBetsTitle = flashBetsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFlashBetsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * inflate call passes false for attachToRoot so that it returns the layout's own root, which
   * bind later casts to ConstraintLayout.
   */
  @NonNull
  public static HolderFlashBetsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_flash_bets_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFlashBetsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in the fixed order cardView, flashBetsActionIcon, flashBetsActionText,
      // flashBetsActionView, flashBetsIcon, flashBetsInfo, flashBetsTitle. id is reassigned before
      // each one, so the break leaves it on the first child not found.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.flashBetsActionIcon;
      ImageView flashBetsActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashBetsActionIcon == null) {
        break missingId;
      }

      id = R.id.flashBetsActionText;
      TextView flashBetsActionText = ViewBindings.findChildViewById(rootView, id);
      if (flashBetsActionText == null) {
        break missingId;
      }

      id = R.id.flashBetsActionView;
      LinearLayoutCompat flashBetsActionView = ViewBindings.findChildViewById(rootView, id);
      if (flashBetsActionView == null) {
        break missingId;
      }

      id = R.id.flashBetsIcon;
      ImageView flashBetsIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashBetsIcon == null) {
        break missingId;
      }

      id = R.id.flashBetsInfo;
      TextView flashBetsInfo = ViewBindings.findChildViewById(rootView, id);
      if (flashBetsInfo == null) {
        break missingId;
      }

      id = R.id.flashBetsTitle;
      TextView flashBetsTitle = ViewBindings.findChildViewById(rootView, id);
      if (flashBetsTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout gives a
      // ClassCastException only after all seven children have been found.
      return new HolderFlashBetsViewBinding((ConstraintLayout) rootView, cardView,
          flashBetsActionIcon, flashBetsActionText, flashBetsActionView, flashBetsIcon,
          flashBetsInfo, flashBetsTitle);
    }
    // For example, if flashBetsInfo is missing, id equals R.id.flashBetsInfo and the message ends
    // with its full resource name, such as norbevel.novi.sportsbook:id/flashBetsInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
