/*
 * Carries the live chat hand-over fields in an Intent or Bundle through hand-written Parcelable
 * code.
 */
package norbevel.novi.sportsbook.utils.webclients

import android.os.Parcel
import android.os.Parcelable

// What the chatbot learnt about the user for the hand-over to live chat: the department asked for,
// the user's name and e-mail
data class Params(
    val department: String?,
    val name: String? = null,
    val email: String? = null,
): Parcelable {
    /**
     * Reads the three strings in the order writeToParcel wrote them; changing the order in only
     * one place would swap fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(department)
        parcel.writeString(name)
        parcel.writeString(email)
    }

    /**
     * No file descriptors are written, so 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin generate the static CREATOR field that Android
     * looks up when it unparcels Params.
     */
    companion object CREATOR : Parcelable.Creator<Params> {
        override fun createFromParcel(parcel: Parcel): Params {
            return Params(parcel)
        }

        override fun newArray(size: Int): Array<Params?> {
            return arrayOfNulls(size)
        }
    }
}
