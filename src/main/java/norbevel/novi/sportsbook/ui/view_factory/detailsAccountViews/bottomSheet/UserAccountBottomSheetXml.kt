/*
 * Shows a bottom sheet that cannot be dragged, with a message taken from a string resource and two
 * buttons, and reports the user's choice to a callback. newInstance puts the message id into the
 * arguments and the callback into a field. onViewCreated wires up the buttons. onDismiss then
 * passes the callback true only if the positive button was pressed first, and false for any other
 * way the sheet closes.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.bottomSheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.UserAccountBottomSheetBinding
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UserAccountBottomSheetXml : BottomSheetDialogFragment() {

    /**
     * This is set only by newInstance and is held in memory rather than in the arguments Bundle.
     */
    private var callback: ((Boolean) -> Unit)? = null
    var binding: UserAccountBottomSheetBinding? = null
    /**
     * Only the positive button sets this to true, and onDismiss reads it once.
     */
    private var isPositiveButtonPressed: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UserAccountBottomSheetBinding.inflate(
            inflater, container, false
        )
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }
    override fun getTheme() = R.style.CustomBottomSheetDialogThemeBinders

    override fun onStart() {
        super.onStart()
        // By onStart the dialog and its sheet view exist, so dragging can be turned off here and
        // the sheet cannot be swiped down.
        dialog?.let { dialog -> getBottomSheetBehavior(dialog)?.isDraggable = false }
    }

    /**
     * This looks up the Material sheet container by its id; if the view is absent it returns null
     * and nothing changes.
     */
    private fun getBottomSheetBehavior(dialog: Dialog) =
        dialog.findViewById<View>(R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it)
        }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references once the view is destroyed, which is why
        // every later use goes through safe calls.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including from safeDismiss in both buttons, so the
        // callback fires exactly once per close.
        callback?.invoke(isPositiveButtonPressed)
    }

    private fun initLayout() {
        binding?.positiveButton?.setSafeOnClickListener {
            isPositiveButtonPressed = true
            safeDismiss()
        }
        binding?.negativeButton?.setSafeOnClickListener {
            safeDismiss()
        }
        // The message text is resolved from the resource id stored under MESSAGE; with no
        // arguments the layout's own text stays.
        binding?.message?.let { textView ->
            arguments?.let { bundle ->
                textView.text = getString(bundle.getInt(MESSAGE))
            }
        }
    }

    companion object {
        private const val MESSAGE = "MESSAGE"

        fun newInstance(
            @StringRes message: Int,
            callback: ((Boolean) -> Unit)?,
        ) = UserAccountBottomSheetXml().apply {
            // The message id goes into the arguments so that it is still available after the view
            // is rebuilt.
            this.callback = callback
            arguments = Bundle().apply {
                putInt(MESSAGE, message)
            }
        }
    }
}
