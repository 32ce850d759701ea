/*
 * Displays a configurable info pop-up whose title, body, button labels and visibilities come from
 * a PipInfoDialogData parcel passed in the arguments. The user's choices are reported through
 * three optional callbacks that the caller sets. The view binding is created in onCreateView,
 * filled and wired in initLayout from onViewCreated, and cleared in onDestroyView, while onStart
 * makes the window fill the screen. Submit runs the submit callback, then passes the checkbox
 * state, then dismisses. Any dismissal, including that one, ends in onDismissCallback.
 */
package norbevel.novi.sportsbook.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoPipPopUpBinding
import norbevel.novi.sportsbook.utils.delegates.casino_pip_dialog.PipInfoDialogData
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView

class CasinoPipInfoDialog : DialogFragment() {

    /**
     * The binding is null outside the span between onCreateView and onDestroyView, which is why
     * every use of it is a safe call.
     */
    private var binding: CasinoPipPopUpBinding? = null
    var checkBoxCheckedCallback: ((Boolean) -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null
    var submitCallback: (() -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CasinoPipPopUpBinding.inflate(this.layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val margin = 20
            val drawable = ColorDrawable(Color.TRANSPARENT)
            // The window is stretched to full size, while the transparent InsetDrawable leaves a
            // 20-pixel see-through border on every side of the background.
            val inset = InsetDrawable(drawable, margin)

            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialog.window?.setBackgroundDrawable(inset)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    private fun initLayout() {
        // On API 33 and above the typed getParcelable is used. Older releases read an untyped
        // Parcelable and cast it, so a missing or wrong-typed value yields a null model.
        val model = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                CASINO_PIP_DIALOG_MODEL, PipInfoDialogData::class.java
            ) else it.getParcelable<Parcelable>(CASINO_PIP_DIALOG_MODEL) as? PipInfoDialogData
        }

        // With no model, every text falls back to R.string.empty, the cancel button stays visible
        // and the checkbox stays hidden.
        binding?.dialogTitle?.text = getString(model?.titleText ?: R.string.empty)
        binding?.dialogText?.text = getString(model?.mainText ?: R.string.empty)
        binding?.cancelButton?.let { cancelBtn ->
            cancelBtn.toggleView(model?.cancelButtonVisibility ?: true)
            cancelBtn.text = getString(model?.cancelButtonText ?: R.string.empty)
        }
        binding?.submitButton?.text = getString(model?.submitButtonText ?: R.string.empty)

        binding?.cancelButton?.setSafeOnClickListener {
            safeDismiss(this@CasinoPipInfoDialog)
        }
        binding?.dismissButton?.setSafeOnClickListener {
            safeDismiss(this@CasinoPipInfoDialog)
        }
        binding?.submitButton?.setSafeOnClickListener {
            submitCallback?.invoke()
            // If the binding is already gone, the checkbox callback receives false.
            checkBoxCheckedCallback?.invoke(binding?.dontShowAgainCheckBox?.isChecked ?: false)
            safeDismiss(this@CasinoPipInfoDialog)
        }

        binding?.dontShowAgainCheckBox.toggleView(model?.dontShowAgainVisibility ?: false)
    }

    companion object {
        const val CASINO_PIP_DIALOG_MODEL = "CASINO.PIP_DIALOG_MODEL"
    }
}
