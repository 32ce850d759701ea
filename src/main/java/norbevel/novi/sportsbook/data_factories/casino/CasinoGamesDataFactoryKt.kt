/*
 * Uppercases a string's first character and lowercases the rest, passing null or empty input
 * through unchanged.
 */
@file:JvmName("CasinoGamesDataFactoryKt")

package norbevel.novi.sportsbook.data_factories.casino

import java.util.Locale

fun capitalizeFirstLetter(input: String?): String? {
    if (input.isNullOrEmpty()) return input
    return "${input[0].uppercaseChar()}${input.substring(1).lowercase(Locale.ROOT)}"
}
