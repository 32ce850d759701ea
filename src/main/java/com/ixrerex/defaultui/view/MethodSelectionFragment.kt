/*
 * Builds a screen offering two ways to acquire a document: a camera photo or a file upload. Both
 * come from one layout with two rows that share the same inner item views. Each row gets a label,
 * a hidden description and a 40 dp icon. A tap sets the acquire mode on the current credential of
 * the activity-scoped view model and then starts that credential. A tap does nothing unless that
 * credential is a document credential.
 */
package com.ixrerex.defaultui.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import com.ixrerex.commons.utils.dpToPx
import com.ixrerex.defaultui.R
import com.ixrerex.sdk.credentials.IxrerexDocumentCredential
import com.ixrerex.sdk.enums.IxrerexAcquireMode
import ixrerex.dui.IxrerexViewModel

class MethodSelectionFragment : BaseFragment() {

    /**
     * Scoped to the activity, so this fragment reads the same current credential as other
     * fragments in that activity.
     */
    private val ixrerexViewModel by activityViewModels<IxrerexViewModel>()

    override fun createLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.ixrerex_fragment_method_selection, container, false).apply {
            val context = context
            // Converted once and reused for both icons; at a density of 2 this gives 80 pixels.
            val dpSize = 40.dpToPx(context)

            findViewById<LinearLayoutCompat>(R.id.dv_photo_container)?.run {
                // Lookups run inside the row, so the shared item IDs resolve to this row's own
                // views.
                findViewById<AppCompatTextView>(R.id.item_name)?.run {
                    text = getString(R.string.ixrerex_dv_method_photo_button)
                }
                findViewById<AppCompatTextView>(R.id.item_desc)?.apply {
                    isGone = true
                }
                findViewById<AppCompatImageView>(R.id.item_icon)?.run {
                    setImageResource(R.drawable.ixrerex_ic_camera)
                    // The inflated layout params are changed in place, so both sides become the
                    // same square size.
                    layoutParams.width = dpSize
                    layoutParams.height = dpSize
                }

                isClickable = true
                isFocusable = true
                setOnClickListener {
                    (ixrerexViewModel.currentCredential as? IxrerexDocumentCredential)
                        ?.run {
                            // The mode is set before startCredential so the start uses the chosen
                            // mode.
                            setConfiguration(IxrerexAcquireMode.CAMERA)
                            ixrerexViewModel.startCredential()
                        }
                }
            }

            // Same setup as the photo row, differing only in the label, the icon and the FILE
            // mode.
            findViewById<LinearLayoutCompat>(R.id.dv_file_container)?.run {
                findViewById<AppCompatTextView>(R.id.item_name)?.run {
                    text = getString(R.string.ixrerex_dv_method_upload_pdf_button)
                }
                findViewById<AppCompatTextView>(R.id.item_desc)?.apply {
                    isGone = true
                }
                findViewById<AppCompatImageView>(R.id.item_icon)?.run {
                    setImageResource(R.drawable.ixrerex_upload_file)
                    layoutParams.width = dpSize
                    layoutParams.height = dpSize
                }

                isClickable = true
                isFocusable = true
                setOnClickListener {
                    (ixrerexViewModel.currentCredential as? IxrerexDocumentCredential)
                        ?.run {
                            // If the cast yields null, the safe call skips both lines and the tap
                            // is ignored.
                            setConfiguration(IxrerexAcquireMode.FILE)
                            ixrerexViewModel.startCredential()
                        }
                }
            }
        }
    }
}
