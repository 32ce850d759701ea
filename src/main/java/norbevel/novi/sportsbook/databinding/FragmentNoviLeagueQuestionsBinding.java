/*
 * Binds the fragment_novi_league_questions layout to typed references for its root and fourteen
 * child views, so callers use fields instead of repeated lookups. Both inflate overloads end in
 * bind. bind looks up every required id in a fixed order and either builds the holder or throws,
 * naming the first id it could not find. Instances share no state: each bind call wraps whatever
 * view tree it is given, and getRoot returns that same root.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class FragmentNoviLeagueQuestionsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed ConstraintLayout because bind casts the passed
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is assigned once in the constructor and is never null, since bind rejects a
   * missing view before it constructs anything.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView fifthQuestionImg;

  @NonNull
  public final ImageView firstQuestionImg;

  @NonNull
  public final ImageView fourthQuestionImg;

  @NonNull
  public final ImageView imageButtonBack;

  @NonNull
  public final ImageView imageButtonNext;

  @NonNull
  public final ConstraintLayout layoutCarouselBns;

  @NonNull
  public final LinearLayout layoutQuestionImage;

  @NonNull
  public final ProgressBar loadingPrgBar;

  @NonNull
  public final NoviRecyclerView novileagueRecycler;

  @NonNull
  public final TextView questionAnswered;

  @NonNull
  public final ImageView secondQuestionImg;

  @NonNull
  public final ImageView thirdQuestionImg;

  @NonNull
  public final TextView txtBackToTotals;

  /**
   * Only bind calls this constructor. Seven parameters share the ImageView type, so arguments
   * swapped in the call inside bind would still compile and silently bind the wrong views.
   */
  private FragmentNoviLeagueQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView fifthQuestionImg,
      @NonNull ImageView firstQuestionImg, @NonNull ImageView fourthQuestionImg,
      @NonNull ImageView imageButtonBack, @NonNull ImageView imageButtonNext,
      @NonNull ConstraintLayout layoutCarouselBns, @NonNull LinearLayout layoutQuestionImage,
      @NonNull ProgressBar loadingPrgBar, @NonNull NoviRecyclerView novileagueRecycler,
      @NonNull TextView questionAnswered, @NonNull ImageView secondQuestionImg,
      @NonNull ImageView thirdQuestionImg, @NonNull TextView txtBackToTotals) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.fifthQuestionImg = fifthQuestionImg;
    this.firstQuestionImg = firstQuestionImg;
    this.fourthQuestionImg = fourthQuestionImg;
    this.imageButtonBack = imageButtonBack;
    this.imageButtonNext = imageButtonNext;
    this.layoutCarouselBns = layoutCarouselBns;
    this.layoutQuestionImage = layoutQuestionImage;
    this.loadingPrgBar = loadingPrgBar;
    this.novileagueRecycler = novileagueRecycler;
    this.questionAnswered = questionAnswered;
    this.secondQuestionImg = secondQuestionImg;
    this.thirdQuestionImg = thirdQuestionImg;
    this.txtBackToTotals = txtBackToTotals;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoviLeagueQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not turned into LayoutParams until
    // the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoviLeagueQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. The parent is still passed so the root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.fragment_novi_league_questions, parent, false);
    // Attaching is done by hand here. attachToParent set to true therefore requires a non-null
    // parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the lookups happen after any
    // attachment.
    return bind(root);
  }

  @NonNull
  public static FragmentNoviLeagueQuestionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // The ids are checked in the order below, and id always holds the one being checked. Example:
    // if contentLayout and fifthQuestionImg exist but firstQuestionImg does not, the break leaves
    // id equal to R.id.firstQuestionImg. Ids after it are never checked, even if they are also
    // missing.
    missingId: {
      id = R.id.contentLayout;
      // Returns null when no view below rootView carries the id. The result type is inferred from
      // the local variable, so a view of a different class at this id fails with
      // ClassCastException here rather than taking the break.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fifthQuestionImg;
      ImageView fifthQuestionImg = ViewBindings.findChildViewById(rootView, id);
      if (fifthQuestionImg == null) {
        break missingId;
      }

      id = R.id.firstQuestionImg;
      ImageView firstQuestionImg = ViewBindings.findChildViewById(rootView, id);
      if (firstQuestionImg == null) {
        break missingId;
      }

      id = R.id.fourthQuestionImg;
      ImageView fourthQuestionImg = ViewBindings.findChildViewById(rootView, id);
      if (fourthQuestionImg == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageView imageButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.imageButtonNext;
      ImageView imageButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonNext == null) {
        break missingId;
      }

      id = R.id.layoutCarouselBns;
      ConstraintLayout layoutCarouselBns = ViewBindings.findChildViewById(rootView, id);
      if (layoutCarouselBns == null) {
        break missingId;
      }

      id = R.id.layoutQuestionImage;
      LinearLayout layoutQuestionImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionImage == null) {
        break missingId;
      }

      id = R.id.loadingPrgBar;
      ProgressBar loadingPrgBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingPrgBar == null) {
        break missingId;
      }

      id = R.id.novileagueRecycler;
      NoviRecyclerView novileagueRecycler = ViewBindings.findChildViewById(rootView, id);
      if (novileagueRecycler == null) {
        break missingId;
      }

      id = R.id.questionAnswered;
      TextView questionAnswered = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswered == null) {
        break missingId;
      }

      id = R.id.secondQuestionImg;
      ImageView secondQuestionImg = ViewBindings.findChildViewById(rootView, id);
      if (secondQuestionImg == null) {
        break missingId;
      }

      id = R.id.thirdQuestionImg;
      ImageView thirdQuestionImg = ViewBindings.findChildViewById(rootView, id);
      if (thirdQuestionImg == null) {
        break missingId;
      }

      id = R.id.txtBackToTotals;
      TextView txtBackToTotals = ViewBindings.findChildViewById(rootView, id);
      if (txtBackToTotals == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentNoviLeagueQuestionsBinding((ConstraintLayout) rootView, contentLayout,
          fifthQuestionImg, firstQuestionImg, fourthQuestionImg, imageButtonBack, imageButtonNext,
          layoutCarouselBns, layoutQuestionImage, loadingPrgBar, novileagueRecycler,
          questionAnswered, secondQuestionImg, thirdQuestionImg, txtBackToTotals);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name so the message is readable. The local shares its name with the label without conflict,
    // because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
