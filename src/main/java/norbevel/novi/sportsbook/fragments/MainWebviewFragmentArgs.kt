/*
 * Carries the one required url argument of the web page to and from a Bundle. toBundle writes it
 * under "url". fromBundle reads it back and throws IllegalArgumentException when the key is absent
 * or its value is null.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The argument of the web page: the url it loads (action_global_webFragment puts it under "url").
 */
data class MainWebviewFragmentArgs(
  val url: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("url", this.url)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MainWebviewFragmentArgs {
      bundle.setClassLoader(MainWebviewFragmentArgs::class.java.classLoader)
      if (!bundle.containsKey("url")) {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      val __url = bundle.getString("url")
        ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
      return MainWebviewFragmentArgs(__url)
    }
  }
}
