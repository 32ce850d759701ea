/*
 * Renders the rows of a limit-time dropdown as the content lambda of a Compose column. Clicking a
 * row stores it as the selected option, closes the menu through the shared expanded state, and
 * posts the item to the step-five pipelines' limitSelection. Each row carries a UI-test tag from
 * its optionLimitSelection name and shows its title string resource.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.registration.models.LimitTimeSelection
import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepFivePipeLines
import norbevel.novi.sportsbook.ui.views.openSansFamily

/**
 * Both MutableState arguments are shared with the hosting menu, so a click here changes that
 * menu's selection and open flag; factory.pipelines must be a RegistrationStepFivePipeLines, or a
 * click throws ClassCastException.
 */
internal class InputLimitsDropdownContent(
    private val items: ArrayList<LimitTimeSelection>,
    private val factory: RegistrationStepFiveViewFactory,
    private val selectedOption: MutableState<LimitTimeSelection?>,
    private val expanded: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Rows appear in list order, and an empty list yields an empty menu.
        items.forEach { item ->
            DropdownMenuItem(
                modifier = Modifier.semantics(mergeDescendants = false, {
                    // Because mergeDescendants is false, this node keeps its own tag and does not
                    // merge the Text's semantics into itself.
                    testTag = item.optionLimitSelection.name
                }),
                onClick = {
                    selectedOption.value = item
                    expanded.value = false
                    (factory.pipelines as RegistrationStepFivePipeLines)
                        .limitSelection
                        .postValue(item)
                }
            ) {
                // Color, size, weight and font are the same for every row; only the title resource
                // varies.
                Text(
                    text = stringResource(id = item.title),
                    color = colorResource(id = R.color.colorPrimaryDark),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansFamily
                )
            }
        }
    }
}
