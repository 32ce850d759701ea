/*
 * Binds the holder_user_bets_open_live_game layout, whose LinearLayout root doubles as the
 * caption3Cnt container. It holds an ImageView, two TextViews and a GameTimeTextViewBinders view.
 * inflate creates the layout, optionally attaches it, and passes the root to bind. bind looks up
 * the four children by id, in order, and throws a NullPointerException naming the first one it
 * cannot find.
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
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

/** The <code>LinearLayout</code> referenced by <code>getRoot</code> is the root
 * view for this binding.
 */
public final class HolderUserBetsOpenLiveGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout caption3Cnt;

  @NonNull
  public final ImageView imgOpenBetsDefField;

  @NonNull
  public final TextView txtOpenBetsDefCaption3;

  @NonNull
  public final TextView txtOpenBetsDefCaption3Score;

  @NonNull
  public final GameTimeTextViewBinders txtOpenBetsDefTime;

  /**
   * Called only from bind, after all four lookups have succeeded.
   */
  private HolderUserBetsOpenLiveGameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout caption3Cnt, @NonNull ImageView imgOpenBetsDefField,
      @NonNull TextView txtOpenBetsDefCaption3, @NonNull TextView txtOpenBetsDefCaption3Score,
      @NonNull GameTimeTextViewBinders txtOpenBetsDefTime) {
    this.rootView = rootView;
    this.caption3Cnt = caption3Cnt;
    this.imgOpenBetsDefField = imgOpenBetsDefField;
    this.txtOpenBetsDefCaption3 = txtOpenBetsDefCaption3;
    this.txtOpenBetsDefCaption3Score = txtOpenBetsDefCaption3Score;
    this.txtOpenBetsDefTime = txtOpenBetsDefTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsOpenLiveGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout without a parent, so it is not attached and takes no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsOpenLiveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third inflater argument is always false; attachment happens through addView instead, and
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.holder_user_bets_open_live_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsOpenLiveGameBinding bind(@NonNull View rootView) {
    // The root view itself is the caption3Cnt container.
    LinearLayout caption3Cnt = (LinearLayout) rootView;

    // The root cast runs before this block, so a root that is not a LinearLayout throws
    // ClassCastException before any child lookup. id then records each lookup in turn so the
    // failure message can name it.
    int id;
    missingId: {
      id = R.id.imgOpenBetsDefField;
      ImageView imgOpenBetsDefField = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenBetsDefField == null) {
        break missingId;
      }

      id = R.id.txtOpenBetsDefCaption3;
      TextView txtOpenBetsDefCaption3 = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenBetsDefCaption3 == null) {
        break missingId;
      }

      id = R.id.txtOpenBetsDefCaption3Score;
      TextView txtOpenBetsDefCaption3Score = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenBetsDefCaption3Score == null) {
        break missingId;
      }

      // findChildViewById returns the type of the receiving variable. If the view at
      // R.id.txtOpenBetsDefTime is not a GameTimeTextViewBinders, this assignment throws
      // ClassCastException rather than reaching the null check.
      id = R.id.txtOpenBetsDefTime;
      GameTimeTextViewBinders txtOpenBetsDefTime = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenBetsDefTime == null) {
        break missingId;
      }

      // rootView and caption3Cnt are passed as two arguments but are one object, so both fields
      // end up referring to the same layout.
      return new HolderUserBetsOpenLiveGameBinding((LinearLayout) rootView, caption3Cnt,
          imgOpenBetsDefField, txtOpenBetsDefCaption3, txtOpenBetsDefCaption3Score,
          txtOpenBetsDefTime);
    }
    // Only a null lookup reaches this point; id still holds the failed view's id, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
