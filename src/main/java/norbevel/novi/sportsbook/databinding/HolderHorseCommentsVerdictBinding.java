/*
 * Binds the holder_horse_comments_verdict layout, a ConstraintLayout root holding a switch, a text
 * view and a button, to typed fields. The inflate overloads load the layout and pass its root to
 * bind, which must find all three views before the private constructor runs. If any one is
 * missing, bind throws a NullPointerException naming its id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderHorseCommentsVerdictBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat commentsSwitch;

  @NonNull
  public final TextView commentsText;

  @NonNull
  public final Button verdictButton;

  private HolderHorseCommentsVerdictBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat commentsSwitch, @NonNull TextView commentsText,
      @NonNull Button verdictButton) {
    this.rootView = rootView;
    this.commentsSwitch = commentsSwitch;
    this.commentsText = commentsText;
    this.verdictButton = verdictButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHorseCommentsVerdictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHorseCommentsVerdictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself for bind to search. parent only
    // supplies layout params unless attachToParent adds the root afterwards.
    View root = inflater.inflate(R.layout.holder_horse_comments_verdict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHorseCommentsVerdictBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.commentsSwitch;
      // The assignment casts the found view to SwitchCompat, so a view of another type under this
      // id throws ClassCastException instead of being reported as missing.
      SwitchCompat commentsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (commentsSwitch == null) {
        break missingId;
      }

      id = R.id.commentsText;
      TextView commentsText = ViewBindings.findChildViewById(rootView, id);
      if (commentsText == null) {
        break missingId;
      }

      id = R.id.verdictButton;
      Button verdictButton = ViewBindings.findChildViewById(rootView, id);
      if (verdictButton == null) {
        break missingId;
      }

      return new HolderHorseCommentsVerdictBinding((ConstraintLayout) rootView, commentsSwitch,
          commentsText, verdictButton);
    }
    // Reached only through a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
