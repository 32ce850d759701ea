/*
 * Wraps BasicTextField in the material TextFieldDecorationBox and passes one parameter set to
 * both, so the text and its label, placeholder, indicator and colours agree. No text state is held
 * here. The caller owns value and must feed onValueChange results back into it, or typing shows
 * nothing. The only remembered object is the interaction source that links the two halves.
 */
package norbevel.novi.compose_arch_module.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * A material text field drawn on a BasicTextField, with a smaller inner padding than TextField so
 * it fits the app's 50dp input rows.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BasicTextFieldComposable(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors()
) {
    // The field and the decoration box share this source, so focus and press on the text drive the
    // label float and the indicator colour. remember keeps it across recompositions, because a new
    // source each time would lose the focused state.
    val interactionSource = remember { MutableInteractionSource() }
    // Colour comes from colors, not from textStyle: any colour in the passed style is replaced by
    // textColor(enabled), and the cursor takes cursorColor(isError). value, singleLine and
    // visualTransformation also go to the decoration box, so the label is placed from the same
    // text the field shows; for example, an empty unfocused value keeps the label inside the
    // field.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle.copy(color = colors.textColor(enabled).value),
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        singleLine = singleLine,
        maxLines = maxLines,
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                label = label,
                placeholder = placeholder,
                trailingIcon = trailingIcon,
                colors = colors,
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp)
            )
        }
    )
}
