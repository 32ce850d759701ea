/*
 * Shows one account detail row: a hinted text input plus an optional edit icon. Each constructor
 * inflates view_account_item, finds the three child views, makes the text field non-focusable and
 * installs a default click listener. That listener lets the user edit the field: it focuses the
 * field, puts the cursor at the end and then opens the keyboard. bind fills in the hint and text,
 * optionally replaces that listener, and attaches the current listener to the edit icon only when
 * shouldShowEdit is true.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import norbevel.novi.sportsbook.R
import com.google.android.material.textfield.TextInputLayout

class VelbetecAccountItemView : FrameLayout {

    private lateinit var textInputLayoutContainer: TextInputLayout
    private lateinit var editTextItem: AppCompatEditText
    private lateinit var imgEdit: ImageView

    /**
     * Starts as the default listener from the constructor. A non-null listener passed to bind
     * replaces it, and the replacement stays in place when later bind calls pass null.
     */
    private var listener: OnClickListener? = null


    /**
     * Nothing happens if the system service is not an InputMethodManager. Flag 0 requests the
     * keyboard with no extra options.
     */
    private fun showInputMethod() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE)
        if (imm is InputMethodManager) {
            imm.showSoftInput(this.editTextItem, 0)
        }
    }


    constructor(ctx: Context) : super(ctx) {
        val itemView = LayoutInflater.from(ctx).inflate(R.layout.view_account_item, this, true)
        textInputLayoutContainer = itemView.findViewById<TextInputLayout>(R.id.account_container_item)
        editTextItem = itemView.findViewById<AppCompatEditText>(R.id.account_edittext_item)
        imgEdit = itemView.findViewById<ImageView>(R.id.account_img_edit)

        // While the field is not focusable, touching it cannot start editing. Editing begins only
        // through the listener, which turns focus back on.
        editTextItem.isFocusable = false
        listener = OnClickListener {
            editTextItem.isFocusable = true
            editTextItem.requestFocusFromTouch()
            // Posted to the field's queue, so showSoftInput runs after the focus request has been
            // processed.
            editTextItem.post {
                this.showInputMethod()
            }

            // Puts the cursor after the last character. Empty or null text gives position 0.
            editTextItem.setSelection(editTextItem.text?.length ?: 0)
        }
    }


    /**
     * Repeats the one-argument constructor's setup exactly. A change to any constructor has to be
     * copied to the other two.
     */
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        val itemView = LayoutInflater.from(ctx).inflate(R.layout.view_account_item, this, true)
        textInputLayoutContainer = itemView.findViewById<TextInputLayout>(R.id.account_container_item)
        editTextItem = itemView.findViewById<AppCompatEditText>(R.id.account_edittext_item)
        imgEdit = itemView.findViewById<ImageView>(R.id.account_img_edit)

        editTextItem.isFocusable = false
        listener = OnClickListener {
            editTextItem.isFocusable = true
            editTextItem.requestFocusFromTouch()
            editTextItem.post {
                this.showInputMethod()
            }

            editTextItem.setSelection(editTextItem.text?.length ?: 0)
        }
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        ctx,
        attrs,
        defStyleAttr
    ) {
        val itemView = LayoutInflater.from(ctx).inflate(R.layout.view_account_item, this, true)
        textInputLayoutContainer = itemView.findViewById<TextInputLayout>(R.id.account_container_item)
        editTextItem = itemView.findViewById<AppCompatEditText>(R.id.account_edittext_item)
        imgEdit = itemView.findViewById<ImageView>(R.id.account_img_edit)

        editTextItem.isFocusable = false
        listener = OnClickListener {
            editTextItem.isFocusable = true
            editTextItem.requestFocusFromTouch()
            editTextItem.post {
                this.showInputMethod()
            }

            editTextItem.setSelection(editTextItem.text?.length ?: 0)
        }
    }


    fun bind(hint: String, text: String, shouldShowEdit: Boolean, listener: OnClickListener? = null ) {
        textInputLayoutContainer.hint = hint
        this.editTextItem.setText(text)

        // A null listener keeps the one already stored rather than clearing it.
        if (listener != null) {
            this.listener = listener
        }


        if (shouldShowEdit) {
            imgEdit.visibility = View.VISIBLE
            imgEdit.setOnClickListener(this.listener)
        } else {
            // Hiding the icon does not detach a listener set by an earlier bind. It stays attached
            // for when the icon is shown again.
            imgEdit.visibility = View.GONE
        }
    }

    public interface OnHandleActions {
        fun editAccountItemDetails()
    }

}
