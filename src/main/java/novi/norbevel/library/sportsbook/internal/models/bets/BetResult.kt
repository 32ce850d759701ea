package novi.norbevel.library.sportsbook.internal.models.bets

enum class BetResult{
    /** No return */
    Lost,
    /** Full return */
    Won,
    /** Returns stake */
    Void,
    /** Returns half the stake */
    HalfLostHalfVoid,
    /** Returns whole stake, win value equals 1/2 of winnings */
    HalfWonHalfVoid,

    /**
     * DeadHeatNForM means N runners tied for M paid places, so the stake is scaled by M/N;
     * DeadHeat4For1 pays on a quarter of the stake.
     */
    DeadHeat2For1,
    DeadHeat3For1,
    DeadHeat3For2,
    DeadHeat4For1,
    DeadHeat4For2,
    DeadHeat4For3,
    DeadHeat5For1,
    DeadHeat5For2,
    DeadHeat5For3,
    DeadHeat5For4,
    DeadHeat6For1,
    DeadHeat6For2,
    DeadHeat6For3,
    DeadHeat6For4,
    DeadHeat6For5,
    DeadHeat7For1,
    DeadHeat7For2,
    DeadHeat7For3,
    DeadHeat7For4,
    DeadHeat7For5,
    DeadHeat7For6,
    DeadHeat8For1,
    DeadHeat8For2,
    DeadHeat8For3,
    DeadHeat8For4,
    DeadHeat8For5,
    DeadHeat8For6,
    DeadHeat8For7,
    DeadHeat9For1,
    DeadHeat9For2,
    DeadHeat9For3,
    DeadHeat9For4,
    DeadHeat9For5,
    DeadHeat9For6,
    DeadHeat9For7,
    DeadHeat9For8,
    DeadHeat10For1,
    DeadHeat10For2,
    DeadHeat10For3,
    DeadHeat10For4,
    DeadHeat10For5,
    DeadHeat10For6,
    DeadHeat10For7,
    DeadHeat10For8,
    DeadHeat10For9,
    /** Returns full win part, place part is void */
    EachWayWinFraction2,
    /** Repurns full place part, win part is void */
    EachWayPlaceFraction2,
    /** Returns full win part, place part is void */
    EachWayWinFraction3,
    /** Repurns full place part, win part is void */
    EachWayPlaceFraction3,
    /** Returns full win part, place part is void */
    EachWayWinFraction4,
    /** Repurns full place part, win part is void */
    EachWayPlaceFraction4,
    /** Returns full win part, place part is void */
    EachWayWinFraction5,
    /** Repurns full place part, win part is void */
    EachWayPlaceFraction5,
    /** Returns full win part, place part is void */
    EachWayWinFraction6,
    /** Repurns full place part, win part is void */
    EachWayPlaceFraction6,
    /** Undefined if not all legs settled */
    Undefined
}
