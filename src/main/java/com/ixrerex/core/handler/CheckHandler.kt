package com.ixrerex.core.handler

import android.graphics.Bitmap
import android.widget.RelativeLayout
import com.ixrerex.commons.log.Log
import com.ixrerex.core.scanpart.ScanPart
import com.ixrerex.core.views.CheckView
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.scanpart.IxrerexScanPart
import ixrerex.core.CheckHandlerAware
import ixrerex.core.RoundedImageView

abstract class CheckHandler<I : CheckHandlerAware> {
    internal val bitmaps = mutableMapOf<IxrerexCredentialPart, Bitmap>()
    /**
     * Views that received an image, kept so that clear can detach them.
     */
    private val renderedViews = mutableListOf<CheckView<*>>()
    var checkInterface: I? = null

    /**
     * List of parts for which [ScanPart] did store images
     */
    val parts: List<IxrerexCredentialPart>
        get() = bitmaps.keys.toList()

    internal fun addBitmap(credentialPart: IxrerexCredentialPart, bitmap: Bitmap) {
        // A second call for the same part replaces the stored bitmap.
        bitmaps[credentialPart] = bitmap
    }

    fun attach(scanPart: IxrerexScanPart) {
        try {
            val any = scanPart.scanPart
            @Suppress("UNCHECKED_CAST")
            checkInterface = any as I
            checkInterface?.setCheckHandler(this)
        } catch (e: Exception) {
            Log.printStackTrace(e)
        }
    }

    internal fun clear() {
        // Views are detached before bitmaps are recycled, so no rendered view keeps showing a
        // recycled bitmap.
        renderedViews.forEach { it.detach() }
        renderedViews.clear()
        bitmaps.forEach { it.value.recycle() }
        bitmaps.clear()
    }

    internal fun detach() {
        clear()
        // Unlike clear, this also drops the link to the scan part implementation.
        checkInterface = null
    }

    /**
     * Check if [scanStep] is valid for the attached capture part implementation
     */
    internal abstract fun isValidForScanStep(scanStep: IxrerexScanStep?): Boolean

    /**
     * Check if image is available for [IxrerexCredentialPart]
     */
    fun hasPart(credentialPart: IxrerexCredentialPart): Boolean {
        return bitmaps.containsKey(credentialPart)
    }

    /**
     * Renders the image of [IxrerexCredentialPart] to [CheckView]
     */
    fun renderPart(credentialPart: IxrerexCredentialPart, view: CheckView<*>) {
        // For a part with no bitmap, nothing is added and the view is not tracked.
        if (!bitmaps.containsKey(credentialPart)) return

        val imageView = RoundedImageView(view.context)
        imageView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT)
        imageView.setImage(
            bitmaps[credentialPart],
            view.cornerRadius,
            view.borderColor
        )
        view.addView(imageView)

        // The view is recorded so clear can detach it; rendering into the same view twice records
        // it twice.
        renderedViews += view
    }
}
