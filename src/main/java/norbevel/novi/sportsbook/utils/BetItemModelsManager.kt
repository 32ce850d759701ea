/*
 * Builds mapper functions that turn a list of market odds into wrapper models for pre-live, live
 * and special live bet views. Each factory captures an optional set of sysname/caption pairs and a
 * per-item transform, and the returned lambda does the work on each call. With no set, only the
 * first market is used. With a set, one wrapper is made per entry in the set's iteration order,
 * matched to the first market with that betTypeSysname or left with null items but the entry's
 * caption. The three variants differ mainly in how an empty or missing first market is handled.
 */
package norbevel.novi.sportsbook.utils

import norbevel.novi.sportsbook.models.local.MarketTunerSysnameCaption
import norbevel.novi.sportsbook.models.wrappers.LiveBetItemWrapperModel
import norbevel.novi.sportsbook.models.wrappers.PreLiveBetItemWrapperModel
import norbevel.novi.sportsbook.models.wrappers.SpecialLiveBetItemWrapperModel
import norbevel.novi.sportsbook.ui.views.LiveInPlayOddViewModel
import norbevel.novi.sportsbook.ui.views.LiveOddViewModel
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.EventsMarketOddsModel

fun manageBetItemModels(
    betTypeSyNames: Set<MarketTunerSysnameCaption>?,
    betItemToOddsTransformation: (BetItem) -> PreliveOddViewModel,
    isSpecialCompetition: Boolean = false
): (List<EventsMarketOddsModel>) -> ArrayList<PreLiveBetItemWrapperModel> {
    return { marketsList ->

        val betItemsWrapperEvents: ArrayList<PreLiveBetItemWrapperModel> = ArrayList()

        // Without a set, only the first market's items are mapped and the caption is null. A
        // missing first market reaches the block as a null list, because let is called without a
        // safe call.
        if (betTypeSyNames == null) {
            marketsList.firstOrNull()?.betItems.let { list ->

                if (!list.isNullOrEmpty())
                    betItemsWrapperEvents.add(
                        PreLiveBetItemWrapperModel(list.map { betItemToOddsTransformation(it) }, null)
                    )
                else {

                    // An empty or missing first market adds a placeholder with null items only for
                    // special competitions; otherwise the result list stays empty.
                    if (isSpecialCompetition)
                        betItemsWrapperEvents.add(
                            PreLiveBetItemWrapperModel(null, null)
                        )
                }

            }
        } else {
            // The result size equals the set size. For example, entries A "Winner" and B "Totals"
            // with markets [B] give [(null, "Winner"), (B items, "Totals")]. Later markets with a
            // repeated sysname are ignored.
            betTypeSyNames.forEach { marketTunerModel ->
                marketsList.firstOrNull { it.betTypeSysname == marketTunerModel.marketSysname }?.let { marketModel ->
                    betItemsWrapperEvents.add(
                        PreLiveBetItemWrapperModel(marketModel.betItems.map {
                            betItemToOddsTransformation(
                                it
                            )
                        }, marketTunerModel.caption)
                    )
                } ?: run {
                    betItemsWrapperEvents.add(
                        PreLiveBetItemWrapperModel(null, marketTunerModel.caption)
                    )
                }

            }
        }
        betItemsWrapperEvents
    }
}

fun manageBetItemModelsLive(
    betTypeSyNames: Set<MarketTunerSysnameCaption>?,
    betItemToOddsTransformation: (BetItem) -> LiveInPlayOddViewModel
): (List<EventsMarketOddsModel?>) -> ArrayList<LiveBetItemWrapperModel> {
    return { marketsList ->

        val betItemsWrapperEvents: ArrayList<LiveBetItemWrapperModel> = ArrayList()
        if (betTypeSyNames == null) {
            // This branch always adds exactly one wrapper, even for an empty marketsList. Its
            // items are null when the first element is missing or null, and the mapped (possibly
            // empty) list otherwise.
            marketsList.firstOrNull()?.betItems.let { list
                ->
                betItemsWrapperEvents.add(
                    LiveBetItemWrapperModel(list?.map { betItemToOddsTransformation(it) }, null)
                )
            }
        } else {
            betTypeSyNames.forEach { marketTunerModel ->
                marketsList.firstOrNull { it?.betTypeSysname == marketTunerModel.marketSysname }?.let { marketModel ->
                    betItemsWrapperEvents.add(
                        LiveBetItemWrapperModel(marketModel.betItems.map {
                            betItemToOddsTransformation(
                                it
                            )
                        }, marketTunerModel.caption)
                    )
                } ?: run {
                    betItemsWrapperEvents.add(
                        LiveBetItemWrapperModel(null, marketTunerModel.caption)
                    )
                }
            }
        }
        betItemsWrapperEvents
    }
}

fun manageBetItemModelsLiveSpecial(
    betTypeSyNames: Set<MarketTunerSysnameCaption>?,
    betItemToOddsTransformation: (BetItem) -> LiveOddViewModel
): (List<EventsMarketOddsModel>) -> ArrayList<SpecialLiveBetItemWrapperModel> {
    return { marketsList ->

        val betItemsWrapperEvents: ArrayList<SpecialLiveBetItemWrapperModel> = ArrayList()
        if (betTypeSyNames == null) {
            // Here a missing, null or empty first market adds nothing, so the result can be an
            // empty list.
            marketsList.firstOrNull()?.betItems?.let { list ->
                if (list.isEmpty().not()) {
                    betItemsWrapperEvents.add(
                        SpecialLiveBetItemWrapperModel(
                            list.map { betItemToOddsTransformation(it) },
                            null
                        )
                    )
                }
            }
        } else {
            betTypeSyNames.forEach { marketTunerModel ->
                marketsList.firstOrNull { it.betTypeSysname == marketTunerModel.marketSysname }?.let { marketModel ->
                    betItemsWrapperEvents.add(
                        SpecialLiveBetItemWrapperModel(marketModel.betItems.map {
                            betItemToOddsTransformation(
                                it
                            )
                        }, marketTunerModel.caption)
                    )
                } ?: run {
                    betItemsWrapperEvents.add(
                        SpecialLiveBetItemWrapperModel(null, marketTunerModel.caption)
                    )
                }
            }
        }
        betItemsWrapperEvents
    }
}
