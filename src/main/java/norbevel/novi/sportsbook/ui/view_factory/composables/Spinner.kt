/*
 * Keeps the menu's open flag in remembered state and routes every change through one setter, so
 * the local flag and the value reported to onExpand change together. Both the selected row and the
 * menu rows are drawn by caller lambdas.
 */
package norbevel.novi.sportsbook.ui.view_factory.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * Drop-down picker of strings: content draws the selected item, a tap on it opens the menu
 * (only when readOnlyValue is true, i.e. the value is picked from the list), onDropDownClicked
 * draws each menu row. Picking a row closes the menu and reports the item; every open/close is
 * reported through onExpand.
 */
@Composable
fun Spinner(
    modifier: Modifier = Modifier,
    readOnlyValue: Boolean = true,
    items: List<String>,
    selectedItem: String,
    onItemSelected: (String) -> Unit,
    content: @Composable (Modifier, String) -> Unit,
    onDropDownClicked: @Composable (Modifier, String) -> Unit,
    onExpand: (Boolean) -> Unit = {}
) {
    var expanded by remember { mutableStateOf(false) }
    val setExpanded = { value: Boolean ->
        expanded = value
        onExpand(value)
    }
    Box(modifier = modifier) {
        content(
            Modifier
                .fillMaxWidth()
                .clickable(enabled = readOnlyValue) { setExpanded(!expanded) },
            selectedItem
        )
        // Dismissal from outside the menu also goes through setExpanded(false), so onExpand hears
        // false in that case too.
        DropdownMenu(expanded = expanded, onDismissRequest = { setExpanded(false) }) {
            // Each row's click closes the menu before reporting the pick, so onItemSelected runs
            // with expanded already false.
            items.forEach { item ->
                DropdownMenuItem(onClick = {
                    setExpanded(false)
                    onItemSelected(item)
                }) {
                    onDropDownClicked(Modifier, item)
                }
            }
        }
    }
}
