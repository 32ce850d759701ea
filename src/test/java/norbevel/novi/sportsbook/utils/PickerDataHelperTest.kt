/*
 * Checks how PickerDataHelper lays odds out as picker rows and maps rows back to values. The real
 * rows sit between empty padding rows, fractional mode turns each decimal odd into a reduced
 * fraction through toPossibilityFraction, and the selection and search helpers never land on a
 * padding row.
 */
package norbevel.novi.sportsbook.utils

import norbevel.novi.sportsbook.utils.extensions.toPossibilityFraction
import novi.norbevel.library.account.controllers.OddTypesEnum
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The odds range picker: decimal odds are listed as they are, fractional odds as the reduced
 * payout fraction of (odds - 1).
 */
class PickerDataHelperTest {

    private val odds = listOf("1.50", "2.50", "3.00")

    @Test
    fun fractionalPickerShowsReducedPayoutFractionsBetweenPaddingRows() {
        val picker = PickerDataHelper(OddTypesEnum.Fractional, odds)

        // Three odds give seven rows, with the real ones at rows 2 to 4 and empty rows on both
        // sides; for example 2.50 gives 2.50 - 1 = 1.5, shown as 3/2.
        assertEquals(7, picker.getCount())
        assertEquals("", picker.getItem(0))
        assertEquals("1/2", picker.getItem(2))
        assertEquals("3/2", picker.getItem(3))
        assertEquals("2/1", picker.getItem(4))
        assertEquals("", picker.getItem(6))
        assertEquals("2.50", PickerDataHelper(OddTypesEnum.Decimal, odds).getItem(3))
    }

    @Test
    fun decimalToFractionRoundsToCentsBeforeReducing() {
        // 1.33 - 1 is 0.33000000000000007 in binary; it must read as 33/100, not a huge fraction.
        assertEquals("33/100", 1.33.toPossibilityFraction())
        assertEquals("1/20", 1.05.toPossibilityFraction())
        // A whole payout keeps its denominator: 11.0 - 1 = 10 reads as 10/1, not 10.
        assertEquals("10/1", 11.0.toPossibilityFraction())
    }

    @Test
    fun selectionAndSearchSkipThePaddingRows() {
        val picker = PickerDataHelper(OddTypesEnum.Decimal, odds, selectedValue = 2.5f)
        // 2.5 is the second odd (index 1), moved down by the two leading padding rows to row 3.
        assertEquals(3, picker.preSelectedValuePosition)

        // On a padding row the first real value stands for the selection.
        picker.selectedPosition = 0
        assertEquals(1.5, picker.getSelectedValue(), 0.0)
        picker.selectedPosition = 4
        assertEquals(3.0, picker.getSelectedValue(), 0.0)

        // 2.50 at row 3 is the first odd above 2.0.
        assertEquals(3, picker.getPositionOfGreaterValue(2.0))
        // Nothing greater: the last real row.
        assertEquals(4, picker.getPositionOfGreaterValue(5.0))
    }
}
