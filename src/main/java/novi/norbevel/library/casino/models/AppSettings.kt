/*
 * Declares a settings class with no members, so its instances carry no state.
 */
package novi.norbevel.library.casino.models

class AppSettings {

    }
