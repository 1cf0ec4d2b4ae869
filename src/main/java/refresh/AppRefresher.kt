package refresh

import android.app.Activity
import android.content.Context
import color.cache.ColorNameCache

/** Makes a changed name mode take effect. */
object AppRefresher {

    /**
     * Drops the looked-up colour names and loads the name source of the stored mode; [immediate]
     * also recreates the activity, so every screen asks for its names again.
     */
    fun refresh(context: Context, immediate: Boolean) {
        ColorNameCache.initialize(context, null, true)
        if (immediate) (context as Activity).recreate()
    }
}
