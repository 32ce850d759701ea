/*
 * Fills the registration footer row from a RegistrationBottomModel and routes its user actions to
 * the callbacks it was built with. bind sets the footer images, the next button's enabled state
 * and animation, the consent sentence and every click handler. setAutoLink builds that sentence
 * with two tappable phrases whose URLs are read from NoviAccountStorage at tap time. Listeners are
 * set again on every bind, replacing those left from the previous model.
 */
package norbevel.novi.sportsbook.ui.binders.registration

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RegistrationBottomHolderBinding
import norbevel.novi.sportsbook.models.registration.RegisterButtonState
import norbevel.novi.sportsbook.models.registration.RegistrationBottomModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.withClickableSpanCustomColor
import novi.norbevel.library.account.NoviAccountStorage

class RegistrationBottomViewHolder(
    val binding: RegistrationBottomHolderBinding,
    private val goToWebViewScreen: (String) -> Unit,
    private val openAccount: () -> Unit,
    private val checkBoxOffers: (Boolean) -> Unit,
    private val goToLoginScreen: () -> Unit,
    private val chatCallback: () -> Unit,
) :
    BaseItemViewHolder<RegistrationBottomModel>(binding.root) {


    override fun bind(data: RegistrationBottomModel) {

        binding.footerView.submitData(data.footerImageList)

        binding.next.isEnabled = data.isEnable
        // startAnimationBack runs only for the NORMAL state; any other state leaves the button as
        // the previous bind or click left it.
        if (data.state == RegisterButtonState.NORMAL) binding.next.startAnimationBack()
        setAutoLink(data.ageLimit)
        binding.boxUserOffers.setOnCheckedChangeListener { _, isChecked ->
            checkBoxOffers(isChecked)
        }

        binding.next.setSafeOnClickListener {
            binding.next.startAnimation()
            openAccount()
        }

        binding.alreadyHaveAccountLayout.setOnClickListener {
            goToLoginScreen()
        }

        binding.footerView.onChatBtnClick = {
            chatCallback()
        }
    }

    private fun setAutoLink(ageList: Int?) {
        val termsAndCondition = context.getString(R.string.product_menu_terms)
        val gdrt = context.getString(R.string.gdpr_title)
        // The format arguments are, in order, the age, the terms title and the privacy title; a
        // null age is passed on as null.
        val phrases = context.getString(R.string.account_open_consent,
            ageList?.toString(),
            termsAndCondition, gdrt)
        val spannableBuilder = SpannableString(phrases)
        // The clickable parts are the same strings inserted into the sentence, so each span
        // targets that inserted text.
        spannableBuilder.withClickableSpanCustomColor(color = ContextCompat.getColor(context, R.color.blueLight),
            clickablePart = termsAndCondition) {
            // The URL is looked up on each tap; if the configuration or the page URL is null, the
            // tap does nothing.
            NoviAccountStorage.shared.configuration?.infoPages?.termsAndConditions?.let { url ->
                goToWebViewScreen(url)
            }
        }

        spannableBuilder.withClickableSpanCustomColor(
            color = ContextCompat.getColor(context, R.color.blueLight),
            clickablePart = gdrt) {
            NoviAccountStorage.shared.configuration?.infoPages?.privacyPolicy?.let { url ->
                goToWebViewScreen(url)
            }
        }

        // LinkMovementMethod lets the text view deliver taps to the clickable spans.
        binding.consentTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.consentTextView.text = spannableBuilder
    }
}
