/*
 * Provides two composables for rows of controls inside a card. ContentCard emits a Material Card
 * and builds a Row layout node inside it by hand. It then runs the caller's content lambda with
 * RowScopeInstance, so that lambda can call PaintedButton, which needs a RowScope receiver.
 * PaintedButton emits an icon button that takes a weighted share of that row, draws the given
 * painter and calls click on tap. Each function opens a restart group on entry and, on exit,
 * registers a callback that re-enters it with the same arguments when recomposition is requested.
 */
package app.colorpicker;

import kotlin.Unit;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import app.theme.DimensKt;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonDefaults;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.unit.Dp;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class PaintedCardKt {
	/**
	 * The modifier argument styles the icon, not the button. The button's own modifier starts from
	 * Modifier.Companion with weight 1 and fill on, so three PaintedButtons in one row each get a
	 * third of the width left by unweighted siblings.
	 */
	public static final void PaintedButton(final RowScope rowScope, Modifier modifier, final Painter painter, final Function0 click, Composer composer, int $changed, int $default) {
		Modifier contentModifier;
		Intrinsics.checkNotNullParameter(rowScope, "<this>");
		Intrinsics.checkNotNullParameter(painter, "painter");
		Intrinsics.checkNotNullParameter(click, "click");
		Composer p = composer.startRestartGroup(-293471463);
		// Only the modifier has a default, and bit 1 of $default marks it omitted; the restart
		// callback passes the same $default back, so a rerun resolves it the same way.
		if (($default & 1) != 0) {
			contentModifier = Modifier.Companion;
		} else {
			Modifier modifier2 = modifier;
			contentModifier = modifier2;
		}
		IconButtonColors buttonColors = IconButtonDefaults.INSTANCE.c(
				Color.Companion.e(),
				MaterialTheme.INSTANCE.getColorScheme(p, MaterialTheme.$stable).v(),
				0L,
				0L,
				p,
				(IconButtonDefaults.$stable << 12) | 6,
				12);
		// The final flag argument carries click's change bits into the button's first slot. Click
		// sits in bits 10–12 of $changed, so ($changed >> 9 & 14) moves them to bits 1–3; an
		// unchanged click, 1024, becomes 2.
		IconButtonKt.a(click,
				SizeKt.d(rowScope.weight(Modifier.Companion, 1.0f, true), 0.0f, 1, null),
				false,
				RoundedCornerShapeKt.RoundedCornerShape(CornerSizeKt.b(Dp.q(16))),
				buttonColors,
				null,
				ComposableLambdaKt.rememberComposableLambda(49379619, true, new Function2() {
					@Override
					public Object invoke(Object obj, Object obj2) {
						body((Composer) obj, ((Number) obj2).intValue());
						return Unit.INSTANCE;
					}

					public final void body(Composer composer2, int $changed) {
						// Skips only when bit 0 is clear and bits 1–3 read unchanged. For example,
						// 2 & 11 is 2 and allows the skip, while a changed value 4 gives 0 and a
						// forced 3 gives 3, so both of those recompose.
						if (($changed & 11) == 2 && composer2.getSkipping()) {
							composer2.skipToGroupEnd();
						} else {
							// The caller's modifier comes first in the icon's chain and 26 is
							// added after it; the icon is drawn with a null content description.
							Modifier iconModifier = SizeKt.o(contentModifier, Dp.q(26));
							IconKt.a(painter, null, iconModifier, 0L, composer2, 56, 8);
						}
					}
				}, p, 54),
				p, ($changed >> 9 & 14) | 1572864, 36);
		// endRestartGroup returns null when nothing in the group can invalidate it; otherwise the
		// callback captures the resolved modifier and the original flags, so a rerun draws the
		// same button.
		ScopeUpdateScope endRestartGroup = p.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.updateScope((nextComposer, flags) ->
					paintedButtonWithFlags(rowScope, contentModifier, painter, click, $changed, $default, (Composer)nextComposer, (Integer)flags));
		}
	}

	private static final Unit paintedButtonWithFlags(final RowScope rowScope, Modifier modifier, Painter painter, final Function0 click, final int i, final int i2, Composer composer, final int i3) {
		PaintedButton(rowScope, modifier, painter, click, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
		return Unit.INSTANCE;
	}

	public static final void ContentCard(final Function3 content, Composer composer, final int $changed) {
		int $dirty;
		Intrinsics.checkNotNullParameter(content, "content");
		Composer p = composer.startRestartGroup(-771703118);
		// When the caller sent no bits for content, the composer compares the lambda instance and
		// records 4 for a new object or 2 for the same one; bits the caller already supplied are
		// kept as given.
		if (($changed & 14) == 0) {
			$dirty=$changed | (p.changedInstance(content) ? 4 : 2);
		} else {
			$dirty = $changed;
		}
		// Skipping needs an unchanged content and no force bit. contentCardWithFlags ORs in bit 0,
		// and bit 0 is inside mask 11, so a restart fails this test and recomposes the card.
		if (($dirty & 11) == 2 && p.getSkipping()) {
			p.skipToGroupEnd();
		} else {
			CardDefaults cardDefaults = CardDefaults.INSTANCE;
			long containerColor = MaterialTheme.INSTANCE.getColorScheme(p, MaterialTheme.$stable).G();
			CardColors cardColors =
					cardDefaults.b(containerColor, 0, 0, 0, p, CardDefaults.$stable << 12, 14);
			CornerBasedShape cardShape = MaterialTheme.INSTANCE.getShapes(p, MaterialTheme.$stable).d();
			CardElevation cardElevation = cardDefaults.c(
					Dp.q(3),
					0,
					0,
					0,
					0,
					0,
					p,
					(CardDefaults.$stable << 18) | 6,
					62);
			CardKt.Card(
					SizeKt.i(Modifier.Companion, Dp.q(55)),
					cardShape,
					cardColors,
					cardElevation,
					null,
					ComposableLambdaKt.rememberComposableLambda(-1307592192, true, new Function3() {
						@Override
						public Object invoke(Object obj, Object obj2, Object obj3) {
							body((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
							return Unit.INSTANCE;
						}
						public final void body(ColumnScope Card, Composer composer2, int $changed) {
							Intrinsics.checkNotNullParameter(Card, "$this$Card");
							if (($changed & 81) == 16 && composer2.getSkipping()) {
								composer2.skipToGroupEnd();
							} else {
								Alignment.Vertical verticalAlignment = Alignment.Companion.i();
								Modifier modifier = SizeKt.g(
										SizeKt.d(Modifier.Companion, 0, 1, null),
										DimensKt.getDimens(MaterialTheme.INSTANCE, composer2, MaterialTheme.$stable).getItemSize());
								Function3 function3 = content;
								MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.f(), verticalAlignment, composer2, 48);
								Composer composer3 = composer2;
								int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
								CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
								Modifier materialized = ComposedModifierKt.materializeModifier(composer2, modifier);
								ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
								Function0 nodeConstructor = uiNode.getConstructor();
								if (!(composer3.getApplier() instanceof Applier)) {
									ComposablesKt.invalidApplier();
								}
								// On first composition the Row node is created from the
								// constructor, and later passes reuse it; this start is matched by
								// the endNode after the children.
								composer3.startReusableNode();
								if (composer3.getInserting()) {
									composer3.createNode(nodeConstructor);
								} else {
									composer3.useNode();
								}
								Composer updater = Updater.a(composer3);
								Updater.b(updater, measurePolicy, uiNode.getSetMeasurePolicy());
								Updater.b(updater, localMap, uiNode.getSetResolvedCompositionLocals());
								Function2 setKeyHash = uiNode.getSetCompositeKeyHash();
								// The key hash is written only on insertion or when it differs
								// from the remembered value, so an unchanged position causes no
								// update.
								if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(keyHash))) {
									updater.updateRememberedValue(Integer.valueOf(keyHash));
									updater.apply(Integer.valueOf(keyHash), setKeyHash);
								}
								Updater.b(updater, materialized, uiNode.getSetModifier());
								// Anything emitted here, before endNode, becomes a child of the
								// Row; the flag 6 marks the shared RowScopeInstance argument as
								// static.
								function3.invoke(RowScopeInstance.INSTANCE, composer2, 6);
								composer2.endNode();
							}
						}
					}, p, 54),
					p, 196614, 16);
		}
		ScopeUpdateScope endRestartGroup = p.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.updateScope((nextComposer, flags) ->
					contentCardWithFlags(content, $changed, (Composer)nextComposer, (Integer)flags));
		}
	}

	private static final Unit contentCardWithFlags(Function3 function3, final int i, Composer composer, final int i2) {
		ContentCard(function3, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
		return Unit.INSTANCE;
	}
}
