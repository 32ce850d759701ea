/*
 * Filter option for top games that overrides the FilterModel properties as mutable vars; equality
 * and hashing use tag, icon, label and isSelected, never code, and equals accepts any FilterModel.
 */
package norbevel.novi.sportsbook.models.local.prelive

import android.text.TextUtils

class TopGameFilterModel(override var code: Int,
                         override var tag: String,
                         override var label: Int? = null,
                         override var icon: Int,
                         override var isSelected: Boolean) : FilterModel(){

    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + icon.hashCode()
        // label is nullable; Kotlin's hashCode on a null value yields 0.
        result = 31 * result + label.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }
    override fun equals(other: Any?): Boolean {
        if(other is FilterModel){
            return TextUtils.equals(tag, other.tag).and(label == other.label).and(icon == other.icon).and(isSelected == other.isSelected)
        }
        return false
    }
}
