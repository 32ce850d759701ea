/*
 * Builds the maintenance page model that matches the given maintenance type and publishes it as
 * the loaded view state. It also turns a click on the page's action button into a navigation
 * action towards the other section. fetchData sets the state synchronously. onActionButtonClicked
 * emits from viewModelScope on a SharedFlow that has no replay, so only collectors that are active
 * when the action is emitted receive it.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.viewModelScope
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.models.maintenance.MaintenancePageModel
import norbevel.novi.sportsbook.models.maintenance.MaintenanceType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class MaintenancePageViewModel(application: VelbetecApplication) : BaseViewModel(application) {

    /**
     * Created with default settings, with no replay and no buffer, so an action emitted while
     * nothing is collecting is not kept.
     */
    private val _buttonAction = MutableSharedFlow<MaintenancePageButtonAction>()

    val buttonAction: SharedFlow<MaintenancePageButtonAction> = _buttonAction

    fun fetchData(type: MaintenanceType) {
        val model = when (type) {
            MaintenanceType.SPORTSBOOK -> MaintenancePageModel.SportsBookMaintenance()
            MaintenanceType.CASINO -> MaintenancePageModel.CasinoMaintenance()
        }

        this.viewState = ViewState.Loaded(model)
    }

    fun onActionButtonClicked(type: MaintenanceType) {
        val action = when (type) {
            // The button always leads away from the section under maintenance: a sportsbook outage
            // sends the user to casino, and a casino outage sends them to sportsbook.
            MaintenanceType.SPORTSBOOK -> MaintenancePageButtonAction.GoToCasino
            MaintenanceType.CASINO -> MaintenancePageButtonAction.GoToSportsBook
        }

        viewModelScope.launch { _buttonAction.emit(action) }
    }
}
