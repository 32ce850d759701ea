/*
 * Takes the total open-bet count from a response, reports it through the callback and stores it in
 * the factory's title model, then returns the response unchanged.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

internal class UpdateOpenBetsCountFromResponse(
    private val updateOpenBetsCountCallback: (Int) -> Unit,
    private val factory: OpenBetsDataFactory
    ): (OpenBetsModel) -> OpenBetsModel{

    override fun invoke(openBetsModel: OpenBetsModel): OpenBetsModel {
        // A missing openBets or totalCount is reported as zero.
        val count = openBetsModel.openBets?.totalCount ?: 0
        updateOpenBetsCountCallback(count)
        factory.openBetsTitleBinderModel = factory.openBetsTitleBinderModel.copy(betsCount = count)
        return openBetsModel
    }
}
