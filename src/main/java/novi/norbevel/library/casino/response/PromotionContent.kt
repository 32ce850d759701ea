/*
 * A content block whose image can be set anywhere, but whose description can only be assigned
 * inside the class.
 */
package novi.norbevel.library.casino.response

class PromotionContent {
    var image: String? = null
    var description: String? = null
        private set
}
