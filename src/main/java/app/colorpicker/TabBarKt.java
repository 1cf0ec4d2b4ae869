/*
 * Composables that show a colour as a tappable tile and as a set of stacked rings. TabStateItem
 * takes a ColorState and computes a contrasting colour with ColorContrastKt.contrastColor. It
 * draws a bordered icon button whose colours come from the state's colour; its content layers a
 * faded icon under a column with the state's type text and hex value, all in the contrasting
 * colour. ColorSwatches draws three ring boxes of different sizes inside one Box from a Color2 and
 * its contrast colour. CommonUtils.sizeInBytes turns each HexColor or Color2 into the long that
 * the drawing calls receive. Both functions skip when their inputs report unchanged; otherwise
 * they emit, then register a callback that re-enters with the same arguments.
 */
package app.colorpicker;

import app.color.codec.ColorContrastKt;
import app.color.codec.ColorConvertKt;

import app.prefs.CommonUtils;

import color.Color2;
import color.HexColor;

import kotlin.Unit;

import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.BorderStrokeKt;
import androidx.compose.foundation.ImageKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.draw.AlphaKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.ui.text.font.FontWeight;

import app.theme.DimensKt;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonDefaults;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TabBarKt {
	/**
	 * colorState is compared by value through changed, and click by instance through
	 * changedInstance.
	 */
	public static final void TabStateItem(final ColorState colorState, final Function0 click, Composer composer, final int $changed) {
		int i;
		Intrinsics.checkNotNullParameter(colorState, "state");
		Intrinsics.checkNotNullParameter(click, "click");
		Composer p = composer.startRestartGroup(-233201725);
		// colorState uses bits 1–3 and click bits 4–6, and each is compared only when the caller
		// sent no bits for it. With 91 as the mask, the item skips only on 18 = 2 + 16: both
		// unchanged or static, and bit 0 clear.
		if (($changed & 14) == 0) {
			i = ($changed | (p.changed(colorState) ? 4 : 2));
		} else {
			i = $changed;
		}
		if (($changed & 112) == 0) {
			i |= (p.changedInstance(click) ? 32 : 16);
		}
		if ((i & 91) == 18 && p.getSkipping()) {
			p.skipToGroupEnd();
		} else {
			// The contrast colour is computed once per composition and captured by the content
			// lambda, where it tints the icon and both text lines.
			final HexColor tintedColor = ColorContrastKt.contrastColor(colorState.getColor());
			MaterialTheme.INSTANCE.getTypography(p, MaterialTheme.$stable).a();
			// The button's colours are built from the state's colour, and the remaining colour
			// arguments are passed as 0L.
			IconButtonColors buttonColors =
					IconButtonDefaults.INSTANCE.c(CommonUtils.sizeInBytes(colorState.getColor()), 0L, 0L, 0L, p, IconButtonDefaults.$stable << 12, 14);
			CornerBasedShape shape = MaterialTheme.INSTANCE.getShapes(p, MaterialTheme.$stable).d();
			// The border shape and the button shape both come from the same theme shape entry, so
			// the outline follows the button's own outline.
			IconButtonKt.a(click,
					BorderKt.e(
							SizeKt.g(
									SizeKt.i(Modifier.Companion, Dp.q(60)),
									DimensKt.getDimens(MaterialTheme.INSTANCE, p, MaterialTheme.$stable).getItemSize()),
							BorderStrokeKt.a(
									Dp.q(2),
									MaterialTheme.INSTANCE.getColorScheme(p, MaterialTheme.$stable).G()),
							MaterialTheme.INSTANCE.getShapes(p, MaterialTheme.$stable).d()),
					false,
					shape,
					buttonColors,
					null,
					ComposableLambdaKt.rememberComposableLambda(-145035955, true, new Function2() {
						@Override
						public Object invoke(Object obj, Object obj2) {
							body((Composer) obj, ((Number) obj2).intValue());
							return Unit.INSTANCE;
						}

						// Builds a Box whose two children, the icon and the text column, are
						// stacked; the column is emitted second and is drawn over the icon.
						public final void body(Composer composer2, int $changed) {
							if (($changed & 11) == 2 && composer2.getSkipping()) {
								composer2.skipToGroupEnd();
							} else {
								Modifier.Companion companion = Modifier.Companion;
								Modifier modifier = PaddingKt.i(SizeKt.f(companion, 0.0f, 1, null), Dp.q(5));
								Alignment.Companion layoutDefaults = Alignment.Companion;
								Alignment arrangement = layoutDefaults.m();
								final HexColor hexColorLocal = tintedColor;
								final ColorState stateLocal = colorState;
								MeasurePolicy measurePolicy =
										BoxKt.h(arrangement, false);
								Composer composer3 = composer2;
								int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
								CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
								Modifier materialized = ComposedModifierKt.materializeModifier(composer2, modifier);
								ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
								Function0 nodeConstructor = uiNode.getConstructor();
								if (!(composer3.getApplier() instanceof Applier)) {
									ComposablesKt.invalidApplier();
								}
								// This node start is closed by the second of the two endNode calls
								// at the end of the body.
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
								if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(keyHash))) {
									updater.updateRememberedValue(Integer.valueOf(keyHash));
									updater.apply(Integer.valueOf(keyHash), setKeyHash);
								}
								Updater.b(updater, materialized, uiNode.getSetModifier());
								BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
								Alignment horizontal = layoutDefaults.e();
								// The icon is loaded from a drawable resource id, drawn at half
								// opacity through AlphaKt.alpha and given a ColorFilter made from
								// the contrast colour.
								Painter iconPainter = PainterResources_androidKt.painterResource(2131165383, composer2, 6);
								long iconTint = CommonUtils.sizeInBytes(hexColorLocal);
								ColorFilter.Companion filterCompanion = ColorFilter.Companion;
								ImageKt.Image(iconPainter,
										null,
										AlphaKt.alpha(
												SizeKt.o(companion, Dp.q(24)),
												0.5f),
										horizontal,
										null,
										0.0f,
										ColorFilter.Companion.b(filterCompanion, iconTint, 0, 2, null),
										composer2,
										3512,
										48);
								// The column is a second hand-built node nested inside the Box,
								// because it starts before the Box's endNode; its measure policy
								// comes from ColumnKt.columnMeasurePolicy.
								Modifier modifier2 = SizeKt.f(companion, 0.0f, 1, null);
								MeasurePolicy public_column =
										ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.b(), layoutDefaults.g(), composer2, 54);
								Composer composer4 = composer2;
								int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer4, 0);
								CompositionLocalMap localMap2 = composer4.getCurrentCompositionLocalMap();
								Modifier materialized2 = ComposedModifierKt.materializeModifier(composer2, modifier2);
								Function0 nodeConstructor2 = uiNode.getConstructor();
								if (!(composer4.getApplier() instanceof Applier)) {
									ComposablesKt.invalidApplier();
								}
								composer4.startReusableNode();
								if (composer4.getInserting()) {
									composer4.createNode(nodeConstructor2);
								} else {
									composer4.useNode();
								}
								Composer updater2 = Updater.a(composer4);
								Updater.b(updater2, public_column, uiNode.getSetMeasurePolicy());
								Updater.b(updater2, localMap2, uiNode.getSetResolvedCompositionLocals());
								Function2 setKeyHash2 = uiNode.getSetCompositeKeyHash();
								if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), Integer.valueOf(keyHash2))) {
									updater2.updateRememberedValue(Integer.valueOf(keyHash2));
									updater2.apply(Integer.valueOf(keyHash2), setKeyHash2);
								}
								Updater.b(updater2, materialized2, uiNode.getSetModifier());
								ColumnScopeInstance public_columnScopeImpl = ColumnScopeInstance.INSTANCE;
								// The first line shows the state's type value at weight 700, with
								// titleSize 18 and titleLineHeight 19.
								String typeValue = stateLocal.getTypeValue();
								long textColor = CommonUtils.sizeInBytes(hexColorLocal);
								long titleSize = TextUnitKt.f(18);
								long titleLineHeight = TextUnitKt.f(19);
								TextKt.b(typeValue, null, textColor, titleSize, null, new FontWeight(700), null, 0L, null, null, titleLineHeight, 0, false, 0, 0, null, null, composer2, 199680, 6, 130002);
								// The second line shows the state's colour as a HexColor through
								// NameLabelKt.RenderNameLabel, at weight 600 with labelSize 14 and
								// the contrast colour.
								HexColor hexValue = ColorConvertKt.toHex$default(stateLocal.getColor(), false, 1, null);
								long labelColor = CommonUtils.sizeInBytes(hexColorLocal);
								long labelSize = TextUnitKt.f(14);
								NameLabelKt.RenderNameLabel(null, 
								                                      null,
								                                      hexValue, 
								                                      labelSize,
								                                      new FontWeight(600),
								                                      null,
								                                      TextUnitKt.f(15), 
								                                      0, 
								                                      0, 
								                                      labelColor,
								                                      false,
								                                      false, 
								                                      true,
								                                      composer2, (HexColor.$stable << 6) | 1600512, 384, 3491);
								// The first endNode closes the Column and the second closes the
								// Box; this order must match the two node starts above.
								composer2.endNode();
								composer2.endNode();
							}
						}
					}, p, 54),
					p, (i >> 3 & 14) | 1572864, 36);
		}
		// The callback captures colorState and click as given. tabStateItemWithFlags adds the
		// force bit, which is inside mask 91, so the rerun does not skip.
		ScopeUpdateScope endRestartGroup = p.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.updateScope((nextComposer, flags) -> {
				return tabStateItemWithFlags(colorState, click, $changed, (Composer)nextComposer, (Integer)flags);
			});
		}
	}

	private static final Unit tabStateItemWithFlags(final ColorState colorState, final Function0 click, final int i, Composer composer, final int i2) {
		TabStateItem(colorState, click, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
		return Unit.INSTANCE;
	}

	/**
	 * Draws one Box holding three ring boxes built from color and its contrast colour; when
	 * modifier is omitted, Modifier.Companion is used.
	 */
	public static final void ColorSwatches(Modifier modifier, final Color2 color, Composer composer, int $changed, int $default) {
		int $dirty;
		Intrinsics.checkNotNullParameter(color, "color");
		Composer p = composer.startRestartGroup(1954557772);
		if (($default & 1) != 0) {
			$dirty=$changed | 6;
		} else if (($changed & 14) == 0) {
			$dirty=$changed | (p.changed(modifier) ? 4 : 2);
		} else {
			$dirty = $changed;
		}
		// color has a default bit as well; when bit 2 of $default is set, color is marked static
		// (48) without any comparison.
		if (($default & 2) != 0) {
			$dirty |= 48;
		} else if (($changed & 112) == 0) {
			$dirty |= (p.changed(color) ? 32 : 16);
		}
		if (($dirty & 91) == 18 && p.getSkipping()) {
			p.skipToGroupEnd();
		} else {
			// The omitted modifier is replaced before use, and the restart callback captures this
			// resolved value rather than the raw argument.
			if (($default & 1) != 0) {
				modifier = Modifier.Companion;
			}
			// Computed once per composition and used by the outer and inner rings only.
			final HexColor tintedColor = ColorContrastKt.contrastColor(color);
			Alignment.Companion layoutDefaults = Alignment.Companion;
			Alignment arrangement = layoutDefaults.e();
			Modifier modifier2 = SizeKt.f(modifier, 0.0f, 1, null);
			MeasurePolicy measurePolicy = BoxKt.h(arrangement, false);
			int keyHash = ComposablesKt.getCurrentCompositeKeyHash(p, 0);
			CompositionLocalMap localMap = p.getCurrentCompositionLocalMap();
			Modifier materialized = ComposedModifierKt.materializeModifier(p, modifier2);
			ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
			Function0 nodeConstructor = uiNode.getConstructor();
			if (!(p.getApplier() instanceof Applier)) {
				ComposablesKt.invalidApplier();
			}
			p.startReusableNode();
			if (p.getInserting()) {
				p.createNode(nodeConstructor);
			} else {
				p.useNode();
			}
			Composer updater = Updater.a(p);
			Updater.b(updater, measurePolicy, uiNode.getSetMeasurePolicy());
			Updater.b(updater, localMap, uiNode.getSetResolvedCompositionLocals());
			Function2 setKeyHash = uiNode.getSetCompositeKeyHash();
			if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(keyHash))) {
				updater.updateRememberedValue(Integer.valueOf(keyHash));
				updater.apply(Integer.valueOf(keyHash), setKeyHash);
			}
			Updater.b(updater, materialized, uiNode.getSetModifier());
			BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
			Modifier.Companion companion = Modifier.Companion;
			// Outer and inner rings use the contrast color, the middle ring the color itself
			BoxKt.Box(BorderKt.f(AlphaKt.alpha(SizeKt.o(companion, Dp.q(50)), 0.5f), Dp.q(3), CommonUtils.sizeInBytes(tintedColor), RoundedCornerShapeKt.f()), p, 0);
			BoxKt.Box(BorderKt.f(SizeKt.o(companion, Dp.q(44)), Dp.q(7), CommonUtils.sizeInBytes(color), RoundedCornerShapeKt.f()), p, 0);
			BoxKt.Box(BorderKt.f(AlphaKt.alpha(SizeKt.o(companion, Dp.q(15)), 0.5f), Dp.q(3), CommonUtils.sizeInBytes(tintedColor), RoundedCornerShapeKt.f()), p, 0);
			// Closes the Box started above; the three ring boxes are its only children.
			p.endNode();
		}
		ScopeUpdateScope endRestartGroup = p.endRestartGroup();
		if (endRestartGroup != null) {
			Modifier modifier3 = modifier;
			endRestartGroup.updateScope((nextComposer, flags) -> {
				return colorSwatchesWithFlags(modifier3, color, $changed, $default, (Composer)nextComposer, (Integer)flags);
			});
		}
	}

	private static final Unit colorSwatchesWithFlags(Modifier modifier, final Color2 color2, final int i, final int i2, Composer composer, final int i3) {
		ColorSwatches(modifier, color2, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
		return Unit.INSTANCE;
	}
}
