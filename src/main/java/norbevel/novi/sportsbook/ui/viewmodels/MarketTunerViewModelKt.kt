/*
 * Declares an empty class with no members or behavior.
 */
package norbevel.novi.sportsbook.ui.viewmodels

class MarketTunerViewModelKt
