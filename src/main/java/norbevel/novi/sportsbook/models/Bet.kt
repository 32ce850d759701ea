/*
 * Wraps a betting option as a BET-typed local model, built empty, from a caption alone, or from a
 * library BetItem.
 */
package norbevel.novi.sportsbook.models

import android.text.TextUtils

import novi.norbevel.library.sportsbook.internal.models.BetItem

class Bet : LocalModel {
    val compositeId: String
    val label: String
    val value: String
    val price: Double
    val isAvailable: Boolean
    var isLastBet: Boolean

    /**
     * Placeholder bet with id -1 and price -1.0, marked available.
     */
    constructor() : super(-1, Type.BET) {
        compositeId = ""
        label = ""
        value = ""
        price = -1.0
        isAvailable = true
        isLastBet = false
    }

    /**
     * Same placeholder values, but the label carries the given caption.
     */
    constructor(caption: String) : super(-1, Type.BET) {
        compositeId = ""
        label = caption
        value = ""
        price = -1.0
        isAvailable = true
        isLastBet = false
    }

    /**
     * A null id or compositeId becomes an empty string.
     */
    constructor(data: BetItem) : super(data.id ?: "", Type.BET) {
        compositeId = data.compositeId ?: ""
        label = data.geCaption()
        value = data.oddsText
        price = data.price
        isLastBet = data.isLastBet
        isAvailable = data.isAvailable
    }

    override fun compareContent(other: Any?): Boolean {
        // Content matches only when all six fields agree, with exact double equality on price.
        return other is Bet && TextUtils.equals(
            compositeId,
            other.compositeId
        ) && TextUtils.equals(label, other.label) && TextUtils.equals(
            value,
            other.value
        ) && price == other.price && isAvailable == other.isAvailable && isLastBet == other.isLastBet
    }
}

fun BetItem.geCaption() = this.caption
