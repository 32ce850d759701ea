/*
 * Holds three mutable, nullable banner strings, exposed as plain Java fields through @JvmField.
 */
package novi.norbevel.library.casino.models

class CasinoBanners {
     @JvmField var actionLink: String? = null
     @JvmField var actionName: String? = null
     @JvmField var bannerUrl: String? = null
}
