// Stand-in for material-icons-core's Icons.Filled.Delete (not served here): a plain bar.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.placeholderIcon
import androidx.compose.ui.graphics.vector.ImageVector

private val delete = placeholderIcon("Filled.Delete") { moveTo(6f, 4f); lineTo(18f, 4f); lineTo(16f, 21f); lineTo(8f, 21f); close() }

val Icons.Filled.Delete: ImageVector get() = delete
