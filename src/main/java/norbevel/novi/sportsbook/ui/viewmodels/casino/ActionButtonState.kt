/*
 * Display states a casino action button can take.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino

enum class ActionButtonState { Default, DefaultWithArrow, Hidden, Loading }
