// Stand-in for material-icons-core's Icons.Filled.Settings (not served here): a plain ring.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.placeholderIcon
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The inner circle is a hole in a ring, not the library's gear.
 */
private val settings = placeholderIcon("Filled.Settings") {
    moveTo(12f, 2f); arcToRelative(10f, 10f, 0f, true, true, 0f, 20f); arcToRelative(10f, 10f, 0f, true, true, 0f, -20f); close()
    moveTo(12f, 8f); arcToRelative(4f, 4f, 0f, true, false, 0f, 8f); arcToRelative(4f, 4f, 0f, true, false, 0f, -8f); close()
}

val Icons.Filled.Settings: ImageVector get() = settings
