/*
 * Pads a picker's list of numeric strings with empty entries at both ends and converts between
 * positions, display text and numeric values. One US-locale formatter with the pattern "##.00"
 * matches the preselected value and parses entries.
 */
package norbevel.novi.sportsbook.utils

import norbevel.novi.sportsbook.utils.extensions.toPossibilityFraction
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import novi.norbevel.library.account.controllers.OddTypesEnum

class PickerDataHelper(private val oddType: OddTypesEnum,
                       data: List<String>,
                       selectedValue: Float? = null) {

    val dataSource: List<String>
    var selectedPosition = 0
    /**
     * The US locale keeps a dot as the decimal separator on any device. With "##.00", 1.5f formats
     * as "1.50", so the preselection works only if entries are written the same way; otherwise
     * indexOf leaves -1.
     */
    private val decimalFormat: DecimalFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
    var preSelectedValuePosition = -1

    companion object{
        const val OFFSET_COUNT = 2
    }

    init {
        decimalFormat.applyPattern("##.00")
        dataSource = getListWithOffsets(data)
        if (selectedValue != null)
            preSelectedValuePosition = dataSource.indexOf(decimalFormat.format(selectedValue))
    }

    fun getCount() = dataSource.size

    /**
     * Decimal mode returns the raw string; other modes parse it and convert it with
     * toPossibilityFraction. Padding entries are returned unchanged.
     */
    fun getItem(position: Int) =
        if (oddType == OddTypesEnum.Decimal)
            dataSource[position]
        else
            dataSource[position].let { if (it.isEmpty()) it else decimalFormat.parse(it).toDouble().toPossibilityFraction() }

    /**
     * If the selected slot is padding, the first non-empty entry is used instead, or 0.0 if there
     * is none.
     */
    fun getSelectedValue(): Double {
        val selectedValue = dataSource.find { it.isNotEmpty() }?.toDouble() ?: 0.0
        return if (dataSource[selectedPosition].isEmpty()) selectedValue else decimalFormat.parse(dataSource[selectedPosition]).toDouble()
    }

    /**
     * Returns the first entry strictly greater than value. For example,
     * ["","","1.50","2.00","",""] with 1.5 gives 3. With no greater entry it gives size - 3, which
     * is 3 here, the last real entry.
     */
    fun getPositionOfGreaterValue(value: Double): Int {
        dataSource.iterator().forEach {
            if (it.isNotEmpty() && decimalFormat.parse(it).toDouble() > value)
                return dataSource.indexOf(it)
        }

        return dataSource.size - 3
    }

    private fun getListWithOffsets(data: List<String>) =
        data.toMutableList().apply {
            //adds empty string values to the top and bottom of the list
            val offset = ArrayList<String>()
            for (i in 0 until OFFSET_COUNT) {
                offset.add("")
            }
            // Inserts the padding at the front and then appends it, so three entries become seven.
            this.addAll(0, offset)
            this.addAll(this.size, offset)
        }

}
