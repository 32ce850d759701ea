/*
 * Three Int colour values for an event header's background, text and time background.
 */
package norbevel.novi.sportsbook.models

interface IEventHeaderModelTheme {
    val backgroundColor: Int
    val textColor: Int
    val timeBackgroundColor: Int
}
