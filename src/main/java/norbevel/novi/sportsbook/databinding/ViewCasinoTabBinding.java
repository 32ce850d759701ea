/*
 * Gives typed access to the casino tab layout: a clickable area, an image, a decoration view and a
 * text label under a ConstraintLayout root. Both inflate overloads end in bind, which looks up the
 * four children in order. bind returns a holder only when all four exist; otherwise it throws,
 * naming the first missing id.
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

public final class ViewCasinoTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as plain View, so any kind of view with this id satisfies the lookup. The same
   * holds for decor.
   */
  @NonNull
  public final View casinoClickableCnt;

  @NonNull
  public final ImageView casinoTabImg;

  @NonNull
  public final View decor;

  @NonNull
  public final TextView textView;

  private ViewCasinoTabBinding(@NonNull ConstraintLayout rootView, @NonNull View casinoClickableCnt,
      @NonNull ImageView casinoTabImg, @NonNull View decor, @NonNull TextView textView) {
    this.rootView = rootView;
    this.casinoClickableCnt = casinoClickableCnt;
    this.casinoTabImg = casinoTabImg;
    this.decor = decor;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCasinoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCasinoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation borrows the parent's layout parameters without attaching. The explicit addView
    // below then attaches only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_casino_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCasinoTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    // The ids are checked in the order clickable area, image, decor, text. If both decor and
    // textView are absent, only decor is reported, because the search stops at the first null.
    missingId: {
      id = R.id.casinoClickableCnt;
      View casinoClickableCnt = ViewBindings.findChildViewById(rootView, id);
      if (casinoClickableCnt == null) {
        break missingId;
      }

      id = R.id.casinoTabImg;
      ImageView casinoTabImg = ViewBindings.findChildViewById(rootView, id);
      if (casinoTabImg == null) {
        break missingId;
      }

      id = R.id.decor;
      View decor = ViewBindings.findChildViewById(rootView, id);
      if (decor == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewCasinoTabBinding((ConstraintLayout) rootView, casinoClickableCnt, casinoTabImg,
          decor, textView);
    }
    // id still holds the value assigned just before the failed lookup. Its resource name completes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
