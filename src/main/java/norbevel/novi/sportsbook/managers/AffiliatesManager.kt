/*
 * Captures affiliate attribution from clipboard text into LocalStorage.affiliate and expires it
 * after a day count taken from the NoviAccountStorage configuration. The getters clear the stored
 * values first when they have expired. getAffiliatesTag reads the clipboard only in that expired
 * state. shared() returns a new instance on each call.
 */
package norbevel.novi.sportsbook.managers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import norbevel.novi.sportsbook.storage.LocalStorage
import java.util.concurrent.TimeUnit
import novi.norbevel.library.account.NoviAccountStorage

class AffiliatesManager(private val ctx: Context) {

  companion object {

    fun shared(ctx: Context) = AffiliatesManager(ctx)
  }

  /**
   * This is read once at construction, so later writes are not seen by this instance's expiry
   * checks.
   */
  private val affiliateTimeSetted: Long? = LocalStorage.affiliate.getAffiliateRegisterTime()

  fun getAffiliateType(): String? {
    if (isCurrentAffiliateExpired()) {
      clearAffiliate()
    }
    return LocalStorage.affiliate.getCookieType()
  }

  fun getAffiliateID(): String? {
    if (isCurrentAffiliateExpired()) {
      clearAffiliate()
    }
    return LocalStorage.affiliate.getCookieID()
  }

  fun getAffiliatesTag() {

    if (!isCurrentAffiliateExpired()) {
      return
    }

    try {
      val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
      clipboard?.let {
        val canGetCookieData = clipboard.primaryClip != null && clipboard.primaryClip!!.itemCount > 0
        if (canGetCookieData) {
          if (clipboard.primaryClip?.getItemAt(0)?.text == null) return
          val cookie = clipboard.primaryClip?.getItemAt(0)?.text.toString()

          // Matching ignores case and accepts the markers anywhere in the text.
          val isTruthCookie = cookie.lowercase().let {
            it.contains("affc") || it.contains("btagc") || it.contains("campc")
          }
          if (isTruthCookie) {
            // The first part of the split becomes the type and the last part becomes the ID.
            // "btagc=123" gives "btagc" and "123", "a=b=c" gives "a" and "c", and text without "="
            // is stored as both.
            val cookieValues = cookie.split("=")
            LocalStorage.affiliate.setCookieType(cookieValues.first())
            LocalStorage.affiliate.setCookieID(cookieValues.last())
            LocalStorage.affiliate.setCookieTime(System.currentTimeMillis())
            // Replaces the clipboard with empty text so the same tag is not read again.
            clipboard.setPrimaryClip(
                ClipData.newPlainText(
                    "", ""
                )
            )
          }
        }
      }
    } catch (e: Exception) {
      // Any exception is printed and swallowed, so a failure partway through can leave only some
      // values written.
      e.printStackTrace()
    }
  }

  // PRIVATE FUNCTIONS
  private fun isCurrentAffiliateExpired(): Boolean {
    // A missing time counts as expired. A missing day count becomes 0, so any positive elapsed
    // time counts as expired. With 30 days, the limit is 2,592,000,000 ms, so a value 31 days old
    // has expired.
    val timeOfSetting = affiliateTimeSetted
    return if (timeOfSetting == null) {
      true
    } else {
      (System.currentTimeMillis() - timeOfSetting) > TimeUnit.DAYS.toMillis(
          NoviAccountStorage.shared.configuration?.affiliateExpirationDate?.toLong() ?: 0L)
    }
  }

  private fun clearAffiliate() {
    LocalStorage.affiliate.clearCookieID()
    LocalStorage.affiliate.clearCookieType()
    LocalStorage.affiliate.clearCookieTime()
  }
}
