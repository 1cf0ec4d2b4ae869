package app.colorpicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import app.prefs.HapticType
import app.prefs.performHaptic
import app.theme.dimens

// Kotlin counterpart of PaintedCardKt.java.

// A 55 dp high card whose content lays out in a row.
@Composable
fun ContentCard(content: @Composable RowScope.() -> Unit) {
    Card(
        modifier = Modifier.height(55.dp),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxHeight().fillMaxWidth(MaterialTheme.dimens.itemSize),
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}

// The picked colour over a picture (the camera's and the image screen's): the crosshair at the
// centre and, at the bottom, the colour's tile (a tap is felt, then onColorClick) above the menu card.
@Composable
fun ColorMenuCard(color: ColorState, onColorClick: () -> Unit, menu: @Composable RowScope.() -> Unit) {
    val view = LocalView.current
    ColorSwatches(Modifier, color.color)
    Column(
        Modifier.padding(horizontal = 16.dp).fillMaxSize().navigationBarsPadding(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TabStateItem(color) {
            view.performHaptic(HapticType.BUTTON)
            onColorClick()
        }
        Spacer(Modifier.height(8.dp))
        ContentCard(menu)
        Spacer(Modifier.height(16.dp))
    }
}

// A button taking weight 1 of its row, so buttons in one row share its width equally. The
// modifier decorates the 26 dp icon, not the button.
@Composable
fun RowScope.PaintedButton(modifier: Modifier = Modifier, painter: Painter, onClick: () -> Unit) {
    FilledIconButton(
        onClick = onClick,
        modifier = Modifier.weight(1f, true).fillMaxHeight(),
        shape = RoundedCornerShape(16.dp),
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
        ),
    ) {
        Icon(painter, null, modifier.size(26.dp))
    }
}
