/*
 * FrameLayout that inflates the banner layout into itself and, given an optional banner model,
 * sets its own visibility and loads the banner's source into the image view.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import norbevel.novi.sportsbook.databinding.RegisterBannerViewBinding
import norbevel.novi.sportsbook.utils.extensions.load
import novi.norbevel.library.account.models.registration.BannerPostRegistration

/**
 * The banner at the top of the registration steps: the banner image from the registration
 * configuration, hidden when there is none.
 */
class RegisterBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's root becomes a child of this view at
     * construction.
     */
    val binding: RegisterBannerViewBinding =
        RegisterBannerViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun configureWith(banner: BannerPostRegistration?) {
        // Null hides the whole view; the image is loaded only when there is a banner.
        visibility = if (banner == null) GONE else VISIBLE
        banner?.let { binding.backgroundImageView.load(it.source) }
    }
}
