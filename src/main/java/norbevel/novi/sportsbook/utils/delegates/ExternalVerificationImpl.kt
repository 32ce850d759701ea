/*
 * Fetches a poker lobby URL through WebViewModel. When the response asks for verification, it
 * shows ExternalVerificationFragment first and fetches again after that screen reports success.
 * Both collaborators are weak references, so a collected view model, or a collected activity when
 * verification is needed, ends the request without calling onUrl.
 */
package norbevel.novi.sportsbook.utils.delegates

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.fragments.ExternalVerificationFragment
import norbevel.novi.sportsbook.ui.viewmodels.activities.WebViewModel
import java.lang.ref.WeakReference

class ExternalVerificationImpl(
    val webViewModel: WeakReference<WebViewModel>,
    val activity: WeakReference<FragmentActivity>
) : ExternalVerificationConformer {

    override fun fetchPokerUrl(lobby: String, onUrl: (String) -> Unit) {
        getUrl(lobby = lobby, onUrl = onUrl)
    }

    /**
     * Builds the callback handed to the verification screen: true repeats getUrl with the same
     * lobby and callback, and false does nothing.
     */
    private fun onVerificationActionCallBack(lobby: String, callBack: (String) -> Unit) =
        { result: Boolean ->
            if (result)
                getUrl(lobby = lobby, onUrl = callBack)
            else {
                Unit
            }
        }

    /**
     * A null response is dropped without calling onUrl.
     */
    private fun getUrl(lobby: String, onUrl: (String) -> Unit) {
        webViewModel.get()?.fetchPokerUrl(lobby = lobby) { value ->
            value ?: return@fetchPokerUrl
            // A true first value means verification is required, and in that case the second value
            // is not used.
            if (value.first)
                ExternalVerificationFragment.showVerification(
                    activity.get() ?: return@fetchPokerUrl,
                    onVerificationActionCallBack(lobby, onUrl)
                )
            else {
                // Only a non-blank second value that contains "http" reaches onUrl. For example,
                // null, "  " and "lobby/1" are all dropped.
                if (value.second.isNullOrBlank() || value.second?.contains("http") == false)
                    return@fetchPokerUrl
                onUrl(value.second.toString())
            }
        }
    }

}
