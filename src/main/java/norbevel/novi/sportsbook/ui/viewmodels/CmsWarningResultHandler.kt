/*
 * Handles a CMS warning fetch result. A failure, a null value or a warning whose isEnabled is not
 * true returns early. Otherwise the warning is first cached in NoviAccountStorage.shared and then
 * posted through the view model.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import kotlin.Result
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.CmsWarning
import novi.norbevel.library.account.models.CmsWarningModel

/**
 * Stores and posts a CMS warning only when it loads successfully and is enabled.
 */
internal class CmsWarningResultHandler (
    private val viewModel: UserViewModel
) : (Result<CmsWarningModel>) -> Unit{

    override fun invoke(it: Result<CmsWarningModel>) {
        val warning = it.getOrNull() ?: return

        // A null isEnabled counts as disabled, so the stored warning stays unchanged.
        if(warning.isEnabled != true) return

        NoviAccountStorage.shared.cmsWarning = CmsWarning(cachedCmsWarning = warning)
        viewModel.postCmsMessageNotification(warning)
    }
}
