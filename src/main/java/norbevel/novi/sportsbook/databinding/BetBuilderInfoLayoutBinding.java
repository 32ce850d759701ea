/*
 * Binds the bet_builder_info_layout view tree to typed, final fields. inflate creates the tree and
 * passes it to bind, which resolves seven required descendants by id and throws if any is absent.
 * The root must be a ConstraintLayout. The bound field named constraintLayout is a different view:
 * a nested layout found by its own id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BetBuilderInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bbInfo;

  @NonNull
  public final TextView bbInfoMsg;

  @NonNull
  public final TextView bbUse;

  @NonNull
  public final TextView bbUseMsg;

  /**
   * A descendant found by its own id and distinct from rootView, even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageButton infoBetBuilderClose;

  @NonNull
  public final TextView titleHistory;

  private BetBuilderInfoLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bbInfo,
      @NonNull TextView bbInfoMsg, @NonNull TextView bbUse, @NonNull TextView bbUseMsg,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageButton infoBetBuilderClose,
      @NonNull TextView titleHistory) {
    this.rootView = rootView;
    this.bbInfo = bbInfo;
    this.bbInfoMsg = bbInfoMsg;
    this.bbUse = bbUse;
    this.bbUseMsg = bbUseMsg;
    this.constraintLayout = constraintLayout;
    this.infoBetBuilderClose = infoBetBuilderClose;
    this.titleHistory = titleHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetBuilderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the root's layout_ attributes then produce
    // no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetBuilderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view and makes it return the layout
    // root; the parent only supplies LayoutParams, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.bet_builder_info_layout, parent, false);
    // When this is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetBuilderInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, which leaves id set to the id of
      // that view.
      id = R.id.bbInfo;
      TextView bbInfo = ViewBindings.findChildViewById(rootView, id);
      if (bbInfo == null) {
        break missingId;
      }

      id = R.id.bbInfoMsg;
      TextView bbInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (bbInfoMsg == null) {
        break missingId;
      }

      id = R.id.bbUse;
      TextView bbUse = ViewBindings.findChildViewById(rootView, id);
      if (bbUse == null) {
        break missingId;
      }

      id = R.id.bbUseMsg;
      TextView bbUseMsg = ViewBindings.findChildViewById(rootView, id);
      if (bbUseMsg == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.infoBetBuilderClose;
      ImageButton infoBetBuilderClose = ViewBindings.findChildViewById(rootView, id);
      if (infoBetBuilderClose == null) {
        break missingId;
      }

      id = R.id.titleHistory;
      TextView titleHistory = ViewBindings.findChildViewById(rootView, id);
      if (titleHistory == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException, and only after all seven lookups have succeeded.
      return new BetBuilderInfoLayoutBinding((ConstraintLayout) rootView, bbInfo, bbInfoMsg, bbUse,
          bbUseMsg, constraintLayout, infoBetBuilderClose, titleHistory);
    }
    // Reached only through a break; converts the failing id to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
