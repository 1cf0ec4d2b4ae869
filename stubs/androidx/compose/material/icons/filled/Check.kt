// Stand-in for material-icons-core's Icons.Filled.Check (not served here): a plain tick.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.placeholderIcon
import androidx.compose.ui.graphics.vector.ImageVector

private val check = placeholderIcon("Filled.Check") { moveTo(4f, 12f); lineTo(9f, 17f); lineTo(20f, 6f); lineTo(18.5f, 4.5f); lineTo(9f, 14f); lineTo(5.5f, 10.5f); close() }

val Icons.Filled.Check: ImageVector get() = check
