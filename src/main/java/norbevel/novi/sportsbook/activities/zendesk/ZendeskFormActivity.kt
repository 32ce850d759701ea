/*
 * Collects a name, an email and a chat department, checks them, and opens the chat through an
 * activity-result launcher whose callback closes this form whatever the result. The department
 * list is built once from the stored VIP or regular departments. The spinner's labels and the
 * lookup at submit time both use that same list, so a spinner position indexes straight into it.
 */
package norbevel.novi.sportsbook.activities.zendesk

import android.util.Patterns
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ActivityZendeskFormBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.response.ChatDepartment
import novi.norbevel.library.sportsbook.SportBookStorage

/**
 * The contact form before a live chat: name, email and the department to talk to (VIP players get
 * the VIP departments). A filled-in form opens the chat; the form closes when the chat returns.
 */
class ZendeskFormActivity : BaseZenDeskActivity() {

    override val binding: ActivityZendeskFormBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityZendeskFormBinding.inflate(layoutInflater)
    }

    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { finish() }

    private val departments: List<ChatDepartment> by lazy {
        // VIP means a sysname is present and is not "none" in any case: "Gold" is VIP, "NONE" is
        // not, and a missing one is not.
        val isVip = NoviAccountStorage.shared.userSession?.vipType?.sysname?.lowercase().let {
            it != null && it != "none"
        }
        val response = if (isVip) SportBookStorage.chatDepartmentsVip else SportBookStorage.chatDepartments
        // Only departments marked false are dropped; null counts as active. A missing response
        // gives an empty list, and the department error then shows.
        response?.departments.orEmpty().filter { it.isActive != false }
    }

    override fun initLayout() {
        super.initLayout()
        // The fields are filled in only when a session exists; otherwise they start empty.
        NoviAccountStorage.shared.userSession?.let { user ->
            binding.userNameField.setText(user.firstName)
            binding.emailField.setText(user.userEmail)
        }
        binding.departmentsLoader.visibility = View.GONE
        binding.departmentSP.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            departments.map { it.title.orEmpty() }
        )
        binding.spinnerSelector.setOnClickListener { binding.departmentSP.performClick() }
        binding.chatBtn.setOnClickListener { startChat() }
    }

    private fun startChat() {
        val userName = binding.userNameField.text?.toString()?.trim().orEmpty()
        val email = binding.emailField.text?.toString()?.trim().orEmpty()
        // getOrNull gives null for an empty list or for no selection (position -1).
        val department = departments.getOrNull(binding.departmentSP.selectedItemPosition)

        // All three error views are updated before the check, so every bad field shows at once.
        binding.userNameError.visibility = if (userName.isEmpty()) View.VISIBLE else View.GONE
        val emailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        binding.emailErrorTV.text = getString(R.string.pre_chat_email_error_message)
        binding.emailError.visibility = if (emailValid) View.GONE else View.VISIBLE
        binding.departmentError.visibility = if (department == null) View.VISIBLE else View.GONE
        if (userName.isEmpty() || !emailValid || department == null) return

        // A department with no sysname is sent as an empty string.
        ActivityRouter.gotoChat(email, userName, department.sysName.orEmpty(), this, startForResult)
    }
}
