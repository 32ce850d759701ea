/*
 * Fills an account row with a title from a string resource and a text value. When the model has an
 * icon, the row shows it, optionally tints it and makes it clickable. A click plays a rotate
 * animation and calls the callback passed in by the binder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.accountMenu

import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.DialogAccountRowBinding
import norbevel.novi.sportsbook.models.account_menu.AccountInfoModel
import norbevel.novi.sportsbook.utils.extensions.rotateIn
import norbevel.novi.sportsbook.utils.extensions.setTintColor

class AccountInfoViewHolder(
    private val binding: DialogAccountRowBinding,
    private val iconAction: (Unit) -> Unit
) : BaseItemViewHolder<AccountInfoModel>(binding.root) {

    override fun bind(data: AccountInfoModel) {
        // A null title falls back to R.string.empty.
        binding.accountTitle.text = context.getString(data.title ?: R.string.empty)

        binding.accountValue.text = data.value

        // Without an icon nothing in this block runs, so the icon's visibility, background and
        // listener stay as the layout or an earlier bind left them.
        data.icon?.let { icon ->
            binding.userAccountIcon.background = ContextCompat.getDrawable(context,icon)

            data.tint?.let {
                binding.userAccountIcon.setTintColor(it)
            }

            binding.userAccountIcon.visibility = View.VISIBLE

            // The animation waits 100 ms and then runs for 700 ms with overshoot. iconAction is
            // called right after start(), not when the animation ends.
            binding.userAccountIcon.setOnClickListener {

                binding.userAccountIcon.rotateIn()
                    .delay(100)
                    .duration(700)
                    .interpolate(OvershootInterpolator())
                    .start()

                iconAction(Unit)
            }
        }

    }
}
