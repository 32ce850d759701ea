/*
 * Holds the partial and automatic cash-out state of one open bet and moves it between Android
 * components as a Parcelable. writeToParcel writes every constructor value in declaration order,
 * and Creator.createFromParcel reads them back in that same order, so the two methods must always
 * change together. Nullable numbers, flags, maps and the mode are each preceded by a 1/0 presence
 * marker. Enum keys and the mode travel as their constant names. hasError and
 * partialCashOutMaxProfit derive answers from the stored values without changing them.
 */
package norbevel.novi.sportsbook.models

import android.os.Parcel
import android.os.Parcelable

import norbevel.novi.sportsbook.ui.viewmodels.PartialType
import norbevel.novi.sportsbook.utils.extensions.migrateToFloat

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetMode

/**
 * errorState defaults to a map that answers false from getValue for missing keys; a map restored
 * from a parcel is a plain LinkedHashMap without that default.
 */
data class PartialCashoutModel(
    @JvmField val openBetItemId: Int?,
    @JvmField val maxReturn: Float?,
    @JvmField val minReturn: Float?,

    @JvmField val autoCashoutUpperLimit: Float?,
    @JvmField val autoCashoutLowerLimit: Float?,

    @JvmField val cashOutReturn: Float?,
    @JvmField val betAmount: Float?,

    @JvmField val partialInitValue: Float,

    @JvmField val partialCashoutEnabled: Boolean?,
    @JvmField val autoCashoutEnabled: Boolean?,
    @JvmField val isPartialAvailiable: Boolean?,

    @JvmField val rulesState: MutableMap<PartialType, Boolean>?,

    @JvmField val mode: OpenBetMode?,

    @JvmField val userBetTypeCaption: String?,

    @JvmField val userBetTypeSysName: String?,

    @JvmField val betDefinitionForSingle: String?,

    @JvmField val predictionCaption: String?,

    @JvmField var oddPlaced: String,

    @JvmField var countOfMatches: Int?,

    @JvmField val cashoutReturns: Double,

    var errorState: MutableMap<PartialType, Boolean>? = mutableMapOf<PartialType, Boolean>().withDefault { _ -> false },

    var cancelRuleError: Boolean? = false,
) : Parcelable {


    // Parses forValue and falls back to 0 when parsing yields null, so the larger of it and
    // partialInitValue is used. The missing cashOutReturn or betAmount counts as 1. Example:
    // forValue "20", partialInitValue 10, cashOutReturn 50, betAmount 25 gives 20 / 50 * 25 = 10.
    fun partialCashOutMaxProfit(forValue: String): Float {
        val v = forValue.migrateToFloat() ?: 0.0f
        return maxOf(v, partialInitValue) / (cashOutReturn ?: 1f) * (betAmount ?: 1F)
    }

    // True only when some entry in errorState is true; a null or empty map gives false.
    fun hasError(): Boolean = this.errorState?.any { it.value } ?: false

    // Compares only the cash-out return, the auto and availability flags, both rule maps and
    // cancelRuleError. Ids, amounts, limits, captions, mode and odds play no part, so models for
    // different bets can be equal.
    override fun equals(other: Any?): Boolean {
        if (other !is PartialCashoutModel) {
            return false
        }
        return this.cashOutReturn == other.cashOutReturn
                && this.autoCashoutEnabled == other.autoCashoutEnabled
                && this.isPartialAvailiable == other.isPartialAvailiable
                && this.rulesState == other.rulesState
                && this.errorState == other.errorState
                && this.cancelRuleError == other.cancelRuleError
    }

    // No file descriptors are written, so there are no special contents to report.
    override fun describeContents() = 0

    // Each nullable value is written as 1 then the value, or as a lone 0 when null, which lets the
    // reader tell null apart from 0 or false.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            openBetItemId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            maxReturn?.let {
                writeInt(1)
                writeFloat(it)
            } ?: writeInt(0)
            minReturn?.let {
                writeInt(1)
                writeFloat(it)
            } ?: writeInt(0)
            autoCashoutUpperLimit?.let {
                writeInt(1)
                writeFloat(it)
            } ?: writeInt(0)
            autoCashoutLowerLimit?.let {
                writeInt(1)
                writeFloat(it)
            } ?: writeInt(0)
            cashOutReturn?.let {
                writeInt(1)
                writeFloat(it)
            } ?: writeInt(0)
            betAmount?.let {
                writeInt(1)
                writeFloat(it)
            } ?: writeInt(0)
            // partialInitValue is non-null, so it is written bare with no presence marker.
            writeFloat(partialInitValue)
            partialCashoutEnabled?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            autoCashoutEnabled?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            isPartialAvailiable?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            // A map is written as its size, then one key name and 0/1 value per entry, in the
            // map's iteration order.
            rulesState?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach {
                    writeString(it.key.name)
                    writeInt(if (it.value) 1 else 0)
                }
            } ?: writeInt(0)
            mode?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
            // These strings go out without markers because Parcel.writeString accepts null and
            // records it itself.
            writeString(userBetTypeCaption)
            writeString(userBetTypeSysName)
            writeString(betDefinitionForSingle)
            writeString(predictionCaption)
            writeString(oddPlaced)
            countOfMatches?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            // cashoutReturns is a non-null Double and is written without a marker, unlike the
            // nullable Float cashOutReturn.
            writeDouble(cashoutReturns)
            errorState?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach {
                    writeString(it.key.name)
                    writeInt(if (it.value) 1 else 0)
                }
            } ?: writeInt(0)
            cancelRuleError?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<PartialCashoutModel> {
        /**
         * Must consume values in exactly the order writeToParcel wrote them; reading one value too
         * many or too few shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel): PartialCashoutModel {
            return parcel.run {
                val openBetItemId = if (readInt() == 0) null else {
                    readInt()
                }
                val maxReturn = if (readInt() == 0) null else {
                    readFloat()
                }
                val minReturn = if (readInt() == 0) null else {
                    readFloat()
                }
                // autoOpenLimitUp and autoOpenLimitDown refill autoCashoutUpperLimit and
                // autoCashoutLowerLimit.
                val autoOpenLimitUp = if (readInt() == 0) null else {
                    readFloat()
                }
                val autoOpenLimitDown = if (readInt() == 0) null else {
                    readFloat()
                }
                // This local cashoutReturns holds the Float cashOutReturn; the Double field is
                // read later into cashoutReturns2.
                val cashoutReturns = if (readInt() == 0) null else {
                    readFloat()
                }
                val betAmount = if (readInt() == 0) null else {
                    readFloat()
                }
                val partialInitValue = readFloat()
                val partialCashoutEnabled = if (readInt() == 0) null else {
                    readInt() != 0
                }
                val autoCashoutEnabled = if (readInt() == 0) null else {
                    readInt() != 0
                }
                val isPartialAvailiable = if (readInt() == 0) null else {
                    readInt() != 0
                }
                val rulesState = if (readInt() == 0) null else {
                    val size = readInt()
                    LinkedHashMap<PartialType, Boolean>(size).apply {
                        repeat(size) {
                            // valueOf throws IllegalArgumentException when the written name
                            // matches no PartialType constant. readString()!! throws when the name
                            // read back is null.
                            put(PartialType.valueOf(readString()!!), readInt() != 0)
                        }
                    }
                }
                val mode = if (readInt() == 0) null else {
                    // The mode is rebuilt from its constant name, so renaming an OpenBetMode
                    // constant breaks parcels written under the old name.
                    OpenBetMode.valueOf(readString()!!)
                }
                val userBetTypeCaption = readString()
                val userBetTypeSysName = readString()
                val betDefinitionForSingle = readString()
                val predictionCaption = readString()
                // oddPlaced can come back as null here, but the constructor call forces it with !!
                // because the property is non-null.
                val oddPlaced = readString()
                val countOfMatches = if (readInt() == 0) null else {
                    readInt()
                }
                val cashoutReturns2 = readDouble()
                // The error map is rebuilt as a plain LinkedHashMap, without the false default the
                // constructor's own value carries.
                val errorState = if (readInt() == 0) null else {
                    val size = readInt()
                    LinkedHashMap<PartialType, Boolean>(size).apply {
                        repeat(size) {
                            put(PartialType.valueOf(readString()!!), readInt() != 0)
                        }
                    }
                }
                val cancelRuleError = if (readInt() == 0) null else {
                    readInt() != 0
                }
                // Arguments are passed in constructor order, so the local names must line up with
                // the parameter positions.
                PartialCashoutModel(
                    openBetItemId,
                    maxReturn,
                    minReturn,
                    autoOpenLimitUp,
                    autoOpenLimitDown,
                    cashoutReturns,
                    betAmount,
                    partialInitValue,
                    partialCashoutEnabled,
                    autoCashoutEnabled,
                    isPartialAvailiable,
                    rulesState,
                    mode,
                    userBetTypeCaption,
                    userBetTypeSysName,
                    betDefinitionForSingle,
                    predictionCaption,
                    oddPlaced!!,
                    countOfMatches,
                    cashoutReturns2,
                    errorState,
                    cancelRuleError
                )
            }
        }

        /**
         * Returns an array of nulls that the framework fills when it unparcels arrays of this
         * type.
         */
        override fun newArray(size: Int) = arrayOfNulls<PartialCashoutModel?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartialCashoutModel> = Creator()
    }
}
