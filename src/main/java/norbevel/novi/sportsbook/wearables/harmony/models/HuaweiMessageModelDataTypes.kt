/*
 * The kinds of payload a HuaweiMessageModel can carry to the watch.
 */
package norbevel.novi.sportsbook.wearables.harmony.models

enum class HuaweiMessageModelDataTypes {
    LOGIN, FAVORITE, OPENBETS
}
