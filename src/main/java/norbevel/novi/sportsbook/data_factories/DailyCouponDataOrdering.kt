/*
 * Orders daily coupon data either by time or by popularity.
 */
package norbevel.novi.sportsbook.data_factories

enum class DailyCouponDataOrdering {
    TIME,POPULARITY
}
