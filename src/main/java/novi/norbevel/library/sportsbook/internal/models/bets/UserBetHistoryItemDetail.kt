/*
 * Gson-mapped record of one selection inside a user bet history item. Deserialization fills most
 * fields, several of them through private setters. Either getResults overload decodes the numeric
 * result code into a BetResult: one reads the stored result field, the other takes any code from
 * the caller. The two overloads hold identical tables, so a new code must be added to both to keep
 * them in step.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

import com.google.gson.annotations.SerializedName

open class UserBetHistoryItemDetail {
    @SerializedName("betContextCaption")
    val betContextCaption: String = ""

    /**
     * The JSON key competitionContextId is stored under this sysname property, and the private
     * setter means only deserialization writes it.
     */
    @SerializedName("competitionContextId")
    var competitionContextSysname: String? = null
        private set

    @SerializedName("competitionContext")
    val competitionContextCaption: String = ""

    /**
     * Private setters on this and the other var fields keep them read-only outside the class.
     */
    @SerializedName("betContextId")
    var betContextId: Int? = null
        private set

    /**
     * The default -1 stands for a missing betTypeIndex, while the String fields default to empty
     * text rather than null.
     */
    @SerializedName("betTypeIndex")
    val betTypeId: Int = -1

    @SerializedName("betTypeCaption")
    val betTypeCaption: String = ""

    @SerializedName("predictionCaption")
    val predictionCaption: String = ""

    /**
     * A primitive with default 0.0, so a missing betPrice leaves zero.
     */
    @SerializedName("betPrice")
    var price: Double = 0.0
        private set

    @SerializedName("betPriceText")
    val priceText: String = ""

    /**
     * This is Int? here, whereas ToggleItemData holds marketInstanceId as String?, so copying
     * between them needs a conversion.
     */
    @SerializedName("marketInstanceId")
    var marketInstanceId: Int? = null
        private set

    @SerializedName("result")
    val result: Int? = -1

    @SerializedName("isLive")
    val isLive: Boolean? = false

    /**
     * Initialised from isLive at construction, so it starts false like isLive until JSON sets it.
     */
    @SerializedName("isBanker")
    val isBanker: Boolean? = isLive

    @SerializedName("betInstanceId")
    var betInstanceId: String? = null
        private set

    @SerializedName("code")
    val code: String = ""

    /**
     * The start time stays as raw JSON text, and no parsing happens in this class.
     */
    @SerializedName("startTime")
    var startTime: String? = null
        private set

    var isLastItem = false

    /**
     * Codes follow a pattern. Plain outcomes use 0 to 4. Dead heats use 10*(N-1)+(K-1) for
     * DeadHeatNForK, so 42 gives N=5 and K=3, which is DeadHeat5For3. Each-way codes use
     * 200+2*(F-2) for the win part of fraction F and one more for the place part, so 205 is
     * EachWayPlaceFraction4.
     */
    open fun getResults(resultCode: Int): BetResult {
        return when (resultCode) {
            0 -> BetResult.Lost
            1 -> BetResult.Won
            2 -> BetResult.Void
            3 -> BetResult.HalfLostHalfVoid
            4 -> BetResult.HalfWonHalfVoid
            10 -> BetResult.DeadHeat2For1
            20 -> BetResult.DeadHeat3For1
            21 -> BetResult.DeadHeat3For2

            30 -> BetResult.DeadHeat4For1
            31 -> BetResult.DeadHeat4For2
            32 -> BetResult.DeadHeat4For3

            40 -> BetResult.DeadHeat5For1
            41 -> BetResult.DeadHeat5For2
            42 -> BetResult.DeadHeat5For3
            43 -> BetResult.DeadHeat5For4

            50 -> BetResult.DeadHeat6For1
            51 -> BetResult.DeadHeat6For2
            52 -> BetResult.DeadHeat6For3
            53 -> BetResult.DeadHeat6For4
            54 -> BetResult.DeadHeat6For5

            60 -> BetResult.DeadHeat7For1
            61 -> BetResult.DeadHeat7For2
            62 -> BetResult.DeadHeat7For3
            63 -> BetResult.DeadHeat7For4
            64 -> BetResult.DeadHeat7For5
            65 -> BetResult.DeadHeat7For6

            70 -> BetResult.DeadHeat8For1
            71 -> BetResult.DeadHeat8For2
            72 -> BetResult.DeadHeat8For3
            73 -> BetResult.DeadHeat8For4
            74 -> BetResult.DeadHeat8For5
            75 -> BetResult.DeadHeat8For6
            76 -> BetResult.DeadHeat8For7

            80 -> BetResult.DeadHeat9For1
            81 -> BetResult.DeadHeat9For2
            82 -> BetResult.DeadHeat9For3
            83 -> BetResult.DeadHeat9For4
            84 -> BetResult.DeadHeat9For5
            85 -> BetResult.DeadHeat9For6
            86 -> BetResult.DeadHeat9For7
            87 -> BetResult.DeadHeat9For8

            90 -> BetResult.DeadHeat10For1
            91 -> BetResult.DeadHeat10For2
            92 -> BetResult.DeadHeat10For3
            93 -> BetResult.DeadHeat10For4
            94 -> BetResult.DeadHeat10For5
            95 -> BetResult.DeadHeat10For6
            96 -> BetResult.DeadHeat10For7
            97 -> BetResult.DeadHeat10For8
            98 -> BetResult.DeadHeat10For9

            // -- each way specific
            200 -> BetResult.EachWayWinFraction2
            // In this block, odd codes are place parts and even codes are win parts of the same
            // fraction.
            201 -> BetResult.EachWayPlaceFraction2
            202 -> BetResult.EachWayWinFraction3
            203 -> BetResult.EachWayPlaceFraction3
            204 -> BetResult.EachWayWinFraction4
            205 -> BetResult.EachWayPlaceFraction4
            206 -> BetResult.EachWayWinFraction5
            207 -> BetResult.EachWayPlaceFraction5
            208 -> BetResult.EachWayWinFraction6
            // Codes outside these entries, such as 5, 22, 99 or 210, fall through to Undefined.
            209 -> BetResult.EachWayPlaceFraction6
            else -> BetResult.Undefined
        }
    }

    // A missing result code maps to Undefined
    open fun getResults(): BetResult {
        // Uses the same table as the overload above, applied to the stored nullable result field
        // instead of an argument.
        return when (result) {
            0 -> BetResult.Lost
            1 -> BetResult.Won
            2 -> BetResult.Void
            3 -> BetResult.HalfLostHalfVoid
            4 -> BetResult.HalfWonHalfVoid
            10 -> BetResult.DeadHeat2For1
            20 -> BetResult.DeadHeat3For1
            21 -> BetResult.DeadHeat3For2

            30 -> BetResult.DeadHeat4For1
            31 -> BetResult.DeadHeat4For2
            32 -> BetResult.DeadHeat4For3

            40 -> BetResult.DeadHeat5For1
            41 -> BetResult.DeadHeat5For2
            42 -> BetResult.DeadHeat5For3
            43 -> BetResult.DeadHeat5For4

            50 -> BetResult.DeadHeat6For1
            51 -> BetResult.DeadHeat6For2
            52 -> BetResult.DeadHeat6For3
            53 -> BetResult.DeadHeat6For4
            54 -> BetResult.DeadHeat6For5

            60 -> BetResult.DeadHeat7For1
            61 -> BetResult.DeadHeat7For2
            62 -> BetResult.DeadHeat7For3
            63 -> BetResult.DeadHeat7For4
            64 -> BetResult.DeadHeat7For5
            65 -> BetResult.DeadHeat7For6

            70 -> BetResult.DeadHeat8For1
            71 -> BetResult.DeadHeat8For2
            72 -> BetResult.DeadHeat8For3
            73 -> BetResult.DeadHeat8For4
            74 -> BetResult.DeadHeat8For5
            75 -> BetResult.DeadHeat8For6
            76 -> BetResult.DeadHeat8For7

            80 -> BetResult.DeadHeat9For1
            81 -> BetResult.DeadHeat9For2
            82 -> BetResult.DeadHeat9For3
            83 -> BetResult.DeadHeat9For4
            84 -> BetResult.DeadHeat9For5
            85 -> BetResult.DeadHeat9For6
            86 -> BetResult.DeadHeat9For7
            87 -> BetResult.DeadHeat9For8

            90 -> BetResult.DeadHeat10For1
            91 -> BetResult.DeadHeat10For2
            92 -> BetResult.DeadHeat10For3
            93 -> BetResult.DeadHeat10For4
            94 -> BetResult.DeadHeat10For5
            95 -> BetResult.DeadHeat10For6
            96 -> BetResult.DeadHeat10For7
            97 -> BetResult.DeadHeat10For8
            98 -> BetResult.DeadHeat10For9

            // -- each way specific
            200 -> BetResult.EachWayWinFraction2
            201 -> BetResult.EachWayPlaceFraction2
            202 -> BetResult.EachWayWinFraction3
            203 -> BetResult.EachWayPlaceFraction3
            204 -> BetResult.EachWayWinFraction4
            205 -> BetResult.EachWayPlaceFraction4
            206 -> BetResult.EachWayWinFraction5
            207 -> BetResult.EachWayPlaceFraction5
            208 -> BetResult.EachWayWinFraction6
            209 -> BetResult.EachWayPlaceFraction6
            else -> BetResult.Undefined
        }
    }
}
