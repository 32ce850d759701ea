/*
 * Binds the holder_user_bets_page_indicator layout, whose CardView root is also exposed as
 * betsPageIndicatorCnt. Inside are next and previous containers, each with an ImageView and a
 * TextView, plus a separator view. inflate creates the layout, optionally attaches it, and calls
 * bind. bind looks up the seven children by id in a fixed order: the two containers, the two
 * images, the two texts, then the separator. It builds the binding only when all seven are found,
 * and otherwise throws a NullPointerException naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/** The <code>CardView</code> referenced by <code>getRoot</code> is the root
 * view for this binding.
 */
public final class HolderUserBetsPageIndicatorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView instance as rootView; bind passes the root for both.
   */
  @NonNull
  public final CardView betsPageIndicatorCnt;

  @NonNull
  public final LinearLayout cntNext;

  @NonNull
  public final LinearLayout cntPrevious;

  @NonNull
  public final ImageView indicatorImgNext;

  @NonNull
  public final ImageView indicatorImgPrevious;

  @NonNull
  public final TextView indicatorTxtNext;

  @NonNull
  public final TextView indicatorTxtPrevious;

  @NonNull
  public final View viewSeparator;

  /**
   * Private; only bind creates instances, after confirming all seven child views are non-null.
   */
  private HolderUserBetsPageIndicatorBinding(@NonNull CardView rootView,
      @NonNull CardView betsPageIndicatorCnt, @NonNull LinearLayout cntNext,
      @NonNull LinearLayout cntPrevious, @NonNull ImageView indicatorImgNext,
      @NonNull ImageView indicatorImgPrevious, @NonNull TextView indicatorTxtNext,
      @NonNull TextView indicatorTxtPrevious, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.betsPageIndicatorCnt = betsPageIndicatorCnt;
    this.cntNext = cntNext;
    this.cntPrevious = cntPrevious;
    this.indicatorImgNext = indicatorImgNext;
    this.indicatorImgPrevious = indicatorImgPrevious;
    this.indicatorTxtNext = indicatorTxtNext;
    this.indicatorTxtPrevious = indicatorTxtPrevious;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsPageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsPageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added through addView, which needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_user_bets_page_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsPageIndicatorBinding bind(@NonNull View rootView) {
    // The root view itself is the betsPageIndicatorCnt card.
    CardView betsPageIndicatorCnt = (CardView) rootView;

    // The root cast runs before this block, so a non-CardView root throws ClassCastException
    // before any lookup. id then records each lookup, so a failure reports the right view.
    int id;
    missingId: {
      id = R.id.cntNext;
      LinearLayout cntNext = ViewBindings.findChildViewById(rootView, id);
      if (cntNext == null) {
        break missingId;
      }

      // Lookups are strictly ordered: if both cntNext and cntPrevious are missing, only
      // R.id.cntNext is reported, because the first break skips every later check.
      id = R.id.cntPrevious;
      LinearLayout cntPrevious = ViewBindings.findChildViewById(rootView, id);
      if (cntPrevious == null) {
        break missingId;
      }

      id = R.id.indicatorImgNext;
      ImageView indicatorImgNext = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImgNext == null) {
        break missingId;
      }

      id = R.id.indicatorImgPrevious;
      ImageView indicatorImgPrevious = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImgPrevious == null) {
        break missingId;
      }

      id = R.id.indicatorTxtNext;
      TextView indicatorTxtNext = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTxtNext == null) {
        break missingId;
      }

      id = R.id.indicatorTxtPrevious;
      TextView indicatorTxtPrevious = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTxtPrevious == null) {
        break missingId;
      }

      // The separator is typed as a plain View, so any view type at this id passes, and only its
      // absence fails.
      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root appears twice in the call, once as rootView and once as betsPageIndicatorCnt,
      // giving two fields that point to one CardView.
      return new HolderUserBetsPageIndicatorBinding((CardView) rootView, betsPageIndicatorCnt,
          cntNext, cntPrevious, indicatorImgNext, indicatorImgPrevious, indicatorTxtNext,
          indicatorTxtPrevious, viewSeparator);
    }
    // Reached only through a break; id then holds the id whose lookup returned null, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
