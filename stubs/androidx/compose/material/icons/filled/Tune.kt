// Stand-in for material-icons-core's Icons.Filled.Tune (not served here): a plain diamond.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.placeholderIcon
import androidx.compose.ui.graphics.vector.ImageVector

private val tune = placeholderIcon("Filled.Tune") { moveTo(12f, 2f); lineTo(22f, 12f); lineTo(12f, 22f); lineTo(2f, 12f); close() }

val Icons.Filled.Tune: ImageVector get() = tune
