/*
 * Binds the league main screen. It is a scrollable layout with a fragment container, a guideline,
 * a logo, a tab recycler list, a start-soon block, a status text and four buttons. Inflate creates
 * the view tree and bind resolves every child by id. The private constructor is reached only if
 * all lookups succeed. The root is itself a NestedScrollView and is exposed twice: through getRoot
 * and through the scrollView field.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class FragmentNoviLeagueMainBinding implements ViewBinding {
  /**
   * The same object as scrollView. It is private here and returned by getRoot typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final Guideline guideLineMiddle;

  @NonNull
  public final Button historyBtn;

  @NonNull
  public final Button howItWorksBtn;

  @NonNull
  public final ImageView imgLogoNovileague;

  @NonNull
  public final NoviRecyclerView novileagueTabRecyler;

  @NonNull
  public final LinearLayout questionChampStartSoon;

  @NonNull
  public final Button rankBtn;

  /**
   * Not looked up by id; it is the root view itself, so it cannot be missing and always equals
   * getRoot().
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button termsBtn;

  @NonNull
  public final TextView textViewStateSecond;

  private FragmentNoviLeagueMainBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull Guideline guideLineMiddle,
      @NonNull Button historyBtn, @NonNull Button howItWorksBtn,
      @NonNull ImageView imgLogoNovileague, @NonNull NoviRecyclerView novileagueTabRecyler,
      @NonNull LinearLayout questionChampStartSoon, @NonNull Button rankBtn,
      @NonNull NestedScrollView scrollView, @NonNull Button termsBtn,
      @NonNull TextView textViewStateSecond) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.guideLineMiddle = guideLineMiddle;
    this.historyBtn = historyBtn;
    this.howItWorksBtn = howItWorksBtn;
    this.imgLogoNovileague = imgLogoNovileague;
    this.novileagueTabRecyler = novileagueTabRecyler;
    this.questionChampStartSoon = questionChampStartSoon;
    this.rankBtn = rankBtn;
    this.scrollView = scrollView;
    this.termsBtn = termsBtn;
    this.textViewStateSecond = textViewStateSecond;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoviLeagueMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoviLeagueMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching is done afterwards with addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_novi_league_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoviLeagueMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves id at the first missing view in
    // declaration order. For example, if historyBtn is absent, the message names historyBtn and
    // the later views are not searched.
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.guideLineMiddle;
      // The Guideline is resolved like any other child and is also required.
      Guideline guideLineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guideLineMiddle == null) {
        break missingId;
      }

      id = R.id.historyBtn;
      Button historyBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyBtn == null) {
        break missingId;
      }

      id = R.id.howItWorksBtn;
      Button howItWorksBtn = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksBtn == null) {
        break missingId;
      }

      id = R.id.imgLogoNovileague;
      ImageView imgLogoNovileague = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoNovileague == null) {
        break missingId;
      }

      id = R.id.novileagueTabRecyler;
      NoviRecyclerView novileagueTabRecyler = ViewBindings.findChildViewById(rootView, id);
      if (novileagueTabRecyler == null) {
        break missingId;
      }

      id = R.id.questionChampStartSoon;
      LinearLayout questionChampStartSoon = ViewBindings.findChildViewById(rootView, id);
      if (questionChampStartSoon == null) {
        break missingId;
      }

      id = R.id.rankBtn;
      Button rankBtn = ViewBindings.findChildViewById(rootView, id);
      if (rankBtn == null) {
        break missingId;
      }

      // The root is cast instead of searched for, and id is not updated here. A missing termsBtn
      // or textViewStateSecond is still reported correctly, because each sets id before its own
      // lookup.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.termsBtn;
      Button termsBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsBtn == null) {
        break missingId;
      }

      id = R.id.textViewStateSecond;
      TextView textViewStateSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewStateSecond == null) {
        break missingId;
      }

      // Both the first argument and scrollView are this same root cast to NestedScrollView, so the
      // layout's top element must be that type.
      return new FragmentNoviLeagueMainBinding((NestedScrollView) rootView,
          fragmentContainerView, guideLineMiddle, historyBtn, howItWorksBtn, imgLogoNovileague,
          novileagueTabRecyler, questionChampStartSoon, rankBtn, scrollView, termsBtn,
          textViewStateSecond);
    }
    // Uses the resource name of the failing id so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
