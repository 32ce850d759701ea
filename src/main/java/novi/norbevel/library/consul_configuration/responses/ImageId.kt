/*
 * Pairs an image URL with an action URL, each a nullable language string.
 */
package novi.norbevel.library.consul_configuration.responses

import novi.norbevel.library.sportsbook.LanguageString

data class ImageId(
    val url: LanguageString?,
    val actionUrl: LanguageString?
)
