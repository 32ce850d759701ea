/*
 * Turns a nullable list of team players into one flat list for display, where each field position
 * gets a header item followed by that position's players as plain items. getData publishes this
 * list as a Loaded view state, and the grouping helper sorts positions in descending order.
 */
package norbevel.novi.sportsbook.ui.viewmodels.special_competition

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.special_competition.toPlayerFieldPosition
import norbevel.novi.sportsbook.models.special_competition.BsPlayerPositionHeaderBinderModel
import norbevel.novi.sportsbook.models.special_competition.PlainItemBsModel

import novi.norbevel.library.sportsbook.response.specialCompetition.TeamPlayer

class RelatedPlayersBottomSheetViewModel(
    application: VelbetecApplication
) : BaseViewModel(application) {


    /**
     * A null list skips grouping and sorting, so the view state becomes Loaded with an empty list.
     */
    fun getData(result: ArrayList<TeamPlayer>?){
        // The helper returns a function rather than a list, so invoke applies it to the given
        // players on each call.
        viewState = ViewState.Loaded(groupTeamPlayersByFieldPosition().invoke(result))

    }

    // Groups players by field position (highest first), each group preceded by a position header
    private fun groupTeamPlayersByFieldPosition() : (ArrayList<TeamPlayer>?) -> List<Any> = { result ->
        val playersList = mutableListOf<Any>()

        val grouped= result?.run{ groupBy {it.position} }?.toSortedMap(compareByDescending { it })

        grouped?.forEach { (position, players) ->
            playersList.add(BsPlayerPositionHeaderBinderModel(
                    position?.toPlayerFieldPosition()?.second?:R.string.empty,
                    R.color.colorWhite
                ))
            // Items keep their input order within a group.
            playersList.addAll(players.map {
                // Only each player's id and caption are carried into the item.
                PlainItemBsModel(
                    itemId = it.id,
                    itemCaption = it.caption,
                    )
            })
        }

        playersList

    }
}
