/*
 * Lets the user pick a file for a document credential. Whenever the scan step turns to
 * ATTACH_FILE, the choose button is enabled again and, on a first creation, the system document
 * picker opens by itself. A picked file disables the button with the loading label and goes to the
 * view model through attachFile. Cancelling the picker changes nothing.
 */
package com.ixrerex.defaultui.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.google.android.material.button.MaterialButton
import com.ixrerex.defaultui.R
import com.ixrerex.sdk.enums.IxrerexScanStep
import ixrerex.dui.IxrerexViewModel

/**
 * File upload of a document credential: when the scan part asks for a file, the system's
 * document picker opens; the chosen picture or PDF goes to the scan part.
 */
class UploadDocumentFragment : BaseFragment() {

    private val ixrerexViewModel by activityViewModels<IxrerexViewModel>()

    private var chooseButton: MaterialButton? = null

    /**
     * Registered in a field initializer, so it exists before the fragment is created, as the
     * activity result API requires.
     */
    private val pickDocument = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) {
            showLoading(chooseButton)
            ixrerexViewModel.attachFile(uri)
        }
    }

    override fun createLayout(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.ixrerex_fragment_upload_document, container, false).apply {
            chooseButton = findViewById<MaterialButton>(R.id.ixrerex_upload_button)?.also {
                it.setOnClickListener { openPicker() }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ixrerexViewModel.scanStep.observe(viewLifecycleOwner) { step ->
            if (step == IxrerexScanStep.ATTACH_FILE) {
                hideLoadingAndShowText(chooseButton, R.string.ixrerex_upload_choose_file)
                // Skipped when the fragment is re-created with saved state, so a re-created screen
                // does not open the picker on its own; the button still opens it.
                if (savedInstanceState == null) openPicker()
            }
        }
    }

    private fun openPicker() {
        pickDocument.launch(MIME_TYPES)
    }

    override fun onDestroyView() {
        chooseButton = null
        super.onDestroyView()
    }

    companion object {
        /** Pictures and PDFs, the files the server reads. */
        val MIME_TYPES = arrayOf("image/jpeg", "image/png", "image/webp", "application/pdf")
    }
}
