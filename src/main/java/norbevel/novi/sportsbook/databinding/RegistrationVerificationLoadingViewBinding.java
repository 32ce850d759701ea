/*
 * Binds the registration_verification_loading_view layout. It exposes two ConstraintLayout
 * containers named loadingContainer and errorContainer, along with a ProgressBar, loading and
 * error TextViews, an ImageView, a LinearLayoutCompat for the error title, and two
 * MaterialButtons. bind resolves all twelve children by id in field order and builds the binding
 * only when every lookup succeeds; the first absent id is reported in a NullPointerException. This
 * class sets no visibility, text or click handling, so showing the loading or error state is done
 * by callers through the public fields.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.button.MaterialButton;

public final class RegistrationVerificationLoadingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton contactSupportButton;

  /**
   * errorContainer and loadingContainer are found by id like any other child, unlike rootView,
   * which is the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final LinearLayoutCompat errorTitleContainer;

  /**
   * An ImageView looked up under the id homeDartOccupancy; nothing in this class sets its image.
   */
  @NonNull
  public final ImageView homeDartOccupancy;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final TextView verificationErrorPromptTitle;

  @NonNull
  public final TextView verificationErrorSubtitle;

  @NonNull
  public final TextView verificationErrorTitle;

  /**
   * A plain ProgressBar; its progress and visibility are changed only from outside this class.
   */
  @NonNull
  public final ProgressBar verificationLoadingBar;

  @NonNull
  public final TextView verificationLoadingSubtitle;

  @NonNull
  public final TextView verificationLoadingTitle;

  /**
   * Private, so instances come only from bind, which has already checked that all twelve arguments
   * are non-null.
   */
  private RegistrationVerificationLoadingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton contactSupportButton, @NonNull ConstraintLayout errorContainer,
      @NonNull LinearLayoutCompat errorTitleContainer, @NonNull ImageView homeDartOccupancy,
      @NonNull ConstraintLayout loadingContainer, @NonNull MaterialButton retryButton,
      @NonNull TextView verificationErrorPromptTitle,
      @NonNull TextView verificationErrorSubtitle, @NonNull TextView verificationErrorTitle,
      @NonNull ProgressBar verificationLoadingBar,
      @NonNull TextView verificationLoadingSubtitle, @NonNull TextView verificationLoadingTitle) {
    this.rootView = rootView;
    this.contactSupportButton = contactSupportButton;
    this.errorContainer = errorContainer;
    this.errorTitleContainer = errorTitleContainer;
    this.homeDartOccupancy = homeDartOccupancy;
    this.loadingContainer = loadingContainer;
    this.retryButton = retryButton;
    this.verificationErrorPromptTitle = verificationErrorPromptTitle;
    this.verificationErrorSubtitle = verificationErrorSubtitle;
    this.verificationErrorTitle = verificationErrorTitle;
    this.verificationLoadingBar = verificationLoadingBar;
    this.verificationLoadingSubtitle = verificationLoadingSubtitle;
    this.verificationLoadingTitle = verificationLoadingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationVerificationLoadingViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent. The inflater then has no container to build layout params from,
    // so the root's layout attributes take effect only once the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationVerificationLoadingViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind needs; were it
    // true, the parent would be returned and the cast in bind would act on the wrong view.
    View root = inflater.inflate(R.layout.registration_verification_loading_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationVerificationLoadingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // For a layout lacking retryButton, the first five lookups succeed, id becomes
    // R.id.retryButton, the break jumps past the return, and the exception names retryButton; the
    // six lookups after it are skipped.
    missingId: {
      id = R.id.contactSupportButton;
      MaterialButton contactSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      ConstraintLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.errorTitleContainer;
      LinearLayoutCompat errorTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleContainer == null) {
        break missingId;
      }

      id = R.id.homeDartOccupancy;
      ImageView homeDartOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (homeDartOccupancy == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.verificationErrorPromptTitle;
      TextView verificationErrorPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationErrorPromptTitle == null) {
        break missingId;
      }

      id = R.id.verificationErrorSubtitle;
      TextView verificationErrorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.verificationErrorTitle;
      TextView verificationErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationErrorTitle == null) {
        break missingId;
      }

      id = R.id.verificationLoadingBar;
      ProgressBar verificationLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (verificationLoadingBar == null) {
        break missingId;
      }

      id = R.id.verificationLoadingSubtitle;
      TextView verificationLoadingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationLoadingSubtitle == null) {
        break missingId;
      }

      id = R.id.verificationLoadingTitle;
      TextView verificationLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationLoadingTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Several arguments share a
      // type (TextView, ConstraintLayout, MaterialButton), so a swap would still compile but bind
      // the wrong views.
      return new RegistrationVerificationLoadingViewBinding((ConstraintLayout) rootView,
          contactSupportButton, errorContainer, errorTitleContainer, homeDartOccupancy,
          loadingContainer, retryButton, verificationErrorPromptTitle, verificationErrorSubtitle,
          verificationErrorTitle, verificationLoadingBar, verificationLoadingSubtitle,
          verificationLoadingTitle);
    }
    // getResourceName yields the full package:type/entry name for the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
