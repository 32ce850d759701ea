/*
 * Enumerates three search action bar types: Providers, Search and Offers.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino

enum class SearchActionBarType {
    Providers, Search, Offers;
}
