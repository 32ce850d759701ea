/*
 * Parcelable chat history entry holding its text, sender and timestamp. The fields go into the
 * parcel as a string, a presence-flagged From and another string, and the Parcel constructor must
 * read them in the same order.
 */
package norbevel.novi.sportsbook.utils.webclients

import android.os.Parcel
import android.os.Parcelable

data class ChatHistory(
    val text: String?,
    val from: From?,
    val timestamp: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else From.CREATOR.createFromParcel(parcel),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString restores it, so the two strings need no presence
        // flag, unlike from.
        parcel.writeString(text)
        if (from == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            from.writeToParcel(parcel, flags)
        }
        parcel.writeString(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatHistory> {
        override fun createFromParcel(parcel: Parcel): ChatHistory {
            return ChatHistory(parcel)
        }

        override fun newArray(size: Int): Array<ChatHistory?> {
            return arrayOfNulls(size)
        }
    }
}
