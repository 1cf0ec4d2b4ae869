/*
 * Answers whether the active network reports the internet capability; when there are no
 * capabilities to read, as with no active network, the answer is false.
 */
package app.prefs

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object Connectivity {
    /** True when the active network reaches the internet. */
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
