/*
 * Shows a rejected upload. createLayout sets the title and the retake button from the reject
 * reason in the view model's data store, and hooks an adapter and a page change callback to the
 * pager. onViewCreated attaches the reject handler to the current scan part, gives it to the
 * adapter and routes the back button to RejectBackCallback while the view lives. onDestroyView
 * unregisters the pager callback and detaches the handler.
 */
package com.ixrerex.defaultui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.ixrerex.core.models.automation.AutomationModel
import com.ixrerex.defaultui.R
import com.ixrerex.sdk.handler.IxrerexRejectHandler
import ixrerex.dui.IxrerexViewModel
import ixrerex.dui.RejectBackCallback
import ixrerex.dui.RejectUiButton
import ixrerex.dui.RejectUiData
import ixrerex.dui.RejectViewAdapter
import ixrerex.dui.RejectViewFactory
import ixrerex.dui.TipsPageChangeCallback

/**
 * The server rejected a picture or file: shows it with the reason and tips, and takes it again
 * when the user asks (or goes back).
 */
class RejectFragment : BaseFragment() {

    val ixrerexViewModel by activityViewModels<IxrerexViewModel>()

    /**
     * Created once per fragment, not per view. It is attached in onViewCreated and detached in
     * onDestroyView, so it is only bound while a view exists.
     */
    private val rejectHandler = IxrerexRejectHandler()
    private val adapter = RejectViewAdapter(RejectViewFactory)
    private var pager: ViewPager2? = null
    private val pageChangeCallback = TipsPageChangeCallback(this)

    override fun createLayout(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.ixrerex_fragment_reject, container, false).apply {
            val uiData = rejectUiData()
            findViewById<AppCompatTextView>(R.id.ixrerex_reject_title)?.text = uiData.title
            findViewById<MaterialButton>(R.id.ixrerex_reject_button)?.apply {
                uiData.button?.let { button ->
                    text = button.text
                    setOnClickListener(button.clickListener)
                }
            }
            pager = findViewById<ViewPager2>(R.id.ixrerex_reject_pager)?.also {
                it.adapter = adapter
                it.registerOnPageChangeCallback(pageChangeCallback)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ixrerexViewModel.getCurrentScanPart()?.let { rejectHandler.attach(it) }
        // Set before notifyDataSetChanged, so the pager redraws its pages from this handler.
        adapter.handler = rejectHandler
        adapter.notifyDataSetChanged()
        // Registered with viewLifecycleOwner, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { RejectBackCallback(this@RejectFragment)(this) }
        // When the handler has no parts, the tips are filled in here once, for position 0, into
        // the container of this view.
        if (rejectHandler.parts.isEmpty()) {
            view.findViewById<LinearLayoutCompat>(R.id.reject_tips_item_container)?.let {
                populateTipsContainer(it, layoutInflater, 0)
            }
        }
    }

    private fun rejectUiData(): RejectUiData {
        // A missing entry, or one that is not a RejectReason, gives null and so no tips. Otherwise
        // the tips are the reason's label followed by each detail's label, e.g. a labelled reason
        // with two details gives three tips.
        val reason = ixrerexViewModel.dataStore["currentRejectData"] as? AutomationModel.RejectReason
        return RejectUiData(
            title = getString(R.string.ixrerex_reject_title),
            tips = listOfNotNull(reason?.label) + reason?.details.orEmpty().map { it.label },
            button = RejectUiButton(getString(R.string.ixrerex_button_retake)) { retakeImage() }
        )
    }

    /** Fills [container] with the tips for the picture at [position]. */
    fun populateTipsContainer(container: LinearLayoutCompat?, inflater: LayoutInflater, position: Int) {
        container ?: return
        // Cleared first so repeated calls do not pile up rows; each tip is then drawn as one
        // bullet line.
        container.removeAllViews()
        rejectUiData().tips.forEach { tip ->
            val tipView = inflater.inflate(R.layout.ixrerex_fragment_bullet_point_item, container, false)
            tipView.findViewById<AppCompatTextView>(R.id.tv_bullet_point).text = "\u2022 $tip"
            container.addView(tipView)
        }
    }

    /** Takes the rejected picture again. */
    fun retakeImage() {
        rejectHandler.retake()
    }

    override fun onDestroyView() {
        pager?.unregisterOnPageChangeCallback(pageChangeCallback)
        pager = null
        rejectHandler.detach()
        super.onDestroyView()
    }
}
