/*
 * Carries one closed-bet bottom-sheet row, an Int title and a nullable value string, and makes it
 * Parcelable so it can travel through a Parcel; the Parcel constructor must read fields in exactly
 * the order writeToParcel writes them.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet

import android.os.Parcel
import android.os.Parcelable

data class ClosedBetsBottomSheetBinderModel(val title : Int, val value : String?) : Parcelable{

    companion object {
        // Parcelable fields
        @JvmField
        val CREATOR: Parcelable.Creator<ClosedBetsBottomSheetBinderModel> = object : Parcelable.Creator<ClosedBetsBottomSheetBinderModel> {
            override fun createFromParcel(parcel: Parcel): ClosedBetsBottomSheetBinderModel {
                return ClosedBetsBottomSheetBinderModel(parcel)
            }
            override fun newArray(size: Int): Array<ClosedBetsBottomSheetBinderModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the int, then the string; changing either order alone corrupts both fields.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeString(value)
    }
}
