/*
 * Draws a placeholder box across which a gradient band sweeps horizontally without end. An
 * infinite transition animates an offset from -1 to 1. A remembered width state, 0 until the first
 * layout, is written by an onGloballyPositioned callback, and composition reads both values to
 * place the gradient's two points on the x axis. Because both are read while composing, animation
 * frames and width updates recompose ShimmerBox. The restart callback re-enters with the already
 * resolved modifier, colour and shape.
 */
package app.colorpicker;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntSize;

import androidx.compose.ui.geometry.OffsetKt;

import kotlin.jvm.functions.Function1;

public abstract class ShimmerKt {
	public static final void ShimmerBox(Modifier modifier, long baseColor, Shape shape, Composer composer, int $changed, int $default) {
		Shape shape2;
		Modifier modifier2;
		long baseColor3;
		int $dirty = $changed;
		Composer p = composer.startRestartGroup(550179417);
		if (($default & 1) != 0) {
			modifier2 = modifier;
			$dirty |= 6;
		} else if (($changed & 14) == 0) {
			modifier2 = modifier;
			$dirty |= (p.changed(modifier) ? 4 : 2);
		} else {
			modifier2 = modifier;
		}
		if (($default & 2) != 0) {
			$dirty |= 48;
			baseColor3 = baseColor;
		} else if (($changed & 112) == 0) {
			baseColor3 = baseColor;
			$dirty |= (p.changed(baseColor) ? 32 : 16);
		} else {
			baseColor3 = baseColor;
		}
		if (($changed & 896) == 0) {
			shape2 = shape;
			// A defaulted shape is marked 128 (unchanged) without any comparison; a supplied shape
			// is compared and gets 256 if it changed.
			$dirty |= ($default & 4) == 0 && p.changed(shape2) ? 256 : 128;
		} else {
			shape2 = shape;
		}
		// Mask 731 covers the force bit and two bits of each of the three slots, and 146 = 2 + 16
		// + 128. The box skips only when modifier, colour and shape all read unchanged or static;
		// a static 6, for instance, also masks to 2.
		if (($dirty & 731) == 146 && p.getSkipping()) {
			p.skipToGroupEnd();
		} else {
			// Defaults are resolved in their own group. On a normal call (bit 0 clear), omitted
			// parameters are filled in. On a forced restart the saved values are kept and the
			// group is skipped, unless the composer reports the defaults invalid.
			p.startDefaults();
			if (($changed & 1) == 0 || p.getDefaultsInvalid()) {
				if (($default & 1) != 0) {
					modifier2 = Modifier.Companion;
				}
				if (($default & 2) != 0) {
					baseColor3 = Color.Companion.c();
				}
				if (($default & 4) != 0) {
					shape2 = RoundedCornerShapeKt.c(Dp.q(0));
				}
			} else {
				p.skipToGroupEnd();
			}
			p.endDefaults();
			// The three entries are derived from the base colour with 0.6, 0.3 and 0.6 as
			// arguments, so the band's middle differs from its two equal ends.
			List colors = CollectionsKt.listOf(Color.h(Color.l(baseColor3, 0.6f, 0.0f, 0.0f, 0.0f, 14, null)), Color.h(Color.l(baseColor3, 0.3f, 0.0f, 0.0f, 0.0f, 14, null)), Color.h(Color.l(baseColor3, 0.6f, 0.0f, 0.0f, 0.0f, 14, null)));
			InfiniteTransition shimmerTransition = InfiniteTransitionKt.rememberInfiniteTransition("shimmer", p, 6, 0);
			// The offset runs from -1 to 1 over a 1000 ms tween and, with RepeatMode.Restart,
			// jumps back to -1 after each pass instead of reversing.
			State shimmerOffset = InfiniteTransitionKt.animateFloat(shimmerTransition, -1.0f, 1.0f, AnimationSpecKt.e(AnimationSpecKt.tween$default(1000, 0, EasingKt.d(), 2, null), RepeatMode.Restart, 0, 4, null), "shimmerOffset", p, InfiniteTransition.$stable | 24960 | (InfiniteRepeatableSpec.$stable << 9), 0);
			// Width of the box, known only after it has been laid out
			p.Q(199097447);
			// rememberedValue returns the Empty marker only while nothing is stored, so the width
			// state is created once and kept; without this, each pass would reset the width to 0.
			Object it = p.rememberedValue();
			Composer.Companion composerCompanion = Composer.Companion;
			if (it == composerCompanion.getEmpty()) {
				it = SnapshotStateKt.j(Float.valueOf(0.0f), null, 2, null);
				p.updateRememberedValue(it);
			}
			final MutableState shimmerWidth = (MutableState)it;
			p.F();
			// The gradient slides across the box from one width to the left to the box itself
			Modifier shimmerModifier = BackgroundKt.b(ClipKt.clip(modifier2, shape2), Brush.Companion.d(Brush.Companion, colors,  OffsetKt.Offset(readShimmerOffset(shimmerOffset) * readShimmerWidth(shimmerWidth), 0.0f), OffsetKt.Offset((readShimmerOffset(shimmerOffset) + 1.0f) * readShimmerWidth(shimmerWidth), 0.0f), 0, 8, null), shape2, 0.0f, 4, null);
			p.Q(199111487);
			Object it2 =  p.rememberedValue();
			if (it2 == composerCompanion.getEmpty()) {
				// The callback is stored once and captures the remembered width state, the same
				// object that the gradient code above reads.
				it2 = (Function1) coordinates -> updateShimmerWidth(shimmerWidth, (LayoutCoordinates) coordinates);
				p.updateRememberedValue(it2);
			}
			p.F();
			BoxKt.Box(OnGloballyPositionedModifierKt.onGloballyPositioned(shimmerModifier, (Function1)it2), p, 0);
		}
		ScopeUpdateScope endRestartGroup = p.endRestartGroup();
		if (endRestartGroup != null) {
			// These are the resolved values. Since a restart sets the force bit, the defaults
			// group is skipped on rerun and these values are reused instead of recomputed.
			final Modifier modifierArg = modifier2;
			final long colorArg = baseColor3;
			final Shape shapeArg = shape2;
			endRestartGroup.updateScope((nextComposer, flags) -> {
				return shimmerBoxWithFlags(modifierArg, colorArg, shapeArg, $changed, $default, (Composer)nextComposer, (Integer)flags);
			});
		}
	}

	private static final float readShimmerOffset(State<Float> shimmerOffset$delegate) {
		Object obj = shimmerOffset$delegate.getValue();
		float lineSpace = ((Number)obj).floatValue();
		return lineSpace;
	}

	private static final float readShimmerWidth(MutableState<Float> shimmerWidth$delegate) {
		Object obj = shimmerWidth$delegate.getValue();
		float lineSpace = ((Number)obj).floatValue();
		return lineSpace;
	}

	private static final void writeShimmerWidth(MutableState<Float> shimmerWidth$delegate, float lineSpace) {
		shimmerWidth$delegate.setValue(Float.valueOf(lineSpace));
	}

	/**
	 * Runs after layout positions the box. It stores the float taken from the coordinates' size in
	 * the width state, which composition reads, so the gradient is rebuilt with the measured
	 * width.
	 */
	private static final Unit updateShimmerWidth(final MutableState mutableState, final LayoutCoordinates coordinates) {
		Intrinsics.checkNotNullParameter(coordinates, "coordinates");
		writeShimmerWidth(mutableState, IntSize.g(coordinates.a()));
		return Unit.INSTANCE;
	}

	private static final Unit shimmerBoxWithFlags(Modifier modifier, final long j, Shape shape, final int i, final int i2, Composer composer, final int i3) {
		ShimmerBox(modifier, j, shape, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
		return Unit.INSTANCE;
	}
}
