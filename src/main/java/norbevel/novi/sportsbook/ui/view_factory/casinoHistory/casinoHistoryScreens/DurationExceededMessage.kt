/*
 * Shows a 48dp-tall card with a fixed, centred notice about a filter duration above 28 days when
 * condition is true, and composes nothing otherwise. Because the check lives inside the
 * composable, a caller can place it unconditionally and pass the check in.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun DurationExceededMessage(condition: Boolean) {
    // When condition is false, the function emits no UI, so it takes no space in the parent
    // layout.
    if (condition) {

        Card(
            modifier = Modifier
                .padding(bottom = 10.dp)
                .fillMaxWidth()
                .height(height = 48.dp), elevation = 0.dp
        ) {

            Row() {

                // Weight 1f makes the Column span the whole Row, which lets CenterHorizontally
                // centre the text across the card.
                Column(
                    modifier = Modifier
                        .padding()
                        .weight(weight = 1f, fill = true),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "Filter duration is bigger than 28 days"
                    )
                }
            }

        }
    }
}


@Composable
@Preview(showBackground = true)
fun previewError() {
    // Passing true makes the preview render the card rather than an empty area.
    DurationExceededMessage(condition = true)
}
