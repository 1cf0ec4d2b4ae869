// Stand-in for material-icons-core's Icons.Filled.ContentCopy (not served here): a plain square.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.placeholderIcon
import androidx.compose.ui.graphics.vector.ImageVector

private val contentCopy = placeholderIcon("Filled.ContentCopy") { moveTo(5f, 5f); lineTo(19f, 5f); lineTo(19f, 19f); lineTo(5f, 19f); close() }

val Icons.Filled.ContentCopy: ImageVector get() = contentCopy
