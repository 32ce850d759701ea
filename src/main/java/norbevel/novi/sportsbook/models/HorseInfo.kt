/*
 * Horse details for one list entry, with a mutable isExpanded flag. Equality and hashing are
 * hand-written over the same fields: order, number and the text fields. So isExpanded and image
 * never affect whether two entries match, and two entries that differ only in expansion state or
 * image compare equal.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils

data class HorseInfo(
    val order: Int,
    val number: String,
    val name: String,
    val subtitle: String,
    val horseBreederName: String,
    val horseAge: String,
    val horseWeight: String,
    val figure: String,
    val country: String,
    val image: String,
    var isExpanded: Boolean = false
) {

    /**
     * Order is compared as an Int and number with !=, and the strings go through TextUtils.equals;
     * any other type, or null, returns false.
     */
    override fun equals(other: Any?): Boolean {

        if (other is HorseInfo) {
            if (this.order != other.order
                || this.number != other.number
                || !TextUtils.equals(name, other.name)
                || !TextUtils.equals(subtitle, other.subtitle)
                || !TextUtils.equals(name, other.name)
                || !TextUtils.equals(horseBreederName, other.horseBreederName)
                || !TextUtils.equals(horseAge, other.horseAge)
                || !TextUtils.equals(horseWeight, other.horseWeight)
                || !TextUtils.equals(figure, other.figure)
                || !TextUtils.equals(country, other.country)) return false

            return true
        }
        return false
    }

    /**
     * Hashes the same fields that equals checks, so entries that compare equal always produce the
     * same hash.
     */
    override fun hashCode(): Int = listOf(
        order, number, name, subtitle, horseBreederName, horseAge, horseWeight, figure, country
    ).hashCode()
}
