/*
 * Shows a 16 dp checkbox whose ticks are turned into pipeline requests instead of changing its own
 * state. Ticking asks for the search view through navigationValue, unticking clears selectedMatch,
 * and while buttonState is LOADING ticks are ignored. Each request is posted from a coroutine
 * launched in the given scope.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest.screen

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestButtonState
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestPipelines
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestViewModel
import norbevel.novi.betrequestmodule.ui.models.BetRequestViewFactoryModel
import norbevel.novi.compose_arch_module.theme.colorLightCyan

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun BetRequestCheckbox(
    model: BetRequestViewFactoryModel,
    scope: CoroutineScope,
    pipes: BetRequestPipelines
) {
    // The checked state is only read from model.isChecked, and the tap handler never writes it, so
    // the box does not change until that value changes.
    Checkbox(
        checked = model.isChecked.value,
        colors = CheckboxDefaults.colors(
            checkedColor = colorLightCyan,
            uncheckedColor = Color.White,
            checkmarkColor = Color.White,
            disabledColor = Color.White,
            disabledIndeterminateColor = Color.Red
        ),
        modifier = Modifier
            .width(16.dp)
            .height(16.dp),
        onCheckedChange = { newState ->
            when {
                // This is tested first, so a tap during loading posts nothing, whether it would
                // tick or untick.
                model.buttonState.value == BetRequestButtonState.LOADING -> {
                    // do nothing
                }
                // True newState means the box was unticked, so it asks for SEARCHVIEW and stays
                // unticked.
                newState -> {
                    scope.launch {
                        pipes.navigationValue.postValue(BetRequestViewModel.BetRequestDestinations.SEARCHVIEW)
                    }
                }
                else -> {
                    // Unticking clears the match by posting null to selectedMatch.
                    scope.launch {
                        pipes.selectedMatch.postValue(null)
                    }
                }
            }

        }
    )
}
