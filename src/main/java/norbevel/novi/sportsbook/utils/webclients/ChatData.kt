/*
 * Parcelable chatbot payload holding optional params and a message history. Each nullable field is
 * written as a 0/1 presence flag followed by its data, and the history list is also prefixed by
 * its size. The Parcel constructor reads these values back in exactly that order.
 */
package norbevel.novi.sportsbook.utils.webclients

import android.os.Parcel
import android.os.Parcelable

data class ChatData(
    val params: Params?,
    val history: List<ChatHistory>?
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Params.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<ChatHistory>(size).apply {
                repeat(size) { add(ChatHistory.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (params == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            params.writeToParcel(parcel, flags)
        }
        if (history == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, null params and two history entries write 0, 1, 2, then both
            // ChatHistory records; reading relies on this size to know how many records follow.
            parcel.writeInt(history.size)
            for (item in history) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatData> {
        override fun createFromParcel(parcel: Parcel): ChatData {
            return ChatData(parcel)
        }

        override fun newArray(size: Int): Array<ChatData?> {
            return arrayOfNulls(size)
        }
    }
}
