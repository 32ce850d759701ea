/*
 * Builds the whole alert from one HintAlert and holds no state of its own: clicks only invoke the
 * lambdas it carries. A full-screen Box dims everything at 60% black and centres a Column card
 * filled with a gradient between two colour resources, its children 12dp apart. The header row
 * carries the title, an optional icon and the close icon; below it come the optional screen image,
 * description and button, each left out when its field is null.
 */
package norbevel.novi.app_hint.hint

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.app_hint.HintAlert
import norbevel.novi.app_hint.R
import norbevel.novi.shared_module.openSansFamily

/**
 * The alert that follows a hint toast: a card over a dimmed screen with the title, the screen
 * image, the description and one button. The button runs action, the close icon actionClose;
 * what happens next (removing the view, remembering the hint) is left to the caller, as for the
 * toast.
 */
@Composable
internal fun AppHintAlert(alert: HintAlert) {
    // Remembered so the scrim's clickable keeps one interaction source across recompositions; with
    // indication null, the swallowed taps draw no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f))
            // Touches on the dimmed area go nowhere else while the alert is up.
            .clickable(interactionSource = interactionSource, indication = null, onClick = {}),
        contentAlignment = Alignment.Center
    ) {
        // Modifier order matters: the 24dp padding comes before clip and background, so the margin
        // around the card stays see-through, and the later 16dp padding insets the content inside
        // the gradient.
        Column(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(
                    Brush.verticalGradient(
                        0.0f to colorResource(R.color.hint_gradient_first),
                        1.0f to colorResource(R.color.hint_gradient_second)
                    )
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null title falls back to R.string.empty so stringResource always gets an id;
                // weight(1f) gives the title the width the icons leave, keeping them at the right
                // edge.
                Text(
                    text = stringResource(id = alert.title ?: R.string.empty),
                    modifier = Modifier.weight(1f),
                    style = TextStyle(
                        fontSize = 15.sp,
                        fontFamily = openSansFamily,
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                )
                // The optional icon is drawn at 24 by 14 dp, 8dp after the title.
                alert.imageId?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .width(24.dp)
                            .height(14.dp)
                    )
                }
                // Given no size, the close icon takes the drawable's own size; with actionClose
                // null its tap does nothing.
                Image(
                    painter = painterResource(id = R.drawable.close_hint),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .clickable { alert.actionClose?.invoke() }
                )
            }
            // The screen image appears only when imageScreen is set and is drawn by
            // GifImageComposable.
            alert.imageScreen?.let {
                GifImageComposable(data = it)
            }
            // textDescription and textButton are string resource ids, resolved with stringResource
            // when present.
            alert.textDescription?.let {
                Text(
                    text = stringResource(id = it),
                    style = TextStyle(fontSize = 13.sp, fontFamily = openSansFamily, color = Color.White)
                )
            }
            // Without textButton there is no button, so action cannot be triggered from this
            // alert.
            alert.textButton?.let {
                Button(
                    onClick = { alert.action?.invoke() },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.White, contentColor = Color.Black)
                ) {
                    Text(
                        text = stringResource(id = it),
                        style = TextStyle(fontFamily = openSansFamily, fontWeight = FontWeight.SemiBold, fontSize = 12.sp)
                    )
                }
            }
        }
    }
}
