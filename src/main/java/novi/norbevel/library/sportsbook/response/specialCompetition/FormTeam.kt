/*
 * Holds one team's form figures, decoded by kotlinx.serialization with every field optional, and
 * lets them travel between Android components as a Parcelable. writeToParcel and createFromParcel
 * must handle the fields in the same order. Strings are written directly, while each nullable Int
 * or Boolean is preceded by a 1/0 presence flag.
 */
package novi.norbevel.library.sportsbook.response.specialCompetition

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class FormTeam(
    val type : String? = null,
    val teamId : Int? = null,
    val caption : String? = null,
    val isWinner : Boolean? = null,
    val yellowCards : Int? = null,
    val redCards : Int? = null,
    val corners : Int? = null,
    val goals : Int? = null
):Parcelable{

    companion object CREATOR : Parcelable.Creator<FormTeam> {
        override fun createFromParcel(parcel: Parcel): FormTeam {
            // Each argument is read in constructor order, and each flag is read before its value,
            // so reordering either side shifts every later field.
            return FormTeam(
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt()!=0,
                if (parcel.readInt()==0) null else parcel.readInt(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                if (parcel.readInt()==0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FormTeam?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.type)
        // A null teamId writes only the 0 flag, so the reader reads no value for it.
        if (this.teamId!=null){
            dest.writeInt(1)
            dest.writeInt(this.teamId)
        }else{
            dest.writeInt(0)
        }
        dest.writeString(this.caption)
        if (this.isWinner!=null){
            dest.writeInt(1)
            // The Boolean is stored as 1 or 0 after its presence flag.
            dest.writeInt(if (this.isWinner) 1 else 0)
        }else{
            dest.writeInt(0)
        }
        if (this.yellowCards!=null){
            dest.writeInt(1)
            dest.writeInt(this.yellowCards)
        }else{
            dest.writeInt(0)
        }
        if (this.redCards!=null){
            dest.writeInt(1)
            dest.writeInt(this.redCards)
        }else{
            dest.writeInt(0)
        }
        if (this.corners!=null){
            dest.writeInt(1)
            dest.writeInt(this.corners)
        }else{
            dest.writeInt(0)
        }
        // The goals flag and value are the last pair, and createFromParcel reads them last.
        if (this.goals!=null){
            dest.writeInt(1)
            dest.writeInt(this.goals)
        }else{
            dest.writeInt(0)
        }
    }
}
