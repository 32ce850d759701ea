/*
 * Observes CMS warning notifications from the user view model and turns each one into a top popup
 * in the given view group. On the home screen, a null notification hides the popup and marks the
 * stored warning disabled for home. On the casino screen, a null notification is ignored. A
 * non-null notification shows a unique popup with no dismissal timer. That popup's hide callback
 * calls disable or disableForCasino on the stored warning, depending on the screen.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.models.TopPopUpModel
import norbevel.novi.sportsbook.models.enums.TopPopupType
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.utils.extensions.lifecycleOwner
import java.lang.ref.WeakReference
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.CmsWarningModel
import novi.norbevel.library.account.models.disable
import novi.norbevel.library.account.models.disableForCasino
import novi.norbevel.library.account.models.disableForHome

class CmsWarningConformerImpl(
    private val activity: WeakReference<FragmentActivity>,
    private val userViewModel: UserViewModel,
    internal val topPopupConformer: TopPopupConformer,
) : CmsWarningConformer {
    override fun handleCmsWarningPopup(viewGroup: ViewGroup, isCasino: Boolean) {
        // Nothing is observed if the activity has been collected or yields no lifecycle owner.
        activity.get()?.lifecycleOwner()?.let { owner ->
            userViewModel.observeCmsMessageNotification(owner) { cmsWarningEntity ->
                handlePopup(viewGroup, isCasino).invoke(cmsWarningEntity)
            }
        }
    }

    private fun handlePopup(viewGroup: ViewGroup, isCasino: Boolean): (cmsWarningEntity: CmsWarningModel?) -> Unit {
        // Returned as a lambda, so each emission is handled with the captured view group and
        // screen flag.
        return { cmsWarningEntity ->
            val topPopup = TopPopUpModel(
                infoTitle = cmsWarningEntity?.content,
                hasDismissalTimer = false,
                popUpId = TopPopupType.CMS_WARNING.value,
            )
            when {
                (cmsWarningEntity == null && !isCasino) -> {
                    NoviAccountStorage.shared.cmsWarning?.disableForHome()
                    topPopupConformer.dismissPopup(viewGroup).invoke(topPopup)
                }
                // Casino screens leave any shown popup alone when the warning clears.
                cmsWarningEntity == null -> {}
                else -> topPopupConformer.showUniqueTopPopUpAction(onHideCallBack = {
                    if (!isCasino) {
                        NoviAccountStorage.shared.cmsWarning?.disable()
                    } else {
                        NoviAccountStorage.shared.cmsWarning?.disableForCasino()
                    }
                }, containedViewGroup = viewGroup).invoke(topPopup)
            }
        }
    }
}
