/*
 * Drives the coupon search-field row. bind sets the icon and text from the model's search mode,
 * makes the icon enter or leave search, lets the close frame clear the text, and replaces the text
 * watcher, which forwards edits to textSearch through the shared isTextChanged flag. The focus
 * listener swaps the icon, hides the keyboard on focus loss and reports every focus change to
 * changeSearchFocus; onAttach and onDetach add and remove it.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSeachCouponBinding
import norbevel.novi.sportsbook.models.coupon.SearchCouponModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class SearchCouponViewHolder(
    val binding: HolderSeachCouponBinding,
    private val changeSearchFocus: (Boolean) -> Unit, private val textSearch: (String?) -> Unit
) : BaseItemViewHolder<SearchCouponModel>(binding.root) {
    /**
     * Kept so the next bind can remove it; otherwise each rebind would add another watcher and
     * textSearch would run once per attached watcher.
     */
    private var textWatcher: TextWatcher? = null

    private val onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        if (hasFocus) {
            binding.searchImg.setImageResource(R.drawable.ic_back_search)
        } else {
            binding.searchImg.setImageResource(R.drawable.ic_search_pre_live)
            hideKeyboard()
        }
        changeSearchFocus(hasFocus)

    }

    override fun bind(data: SearchCouponModel) {

        //check if it is search mode/ or not
        if (!data.isInSeachMode) {
            // The previous bind's watcher is still attached at this point, so clearing or setting
            // the text in this block can reach textSearch through it.
            binding.searchEditext.text.clear()
            binding.searchImg.setImageResource(R.drawable.ic_search_pre_live)
            binding.searchEditext.clearFocus()
        } else {
            binding.searchImg.setImageResource(R.drawable.ic_back_search)
            binding.searchEditext.setText(data.text)
        }

        binding.searchImg.setOnClickListener {
            if (data.isInSeachMode) {
                binding.searchEditext.clearFocus()
                binding.searchEditext.text.clear()
                // Calling the listener directly updates the icon, keyboard and changeSearchFocus
                // even when the field had no focus; when it had focus, clearFocus has already
                // fired the listener once.
                onFocusChangeListener.onFocusChange(it, false)
            } else {
                binding.searchEditext.requestFocus()
            }
        }

        binding.frameClose.setSafeOnClickListener {
            binding.searchEditext.text.clear()
        }

        binding.searchEditext.onFocusChangeListener = onFocusChangeListener
        // Create an anonymous implementation of TextWatcher
        textWatcher?.let { binding.searchEditext.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                isTextChanged = true
            }

            override fun afterTextChanged(s: Editable?) {
                // Typing a then b gives textSearch("a") and then textSearch("ab"), with the flag
                // reset after each call.
                if (isTextChanged){
                    val str = s?.toString()
                    textSearch(str)
                    isTextChanged=false
                }
                binding.frameClose.visibility =
                    if (s != null && s.isEmpty()) View.GONE else View.VISIBLE
            }
        }
        textWatcher = watcher
        binding.searchEditext.addTextChangedListener(watcher)


    }

    private fun hideKeyboard() {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.searchEditext.windowToken, 0)
    }

    override fun onAttach() {
        binding.searchEditext.onFocusChangeListener = onFocusChangeListener
        super.onAttach()
    }

    override fun onDetach() {
        // Cleared here so that a detached row no longer swaps its icon or calls changeSearchFocus
        // on focus changes.
        binding.searchEditext.onFocusChangeListener = null
        super.onDetach()
    }
}
