package status

/** The chat service's health as its last call left it: unavailable after a failed call until one succeeds. */
class ApiStatus private constructor() {
    @Volatile
    var isAvailable = true

    companion object {
        private val instance = ApiStatus()

        @JvmStatic
        fun instance(): ApiStatus = instance
    }
}
