/*
 * Names the two web actions for the league feature: login and register.
 */
package norbevel.novi.sportsbook.activities

enum class NOVILEAGUE_WEB_ACTION {
    NOVILEAGUE_LOGIN,
    NOVILEAGUE_REGISTER
}
