/*
 * Shows a not-enough-funds dialog whose button sends the user to one of two places. It goes to the
 * account screen's KYC section when the account storage reports that SOW is needed, and to the
 * deposit screen otherwise. The caller's action, stored by the companion show method, runs each
 * time the dialog is dismissed.
 */
package norbevel.novi.sportsbook.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel.MenuFragmentTypes
import norbevel.novi.sportsbook.utils.extensions.popIfExists
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.UserModel

class NotEnoughFundsAlert : DialogFragment() {

    var onDismissAction: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_not_enough_funds, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.not_enough_funds_btn).setOnClickListener {
            val user = NoviAccountStorage.shared.user

            if (user is UserModel) {

            }

            // Nothing happens when the fragment is no longer attached to an activity, and this
            // click never dismisses the dialog.
            activity?.let {
               if (NoviAccountStorage.shared.needSOW()) {
                   ActivityRouter.gotoAccount(it, MenuFragmentTypes.KYC)
               } else {
                   ActivityRouter.gotoDeposit(it)
               }
            }
        }


    }

    override fun onDismiss(dialog: DialogInterface) {
        // The caller's action runs before the base dismissal handling.
        onDismissAction?.invoke()
        super.onDismiss(dialog)
    }


    companion object {


        @JvmStatic
        fun show(activity: FragmentActivity, action: () -> Unit):
                NotEnoughFundsAlert {

            val tag = "NotEnoughFundsAlert"
            // The transaction is added to the back stack before show commits it, so the dialog is
            // shown as a back-stack entry. The style is set first so that the theme applies when
            // the dialog is built.
            val transaction: FragmentTransaction = activity.supportFragmentManager.popIfExists(tag)
            transaction.addToBackStack(null)
            val dlg = NotEnoughFundsAlert()
            dlg.onDismissAction = action
            dlg.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_Dialog)
            dlg.show(transaction, tag)

            return dlg

        }


    }

}
