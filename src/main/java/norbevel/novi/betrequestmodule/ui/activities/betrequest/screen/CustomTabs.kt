/*
 * Draws a pill-shaped row of two tabs, "Active" and "Completed", whose selection lives only in
 * local remembered state. A click stores the tab's index and triggers recomposition, and each tab
 * picks its modifier by comparing its index with that state. The chosen tab turns white and the
 * other takes the row's blue, so the colour swap stands in for the hidden indicator. The selection
 * is never passed out to callers.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun CustomTabs() {
    // Starts at 0, the "Active" tab; remember keeps the value across recompositions so a click is
    // not lost.
    var selectedIndex by remember { mutableStateOf(0) }
    val list = listOf("Active", "Completed")

    val backgroundColor = Color(0xFF1E76DA)

    // Order matters: the outer padding sits outside the clip, while the 1 dp padding after it
    // insets the tabs inside the rounded edge.
    TabRow(
        // Our selected tab is our current tab
        selectedTabIndex = selectedIndex,
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(50))
            .padding(1.dp),
        backgroundColor = backgroundColor,
        indicator = {},
    ) {
        // Adding each tab using Tabs
        // provided by material
        list.forEachIndexed { index, text ->
            val selected = selectedIndex == index
            Tab(selected = selected,
                // Change the current tab
                onClick = { selectedIndex = index },
                // Inside modifier, apply clip modifier
                // and pass the RoundedCornerShape(50%)
                modifier =
                if (selected) {
                    // Clip comes before background so the white fill takes the pill shape instead
                    // of a rectangle.
                    Modifier
                        .clip(RoundedCornerShape(50))
                        .background(Color.White)
                } else {
                    Modifier
                        .clip(RoundedCornerShape(50))
                        .background(backgroundColor)
                },
                text = {
                    Text(
                        text = text,
                        color = Color(0xFF6FAAEE)
                    )
                })
        }
    }
}
