/*
 * Declares a view model with an empty body, so BaseViewModel supplies all of its behaviour.
 */
package norbevel.novi.sportsbook.ui.viewmodels.novileague

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel

class NovileagueContainerViewModel(app: VelbetecApplication) : BaseViewModel(app) {

}
