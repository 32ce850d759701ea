/*
 * Five social destinations, from Facebook to Blog.
 */
package norbevel.novi.sportsbook.models.enums

enum class ProductSocial {
    Facebook,
    Twitter,
    Instagram,
    LinkedIn,
    Blog
}
