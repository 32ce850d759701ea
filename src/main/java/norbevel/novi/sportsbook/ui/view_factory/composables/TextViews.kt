/*
 * Provides the app's Compose text building blocks: fixed-style labels in Open Sans regular or
 * bold, single-line input fields, and a text that can collapse and expand. PasswordTextFieldView
 * and TextFieldWithOutIcon both forward to one private TextField wrapper, which masks text when
 * isPassword is set, colors the underline from validation flags and shows an error caption.
 * CustomTextFieldWithRoundCornersAndErrorText builds a similar field on BasicTextFieldComposable
 * and adds a hint, a suffix text and caller-chosen underline colors. Each field keeps its own
 * remembered TextFieldValue, sends every edit out as plain text through valueCallback, and calls
 * focusLostHandler only when focus goes from present to absent.
 */
package norbevel.novi.sportsbook.ui.view_factory.composables

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource

import norbevel.novi.compose_arch_module.composables.BasicTextFieldComposable
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.models.account.AccountTextFieldColors

/**
 * Draws text in the regular Open Sans face at fontSize sp. textColor is a color resource id
 * resolved with colorResource, and a null textAlign leaves alignment to Text's default.
 */
@Composable
fun TextNormal(
    textValue: String,
    fontSize: Int,
    @ColorRes textColor: Int,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null
) {
    Text(
        text = textValue,
        fontWeight = FontWeight.Normal,
        textAlign = textAlign,
        style = TextStyle(
            color = colorResource(id = textColor),
            fontSize = fontSize.sp,
            fontFamily = FontFamily(Font(R.font.open_sans_regular))
        ),
        modifier = modifier
    )
}


/**
 * Same style as TextNormal, but held to one line, and text wider than the space is cut at the end
 * with an ellipsis.
 */
@Composable
fun TextNormalSingleLineEllipsisEnd(
    textValue: String,
    fontSize: Int,
    @ColorRes textColor: Int,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null
) {
    Text(
        text = textValue,
        fontWeight = FontWeight.Normal,
        textAlign = textAlign,
        style = TextStyle(
            color = colorResource(id = textColor),
            fontSize = fontSize.sp,
            fontFamily = FontFamily(Font(R.font.open_sans_regular))
        ),
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Bold Open Sans text taken from a string resource id and always drawn in black. This overload has
 * no color or alignment parameter.
 */
@Composable
fun TextBold(
    @StringRes textValue: Int,
    fontSize: Int,
    modifier: Modifier = Modifier
) {
    Text(
        text = stringResource(id = textValue),
        fontWeight = FontWeight.Bold,
        style = TextStyle(
            color = Color.Black,
            fontSize = fontSize.sp,
            fontFamily = FontFamily(Font(R.font.open_sans_bold))
        ),
        modifier = modifier
    )
}

/**
 * Overload for a literal string that takes a Color value rather than a resource id. colorText
 * defaults to black.
 */
@Composable
fun TextBold(
    textValue: String,
    fontSize: Int,
    modifier: Modifier = Modifier,
    colorText: Color = Color.Black,
    textAlign: TextAlign? = null
) {
    Text(
        text = textValue,
        fontWeight = FontWeight.Bold,
        style = TextStyle(
            color = colorText,
            fontSize = fontSize.sp,
            fontFamily = FontFamily(Font(R.font.open_sans_bold))
        ),
        modifier = modifier,
        textAlign = textAlign
    )
}


/**
 * @param validationHasError adjust colors for error
 */
@Composable
private fun ParentTextFieldStylesAccount(
    modifier: Modifier? = null,
    validationHasError: Boolean,
    validationPassed: Boolean,
    errorText: String,
    valueCallback: (String) -> Unit,
    textValue: String,
    roundCorners: Int = 4,
    enabled: Boolean = true,
    textFieldColors: AccountTextFieldColors = AccountTextFieldColors(),
    iconClickedCallback: ((Unit) -> Unit)? = null,
    iconClickedUnClicked: Pair<Int, Int> = Pair(
        first = R.drawable.design_ic_visibility,
        second = R.drawable.design_ic_visibility_off
    ),
    keyboardAction: ImeAction = ImeAction.Next,
    focusLostHandler: ((unit: Unit) -> Unit)? = null,
    isPassword: Boolean = true
) {
    // Holds the field's text and selection across recompositions. Each edit updates it and is also
    // reported outward as plain text through valueCallback.
    var textValueRemember by remember {
        mutableStateOf(
            TextFieldValue(
                text = textValue
            )
        )
    }
    // False means the text is masked and the first icon of iconClickedUnClicked is shown. Each tap
    // on the trailing button flips it.
    var stateOfIcon by remember {
        mutableStateOf(false)
    }
    // Focus state from the previous onFocusChanged event, kept so the focused-to-unfocused
    // transition can be detected.
    var hasFocus by remember { mutableStateOf(false) }

    val focusManager = LocalFocusManager.current

    // For example, with the default pair the field starts masked and shows design_ic_visibility.
    // After one tap the text is plain and design_ic_visibility_off is shown.
    val icon = painterResource(
        id = if (stateOfIcon) iconClickedUnClicked.second
        else iconClickedUnClicked.first
    )

    Column {
        // A modifier passed by the caller replaces the default full width, 50 dp height and
        // rounded clip entirely. onFocusChanged is appended in both cases. Only the Done IME
        // action is handled below, and other actions keep their default behaviour.
        TextField(
            value = textValueRemember,
            onValueChange = {
                textValueRemember = it
                valueCallback(it.text)
            },
            modifier =
            (modifier ?: Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clip(RoundedCornerShape(roundCorners.dp))).onFocusChanged {
                    // The handler fires only on a true-to-false change. The first unfocused event,
                    // and repeated unfocused events, do not call it.
                    if (hasFocus && !it.hasFocus) {
                        focusLostHandler?.invoke(Unit)
                    }
                    hasFocus = it.hasFocus
                },
            enabled = enabled,
            // A plain field (isPassword false) has no toggle, no mask and a text keyboard.
            trailingIcon = if (isPassword) {
                {
                    // The external callback runs before the local toggle and receives no
                    // information about the new state.
                    IconButton(onClick = {
                        iconClickedCallback?.invoke(Unit)
                        stateOfIcon = !stateOfIcon
                    }) {
                        Icon(
                            painter = icon,
                            contentDescription = "password_toggle_content_description",
                            tint = Color.Gray
                        )
                    }
                }
            } else null,
            isError = validationHasError,
            visualTransformation = if (stateOfIcon || !isPassword) {
                // Plain text when the toggle is on, masked otherwise.
                VisualTransformation.None
            } else {
                PasswordVisualTransformation()
            },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = if (isPassword) KeyboardType.Password else KeyboardType.Text,
                imeAction = keyboardAction
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            ),
            colors = TextFieldDefaults.textFieldColors(
                textColor = colorResource(textFieldColors.textColor),
                disabledTextColor = colorResource(textFieldColors.disabledTextColor),
                backgroundColor = colorResource(textFieldColors.backgroundColor),
                focusedIndicatorColor = colorResource(textFieldColors.focusedIndicatorColor),
                cursorColor = colorResource(textFieldColors.focusedIndicatorColor),
                unfocusedIndicatorColor = colorResource(
                    if (validationPassed) {
                        // The unfocused underline follows validationPassed alone, while isError
                        // follows validationHasError. Both flags come from the caller and are not
                        // checked against each other.
                        textFieldColors.unfocusedIndicatorColorValid
                    } else {
                        textFieldColors.unfocusedIndicatorColorInvalid
                    }
                ),
                disabledIndicatorColor = colorResource(textFieldColors.disabledIndicatorColor)
            )
        )
        // The caption appears whenever validationHasError is true, even if errorText is empty. It
        // is indented 16 dp to sit under the field's text.
        if (validationHasError) {
            Text(
                text = errorText,
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption,
                modifier = Modifier.padding(start = 16.dp)
            )
        }
    }
}

/**
 * Masked field with the visibility toggle. enabled, the corner radius, the icons and isPassword
 * keep the shared field's defaults. The first six arguments are passed by position, so they must
 * stay in the shared field's parameter order.
 */
@Composable
fun PasswordTextFieldView(
    modifier: Modifier? = null,
    validationHasError: Boolean,
    validationPassed: Boolean,
    errorText: String,
    valueCallback: (String) -> Unit,
    colors: AccountTextFieldColors = AccountTextFieldColors(),
    textValue: String,
    keyboardAction: ImeAction = ImeAction.Next,
    focusLostHandler: ((unit: Unit) -> Unit)? = null
) {
    ParentTextFieldStylesAccount(
        modifier,
        validationHasError,
        validationPassed,
        errorText,
        valueCallback,
        textValue,
        textFieldColors = colors,
        keyboardAction = keyboardAction,
        focusLostHandler = focusLostHandler
    )
}

/**
 * @param hasError adjust colors for error
 */
@Composable
fun TextFieldWithOutIcon(
    modifier: Modifier? = null,
    textValue: String,
    valueCallback: (String) -> Unit,
    errorText: String,
    hasError: Boolean = false,
    validationPassed: Boolean,
    focusLostHandler: ((unit: Unit) -> Unit)? = null,
    enabled: Boolean = true,
    keyboardAction: ImeAction = ImeAction.Done
) {
    // Reuses the password field as a plain one: no mask, no visibility toggle icon.
    ParentTextFieldStylesAccount(
        modifier,
        hasError,
        validationPassed,
        errorText,
        valueCallback,
        textValue,
        enabled = enabled,
        keyboardAction = keyboardAction,
        focusLostHandler = focusLostHandler,
        isPassword = false
    )
}

/**
 * @param hasError adjust colors for error
 */
@Composable
fun CustomTextFieldWithRoundCornersAndErrorText(
    modifier: Modifier? = null,
    roundCorners: Int = 4,
    textValue: String,
    valueCallback: (String) -> Unit,
    errorText: String,
    hasError: Boolean = false,
    passErrorState: Boolean = true,
    enabled: Boolean,
    keyboardAction: ImeAction = ImeAction.Done,
    colorsForUnderlineState: Pair<Color, Color> = Pair(
        colorResource(id = R.color.blueLight),
        colorResource(id = R.color.odd_view_price)
    ),
    hint: String? = null,
    textAfterValue: String? = null,
    hintSize: Int = 11,
    @ColorRes hintColor: Int = R.color.colorPrimaryGreyDark,
    focusLostHandler: ((unit: Unit) -> Unit)? = null,
    keyboardType: KeyboardType
) {
    // Keyed on textValue, so a different value from the caller rebuilds the state with the cursor
    // at the end. For example, "125" gives selection TextRange(3). While textValue stays the same,
    // edits live only in this local state.
    var textValueRemember by remember(key1 = textValue) {
        mutableStateOf(
            TextFieldValue(
                text = textValue,
                selection = TextRange(textValue.length)
            )
        )
    }

    // Focus state from the previous event, used for the same focused-to-unfocused rule as the
    // password field.
    var hasFocus by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    // Shared by the field colors and the modifier background. It is a light translucent grey when
    // enabled and a different translucent grey when disabled.
    val colorResource = colorResource(
        if (enabled) R.color.grey_light_slight_trans
        else R.color.grey_light_two_percent_trans
    )

    // The focused underline always uses the first color of colorsForUnderlineState. The unfocused
    // underline uses the second color only when passErrorState is true and is transparent
    // otherwise. The disabled underline is also transparent.
    val textFieldColors = TextFieldDefaults.textFieldColors(
        textColor = colorResource(R.color.colorPrimaryGreyDark),
        disabledTextColor = Color.Gray,
        backgroundColor = colorResource,
        focusedIndicatorColor = colorsForUnderlineState.first,
        unfocusedIndicatorColor = if (passErrorState) {
            colorsForUnderlineState.second
        } else colorResource(R.color.transparent),
        disabledIndicatorColor = colorResource(R.color.transparent)
    )

    Column {
        // Only the text is passed down, and onValueChange copies the new text into the local state
        // without changing its selection. A supplied modifier keeps the caller's size and gets
        // only the background. The default path adds full width, 50 dp height, the clip and the
        // background.
        BasicTextFieldComposable(
            value = textValueRemember.text,
            onValueChange = {
                textValueRemember = textValueRemember.copy(text = it)
                valueCallback(it)
            },
            modifier =
            (modifier?.background(colorResource) ?: Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clip(RoundedCornerShape(roundCorners))
                .background(colorResource)).onFocusChanged {
                    // Calls focusLostHandler only when this field had focus on the previous event
                    // and has now lost it.
                    if (hasFocus && !it.hasFocus) {
                        focusLostHandler?.invoke(Unit)
                    }
                    hasFocus = it.hasFocus
                },
            enabled = enabled,
            trailingIcon = {
                textAfterValue?.let { text ->
                    TextNormal(
                        text, hintSize,
                        if (enabled) hintColor else R.color.grey_light_two_percent_trans,
                        Modifier.wrapContentSize(Alignment.CenterStart, unbounded = true)
                    )
                }
            },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = keyboardType,
                imeAction = keyboardAction
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                }
            ),
            placeholder = {
                hint?.let {
                    // Rendered only when hint is non-null, using hintSize and hintColor across the
                    // full field width.
                    TextNormal(
                        textValue = hint,
                        fontSize = hintSize,
                        textColor = hintColor,
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                    )
                }
            },
            colors = textFieldColors,
            isError = hasError
        )
        // Unlike the password field, a blank errorText suppresses the caption even when hasError
        // is true.
        if (hasError && errorText.isNotBlank()) {
            Text(
                text = errorText,
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption,
                modifier = Modifier.padding(start = 16.dp)
            )
        }
    }
}

/**
 * Shows text cut to minimizedMaxLines with a "more" label appended, and a click switches between
 * that form and the full text. The cut is computed from the previous layout, so each change first
 * lays out and is then corrected in a LaunchedEffect. minimizedMaxLines must be at least 1,
 * because line minimizedMaxLines - 1 is read from the layout.
 */
@Composable
fun ExpandingText(
    modifier: Modifier = Modifier,
    text: String,
    minimizedMaxLines: Int = 1,
    textSize: TextUnit,
    @ColorRes color: Int = R.color.textColorItemList,
    textAlign: TextAlign?
) {
    var isExpanded by remember { mutableStateOf(false) }
    // Written from onTextLayout after every layout. Its value is the key that restarts the effect
    // below.
    val textLayoutResultState = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Starts false and becomes true only once the text is found to overflow, so short text never
    // reacts to clicks. Nothing here sets it back to false.
    var isClickable by remember { mutableStateOf(false) }
    // Seeded from text and keyed on it, so a new text argument resets finalText.
    var finalText by remember(text) { mutableStateOf(text) }
    val showMoreString = stringResource(id = R.string.menu_more)

    val textLayoutResult = textLayoutResultState.value
    // Runs after each new layout. Changing finalText causes another layout, which runs this block
    // again with that layout.
    LaunchedEffect(textLayoutResult) {
        if (textLayoutResult == null) return@LaunchedEffect

        when {
            // Expanding first redraws the shortened string with no line limit. That layout lands
            // here, and this branch swaps in the full text.
            isExpanded -> {
                finalText = text
            }

            // Collapsing after an expansion lays out the full text at minimizedMaxLines. That text
            // overflows and reaches this branch again, so the label comes back.
            !isExpanded && textLayoutResult.hasVisualOverflow -> {
                // getLineEnd gives the index just past the last visible line. For example, with
                // minimizedMaxLines 2 and the second line ending at 80, characters 0 to 79 are
                // kept.
                val lastCharIndexTemp = textLayoutResult.getLineEnd(minimizedMaxLines - 1)
                val subTextTemp = text.substring(0, lastCharIndexTemp)
                // Make room for the "more" label and drop trailing spaces and dots
                val trimSubText = subTextTemp.dropLast(showMoreString.length)
                    .dropLastWhile { it == ' ' || it == '.' }
                // Continuing the example with a label of n characters: n characters are dropped,
                // then k trailing spaces or dots. Adding two spaces and the label gives 82 - k
                // characters, about the length of the text that was visible.
                finalText = "$trimSubText  $showMoreString"
                isClickable = true
            }
        }
    }

    // maxLines follows isExpanded at once, while the text swap waits for the effect.
    // animateContentSize animates the height change between the two states.
    Text(
        text = finalText,
        color = colorResource(id = color),
        fontSize = textSize,
        textAlign = textAlign,
        maxLines = if (isExpanded) Int.MAX_VALUE else minimizedMaxLines,
        onTextLayout = { textLayoutResultState.value = it },
        modifier = modifier
            .clickable(enabled = isClickable) {
                // Toggling changes maxLines right away, and the new layout then drives the text
                // swap in the effect above.
                isExpanded = !isExpanded
            }
            .animateContentSize()
    )
}

@Preview
@Composable
fun PasswordTextFieldViewPreview() {
    // Error state with failed validation: a masked field of seven characters with the caption
    // "test" under it.
    PasswordTextFieldView(
        validationHasError = true,
        validationPassed = false,
        errorText = "test",
        valueCallback = {},
        textValue = "aaaaaaa"
    )
}

@Preview
@Composable
fun TextViewPreView() {
    // Enabled field with a number keyboard, no hint and no suffix, using the default underline
    // colors.
    CustomTextFieldWithRoundCornersAndErrorText(
        textValue = "aaaaaaa",
        valueCallback = {},
        errorText = "test",
        enabled = true,
        focusLostHandler = {},
        keyboardType = KeyboardType.Number
    )
}

@Preview
@Composable
fun TextFieldWithOutIconPreView() {
    // Plain field with no mask and no toggle icon, in a passed state with no error caption.
    TextFieldWithOutIcon(
        textValue = "aaaaaaa",
        valueCallback = {},
        errorText = "test",
        hasError = false,
        validationPassed = true
    )
}

@Preview
@Composable
fun ExpandingTextPreView() {
    // Text long enough to overflow a single line, so the preview shows the shortened form with the
    // label and the click toggle enabled.
    ExpandingText(
        modifier = Modifier.fillMaxWidth(),
        text = "Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text Big text ",
        textSize = 12.sp,
        textAlign = null
    )
}
