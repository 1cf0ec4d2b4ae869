// Stand-in for material-icons-core's Icons.Filled.Edit (not served here): a plain slanted bar.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.placeholderIcon
import androidx.compose.ui.graphics.vector.ImageVector

private val edit = placeholderIcon("Filled.Edit") { moveTo(3f, 21f); lineTo(3f, 17f); lineTo(17f, 3f); lineTo(21f, 7f); lineTo(7f, 21f); close() }

val Icons.Filled.Edit: ImageVector get() = edit
