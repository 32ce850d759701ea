/*
 * Empty view model that only binds BaseViewModel to the application.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel

class PendingWithdrawalsViewModel(
    app: VelbetecApplication
) : BaseViewModel(app)
