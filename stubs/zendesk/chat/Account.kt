// A stand-in for the Zendesk Chat SDK's account and departments (zendesk.chat, not served by Maven
// Central).
package zendesk.chat

class Account(val departments: List<Department>?)

class Department(val name: String?, val status: DepartmentStatus?)

enum class DepartmentStatus { ONLINE, OFFLINE }
