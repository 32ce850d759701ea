/*
 * Builds the content of a limits dropdown, with one menu item per option. Each item's click
 * handler is made from the shared selected-option state, the shared expanded state, the factory
 * and the limit item. Each item also gets a semantics test tag derived from its option.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.registration.models.LimitTypeModel
import norbevel.novi.sportsbook.ui.views.openSansFamily

import novi.norbevel.library.account.models.limits.Options

/**
 * A null options list gives an empty menu. The returned lambda is run later, inside the dropdown's
 * column scope.
 */
fun limitsDropdownContent(
    options: List<Options>?,
    selectedOption: MutableState<Options?>,
    factory: RegistrationStepFiveViewFactory,
    item: LimitTypeModel,
    expanded: MutableState<Boolean>
): @Composable() ColumnScope.() -> Unit = {
    options?.forEach { value ->
        DropdownMenuItem(
            onClick = SelectLimitOption(selectedOption, value, factory, item, expanded),
            modifier = Modifier.semantics(
                mergeDescendants = false,
                properties = OptionValueTestTag(value),
            )
        ) {
            // A non-null caption is used as is. Otherwise the captionInt string resource is shown,
            // falling back to R.string.empty when both are null.
            Text(
                text = value.caption ?: stringResource(id = value.captionInt ?: R.string.empty),
                color = colorResource(id = R.color.colorPrimaryDark),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFamily
            )
        }
    }
}
