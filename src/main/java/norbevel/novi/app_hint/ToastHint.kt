/*
 * Renders a dismissible hint banner from a HintToast: a gradient row holding a bold title, an
 * optional small image beside it, an optional outlined action button and a close icon pinned to
 * the right. All text, images and callbacks come from the toast argument. A null toast still draws
 * the banner with the title falling back to R.string.empty, and its close icon and timer then do
 * nothing. Both the close icon and a six-second timer only call actionClose, so the caller must
 * remove the banner in that callback.
 */
package norbevel.novi.app_hint

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import norbevel.novi.shared_module.openSansFamily
import kotlinx.coroutines.delay

@Composable
fun AppHintToast(
    toast: HintToast?
) {

    // Passed to the row's no-op clickable with a null indication, so taps on the banner background
    // are absorbed without a ripple.
    val mutableInteractionSource = MutableInteractionSource()

    //region Hint On Root Layout
    Row(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = mutableInteractionSource,
                indication = null,
                onClick = {}
            )
            .background(
                Brush.horizontalGradient(
                    0.0f to colorResource(R.color.hint_gradient_first),
                    1.0f to colorResource(R.color.hint_gradient_second)
                )
            )
    ) {

        // The four references are placed against the parent and each other: title at the start,
        // image after the title, close icon at the end, and the action button to the left of the
        // close icon.
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            //region Contaier

            val (title, image, textButton, buttonClose) = createRefs()

            // Linked to both parent top and bottom, so the title is centred vertically; its 20dp
            // top and bottom padding, plus the text line, set the banner's height.
            Text(
                text = stringResource(id = toast?.title ?: R.string.empty),
                modifier = Modifier
                    .constrainAs(title) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(start = 8.dp, top = 20.dp, bottom = 20.dp),
                style = TextStyle(
                    fontSize = 13.sp,
                    fontFamily = openSansFamily,
                    color = colorResource(R.color.white),
                    fontWeight = FontWeight.Bold
                )
            )

            //region Image
            toast?.imageId?.let {
                // Drawn only when imageId is non-null; it is linked to the title's end, top and
                // bottom, so it sits 8dp after the title and is centred on the title's line.
                Image(
                    painter = painterResource(id = it),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .width(24.dp)
                        .height(14.dp)
                        .constrainAs(image) {
                            start.linkTo(title.end)
                            top.linkTo(title.top)
                            bottom.linkTo(title.bottom)
                        },
                    contentScale = ContentScale.Crop
                )
            }
            //endregion


            //region TextButton
            if (toast?.textButton != null){
                // Shown only when textButton is non-null. Its end is linked to the close icon's
                // start, so it moves with the close icon, kept 16dp away by its end padding. A tap
                // invokes action if one is set.
                OutlinedButton(
                    onClick = { toast?.action?.invoke() },
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(end = 16.dp)
                        .constrainAs(textButton) {
                            end.linkTo(buttonClose.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                    border = BorderStroke(
                        width = 1.dp,
                        color = colorResource(id = R.color.white).copy(alpha = 0.3f)
                    ),
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = Color.Transparent,
                        contentColor = Color.White
                    )
                ) {
                    Text(
                        text = stringResource(id = toast.textButton ?: R.string.empty),
                        style = TextStyle(
                            fontFamily = openSansFamily, // The font family used in your app
                            fontWeight = FontWeight.SemiBold, // This makes the text semi-bold
                            fontSize = 12.sp
                        )
                    )
                }
            }
            //endregion

            //region Round Button
            Image(
                painter = painterResource(id = R.drawable.close_hint),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 8.dp)
                    .wrapContentSize()
                    .clickable {
                        // Tapping only invokes actionClose; nothing here hides the banner.
                        toast?.actionClose?.invoke()
                    }
                    .constrainAs(buttonClose) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
                contentScale = ContentScale.Crop

                )
            //endregion
        }
        //endregion
    }
    // Keyed on Unit, the effect runs once each time this composable enters composition and is not
    // restarted when toast changes. The block keeps the toast it saw when it started, so a later
    // toast neither resets the countdown nor receives this close call.
    LaunchedEffect(Unit) {
        // If the banner leaves composition within these 6000 ms, the coroutine is cancelled and
        // the timer never calls actionClose.
        delay(6000) // Delay 6 seconds
        toast?.actionClose?.invoke()
    }
    //endregion
}

/**
 * The preview body is empty, so it renders nothing.
 */
@Preview
@Composable
fun DefaultPreviewOne() {
}
