/*
 * Parcelable sender stored as two strings. writeToParcel writes role and then email, and the
 * Parcel constructor reads them in that order; swapping either side would exchange the two values.
 */
package norbevel.novi.sportsbook.utils.webclients

import android.os.Parcel
import android.os.Parcelable

// Sender of a chat history entry: its role (e.g. "user" or "operator") and e-mail
data class From(
    val role: String?,
    val email: String? = null,
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(role)
        // writeString and readString keep a null email as null.
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<From> {
        override fun createFromParcel(parcel: Parcel): From {
            return From(parcel)
        }

        override fun newArray(size: Int): Array<From?> {
            return arrayOfNulls(size)
        }
    }
}
