package novi.norbevel.library.test_exceptions

import novi.norbevel.library.NoviRequest

/**
 * A fixed GET request whose path cannot change after construction.
 */
class TestErrorRequest(private val errorPath: String) : NoviRequest() {

    // Always a GET; assigned values are ignored
    override var method: Method
        get() = Method.GET
        set(value) {}

    // Always the path given at construction; assigned values are ignored
    override var path: String
        get() = errorPath
        set(value) {}
}
