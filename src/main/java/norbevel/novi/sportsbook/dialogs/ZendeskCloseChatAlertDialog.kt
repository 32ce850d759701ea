/*
 * Shows a two-button confirmation and routes each press to a caller-supplied callback. The
 * companion show() returns an instance already tagged in the activity's fragment manager, and
 * otherwise builds and commits a new one. Listeners are attached from the view binding, which
 * exists only between onCreateView and onDestroyView.
 */
package norbevel.novi.sportsbook.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.databinding.DialogZendeskChatCloseBinding
import norbevel.novi.sportsbook.utils.extensions.safeDismiss

/**
 * A non-cancelable confirmation. Each button dismisses the dialog before running its own callback.
 * The callbacks are held only in memory, so an instance the fragment manager recreates has none.
 */
class ZendeskCloseChatAlertDialog(
    private val submitCallBack: (Unit) -> Unit = {},
    private val cancelCallBack: (Unit) -> Unit = {}
) : DialogFragment() {

    // Binding
    private var binding: DialogZendeskChatCloseBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogZendeskChatCloseBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Listeners are set again on every resume; each assignment replaces the previous one, so a
        // press fires its callback once.
        binding?.submitBtn?.setOnClickListener {
            safeDismiss()
            submitCallBack(Unit)
        }

        binding?.cancelBtn?.setOnClickListener {
            safeDismiss()
            cancelCallBack(Unit)
        }
    }

    companion object {

        @JvmStatic
        fun show(
            activity: FragmentActivity,
            submitCallBack: (Unit) -> Unit,
            cancelCallBack: (Unit) -> Unit,
        ): ZendeskCloseChatAlertDialog {
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()

            val prev = fm.findFragmentByTag(ZendeskCloseChatAlertDialog::class.java.simpleName)
            // An existing dialog under this tag is returned as it is; the callbacks passed here
            // are not attached to it, and nothing new is shown.
            if (prev != null) {
                (prev as? DialogFragment)?.let { return it as ZendeskCloseChatAlertDialog }
            }
            // Records the show as a back-stack entry, which dismissing the dialog pops.
            ft.addToBackStack(null)
            val dialog = ZendeskCloseChatAlertDialog(submitCallBack, cancelCallBack)
            dialog.isCancelable = false
            // Adds the dialog under the class-name tag and commits the transaction.
            dialog.show(ft, ZendeskCloseChatAlertDialog::class.java.simpleName)
            return dialog
        }
    }

}
