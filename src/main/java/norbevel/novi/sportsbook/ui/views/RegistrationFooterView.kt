/*
 * Shows payment method images in a wrapping row, plus a chat button, as a registration footer.
 * Each constructor calls initLayout. It inflates the binding attached to this view, installs a
 * Flexbox layout manager and an adapter built from SingleImageBinder, and routes chat clicks to
 * onChatBtnClick. Callers reassign onChatBtnClick and push images through submitData.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.databinding.ViewBottomRegistrationBinding
import norbevel.novi.sportsbook.models.registration.SingleImageModel
import norbevel.novi.sportsbook.ui.binders.registration.SingleImageBinder
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class RegistrationFooterView : ConstraintLayout {

    var binding: ViewBottomRegistrationBinding? = null

    /**
     * This is read when the button is clicked, not during setup, so it can be reassigned at any
     * time after construction.
     */
    var onChatBtnClick: (() -> Unit) = {}

    constructor(context: Context) : super(context) { initLayout(context, null) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initLayout(context, attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { initLayout(context, attrs) }

    private fun initLayout(context: Context?, attrs: AttributeSet?) {
        context?.let {

            binding = ViewBottomRegistrationBinding.inflate(LayoutInflater.from(context), this, true)

            val flexboxLayoutManager = FlexboxLayoutManager(context)
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START

            binding?.paymentMethodsRecyclerView?.layoutManager = flexboxLayoutManager

            adapterBinder = getAdapterBinder(SingleImageBinder())

            binding?.paymentMethodsRecyclerView?.adapter = adapterBinder

            binding?.chatBtn?.setSafeOnClickListener {
                onChatBtnClick()
            }
        }
    }

    /**
     * Its null initializer runs before any constructor body, so the adapter assigned in initLayout
     * is kept. Until then, submitData does nothing.
     */
    private var adapterBinder: AdapterBinder? = null

    fun submitData(data: List<SingleImageModel>) {
        adapterBinder?.submitList(data)
    }
}
