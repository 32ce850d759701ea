/*
 * Maps a triple of a horse racing bet item and two integers to a HorseGameModel by passing the
 * whole triple to its constructor.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.local.prelive.HorseGameModel
import kotlin.jvm.internal.Lambda
import novi.norbevel.library.sportsbook.internal.models.HorseRacingBetItem

internal object HorseGameModelMapper : Lambda<HorseGameModel>(1), (Triple<HorseRacingBetItem, Int, Int>) -> HorseGameModel {
    override fun invoke(triple: Triple<HorseRacingBetItem, Int, Int>): HorseGameModel = HorseGameModel(triple)
}
