/*
 * Renders text in which one substring gets a distinct style and a string annotation, and a tap
 * calls the supplied function.
 */
package norbevel.novi.sportsbook.ui.view_factory.composables

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString

@Composable
fun TextViewWithClickableAnnotation(
    modifier: Modifier = Modifier,
    textStyle : TextStyle,
    annotationStyle : SpanStyle,
    annotatedPair : Pair<String,(()->Unit)>,
    text : String,
) {

    val (annotation,function) = annotatedPair

    val annotatedString = buildAnnotatedString {
        append(text)
        // Only the first occurrence is marked; for example, text "Read terms" with annotation
        // "terms" gives start 5 and end 10, and no match leaves the text plain.
        val startIndex = text.indexOf(annotation)
        if (startIndex >= 0) {
            val endIndex = startIndex + annotation.length
            addStyle(
                style = annotationStyle,
                start = startIndex,
                end = endIndex
            )
            addStringAnnotation("Action", annotation, startIndex, endIndex)
        }
    }
    // Keyed on function, so the click lambda is rebuilt only when that function changes; the
    // offset is ignored, so a tap anywhere on the text calls it.
    val onClickLambda = remember(function) {
        { _: Int ->
            function()
        }
    }
    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = textStyle,
        onClick = onClickLambda
    )
}
