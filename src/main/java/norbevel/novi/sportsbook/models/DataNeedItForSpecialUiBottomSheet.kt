/*
 * Carries the optional team and context values needed to open a bottom sheet, and writes them to
 * and reads them from a Parcel by hand.
 */
package norbevel.novi.sportsbook.models

import android.os.Parcel
import android.os.Parcelable

data class DataNeedItForSpecialUiBottomSheet(

    @JvmField
    val teamId: Int? = null,

    @JvmField
    val competitionHistoryBetContextId: Int? = null,

    @JvmField
    val badgeUrl: String? = null,

    @JvmField
    val teamCaption: String? = null,

    @JvmField
    val origin: Int? = null

): Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable ints are written as a presence flag followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag is written alone when the value is null, so the reader must check the flag
        // before it reads any value.
        if (teamId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(teamId)
        }

        if (competitionHistoryBetContextId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(competitionHistoryBetContextId)
        }

        // writeString accepts null directly, so the strings need no presence flag.
        dest.writeString(badgeUrl)
        dest.writeString(teamCaption)

        if (origin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(origin)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DataNeedItForSpecialUiBottomSheet> {

            override fun createFromParcel(source: Parcel): DataNeedItForSpecialUiBottomSheet {
                // Reads must follow the write order exactly: teamId, context id, badge URL,
                // caption, origin. For a null teamId with context id 5, the stream is 0, 1, 5, and
                // the reader takes 0 as null and then 1 as the flag for 5.
                return DataNeedItForSpecialUiBottomSheet(
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt()
                )
            }

            override fun newArray(size: Int): Array<DataNeedItForSpecialUiBottomSheet?> {
                return arrayOfNulls(size)
            }
        }
    }
}
