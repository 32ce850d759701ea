/*
 * Binds the horse_event_verdict_info_bottom_sheet_layout layout, giving typed access to its texts,
 * logo, verdict row, a guideline and a plain view. inflate creates the tree and passes the root to
 * bind. bind resolves all eight children by id in declaration order and builds the instance only
 * when every one is present. Unlike the details header binding, no public field aliases the root,
 * which stays private behind getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HorseEventVerdictInfoBottomSheetLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to ConstraintLayout only at the final constructor
   * call, so a different root type throws ClassCastException only after all eight lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView byText;

  @NonNull
  public final TextView content;

  @NonNull
  public final Guideline gd110;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout verdictLayout;

  @NonNull
  public final ImageView verdictLogo;

  @NonNull
  public final TextView verdictText;

  @NonNull
  public final View view22;

  private HorseEventVerdictInfoBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView byText, @NonNull TextView content, @NonNull Guideline gd110,
      @NonNull TextView infoText, @NonNull LinearLayout verdictLayout,
      @NonNull ImageView verdictLogo, @NonNull TextView verdictText, @NonNull View view22) {
    this.rootView = rootView;
    this.byText = byText;
    this.content = content;
    this.gd110 = gd110;
    this.infoText = infoText;
    this.verdictLayout = verdictLayout;
    this.verdictLogo = verdictLogo;
    this.verdictText = verdictText;
    this.view22 = view22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorseEventVerdictInfoBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorseEventVerdictInfoBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params. attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.horse_event_verdict_info_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorseEventVerdictInfoBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup searches the root's descendants. For example, if only verdictLogo is missing,
    // byText through verdictLayout resolve, id becomes R.id.verdictLogo, and verdictText and
    // view22 are never searched.
    missingId: {
      id = R.id.byText;
      TextView byText = ViewBindings.findChildViewById(rootView, id);
      if (byText == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gd_110;
      Guideline gd110 = ViewBindings.findChildViewById(rootView, id);
      if (gd110 == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.verdictLayout;
      LinearLayout verdictLayout = ViewBindings.findChildViewById(rootView, id);
      if (verdictLayout == null) {
        break missingId;
      }

      id = R.id.verdictLogo;
      ImageView verdictLogo = ViewBindings.findChildViewById(rootView, id);
      if (verdictLogo == null) {
        break missingId;
      }

      id = R.id.verdictText;
      TextView verdictText = ViewBindings.findChildViewById(rootView, id);
      if (verdictText == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      return new HorseEventVerdictInfoBottomSheetLayoutBinding((ConstraintLayout) rootView, byText,
          content, gd110, infoText, verdictLayout, verdictLogo, verdictText, view22);
    }
    // Turns the numeric id into its resource name, so the exception text identifies which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
