/*
 * Date-picker validator that accepts a day only inside an inclusive millisecond range, and
 * survives parcelling by writing and reading its two bounds as longs.
 */
package norbevel.novi.sportsbook.ui.views.openBet

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

class RangeValidator : CalendarConstraints.DateValidator {
    var minDate: Long = 0
    var maxDate: Long = 0

    constructor(minDate: Long, maxDate: Long) {
        this.minDate = minDate
        this.maxDate = maxDate
    }

    /**
     * Reads in the same order writeToParcel writes: minDate first, then maxDate.
     */
    constructor(parcel: Parcel) {
        minDate = parcel.readLong()
        maxDate = parcel.readLong()
    }

    companion object {
        /**
         * Exposed as a static Java field so the Parcelable machinery can find CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RangeValidator> = object : Parcelable.Creator<RangeValidator> {
            override fun createFromParcel(parcel: Parcel): RangeValidator {
                return RangeValidator(parcel)
            }

            override fun newArray(size: Int): Array<RangeValidator?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun isValid(date: Long): Boolean {
        // Inclusive at both ends: with min 100 and max 200, both 100 and 200 pass, while 201
        // fails.
        return minDate <= date && maxDate >= date
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(minDate)
        dest.writeLong(maxDate)
    }

    override fun describeContents(): Int {
        return 0
    }
}
