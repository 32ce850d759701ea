/*
 * Describes one inbox action: a caption, a link, a name and a numeric navigation code.
 */
package novi.norbevel.library.account.models

data class InboxAction(
    @JvmField val caption: String?,
    @JvmField val link: String? = null,
    @JvmField val name: String? = null,
    @JvmField val navigationType: Int? = null
) {
    fun getNavgiationInboxType(): InboxNavigation {
        // A null navigation code is treated as 0, so it resolves to Unknown.
        return InboxNavigation.getTypeFor(navigationType ?: 0)
    }
}
