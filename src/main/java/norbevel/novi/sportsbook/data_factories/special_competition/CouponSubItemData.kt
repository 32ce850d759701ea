/*
 * A Parcelable carrier for a sub-item market's view group name, id and caption, written and read
 * by hand. Fields go into the parcel in declaration order, and createFromParcel must read them
 * back in that same order.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

import android.os.Parcel
import android.os.Parcelable

data class CouponSubItemData(
    val subItemMarketViewGroupSysName: String?,
    val subItemMarketViewGroupId: Int?,
    val subItemMarketCaption: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subItemMarketViewGroupSysName)
        // The nullable Int is written as a presence flag, followed by the value only when present:
        // id 7 writes 1 then 7, while null writes just 0.
        if (subItemMarketViewGroupId != null) {
            parcel.writeInt(1)
            parcel.writeInt(subItemMarketViewGroupId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(subItemMarketCaption)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponSubItemData> {
        override fun createFromParcel(parcel: Parcel): CouponSubItemData {
            // Reads the flag first and reads the value only when the flag is nonzero, which
            // mirrors writeToParcel.
            return CouponSubItemData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CouponSubItemData?> {
            return arrayOfNulls(size)
        }
    }
}
