/*
 * Ten outcomes of the share bet slip computation, each name pairing add or replace with BB or
 * alert variants.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

enum class ShareBetSlipUserState {
    ADD,
    ADD_ALL_WITHOUT_ALERT,
    ADD_ALL_ENABLE_BB_WITHOUT_ALERT,
    ADD_ALL_DISABLE_BB_WITHOUT_ALERT,
    ADD_ALL_DISABLE_BB,
    REPLACE,
    REPLACE_AND_ENABLE_BB,
    REPLACE_ALL_FOR_SAME_BB,
    REPLACE_BB,
    REPLACE_MAX_COUNT;

}
