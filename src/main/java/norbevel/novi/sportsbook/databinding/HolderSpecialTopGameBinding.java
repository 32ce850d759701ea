/*
 * Wraps the inflated holder_special_top_game layout in an object that holds direct, typed
 * references to its twenty named child views, so callers avoid repeated view lookups. Either
 * inflate overload builds the view tree from the layout resource and passes the root to bind. bind
 * looks up every child by id in a fixed order and only then calls the private constructor. bind
 * can also be used alone on a view tree that was inflated elsewhere. The only state is the final
 * fields, which are set once at construction and never change.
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
import norbevel.novi.sportsbook.ui.views.GameTimeTextView;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewContainer;
import norbevel.novi.sportsbook.ui.views.RibbonView;

/**
 * Implements ViewBinding so that generic code can reach any binding's root through getRoot alone.
 */
public final class HolderSpecialTopGameBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and reached only through getRoot, which narrows the
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and is non-null once bind succeeds, because bind throws
   * instead of passing a null child to the constructor.
   */
  @NonNull
  public final ConstraintLayout clLive;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout extraElements;

  @NonNull
  public final LinearLayoutCompat extraInfo;

  @NonNull
  public final ImageView flagAway;

  @NonNull
  public final ImageView flagHome;

  @NonNull
  public final RibbonView gameRibbon;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayoutCompat headerLayout;

  @NonNull
  public final ImageView imgGameStream;

  @NonNull
  public final ImageView liveImg;

  /**
   * Declared with the NoviRecyclerView type, so the view under this id must be that class or a
   * subclass; any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final NoviRecyclerView oddsRecycler;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final VelbetecOddViewContainer staticOddsView;

  @NonNull
  public final TextView textViewGoLive;

  @NonNull
  public final TextView titleHeader;

  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameHome;

  @NonNull
  public final GameTimeTextView txtGameStatus;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references.
   */
  private HolderSpecialTopGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLive, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout extraElements,
      @NonNull LinearLayoutCompat extraInfo, @NonNull ImageView flagAway,
      @NonNull ImageView flagHome, @NonNull RibbonView gameRibbon, @NonNull ImageView headerImage,
      @NonNull LinearLayoutCompat headerLayout, @NonNull ImageView imgGameStream,
      @NonNull ImageView liveImg, @NonNull NoviRecyclerView oddsRecycler,
      @NonNull ConstraintLayout parentLayout, @NonNull VelbetecOddViewContainer staticOddsView,
      @NonNull TextView textViewGoLive, @NonNull TextView titleHeader, @NonNull TextView txtGameAway,
      @NonNull TextView txtGameHome, @NonNull GameTimeTextView txtGameStatus) {
    this.rootView = rootView;
    this.clLive = clLive;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.extraElements = extraElements;
    this.extraInfo = extraInfo;
    this.flagAway = flagAway;
    this.flagHome = flagHome;
    this.gameRibbon = gameRibbon;
    this.headerImage = headerImage;
    this.headerLayout = headerLayout;
    this.imgGameStream = imgGameStream;
    this.liveImg = liveImg;
    this.oddsRecycler = oddsRecycler;
    this.parentLayout = parentLayout;
    this.staticOddsView = staticOddsView;
    this.textViewGoLive = textViewGoLive;
    this.titleHeader = titleHeader;
    this.txtGameAway = txtGameAway;
    this.txtGameHome = txtGameHome;
    this.txtGameStatus = txtGameStatus;
  }

  /**
   * Returns the same root object on every call; this is the view to attach to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the view is left detached.
   */
  @NonNull
  public static HolderSpecialTopGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSpecialTopGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent type, while still returning the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.holder_special_top_game, parent, false);
    // Attaching here instead of through the inflater keeps root pointing at the inflated view;
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order and fails on the first one not found, so a layout that
   * drops or renames an id fails here rather than leaving a null to surface later.
   */
  @NonNull
  public static HolderSpecialTopGameBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the error path
    // below, while a full pass returns from inside the block.
    missingId: {
      id = R.id.clLive;
      // findChildViewById searches only the root's descendants and returns null when no view has
      // the id.
      ConstraintLayout clLive = ViewBindings.findChildViewById(rootView, id);
      if (clLive == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.extraElements;
      ConstraintLayout extraElements = ViewBindings.findChildViewById(rootView, id);
      if (extraElements == null) {
        break missingId;
      }

      id = R.id.extraInfo;
      LinearLayoutCompat extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.flagAway;
      ImageView flagAway = ViewBindings.findChildViewById(rootView, id);
      if (flagAway == null) {
        break missingId;
      }

      id = R.id.flagHome;
      ImageView flagHome = ViewBindings.findChildViewById(rootView, id);
      if (flagHome == null) {
        break missingId;
      }

      id = R.id.gameRibbon;
      RibbonView gameRibbon = ViewBindings.findChildViewById(rootView, id);
      if (gameRibbon == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayoutCompat headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.img_game_stream;
      ImageView imgGameStream = ViewBindings.findChildViewById(rootView, id);
      if (imgGameStream == null) {
        break missingId;
      }

      id = R.id.liveImg;
      ImageView liveImg = ViewBindings.findChildViewById(rootView, id);
      if (liveImg == null) {
        break missingId;
      }

      id = R.id.oddsRecycler;
      NoviRecyclerView oddsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (oddsRecycler == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.staticOddsView;
      VelbetecOddViewContainer staticOddsView = ViewBindings.findChildViewById(rootView, id);
      if (staticOddsView == null) {
        break missingId;
      }

      id = R.id.textViewGoLive;
      TextView textViewGoLive = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoLive == null) {
        break missingId;
      }

      id = R.id.titleHeader;
      TextView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.txt_game_away;
      TextView txtGameAway = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAway == null) {
        break missingId;
      }

      id = R.id.txt_game_home;
      TextView txtGameHome = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHome == null) {
        break missingId;
      }

      id = R.id.txt_game_status;
      GameTimeTextView txtGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtGameStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HolderSpecialTopGameBinding((ConstraintLayout) rootView, clLive,
          constraintLayout4, constraintLayout5, extraElements, extraInfo, flagAway, flagHome,
          gameRibbon, headerImage, headerLayout, imgGameStream, liveImg, oddsRecycler, parentLayout,
          staticOddsView, textViewGoLive, titleHeader, txtGameAway, txtGameHome, txtGameStatus);
    }
    // Example: if txt_game_home is absent, id still equals R.id.txt_game_home, and getResourceName
    // yields a name of the form package:id/txt_game_home, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required child is reported through this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
