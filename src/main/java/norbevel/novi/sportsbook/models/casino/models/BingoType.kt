/*
 * Maps bingo variants to ball counts. fromInt returns null for unknown counts.
 */
package norbevel.novi.sportsbook.models.casino.models

enum class BingoType(val value: Int){
    BallBingo_30(30),
    BallBingo_50(50),
    BallBingo_80(80),
    BallBingo_75(75),
    BallBingo_90(90);

    companion object {
        private val map = BingoType.entries.associateBy(BingoType::value)
        fun fromInt(type: Int) = map[type]
    }
}
