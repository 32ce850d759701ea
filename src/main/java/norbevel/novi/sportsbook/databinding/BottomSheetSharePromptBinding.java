/*
 * Gives typed, null-checked access to the nine child views of the bottom_sheet_share_prompt
 * layout. Either inflate overload creates the root view and hands it to bind. bind searches for
 * each required id in turn, throws on the first one that is absent, and otherwise passes every
 * view to the private constructor. The instance then holds fixed references to one inflated view
 * tree, read through the public fields and getRoot.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class BottomSheetSharePromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addToExisting;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final MaterialCardView cardShare;

  @NonNull
  public final MaterialButton replace;

  @NonNull
  public final TextView textAskToMarkets;

  @NonNull
  public final ConstraintLayout tooltipInfo;

  @NonNull
  public final ImageView tooltipInfoImg;

  @NonNull
  public final TextView tooltipInfoTxt;

  @NonNull
  public final View view3;

  private BottomSheetSharePromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addToExisting, @NonNull TextView cancel,
      @NonNull MaterialCardView cardShare, @NonNull MaterialButton replace,
      @NonNull TextView textAskToMarkets, @NonNull ConstraintLayout tooltipInfo,
      @NonNull ImageView tooltipInfoImg, @NonNull TextView tooltipInfoTxt, @NonNull View view3) {
    this.rootView = rootView;
    this.addToExisting = addToExisting;
    this.cancel = cancel;
    this.cardShare = cardShare;
    this.replace = replace;
    this.textAskToMarkets = textAskToMarkets;
    this.tooltipInfo = tooltipInfo;
    this.tooltipInfoImg = tooltipInfoImg;
    this.tooltipInfoTxt = tooltipInfoTxt;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSharePromptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to resolve against, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSharePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's size attributes are resolved against it, but attachToRoot
    // stays false. That way the inflater returns the layout root itself, never the parent, and
    // bind searches the right tree.
    View root = inflater.inflate(R.layout.bottom_sheet_share_prompt, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSharePromptBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order. Only the first absent view is reported, and no later ones are
    // searched.
    missingId: {
      id = R.id.addToExisting;
      MaterialButton addToExisting = ViewBindings.findChildViewById(rootView, id);
      if (addToExisting == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cardShare;
      MaterialCardView cardShare = ViewBindings.findChildViewById(rootView, id);
      if (cardShare == null) {
        break missingId;
      }

      id = R.id.replace;
      MaterialButton replace = ViewBindings.findChildViewById(rootView, id);
      if (replace == null) {
        break missingId;
      }

      id = R.id.textAskToMarkets;
      TextView textAskToMarkets = ViewBindings.findChildViewById(rootView, id);
      if (textAskToMarkets == null) {
        break missingId;
      }

      id = R.id.tooltipInfo;
      ConstraintLayout tooltipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tooltipInfo == null) {
        break missingId;
      }

      id = R.id.tooltipInfoImg;
      ImageView tooltipInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (tooltipInfoImg == null) {
        break missingId;
      }

      id = R.id.tooltipInfoTxt;
      TextView tooltipInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tooltipInfoTxt == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new BottomSheetSharePromptBinding((ConstraintLayout) rootView, addToExisting, cancel,
          cardShare, replace, textAskToMarkets, tooltipInfo, tooltipInfoImg, tooltipInfoTxt, view3);
    }
    // Example: if addToExisting is found but cancel is not, id still holds R.id.cancel. The
    // message then ends with that id's full resource name, the package followed by ":id/cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
