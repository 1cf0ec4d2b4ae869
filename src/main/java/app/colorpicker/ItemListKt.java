/*
 * Draws a horizontal strip of equal-width filter chips, one per list element, inside a rounded,
 * lightly tinted box. Each chip's selected state, click handler and title come from its element. A
 * thin divider separates two adjacent unselected chips. The function opens a restart group, then a
 * box node and a row node, and closes them in reverse order. It registers itself so that
 * recomposition reruns it with the same arguments.
 */
package app.colorpicker;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.CornerSizeKt;

import androidx.compose.material3.ChipKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.FilterChipDefaults;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;

public abstract class ItemListKt {
    /**
     * Every element of items must be a TabItem, because each one is cast without a check; i
     * carries the caller's changed-flag bits.
     */
    public static final void ItemList(final List items, final Modifier modifier, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        // Opened here and closed by endRestartGroup after both layout nodes end, so the group
        // covers the whole body.
        Composer composerStartRestartGroup = composer.startRestartGroup(1804833431);
        Alignment.Companion companion = Alignment.Companion;
        // The outer box places its child at the vertical center of the start edge and does not
        // pass its minimum constraints on to the child.
        MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion.getCenterStart(), false);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
        CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
        Modifier modifierMaterialize2 = ComposedModifierKt.materialize(composerStartRestartGroup, modifier);
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0 constructor = companion2.getConstructor();
        // A node can only be emitted through a UI applier; any other applier makes invalidApplier
        // throw before a node is created.
        if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composerStartRestartGroup.startReusableNode();
        // A node is built on the first composition and reused on later recompositions.
        if (composerStartRestartGroup.getInserting()) {
            composerStartRestartGroup.createNode(constructor);
        } else {
            composerStartRestartGroup.useNode();
        }
        Composer composerM1861constructorimpl = Updater.m1861constructorimpl(composerStartRestartGroup);
        Updater.m1863setimpl(composerM1861constructorimpl, measurePolicy, companion2.getSetMeasurePolicy());
        Updater.m1863setimpl(composerM1861constructorimpl, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
        Function2 block = companion2.getSetCompositeKeyHash();
        // The remembered slot caches the last key hash, so the node is only updated when the
        // composition inserts or the hash changes.
        if (composerM1861constructorimpl.getInserting() || !Intrinsics.areEqual(composerM1861constructorimpl.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            composerM1861constructorimpl.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            composerM1861constructorimpl.apply(Integer.valueOf(compositeKeyHash), block);
        }
        Updater.m1863setimpl(composerM1861constructorimpl, modifierMaterialize2, companion2.getSetModifier());
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
        Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
        // The strip takes the full available width and a fixed height of 34 dp.
        Modifier modifierHeight = SizeKt.height(SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), DensityKt.dp(34));
        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
        int i2 = MaterialTheme.$stable;
        // The surface colour is copied with alpha 0.1; mask 14 keeps the other three channels. The
        // small theme shape is copied with 9 dp corners.
        Modifier modifierBackground = BackgroundKt.background(modifierHeight, Color.m2105copywmQWz5c$default(materialTheme.getColorScheme(composerStartRestartGroup, i2).getSurface(), 0.1f, 0.0f, 0.0f, 0.0f, 14, null), materialTheme.getShapes(composerStartRestartGroup, i2).getSmall().copy(CornerSizeKt.CornerSize(DensityKt.dp(9))));
        // The row starts packing children from the start edge and centres them vertically.
        MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(start, companion.getCenterVertically(), composerStartRestartGroup, 6);
        int compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
        Modifier modifierMaterialize3 = ComposedModifierKt.materialize(composerStartRestartGroup, modifierBackground);
        Function0 constructor2 = companion2.getConstructor();
        if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composerStartRestartGroup.startReusableNode();
        if (composerStartRestartGroup.getInserting()) {
            composerStartRestartGroup.createNode(constructor2);
        } else {
            composerStartRestartGroup.useNode();
        }
        Composer composerM1861constructorimpl2 = Updater.m1861constructorimpl(composerStartRestartGroup);
        Updater.m1863setimpl(composerM1861constructorimpl2, measurePolicyRowMeasurePolicy, companion2.getSetMeasurePolicy());
        Updater.m1863setimpl(composerM1861constructorimpl2, currentCompositionLocalMap2, companion2.getSetResolvedCompositionLocals());
        Function2 block2 = companion2.getSetCompositeKeyHash();
        if (composerM1861constructorimpl2.getInserting() || !Intrinsics.areEqual(composerM1861constructorimpl2.rememberedValue(), Integer.valueOf(compositeKeyHash2))) {
            composerM1861constructorimpl2.updateRememberedValue(Integer.valueOf(compositeKeyHash2));
            composerM1861constructorimpl2.apply(Integer.valueOf(compositeKeyHash2), block2);
        }
        Updater.m1863setimpl(composerM1861constructorimpl2, modifierMaterialize3, companion2.getSetModifier());
        RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
        // Wraps the loop, so a change in list length replaces this group as a unit; it is closed
        // after the loop ends.
        composerStartRestartGroup.startReplaceableGroup(-747123456);
        int i3 = 0;
        // The counter starts at 0 and is advanced through i4, and throwIndexOverflow fires if it
        // ever wraps negative.
        for (Object item : items) {
            // A final copy is needed so the label lambda below can capture the row scope.
            final RowScopeInstance rowScopeInstance2 = rowScopeInstance;
            int i4 = i3 + 1;
            if (i3 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            final TabItem tabItem = (TabItem) item;
            boolean active = tabItem.getActive();
            // This group always opens and closes, whether or not a divider is drawn, so the slot
            // layout stays stable.
            composerStartRestartGroup.startReplaceableGroup(-747115677);
            // Divider between two neighbouring inactive tabs
            if (i3 > 0 && !active && !((TabItem) items.get(i3 - 1)).getActive()) {
                // For tabs [off, off, on, off], only index 1 gets a divider: index 2 is active,
                // and index 3 follows an active tab. The divider has 10 dp vertical padding,
                // default thickness, and surface colour at alpha 0.3.
                DividerKt.Divider(PaddingKt.padding$default(Modifier.Companion, 0.0f, DensityKt.dp(10), 1, null), 0.0f, Color.m2105copywmQWz5c$default(materialTheme.getColorScheme(composerStartRestartGroup, i2).getSurface(), 0.3f, 0.0f, 0.0f, 0.0f, 14, null), composerStartRestartGroup, 6, 2);
            }
            composerStartRestartGroup.endReplaceableGroup();
            // Every chip gets weight 1, so the chips split the row width equally, with 2 dp
            // padding around each.
            Modifier modifierPadding = PaddingKt.padding(RowScope.weight$default(rowScopeInstance2, Modifier.Companion, 1.0f, false, 2, null), DensityKt.dp(2));
            FilterChipDefaults filterChipDefaults = FilterChipDefaults.INSTANCE;
            // A selected chip sits 2 dp higher than an unselected one.
            float fDp = active ? DensityKt.dp(2) : DensityKt.dp(0);
            int i5 = FilterChipDefaults.$stable;
            int i6 = i4;
            // Mask 62 sets bits 1 through 5, so only the first elevation argument is used and the
            // other five take their defaults.
            SelectableChipElevation chipElevation = filterChipDefaults.filterChipElevation(fDp, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, composerStartRestartGroup, i5 << 18, 62);
            MaterialTheme materialTheme2 = MaterialTheme.INSTANCE;
            int i7 = MaterialTheme.$stable;
            CornerBasedShape small = materialTheme2.getShapes(composerStartRestartGroup, i7).getSmall();
            // Chips have 7 dp corners, a little tighter than the 9 dp corners of the strip.
            CornerBasedShape cornerBasedShapeCopy = small.copy(CornerSizeKt.CornerSize(DensityKt.dp(7)));
            long white = Color.Companion.getWhite();
            long onSurface = materialTheme2.getColorScheme(composerStartRestartGroup, i7).getOnSurface();
            // Mask 3452 sets bits 2 to 6, 8, 10 and 11. These are exactly the 0L positions, so
            // only white, primary, onSurface and secondary override the defaults.
            SelectableChipColors chipColors = filterChipDefaults.filterChipColors(white, materialTheme2.getColorScheme(composerStartRestartGroup, i7).getPrimary(), 0L, 0L, 0L, 0L, 0L, onSurface, 0L, materialTheme2.getColorScheme(composerStartRestartGroup, i7).getSecondary(), 0L, 0L, composerStartRestartGroup, 6, i5 << 6, 3452);
            // The index is advanced only after the divider check has read items.get(i3 - 1) for
            // this element.
            i3 = i6;
            rowScopeInstance = rowScopeInstance2;
            // The label lambda is remembered under a fixed key and captures this iteration's
            // tabItem and row scope.
            ChipKt.FilterChip(active, tabItem.getOnClick(), ComposableLambdaKt.rememberComposableLambda(928777729, true, new Function2() {
                @Override
                public Object invoke(Object composer2, Object obj) {
                    content((Composer) composer2, ((Number) obj).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(Composer composer2, int i8) {
                    Modifier modifierWeight$default;
                    // When the changed bits equal 2 and the composer allows skipping, the previous
                    // label is kept; otherwise the title is drawn again.
                    if ((i8 & 11) != 2 || !composer2.getSkipping()) {
                        modifierWeight$default = RowScope.weight$default(rowScopeInstance2, Modifier.Companion, 1.0f, false, 2, null);
                        // The title is set at 14 sp, weight 600 and centred, and weight 1 lets it
                        // fill the chip's label width.
                        TextKt.Text(tabItem.getTitle(), modifierWeight$default, 0L, TextUnitKt.getSp(14), null, new FontWeight(600), null, 0L, null, TextAlign.m2648boximpl(TextAlign.Companion.m2655getCentere0LSkKk()), 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 130516);
                        return;
                    }
                    composer2.skipToGroupEnd();
                }
            }, composerStartRestartGroup, 54), modifierPadding, false, null, null, cornerBasedShapeCopy, chipColors, chipElevation, null, null, composerStartRestartGroup, 384, 6, 2160);
        }
        composerStartRestartGroup.endReplaceableGroup();
        // Closes the row node and then the box node, the reverse of the order in which they were
        // opened.
        composerStartRestartGroup.endNode();
        composerStartRestartGroup.endNode();
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // When a restart is possible, recomposition calls back into ItemList with the captured
            // items, modifier and flags.
            scopeUpdateScopeEndRestartGroup.updateScope((composer2, changed) -> updateItemList(items, modifier, i, (Composer) composer2, (Integer) changed));
        }
    }

    private static final Unit updateItemList(List list, Modifier modifier, int i, Composer composer, int i2) {
        // Bit 0 is ORed into the flags before updateChangedFlags, so the restarted call does not
        // skip its body.
        ItemList(list, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
