/*
 * Carries two lists of Option and writes them into a Parcel by hand, with each list stored as its
 * size followed by its elements. The companion creator reads them back in the same order,
 * durations first and then reasons.
 */
package novi.norbevel.library.account.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class CloseAccount(
        val durationOptions: List<Option>,
        val reasonOptions: List<Option>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes before the elements so the reader knows how many Option records to
        // consume. Swapping the two blocks here or in createFromParcel would mix durations with
        // reasons.
        dest.writeInt(durationOptions.size)
        durationOptions.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(reasonOptions.size)
        reasonOptions.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<CloseAccount> {
        override fun createFromParcel(parcel: Parcel): CloseAccount {
            val duration = mutableListOf<Option>()
            val durationSize = parcel.readInt()
            for (i in 0 until durationSize) {
                // Reads one Option for each counted slot, so a stored count of zero leaves the
                // list empty.
                duration.add(parcelableCreator<Option>().createFromParcel(parcel))
            }

            val reason = mutableListOf<Option>()
            val reasonSize = parcel.readInt()
            for (i in 0 until reasonSize) {
                reason.add(parcelableCreator<Option>().createFromParcel(parcel))
            }

            return CloseAccount(duration, reason)
        }

        override fun newArray(size: Int): Array<CloseAccount?> {
            return arrayOfNulls(size)
        }
    }
}
