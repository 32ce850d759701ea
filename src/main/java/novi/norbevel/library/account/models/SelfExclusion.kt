/*
 * Parcels a list of options by hand: writeToParcel stores the count, then each option, and Creator
 * reads the count and rebuilds that many options in the same order.
 */
package novi.norbevel.library.account.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class SelfExclusion(val options: List<Option>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so that the reader knows how many options follow.
        parcel.writeInt(options.size)
        options.forEach { option ->
            option.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<SelfExclusion> {
        override fun createFromParcel(parcel: Parcel): SelfExclusion {
            val optionsSize = parcel.readInt()
            val options = mutableListOf<Option>()
            repeat(optionsSize) {
                options.add(parcelableCreator<Option>().createFromParcel(parcel))
            }
            return SelfExclusion(options)
        }

        override fun newArray(size: Int): Array<SelfExclusion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelfExclusion> = Creator()
    }

}
