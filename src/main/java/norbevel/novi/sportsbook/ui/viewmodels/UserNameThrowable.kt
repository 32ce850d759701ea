/*
 * Exception type whose nullable message is passed unchanged to Exception.
 */
package norbevel.novi.sportsbook.ui.viewmodels

class UserNameThrowable(message: String?): Exception(message)
