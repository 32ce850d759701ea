/*
 * Compose calls filter on each change of the field's text. One pass over the mask builds the shown
 * string and a table from typed positions to shown positions. The offset mapping uses that table
 * both ways, so the cursor lands next to the right character. Only the display changes; the
 * field's value stays the raw typed text.
 */
package norbevel.novi.sportsbook.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows typed characters through a mask: each '#' takes the next typed character and every other
 * mask character is inserted as it stands, e.g. "12051990" with "## / ## / ####" shows
 * "12 / 05 / 1990". The mask is written only as far as the text reaches; typed characters beyond
 * the mask's slots are not shown.
 */
class MaskTransformation(private val mask: String) : VisualTransformation {

    /**
     * Slot count, e.g. 8 for "## / ## / ####"; any typed characters beyond it are dropped.
     */
    private val slots = mask.count { it == MASK_CHAR }

    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text.take(slots)
        val out = StringBuilder()
        // originalToTransformed[i] is where typed character i lands in the shown text.
        val originalToTransformed = IntArray(raw.length + 1)
        var typed = 0
        for (maskChar in mask) {
            // Stopping here hides separators after the last typed character, e.g. "120" shows "12
            // / 0" with no trailing " / ".
            if (typed == raw.length) break
            if (maskChar == MASK_CHAR) {
                originalToTransformed[typed] = out.length
                out.append(raw[typed])
                typed++
            } else {
                out.append(maskChar)
            }
        }
        originalToTransformed[raw.length] = out.length
        val shownLength = out.length

        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int =
                originalToTransformed[offset.coerceIn(0, raw.length)]

            // The number of typed characters shown before this position.
            override fun transformedToOriginal(offset: Int): Int {
                val clamped = offset.coerceIn(0, shownLength)
                // E.g. for "120" the table is [0, 1, 5, 6], so shown offset 5 has two entries
                // below it and maps back to 2, as does offset 3 inside the separator.
                return (0 until raw.length).count { originalToTransformed[it] < clamped }
            }
        }
        return TransformedText(AnnotatedString(out.toString()), offsetMapping)
    }

    private companion object {
        const val MASK_CHAR = '#'
    }
}
