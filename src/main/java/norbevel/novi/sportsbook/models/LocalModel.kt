package norbevel.novi.sportsbook.models

/**
 * Every LocalModel needs to implement:
 * 1. equals to check if they are the same object(also by value)
 * 2. compareContent to check if they have the same content
 */

abstract class LocalModel {
    val id: Int
    val weight: Type

    constructor(tag: Int = 0, type: Type) {
        this.id = tag
        this.weight = type
    }

    constructor(tag: String, type: Type) {
        val longId = tag.toLong()
        // A numeric id above Int.MAX_VALUE - 1 falls back to the string's hash, which is not
        // unique. A non-numeric string throws NumberFormatException from toLong.
        this.id = if (longId > Int.MAX_VALUE - 1) tag.hashCode() else longId.toInt()
        this.weight = type
    }

    /**
     * LocalModel used for all headers.
     * id is always 0. should be only one of each header anyway
     */
    constructor(type: Type) {
        this.id = 0
        this.weight = type
    }

    abstract fun compareContent(other: Any?): Boolean

    /**
     * Matches on class and weight only, ignoring id, so any two models of the same kind count as
     * alike.
     */
    fun equalsClass(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LocalModel
        return weight == other.weight
    }

    /**
     * Equal means same runtime class, id and weight; content is checked separately by
     * compareContent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocalModel

        if (id != other.id) return false
        if (weight != other.weight) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + weight.hashCode()
        return result
    }
}
