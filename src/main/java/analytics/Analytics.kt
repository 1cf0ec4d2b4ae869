package analytics

/** Logs app events to the backend MainApp sets at start. */
class Analytics private constructor(private val backend: AnalyticsBackend) {

    fun log(event: AnalyticsEvent) = backend.log(event)

    companion object {
        private lateinit var instance: Analytics

        @JvmStatic
        fun init(backend: AnalyticsBackend) {
            instance = Analytics(backend)
        }

        @JvmStatic
        fun getInstance(): Analytics = instance
    }
}

class AnalyticsEvent(val name: String)
