/*
 * Holds an optional title and sysname for one casino provider chip.
 */
package norbevel.novi.sportsbook.models.casino.models

data class CasinoProvidersChipModel(val title: String? = null, val sysname: String? = null)
