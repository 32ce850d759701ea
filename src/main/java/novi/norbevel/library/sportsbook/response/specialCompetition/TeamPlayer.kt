/*
 * Carries a player's id, caption and position, and lets Android pass it between components as a
 * Parcelable. The secondary constructor must read the fields in exactly the order that
 * writeToParcel writes them.
 */
package novi.norbevel.library.sportsbook.response.specialCompetition

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class TeamPlayer(
    val id: Int?=null,
    val caption: String?=null,
    val position: Int?=null
):Parcelable{
        /**
         * Each nullable Int is read as a flag and then a value. A flag of 0 yields null and skips
         * the value read.
         */
        @SuppressLint("ParcelClassLoader")
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A null id writes only 0; otherwise it writes 1 and then the value, so an id of 7
            // writes 1, 7.
            if (id == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(caption)
            if (position == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(position)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TeamPlayer> {
            override fun createFromParcel(parcel: Parcel): TeamPlayer {
                return TeamPlayer(parcel)
            }

            override fun newArray(size: Int): Array<TeamPlayer?> {
                return arrayOfNulls(size)
            }
        }
}
