// Stand-in for material-icons-core's Icons.Filled.Lock (not served here): a plain block.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.placeholderIcon
import androidx.compose.ui.graphics.vector.ImageVector

private val lock = placeholderIcon("Filled.Lock") { moveTo(5f, 10f); lineTo(19f, 10f); lineTo(19f, 21f); lineTo(5f, 21f); close() }

val Icons.Filled.Lock: ImageVector get() = lock
