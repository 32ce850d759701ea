/*
 * Data holder for a nullable image logo string and a nullable link.
 */
package norbevel.novi.sportsbook.models.footers

data class ImagesFooterIconViewModel (val imageLogo: String?, val link: String?)
