/*
 * Covers a registration verification step and switches between a loading state and an error state
 * that has retry and contact-support actions. The binding is inflated and attached in its property
 * initializer, so it exists before any constructor body runs and before any of the show methods
 * can be called.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.databinding.RegistrationVerificationLoadingViewBinding
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView

class RegistrationVerificationLoadingView : ConstraintLayout {

    private var binding: RegistrationVerificationLoadingViewBinding? =
        RegistrationVerificationLoadingViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Hides the error container and makes the root visible, so only the loading container shows,
     * even if the whole view was hidden before.
     */
    fun showLoadingView() {
        binding?.errorContainer.toggleView(false)
        binding?.root.toggleView(true)
        binding?.loadingContainer.toggleView(true)
    }

    fun showErrorView() {
        binding?.loadingContainer.toggleView(false)
        binding?.root.toggleView(true)
        binding?.errorContainer.toggleView(true)
    }

    /**
     * Shows or hides the whole view without changing which container is active, so the last
     * loading or error state comes back when it is shown again.
     */
    fun toggleView(show: Boolean) {
        binding?.root.toggleView(show)
    }

    fun onRetryButtonClicked(callback: () -> Unit) {
        binding?.retryButton?.setSafeOnClickListener { callback() }
    }

    fun onContactSupportButtonClicked(callback: () -> Unit) {
        binding?.contactSupportButton?.setSafeOnClickListener { callback() }
    }

}
