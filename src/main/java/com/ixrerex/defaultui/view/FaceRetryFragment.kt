/*
 * Shows a face-scan retry screen and starts the retry. It reads the retry reason stored under
 * "currentRetryData" in the activity-scoped view model and turns its code into a title, an image
 * and bullet-point tips. createLayout inflates the views and fills them through
 * populateTipsContainer. For FACE_JALLELOR scans, the code is first translated by
 * mapJallelorRetryCodeToFaceRetryReasonOrNull before the face-code table is used. A scanStep
 * observer, attached in onViewCreated and removed in onDestroyView, drives the button and the
 * host's loading view once the user presses retry.
 */
package com.ixrerex.defaultui.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.ixrerex.commons.log.Log
import com.ixrerex.defaultui.R
import com.ixrerex.sdk.enums.IxrerexScanMode
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.retry.IxrerexRetryReason
import ixrerex.dui.IxrerexViewModel
import ixrerex.dui.RetryUiData

class FaceRetryFragment : BaseFragment() {

  /**
   * View references are set in createLayout and cleared in onDestroyView, so they are null
   * whenever no view exists; every use goes through a safe call.
   */
  private var retryTitle: AppCompatTextView? = null
  private var retryImageView: AppCompatImageView? = null
  private var retryButton: MaterialButton? = null

  private val ixrerexViewModel: IxrerexViewModel by activityViewModels()

  /**
   * PREPARE puts the retry button into its loading state. IMAGE_TAKEN asks the host callback, if
   * there is one, to show progress with the analyzing title. All other steps, and null, are
   * ignored.
   */
  private val scanStepObserver = Observer<IxrerexScanStep?> { ixrerexScanStep ->
    Log.i("FaceRetryFragment", "Event ${ixrerexScanStep?.name} received")
    when (ixrerexScanStep) {
      IxrerexScanStep.PREPARE -> showLoading(retryButton)
      IxrerexScanStep.IMAGE_TAKEN -> callback?.updateLoadingState(
        LoadingView.State(
          viewState = LoadingView.ViewState.PROGRESS,
          title = getString(R.string.ixrerex_analyzing_biometric)
        )
      )
      else -> {}
    }
  }

  override val requestedOrientation: Int? = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

  override fun onStart() {
    super.onStart()
    // Runs each time the fragment starts and puts the retry label back on the button, clearing a
    // loading state left by an earlier press.
    hideLoadingAndShowText(retryButton, R.string.ixrerex_button_retry)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initObservers()

    // On a recreated view, replay the image-taken step so the loading state is shown again
    if (savedInstanceState != null && ixrerexViewModel.scanStep.value == IxrerexScanStep.IMAGE_TAKEN) {
      scanStepObserver.onChanged(ixrerexViewModel.scanStep.value)
    }
  }

  private fun initObservers() {
    // Bound to viewLifecycleOwner, so the observer only receives updates while the view exists.
    ixrerexViewModel.scanStep.observe(viewLifecycleOwner, scanStepObserver)
  }

  /**
   * Picks display data by code. For example, 3004 gives the too-dark title, two tips (too dark and
   * lighting) and the dark image. Any code without a branch, 3001 included, gets the generic title
   * and image with three tips.
   */
  private fun getUiDataForFaceRetryCode(retryCode: Int) = when (retryCode) {
    3006 -> RetryUiData(
      title = getString(R.string.ixrerex_face_reject_title_obscured_face),
      tips = listOf(
        getString(R.string.ixrerex_face_help_obscured_face),
        getString(R.string.ixrerex_face_help_generic_angle),
        getString(R.string.ixrerex_face_help_generic_center)
      ),
      faceImage = R.drawable.ixrerex_ic_face_reject_sunglasses
    )
    3005 -> RetryUiData(
      title = getString(R.string.ixrerex_face_reject_title_eyes_closed),
      tips = listOf(
        getString(R.string.ixrerex_face_help_eyes_closed),
        getString(R.string.ixrerex_face_help_lighting)
      ),
      faceImage = R.drawable.ixrerex_ic_face_reject_sunglasses
    )
    3008 -> RetryUiData(
      title = getString(R.string.ixrerex_face_reject_title_sunglasses),
      tips = listOf(
        getString(R.string.ixrerex_face_help_sunglasses),
        getString(R.string.ixrerex_face_help_generic_angle),
        getString(R.string.ixrerex_face_help_generic_center)
      ),
      faceImage = R.drawable.ixrerex_ic_face_reject_sunglasses
    )
    3007 -> RetryUiData(
      title = getString(R.string.ixrerex_face_reject_title_multiple_people),
      tips = listOf(
        getString(R.string.ixrerex_face_help_multiple_people),
        getString(R.string.ixrerex_face_help_generic_angle),
        getString(R.string.ixrerex_face_help_generic_center)
      ),
      faceImage = R.drawable.ixrerex_ic_face_reject_multiple
    )
    3004 -> RetryUiData(
      title = getString(R.string.ixrerex_face_reject_title_too_dark),
      tips = listOf(
        getString(R.string.ixrerex_face_help_too_dark),
        getString(R.string.ixrerex_face_help_lighting)
      ),
      faceImage = R.drawable.ixrerex_ic_face_reject_dark
    )
    3003 -> RetryUiData(
      title = getString(R.string.ixrerex_face_reject_title_too_bright),
      tips = listOf(
        getString(R.string.ixrerex_face_help_too_bright),
        getString(R.string.ixrerex_face_help_lighting)
      ),
      faceImage = R.drawable.ixrerex_ic_face_reject_lighting
    )
    3002 -> RetryUiData(
      title = getString(R.string.ixrerex_face_reject_title_too_much_movement),
      tips = listOf(
        getString(R.string.ixrerex_face_help_too_much_movement),
        getString(R.string.ixrerex_face_help_generic_angle),
        getString(R.string.ixrerex_face_help_generic_center)
      ),
      faceImage = R.drawable.ixrerex_ic_face_reject_movement
    )
    else -> RetryUiData(
      title = getString(R.string.ixrerex_face_reject_title_generic),
      tips = listOf(
        getString(R.string.ixrerex_face_help_lighting),
        getString(R.string.ixrerex_face_help_generic_angle),
        getString(R.string.ixrerex_face_help_generic_center)
      ),
      faceImage = R.drawable.ixrerex_ic_reject_face_general
    )
  }

  /**
   * Has a side effect: it resets the button to its retry label before building the data.
   */
  private fun getUiDataForJallelorRetryReason(retryReason: IxrerexRetryReason): RetryUiData {
    hideLoadingAndShowText(retryButton, R.string.ixrerex_button_retry)

    // A known code is translated and looked up in the face table; for example, 103 becomes 3004
    // and gets the too-dark screen. An unknown code gives null, so the generic title and image are
    // shown with the reason's own message as the only tip.
    return mapJallelorRetryCodeToFaceRetryReasonOrNull(retryReason.code)?.let { getUiDataForFaceRetryCode(it) }
      ?: RetryUiData(title = getString(R.string.ixrerex_face_reject_title_generic),
        tips = listOf(retryReason.message),
        faceImage = R.drawable.ixrerex_ic_reject_face_general)
  }

  // Maps jalleLor retry codes onto the face retry codes handled by getUiDataForFaceRetryCode
  private fun mapJallelorRetryCodeToFaceRetryReasonOrNull(jallelorRetryCode: Int): Int? = when (jallelorRetryCode) {
    // Codes 2 and 100 map to 3001, which has no branch of its own in getUiDataForFaceRetryCode, so
    // they get the generic title, image and tips rather than the jalleLor message.
    2, 100 -> 3001
    105 -> 3005
    108 -> 3008
    109 -> 3006
    112 -> 3007
    103 -> 3004
    101 -> 3002
    102 -> 3003
    else -> null
  }

  private fun populateTipsContainer(container: ViewGroup, inflater: LayoutInflater) {
    // If nothing is stored under this key, the method returns early and the title, image and tips
    // stay as the layout inflated them.
    val currentRetryData = ixrerexViewModel.dataStore["currentRetryData"] as IxrerexRetryReason? ?: return
    val currentScanPart = ixrerexViewModel.getCurrentScanPart()
    // Only FACE_JALLELOR codes are translated first; other scan modes, or no current scan part, use
    // the code directly as a face retry code.
    val retryUiData = when (currentScanPart?.scanMode) {
      IxrerexScanMode.FACE_JALLELOR -> getUiDataForJallelorRetryReason(currentRetryData)
      else -> getUiDataForFaceRetryCode(currentRetryData.code)
    }

    val (title, tips: List<String>, faceImage) = retryUiData
    retryTitle?.text = title

    retryImageView?.apply {
      setImageResource(faceImage)
      // The title doubles as the image's accessibility description.
      contentDescription = title
    }

    // Tips are appended without clearing the container; this is only correct because createLayout
    // always passes a freshly inflated container.
    tips.forEach { tip ->
      val tipView = inflater.inflate(R.layout.ixrerex_fragment_bullet_point_item, container, false)
      // Each tip gets a bullet character and a space in front of it.
      tipView.findViewById<AppCompatTextView>(R.id.tv_bullet_point).text = "\u2022 $tip"
      container.addView(tipView)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The observer is also removed explicitly, so no update reaches the view references after they
    // are cleared below.
    ixrerexViewModel.scanStep.removeObserver(scanStepObserver)
    retryTitle = null
    retryImageView = null
    retryButton = null
  }

  /**
   * The views are looked up before populateTipsContainer runs. That order matters because it
   * writes to retryTitle and retryImageView, and the FACE_JALLELOR path reads retryButton.
   */
  override fun createLayout(inflater: LayoutInflater, container: ViewGroup?): View = inflater.inflate(R.layout.ixrerex_fragment_face_retry, container, false).apply {
    retryTitle = findViewById(R.id.tv_face_retry_title)
    retryImageView = findViewById(R.id.iv_face_retry_image)

    retryButton = findViewById<MaterialButton>(R.id.btn_face_retry)?.also {
      it.setOnClickListener {
        // The retry reason is read when the button is clicked, not when the layout is built. If
        // none is stored, the click does nothing and no loading is shown.
        val retryReason = ixrerexViewModel.dataStore["currentRetryData"] as IxrerexRetryReason? ?: return@setOnClickListener
        showLoading(retryButton)
        try {
          ixrerexViewModel.retry(retryReason)
        } catch (e: Exception) {
          Log.d("Retry reason not valid: ${retryReason}")
        }
      }
      it.visibility = View.VISIBLE
    }

    // If the layout has no tips container, the title and image are not filled in either.
    findViewById<LinearLayoutCompat?>(R.id.face_retry_tips_container)?.let {
      populateTipsContainer(it, inflater)
    }
  }

}
