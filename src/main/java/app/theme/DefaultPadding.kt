package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

// Kotlin counterpart of DefaultPadding.java: five rounded corner shapes whose sizes rise by 4 from
// 8 to 24, in Shapes' constructor order (extraSmall to extraLarge).
val defaultPadding = Shapes(
    RoundedCornerShape(8.dp),
    RoundedCornerShape(12.dp),
    RoundedCornerShape(16.dp),
    RoundedCornerShape(20.dp),
    RoundedCornerShape(24.dp),
)
