/*
 * An Exception subclass that only passes its optional message upward.
 */
package norbevel.novi.sportsbook.ui.viewmodels

class SecurityQuestionThrowable(message: String?) : Exception(message)
