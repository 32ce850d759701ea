package norbevel.novi.sportsbook.models.betslip

/**
 * Stake of one column: columns equal price divided by this value.
 */
const val PRICE_OF_ONE_COLUMN = 0.1
