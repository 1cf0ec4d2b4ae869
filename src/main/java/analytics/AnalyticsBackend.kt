// Stand-in for the analytics service, which can't be reached from here: events go to the Android
// log under the tag "Analytics".
package analytics

import android.content.Context
import android.util.Log

class AnalyticsBackend(context: Context) {

    fun log(event: AnalyticsEvent) {
        Log.i("Analytics", event.name)
    }
}
