/*
 * Defines a string constant, EMPTY_MODEL, whose value equals its name.
 */
package novi.norbevel.library.account.models

const val EMPTY_MODEL = "EMPTY_MODEL"
