/*
 * A marker type with no state, and LoadingBetHolder binds it without reading it.
 */
package norbevel.novi.sportsbook.ui.binders.userbets

class LoadingBetBinderModel
