/*
 * Binds holder_kyc_documents, a ConstraintLayout root holding a title, a separator, four
 * FrameLayouts and four more TextViews for the address, id, other-doc and sow entries. inflate
 * builds the tree and passes the root to bind. bind resolves all ten children in a fixed order and
 * throws on the first one missing, naming its ID. The binding then holds final references that
 * callers read directly, and nothing is looked up again after construction.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderKycDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each ...Cnt field is a FrameLayout and each ...Txt field a TextView. findChildViewById returns
   * through an unchecked generic cast. If the widget under an ID has a different class, the
   * assignment in bind throws ClassCastException rather than taking the missing-ID path.
   */
  @NonNull
  public final FrameLayout kycDocumentsAddressCnt;

  @NonNull
  public final TextView kycDocumentsAddressTxt;

  @NonNull
  public final FrameLayout kycDocumentsIdCnt;

  @NonNull
  public final TextView kycDocumentsIdTxt;

  @NonNull
  public final FrameLayout kycDocumentsOtherDocCnt;

  @NonNull
  public final TextView kycDocumentsOtherDocTxt;

  @NonNull
  public final View kycDocumentsSeparator;

  @NonNull
  public final FrameLayout kycDocumentsSowCnt;

  @NonNull
  public final TextView kycDocumentsSowTxt;

  @NonNull
  public final TextView kycDocumentsTitle;

  /**
   * The constructor is private. Instances come only from bind, which passes a found view for every
   * argument.
   */
  private HolderKycDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout kycDocumentsAddressCnt, @NonNull TextView kycDocumentsAddressTxt,
      @NonNull FrameLayout kycDocumentsIdCnt, @NonNull TextView kycDocumentsIdTxt,
      @NonNull FrameLayout kycDocumentsOtherDocCnt, @NonNull TextView kycDocumentsOtherDocTxt,
      @NonNull View kycDocumentsSeparator, @NonNull FrameLayout kycDocumentsSowCnt,
      @NonNull TextView kycDocumentsSowTxt, @NonNull TextView kycDocumentsTitle) {
    this.rootView = rootView;
    this.kycDocumentsAddressCnt = kycDocumentsAddressCnt;
    this.kycDocumentsAddressTxt = kycDocumentsAddressTxt;
    this.kycDocumentsIdCnt = kycDocumentsIdCnt;
    this.kycDocumentsIdTxt = kycDocumentsIdTxt;
    this.kycDocumentsOtherDocCnt = kycDocumentsOtherDocCnt;
    this.kycDocumentsOtherDocTxt = kycDocumentsOtherDocTxt;
    this.kycDocumentsSeparator = kycDocumentsSeparator;
    this.kycDocumentsSowCnt = kycDocumentsSowCnt;
    this.kycDocumentsSowTxt = kycDocumentsSowTxt;
    this.kycDocumentsTitle = kycDocumentsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderKycDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderKycDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. The root joins parent solely through the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_kyc_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderKycDocumentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups follow the field names in alphabetical order. When several IDs are missing, only
    // the first in that order is named, so a layout lacking both the address container and the
    // title reports kyc_documents_address_cnt.
    missingId: {
      id = R.id.kyc_documents_address_cnt;
      FrameLayout kycDocumentsAddressCnt = ViewBindings.findChildViewById(rootView, id);
      if (kycDocumentsAddressCnt == null) {
        break missingId;
      }

      id = R.id.kyc_documents_address_txt;
      TextView kycDocumentsAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (kycDocumentsAddressTxt == null) {
        break missingId;
      }

      id = R.id.kyc_documents_id_cnt;
      FrameLayout kycDocumentsIdCnt = ViewBindings.findChildViewById(rootView, id);
      if (kycDocumentsIdCnt == null) {
        break missingId;
      }

      id = R.id.kyc_documents_id_txt;
      TextView kycDocumentsIdTxt = ViewBindings.findChildViewById(rootView, id);
      if (kycDocumentsIdTxt == null) {
        break missingId;
      }

      id = R.id.kyc_documents_other_doc_cnt;
      FrameLayout kycDocumentsOtherDocCnt = ViewBindings.findChildViewById(rootView, id);
      if (kycDocumentsOtherDocCnt == null) {
        break missingId;
      }

      id = R.id.kyc_documents_other_doc_txt;
      TextView kycDocumentsOtherDocTxt = ViewBindings.findChildViewById(rootView, id);
      if (kycDocumentsOtherDocTxt == null) {
        break missingId;
      }

      // The separator is taken as a plain View, so its widget class is not constrained beyond
      // being a View.
      id = R.id.kyc_documents_separator;
      View kycDocumentsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (kycDocumentsSeparator == null) {
        break missingId;
      }

      id = R.id.kyc_documents_sow_cnt;
      FrameLayout kycDocumentsSowCnt = ViewBindings.findChildViewById(rootView, id);
      if (kycDocumentsSowCnt == null) {
        break missingId;
      }

      id = R.id.kyc_documents_sow_txt;
      TextView kycDocumentsSowTxt = ViewBindings.findChildViewById(rootView, id);
      if (kycDocumentsSowTxt == null) {
        break missingId;
      }

      id = R.id.kyc_documents_title;
      TextView kycDocumentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (kycDocumentsTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all ten children are found. A wrong root type
      // therefore shows up only in a layout that has every required ID.
      return new HolderKycDocumentsBinding((ConstraintLayout) rootView, kycDocumentsAddressCnt,
          kycDocumentsAddressTxt, kycDocumentsIdCnt, kycDocumentsIdTxt, kycDocumentsOtherDocCnt,
          kycDocumentsOtherDocTxt, kycDocumentsSeparator, kycDocumentsSowCnt, kycDocumentsSowTxt,
          kycDocumentsTitle);
    }
    // id still holds the last ID assigned before the break. If the sow text is absent, the message
    // ends in id/kyc_documents_sow_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
