/*
 * Shows a dialog for an unverified user placing a bet. The layout's link text is turned into a
 * tappable link to the configured KYC verification page, and tapping it routes to the account
 * screen's KYC section. The companion show method builds the fragment transaction, adds it to the
 * back stack and shows the dialog under a fixed tag.
 */
package norbevel.novi.sportsbook.dialogs

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel.MenuFragmentTypes
import norbevel.novi.sportsbook.utils.extensions.popIfExists
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import novi.norbevel.library.account.NoviAccountStorage

class BetSlipUnverifiedDialog: DialogFragment() {


    // view components
    private lateinit var txtLink: TextView


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_betslip_unverified, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // link

        txtLink = view.findViewById(R.id.alert_verify_link)

        // The layout's own text is wrapped so that a span can be laid over all of it. If the
        // configuration, its account pages or the KYC URL is null, no span is added and the text
        // stays plain.
        val builder = SpannableStringBuilder(txtLink.text)

        val link = NoviAccountStorage.shared.configuration?.accountPages?.kycVerification?.let { URLSpan(it) }

        if (link != null) builder.setSpan(link, 0, builder.length,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        txtLink.text = builder

        // The URLSpan only reacts to taps when the TextView uses LinkMovementMethod.
        txtLink.movementMethod = LinkMovementMethod.getInstance()

        // A tap routes to the KYC section only while the dialog is still attached to an activity,
        // and then dismisses the dialog in either case.
        txtLink.setOnClickListener {
            activity?.let {
                ActivityRouter.gotoAccount(it, MenuFragmentTypes.KYC)
            }
            safeDismiss(this)
        }


    }


    companion object {
        @Suppress("unused")
        @JvmStatic
        fun show(
            activity: FragmentActivity
        ): BetSlipUnverifiedDialog {
            val tag = "BetSlipUnverifiedDialog"
            // The same tag is used as the popIfExists key and as the show tag, so both refer to
            // the same dialog.
            val transaction: FragmentTransaction = activity.supportFragmentManager.popIfExists(tag)
            transaction.addToBackStack(null)
            val dlg = BetSlipUnverifiedDialog()
            // The style is set before show so that the theme is in place when the dialog is
            // created.
            dlg.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_Dialog)
            dlg.show(transaction, tag)
            return dlg
        }
    }

}
