/*
 * Bundles headline items with their pointer models and a mutable selected position that defaults
 * to zero.
 */
package norbevel.novi.sportsbook.models.casino.models

data class CasinoHeadLinesWrapperModel(val casinoHeadLines: List<CasinoHeadLineModel>? = listOf(),
                                       val casinoHeadLinesPointers: List<CasinoHeadLinesPointerModel>? = listOf(),
                                       var selectedPosition: Int? = 0)
