/*
 * Holds the details of one item of an open bet, such as context, market, prediction, prices and a
 * numeric result code, and turns that code into a BetResult. Most fields are read-only with
 * defaults; only startTime, isFirstItem and isLastItem can be reassigned from Kotlin code.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

open class OpenBetItemDetail {
    /**
     * Non-nullable, unlike the other fields, with -1 as its default.
     */
    val betContextId: Int = -1
    val betContextCaption: String? = ""
    val betInstanceId: String? = null
    val marketId: Int? = -1
    /**
     * Initializers run in declaration order, so this copies marketId's value at construction, -1,
     * and does not follow later changes to marketId.
     */
    val marketInstanceId: Int? = marketId
    val competitionContextSysname: String? = ""
    val betTypeCaption: String? = ""
    val predictionCaption: String? = ""
    val code: String? = null
    /**
     * Raw numeric result code; it is private, so callers read it only through getResult or
     * getResultAsInt.
     */
    private val result: Int? = null
    val isBanker: Boolean? = false
    val betContextTypeSysname: String? = null
    val rejectionMessage: String? = null
    val currentPriceText: String? = null
    val placementPrice: Double? = null
    val placementPriceText: String? = ""
    val currentPrice: Double? = null
    var startTime: String? = ""
    /**
     * Copies isBanker's value at construction, which is false, and is not linked to isBanker
     * afterwards.
     */
    val isSuspended: Boolean? = isBanker
    val currentIsLive: Boolean? = null
    var isFirstItem: Boolean = false
    var isLastItem: Boolean = false

    // Maps the raw result code to its BetResult; unknown codes give null.
    fun getResult(): BetResult? {
        // Codes fall in bands: 0–4 are plain outcomes; dead heats follow, where the tens digit
        // plus one and the units digit plus one give the two numbers in the name, e.g. 43 →
        // DeadHeat5For4; 200–209 are each-way, with even codes Win, odd codes Place and fraction
        // (code − 200) / 2 + 2, e.g. 205 → EachWayPlaceFraction4. Gaps such as 5, 11 or 99 give
        // null.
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
            else -> null
        }
    }

    /**
     * Returns the raw code unchanged, including codes that getResult maps to null.
     */
    fun getResultAsInt(): Int? {
        return result
    }

}
