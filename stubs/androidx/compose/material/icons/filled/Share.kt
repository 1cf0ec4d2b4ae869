// Stand-in for material-icons-core's Icons.Filled.Share (not served here): a plain triangle.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.placeholderIcon
import androidx.compose.ui.graphics.vector.ImageVector

private val share = placeholderIcon("Filled.Share") { moveTo(5f, 12f); lineTo(19f, 4f); lineTo(19f, 20f); close() }

val Icons.Filled.Share: ImageVector get() = share
