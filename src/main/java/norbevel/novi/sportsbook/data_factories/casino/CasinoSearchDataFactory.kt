/*
 * Builds the GameModel list for the casino search grid from two sources: search results, where the
 * typed text is highlighted in each caption, and the initial game list shown before searching.
 * Both paths make every tile square, with its side set to a third of the second value of
 * widthHeight minus 8. Both look up favourites in NoviCasinoStorage.shared and take the exclusive
 * flags from handleExclusiveLayout. checkSize separately sorts the query length into the
 * CasinoSearchViewModel state.
 */
package norbevel.novi.sportsbook.data_factories.casino

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import norbevel.novi.sportsbook.models.casino.models.GameModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoSearchViewModel
import norbevel.novi.sportsbook.utils.extensions.indexOfFirstInPattern

import novi.norbevel.library.casino.NoviCasinoStorage
import novi.norbevel.library.casino.models.CasinoGames
import novi.norbevel.library.casino.models.CasinoSearchModel

class CasinoSearchDataFactory {
    /**
     * Minimum query length, in characters, that checkSize treats as long enough to search.
     */
    private val textSizeForStartSearch = 3

    fun createModels(data: List<CasinoSearchModel>, textSearched: String, textColor: Int, widthHeight: Pair<Float, Float>): List<GameModel>{
        // Only the second value of widthHeight is used, so with 360f the side is 360 / 3 - 8 =
        // 112f for both dimensions.
        val gameContainerWidth = widthHeight.second / 3 - 8
        return mutableListOf<GameModel>().apply {
            for (i in data) {
                val spannedCaption = SpannableString(i.caption).apply {
                    // A caption shorter than the query cannot contain it, so the span lookup is
                    // skipped and the caption stays unstyled.
                    if (length >= textSearched.length) {
                        val highLightIndex = i.caption.indexOfFirstInPattern(textSearched)
                        // A null index means no match, and the caption is left without a span.
                        if (highLightIndex != null)
                            // The span starts at the match and covers exactly the query length, so
                            // "roulette" searched with "lett" colours characters 3 to 7.
                            setSpan(ForegroundColorSpan(textColor), highLightIndex, textSearched.length + highLightIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                // The caption is passed as null here because spannableCaption carries the styled
                // text instead.
                add(GameModel(i.sysname,
                        caption = null,
                        providerCaption = i.manufacturer,
                        imageUrl = i.imageurl,
                        isInFavourites = NoviCasinoStorage.shared.favouritesSysNames?.map {
                            // The stored favourite names are lowercased, but i.sysname is compared
                            // unchanged, and a null favourites list yields false.
                            it?.lowercase()
                        }?.contains(i.sysname) ?: false,
                        isExclusiveData = handleExclusiveLayout(gameContainerWidth)(i.isexclusive),
                        isDemoEnabled = i.demoplayallowed,
                        widthHeight = gameContainerWidth.toInt() to gameContainerWidth.toInt(),
                        spannableCaption = spannedCaption
                ))
            }
        }
    }

    fun createInitModels(data: List<CasinoGames>?, widthHeight: Pair<Float, Float>): List<GameModel>?{
        val gameContainerWidth = widthHeight.second / 3 - 8
        return data?.map {
            GameModel(sysname = it.sysname,
                    caption = it.caption,
                    providerCaption = it.providerCaption,
                    imageUrl = it.bannerUrl,
                    isInFavourites = NoviCasinoStorage.shared.favouritesSysNames?.contains(it.sysname) ?: false,
                    isExclusiveData = handleExclusiveLayout(gameContainerWidth)(it.isExclusive),
                    isDemoEnabled = it.demoPlayAllowed,
                    widthHeight = (gameContainerWidth.toInt() to gameContainerWidth.toInt())
            )
        }
    }
    /**
     * A null query counts as length 0, and exactly three letters already gives
     * MoreThanThreeLetters: "ab" is LessThanThreeLetters and "abc" is MoreThanThreeLetters.
     */
    val checkSize: (String?) -> Pair<CasinoSearchViewModel.DataSourceState, String?> = {
        if ((it?.length ?: 0) >= textSizeForStartSearch)
            CasinoSearchViewModel.DataSourceState.MoreThanThreeLetters to it
        else
            CasinoSearchViewModel.DataSourceState.LessThanThreeLetters to it
    }


    /**
     * The first value of the pair repeats the exclusive flag, and the second is true only when the
     * tile is wider than 135f: 112f gives (true, false), 150f gives (true, true), and a null or
     * false flag always gives (false, false).
     */
    private fun handleExclusiveLayout(gameContainerWidth: Float): (Boolean?) -> Pair<Boolean, Boolean> = { exclusiveLabel: Boolean? ->
        if (exclusiveLabel == true)
            true to (gameContainerWidth > 135f)
        else
            false to false
    }
}
