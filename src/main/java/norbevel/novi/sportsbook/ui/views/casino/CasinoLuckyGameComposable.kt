/*
 * Shows a modal card that spins a column of game images and then reveals one picked game, with its
 * title, provider, a retry button and a play button. Everything comes from LuckyGameData: its
 * isAnimating LiveData drives the whole flow, animationList supplies the spin images, and
 * selectedGame supplies the result. When isAnimating turns true, a LaunchedEffect scrolls the list
 * over 3 seconds, posts false back to the same LiveData, and scrolls to the top. Recomposition
 * then swaps the blurred spin images for a single sharp result image and enables both buttons.
 * Blurring uses RenderScript below Android 12 and Modifier.blur from Android 12 on.
 */
package norbevel.novi.sportsbook.ui.views.casino

import android.graphics.Bitmap
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.casino.models.LuckyGameData
import norbevel.novi.sportsbook.ui.views.openSansFamily

/**
 * The dialog takes a nullable LiveData-backed model. Closing goes through data.actionClose, and
 * the callers receive retry and play clicks. With null data, isAnimating is null, so the list
 * stays empty and placeholders and disabled buttons are shown.
 */
@Composable
fun CasinoLuckyGameComposable(data: LuckyGameData?, openNormalGame: (sysName: String?) -> Unit, actionRetry: (LuckyGameData) -> Unit) {
    val listState = rememberLazyListState()
    // observeAsState starts from the LiveData's current value, so the state can hold null until a
    // value is set.
    val isAnimating = data?.isAnimating?.observeAsState()
    // The key is the observed value, so each change of isAnimating rebuilds this state seeded with
    // the new value. Outside a spin it therefore holds false, or null when the LiveData has no
    // value yet.
    val isStillAnimating = remember(isAnimating?.value) {
        mutableStateOf(isAnimating?.value)
    }
    val listImageData = remember(data?.animationList) {
        mutableStateOf(data?.animationList)
    }

    // Full-screen overlay that swallows clicks without a ripple
    Column(
        Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = { }),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The dialog card is inset 44dp from each screen edge and sized to its content.
        Column(
            Modifier
                .padding(start = 44.dp, end = 44.dp)
                .wrapContentSize()
                .clip(RoundedCornerShape(8.dp))
                .background(colorResource(id = R.color.colorBlueDeepDark)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Row(
                Modifier
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                        bottom = 12.dp
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.your_lucky_game),
                    modifier = Modifier.wrapContentSize(),
                    style = TextStyle(
                        color = colorResource(id = R.color.white),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = openSansFamily
                    )
                )
                // The close icon calls the model's actionClose, if one is set. It does nothing
                // when either data or the callback is null.
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 4.dp, end = 12.dp)
                        .size(14.dp)
                        .clickable { data?.actionClose?.invoke() },
                    contentScale = ContentScale.Crop
                )
            }

            // Spins through the images, then resets once the spin is done
            LaunchedEffect(isAnimating?.value) {
                // A change of isAnimating cancels and relaunches this effect, so only a true value
                // starts a spin.
                if (isAnimating?.value == true) {
                    var lastScrolledAmount = 0f
                    // scroll() takes scroll priority for programmatic scrolling. userScrollEnabled
                    // = false only blocks gestures, so this still moves the list.
                    listState.scroll {
                        // animate uses tween's default FastOutSlowIn easing, so the reel starts
                        // fast and slows before it stops. 9000 is a distance in pixels, and the
                        // scroll halts early if the list is shorter than that.
                        animate(
                            initialValue = 0f,
                            targetValue = 9000f,
                            animationSpec = tween(3000)
                        ) { value, _ ->
                            lastScrolledAmount += scrollBy(value - lastScrolledAmount)
                        }
                    }
                    // postValue delivers the new value asynchronously on the main thread. The
                    // local flag is also set at once, so the result item shows selectedGame as
                    // soon as the list recomposes.
                    data?.isAnimating?.postValue(false)
                    isStillAnimating.value = false
                    // The result view has one item, so the list returns to index 0 to keep that
                    // item in the 160dp viewport.
                    listState.scrollToItem(0)
                }
            }

            Column(
                Modifier.padding(horizontal = 70.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val fling = rememberSnapFlingBehavior(lazyListState = listState)
                // This is a fixed 160dp square window that shows the images one after another as
                // the list scrolls.
                LazyColumn(
                    modifier = Modifier
                        .size(160.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    state = listState,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    flingBehavior = fling,
                    userScrollEnabled = false,
                ) {
                    // Only an explicit true shows the spin images. A null or false value falls
                    // through to the single result item.
                    if (isAnimating?.value == true) {
                        listImageData.value?.value?.let { images ->
                            items(images.size) { index ->
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                                    val image = listImageData.value?.value?.get(index)
                                    if (image != null) {
                                        // ScriptIntrinsicBlur accepts radii above 0 and up to 25
                                        // pixels, so 20f is within range.
                                        LegacyBlurImage(image, 20f)
                                    }
                                } else {
                                    val animationBitmaps = data?.animationList?.value
                                    val bitmap = animationBitmaps?.get(index)
                                    if (bitmap != null) {
                                        // The blur here is applied while drawing, so the bitmap in
                                        // animationList stays unchanged.
                                        BlurImage(bitmap, Modifier.fillMaxSize().blur(radiusX = 15.dp, radiusY = 15.dp))
                                    }
                                }
                            }
                        }
                    } else {
                        item {
                            // After a finished spin the flag is false, and the chosen game's
                            // bitmap is shown. When the flag is null, the last spin image stands
                            // in.
                            val image = if (isStillAnimating.value == false) {
                                data?.selectedGame?.value?.bitmap?.asImageBitmap()
                            } else {
                                val animationBitmaps = data?.animationList?.value
                                val bitmap = animationBitmaps?.get(animationBitmaps.lastIndex)
                                bitmap?.asImageBitmap()
                            }
                            if (image != null) {
                                Image(
                                    bitmap = image,
                                    "",
                                    modifier = Modifier.size(160.dp),
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                    }
                }
                // The title and provider appear only when the spin has explicitly ended. Null and
                // true both show the grey placeholder bars.
                if (isAnimating?.value == false) {
                    Text(
                        text = data?.selectedGame?.value?.title ?: "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(25.dp)
                            .padding(top = 8.dp),
                        style = TextStyle(
                            color = colorResource(id = R.color.white),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = openSansFamily
                        )
                    )
                    Text(
                        text = data?.selectedGame?.value?.provider ?: "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(25.dp)
                            .padding(top = 2.dp),
                        style = TextStyle(
                            color = colorResource(id = R.color.white).copy(alpha = 0.6f),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = openSansFamily
                        )
                    )
                } else {
                    // These two grey bars hold the space of the title and provider texts while no
                    // result is shown.
                    Box(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth()
                            .height(20.dp)
                            .background(colorResource(id = R.color.colorPrimaryGrey))
                            .clip(RoundedCornerShape(5.dp))
                    )
                    Box(
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .fillMaxWidth()
                            .height(20.dp)
                            .background(colorResource(id = R.color.colorPrimaryGrey))
                            .clip(RoundedCornerShape(5.dp))
                    )
                }
            }

            Row(
                Modifier
                    .padding(
                        top = 16.dp, bottom = 16.dp
                    )
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Enabled requires an explicit false, so the button stays disabled while spinning
                // and while no value exists.
                Button(
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(id = R.color.colorPrimaryGrey),
                        disabledBackgroundColor = colorResource(id = R.color.colorPrimaryGrey50)
                    ),
                    onClick = { data?.let { actionRetry(it) } },
                    modifier = Modifier.wrapContentSize(),
                    enabled = isAnimating?.value == false,
                    elevation = null
                ) {
                    Text(
                        text = stringResource(R.string.pick_again),
                        style = TextStyle(
                            color =
                            if (isAnimating?.value == false) colorResource(id = R.color.white)
                            else colorResource(id = R.color.whiteWith50Alpha),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = openSansFamily
                        )
                    )
                    Image(
                        painter = painterResource(id = R.drawable.repeat_search_lucky_game),
                        "", modifier = Modifier
                            .size(width = 20.dp, height = 16.dp)
                            .padding(start = 4.dp),
                        contentScale = ContentScale.Crop
                    )
                }

                Button(
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(id = R.color.colorPetrolDark),
                        disabledBackgroundColor = colorResource(id = R.color.colorPetrolDark_50)
                    ),
                    onClick = { openNormalGame(data?.selectedGame?.value?.sysname) },
                    modifier = Modifier.wrapContentSize(),
                    enabled = isAnimating?.value == false,
                    elevation = null
                ) {
                    Text(
                        text = stringResource(R.string.play).uppercase(),
                        style = TextStyle(
                            color = if (isAnimating?.value == false) colorResource(id = R.color.white)
                            else colorResource(id = R.color.whiteWith50Alpha),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = openSansFamily
                        )
                    )
                }
            }
        }
    }
}

// Blurs the bitmap in place with RenderScript, for devices without Modifier.blur support
@Composable
private fun LegacyBlurImage(
    bitmap: Bitmap,
    blurRadio: Float,
    modifier: Modifier = Modifier.fillMaxSize()
) {
    val context = LocalContext.current
    // A RenderScript context is created on every composition of this function and destroyed at its
    // end. Nothing is kept across recompositions.
    val rs = RenderScript.create(context)
    // The blur reads the input allocation and writes a separate output one, and copyTo writes the
    // result back into the caller's bitmap.
    val input = Allocation.createFromBitmap(rs, bitmap)
    // The output allocation copies the input's type, so it has the same size and pixel format as
    // the bitmap.
    val output = Allocation.createTyped(rs, input.type)

    // The blur element comes from the input allocation, so it matches the bitmap's pixel format.
    val blurScript = ScriptIntrinsicBlur.create(rs, input.element).apply {
        setRadius(blurRadio)
        setInput(input)
    }

    // The blur kernel runs over every output cell, reading from the input set just above.
    blurScript.forEach(output)
    output.copyTo(bitmap)
    // The context is released only after copyTo has written the blurred pixels back into the
    // bitmap.
    rs.destroy()

    BlurImage(bitmap, modifier)
}

/**
 * This only draws the bitmap cropped to the modifier's bounds. Any blur comes from the caller's
 * modifier or from a bitmap already blurred by LegacyBlurImage.
 */
@Composable
fun BlurImage(
    bitmap: Bitmap,
    modifier: Modifier = Modifier.fillMaxSize()
) {
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}

@Preview
@Composable
fun DefaultPreviewAlert() {
}
