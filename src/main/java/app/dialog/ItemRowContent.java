/*
 * Draws one row of the item list sheet and handles a click on it. The lazy list calls invoke with
 * an item scope and an index. drawItem looks up the ChipItem at that index, picks colours from its
 * selection state, and emits a Row holding a leading gap, an optional tinted icon, and a weighted
 * Column with the title and optional info text. A click goes through onItemClick, which for
 * enabled items reports the item value to onDone, gives button feedback on the shared View, and
 * then dismisses the sheet.
 */
package app.dialog;

import android.view.View;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.accessibility.AccessibilityKt;
import app.accessibility.Role;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

final class ItemRowContent implements Function4 {
    /**
     * These fields are captured once from the sheet and shared by every row. Each row indexes into
     * $items with its own index.
     */
    final List $items;
    final Function1 $onDone;
    final View $view;
    final Function0 $onDismissRequest;

    ItemRowContent(List list, Function1 function1, View view, Function0 function0) {
        this.$items = list;
        this.$onDone = function1;
        this.$view = view;
        this.$onDismissRequest = function0;
    }

    // Disabled items ignore clicks
    private static final Unit onItemClick(ChipItem $item, Function1 $onDone, View $view, Function0 $onDismissRequest) {
        if ($item.isEnabled()) {
            // The value is reported first, then feedback is given, then the sheet is dismissed, so
            // onDone sees the choice before the sheet closes.
            $onDone.invoke($item.getValue());
            AccessibilityKt.performFeedback($view, Role.BUTTON);
            $onDismissRequest.invoke();
        }
        return Unit.INSTANCE;
    }

    public final void drawItem(LazyItemScope $this$items, int index, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        // When the caller has not already supplied change bits for index, the composer is asked
        // whether index changed, and 32 (changed) or 16 (unchanged) is recorded.
        int $dirty = ($changed & 112) == 0 ? $changed | ($composer.changed(index) ? 32 : 16) : $changed;
        // The row is redrawn unless index is unchanged and the composer permits skipping.
        if (($dirty & 721) != 144 || !$composer.getSkipping()) {
            // index ranges from 0 to items.size() - 1, which is the count the sheet registered.
            // The cast requires every element to be a ChipItem.
            ChipItem item = (ChipItem) this.$items.get(index);
            long defaultTextColor;
            // Selected rows use onPrimaryContainer for text so that it reads against the
            // primaryContainer background chosen below. Other rows use onSurface, and each branch
            // has its own replace group.
            if (item.isSelected()) {
                $composer.startReplaceGroup(-1250062920);
                defaultTextColor = MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getOnPrimaryContainer();
            } else {
                $composer.startReplaceGroup(-1250061267);
                defaultTextColor = MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getOnSurface();
            }
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(-1250059608);
            // An unselected row gets a transparent background, so the sheet surface shows through.
            long selectionBackground = item.isSelected() ? MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getPrimaryContainer() : Color.Companion.getTransparent();
            $composer.endReplaceGroup();
            Modifier.Companion modifier$iv = Modifier.Companion;
            // The modifiers apply in order: full width, selection background, click handler, then
            // content height. As a result, both the background and the click area span the whole
            // row width.
            Modifier m = SizeKt.wrapContentHeight$default(ClickableKt.clickable$default(BackgroundKt.background$default(SizeKt.fillMaxWidth$default(modifier$iv, 0.0F, 1, null), selectionBackground, null, 2, null), false, null, null,
                    () -> onItemClick(item, this.$onDone, this.$view, this.$onDismissRequest), 7, null), null, false, 3, null);
            Alignment.Companion companion = Alignment.Companion;
            Alignment.Vertical verticalAlignment$iv = companion.getTop();
            Arrangement arrangement = Arrangement.INSTANCE;
            // The Row places its children from the start and aligns them to the top.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), verticalAlignment$iv, $composer, 48);
            int rowHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap rowLocals = $composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier($composer, m);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 rowFactory = node.getConstructor();
            // From here until the modifier is set, the Row node is emitted. A new node is created
            // while inserting and the existing one is reused otherwise; then the measure policy,
            // composition locals, key hash and modifier are applied.
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(rowFactory);
            } else {
                $composer.useNode();
            }
            Composer rowUpdater = Updater.constructorImpl($composer);
            Updater.setImpl(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            Updater.setImpl(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
            Function2 setRowHash = node.getSetCompositeKeyHash();
            // The key hash is reapplied only on insertion, or when it differs from the value
            // remembered for this node.
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHash)) {
                rowUpdater.updateRememberedValue(rowHash);
                rowUpdater.apply(rowHash, setRowHash);
            }
            Updater.setImpl(rowUpdater, rowMaterialized, node.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // An 18 dp leading gap always comes first, before either the icon or the text column.
            SpacerKt.Spacer(SizeKt.width(modifier$iv, Dp.constructorImpl(18)), $composer, 6);
            ImageVector icon = item.getIcon();
            // This group wraps the optional icon so the slot layout stays consistent whether or
            // not a row has an icon.
            $composer.startReplaceGroup(-1765104768);
            if (icon != null) {
                Color tint = item.getIconTint();
                ColorFilter colorFilter$iv;
                // A null tint keeps the vector's own colours. Otherwise, a tint colour filter
                // recolours the icon.
                if (tint != null) {
                    long tintValue = tint.unboxImpl();
                    colorFilter$iv = ColorFilter.Companion.tint$default(ColorFilter.Companion, tintValue, 0, 2, null);
                } else {
                    colorFilter$iv = null;
                }
                // The icon is 23 dp square with no content description and is followed by a 16 dp
                // gap. A row with an icon therefore starts its text column at 18 + 23 + 16 = 57
                // dp, compared with 18 dp for a row without one.
                ImageKt.Image(icon, null, SizeKt.size(modifier$iv, Dp.constructorImpl(23)), null, null, 0.0F, colorFilter$iv, $composer, 440, 56);
                SpacerKt.Spacer(SizeKt.width(modifier$iv, Dp.constructorImpl(16)), $composer, 6);
            }
            $composer.endReplaceGroup();
            // The column takes all the remaining row width through weight 1.0 and fills the row
            // height. It is drawn at 0.5 opacity for disabled items, which also dims the info
            // colour chosen below.
            Modifier columnModifier = SizeKt.fillMaxHeight$default(AlphaKt.alpha(RowScope.weight$default(rowScope, modifier$iv, 1.0F, false, 2, null), item.isEnabled() ? 1.0F : 0.5F), 0.0F, 1, null);
            Alignment.Horizontal horizontal = companion.getCenterHorizontally();
            // Children are stacked with no extra spacing and centred horizontally, so the title
            // and info sit in the middle of the column.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.spacedBy(Dp.constructorImpl(0)), horizontal, $composer, 54);
            int columnHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap columnLocals = $composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier($composer, columnModifier);
            Function0 columnFactory = node.getConstructor();
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(columnFactory);
            } else {
                $composer.useNode();
            }
            Composer columnUpdater = Updater.constructorImpl($composer);
            Updater.setImpl(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            Updater.setImpl(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            Function2 setColumnHash = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
                columnUpdater.updateRememberedValue(columnHash);
                columnUpdater.apply(columnHash, setColumnHash);
            }
            Updater.setImpl(columnUpdater, columnMaterialized, node.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The 16 dp spacers above and below the texts give the row its vertical padding.
            float f = 16;
            SpacerKt.Spacer(SizeKt.height(modifier$iv, Dp.constructorImpl(f)), $composer, 6);
            String str = item.getTitle();
            long titleSize = TextUnitKt.getSp(18);
            FontWeight titleWeight = new FontWeight(500);
            // The title is drawn at 18 sp with weight 500, in the selection-dependent colour
            // picked above.
            TextKt.Text(str, modifier$iv, defaultTextColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 199728, 0,
                    131024);
            String info = item.getInfo();
            $composer.startReplaceGroup(-812990458);
            // The info text is optional. This group keeps the slots aligned for rows with and
            // without it.
            if (info != null) {
                $composer.startReplaceGroup(-812986732);
                // Enabled rows draw info at 0.6 alpha of the title colour. Disabled rows use
                // onSurfaceVariant, and the column's 0.5 opacity then applies on top.
                long infoColor = item.isEnabled() ? Color.copy$default(defaultTextColor, 0.6F, 0.0F, 0.0F, 0.0F, 14, null) : MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable).getOnSurfaceVariant();
                $composer.endReplaceGroup();
                long infoSize = TextUnitKt.getSp(12);
                long infoLineHeight = TextUnitKt.getSp(16);
                FontWeight infoWeight = new FontWeight(400);
                // Info is drawn at 12 sp, weight 400, with a 16 sp line height and 8 dp of end
                // padding.
                TextKt.Text(info, PaddingKt.padding$default(modifier$iv, 0.0F, 0.0F, Dp.constructorImpl(8), 0.0F, 11, null), infoColor,
                        infoSize, null, infoWeight, null, 0L, null, null, infoLineHeight, 0, false, 0, 0, null, null, $composer, 199728, 6, 130000);
            }
            $composer.endReplaceGroup();
            SpacerKt.Spacer(SizeKt.height(modifier$iv, Dp.constructorImpl(f)), $composer, 6);
            // The two endNode calls close the Column and then the Row, matching the two
            // startReusableNode calls above.
            $composer.endNode();
            $composer.endNode();
            return;
        }
        // This is reached only when the skip check holds, and the previous content for this index
        // is kept.
        $composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // This is the lazy list's entry point: it unpacks the scope, index, composer and flags,
        // and forwards them to drawItem.
        drawItem((LazyItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
