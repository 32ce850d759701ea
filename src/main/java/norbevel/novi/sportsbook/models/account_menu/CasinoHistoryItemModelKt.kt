/*
 * Extension helpers that turn nullable doubles into display text and hide zero and null, plus a
 * list form of a history row.
 */
@file:JvmName("CasinoHistoryItemModelKt")

package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.utils.extensions.currencyFormatted

/**
 * Orders the fields as id, round, date, game, returns and points.
 */
private fun CasinoHistoryItemModel.transformToList(): List<String> =
    listOf(
        id,
        roundId,
        date,
        game,
        returns,
        points
    )

// Absolute value as currency; zero or null become an empty string.
internal fun Double?.formatAndHideZeroValues(): String =
    if(this != 0.0 && this != null) {
        // abs drops the sign, so -5.0 and 5.0 format the same.
        kotlin.math.abs(this).currencyFormatted()
    } else {
        ""
    }

/**
 * Zero or null give an empty string; any other value uses Double.toString, so 12.0 becomes "12.0".
 */
internal fun Double?.hideZeroValues(): String =
    if(this != 0.0 && this != null) {
        this.toString()
    } else {
        ""
    }
