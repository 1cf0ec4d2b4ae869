/*
 * Picks a font size at which a string fits the space its box gets, then draws the string at that
 * size. AutoSizeText works out which arguments are new or defaulted from the $changed, $changed1
 * and $default bit words, fills in the defaults and derives a box alignment from the text
 * alignment. The content lambda builds a FontSizeMeasurer that shares a LongRef font size with it.
 * It scales that size toward the target width, shrinks it in steps until the measured Paragraph
 * fits, caps it at maxFontSize and hands it to TextKt.b. A restart lambda calls AutoSizeText again
 * with the resolved arguments.
 */
package app.colorpicker;

import B0.ComposableLambdaKt;

import G0.Alignment;

import K6.Unit;

import N0.Color;

import Y6.Function1;
import Y6.Function2;
import Y6.Function3;

import Z.BoxWithConstraintsKt;
import Z.BoxWithConstraintsScope;

import Z6.Intrinsics;
import Z6.LongRef;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;

import m1.Paragraph;
import m1.TextLayoutResult;
import m1.TextStyle;

import p0.TextKt;

import r1.FontFamily;
import r1.FontStyle;
import r1.FontWeight;

import t0.Composer;
import t0.RecomposeScopeImplKt;
import t0.ScopeUpdateScope;

import x1.TextAlign;
import x1.TextDecoration;

import y1.Density;
import y1.Dp;
import y1.TextUnit;
import y1.TextUnitKt;

/**
 * Holds only static functions: the public AutoSizeText and its private helpers.
 */
public abstract class AutoSizeTextKt {

    /**
     * Only text is checked for null up front; every other argument can fall back to a default when
     * its bit is set in $default, with bit 1 for text up to bit 32768 for style.
     */
    public static final void AutoSizeText(String text, Modifier modifier, float padding, long maxFontSize, long color,
            FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing,
            TextDecoration textDecoration, TextAlign textAlign, Alignment contentAlignment, long lineHeight,
            int maxLines, Function1 onTextLayout, TextStyle style, Composer $composer, int $changed, int $changed1,
            int $default) {
        // The caller's bit words are copied so each parameter's field can be filled in without
        // touching $changed and $changed1, which the restart lambda passes on unchanged.
        int dirty = $changed;
        int dirty1 = $changed1;
        Intrinsics.g(text, "text");
        // Every later call in this method goes through the composer returned here rather than
        // through $composer.
        Composer composer = $composer.p(1195089094);
        // Each parameter owns a three-bit field: text uses mask 14, modifier 112, padding 896,
        // each next one eight times larger, and dirty1 starts over at 14 with textAlign. A
        // defaulted parameter gets the value 6 shifted into its field; otherwise the field gets 4
        // or 2 from the composer check, and only when the caller left it at zero.
        if (($default & 1) != 0) {
            dirty |= 6;
        } else if (($changed & 14) == 0) {
            dirty |= composer.P(text) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            dirty |= 48;
        } else if (($changed & 112) == 0) {
            dirty |= composer.P(modifier) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            dirty |= 384;
        } else if (($changed & 896) == 0) {
            dirty |= composer.g(padding) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            dirty |= 3072;
        } else if (($changed & 7168) == 0) {
            dirty |= composer.i(maxFontSize) ? 2048 : 1024;
        }
        if (($default & 16) != 0) {
            dirty |= 24576;
        } else if (($changed & 57344) == 0) {
            dirty |= composer.i(color) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            dirty |= 196608;
        } else if (($changed & 458752) == 0) {
            dirty |= composer.P(fontStyle) ? 131072 : 65536;
        }
        if (($default & 64) != 0) {
            dirty |= 1572864;
        } else if (($changed & 3670016) == 0) {
            dirty |= composer.P(fontWeight) ? 1048576 : 524288;
        }
        if (($default & 128) != 0) {
            dirty |= 12582912;
        } else if (($changed & 29360128) == 0) {
            dirty |= composer.P(fontFamily) ? 8388608 : 4194304;
        }
        if (($default & 256) != 0) {
            dirty |= 100663296;
        } else if (($changed & 234881024) == 0) {
            dirty |= composer.i(letterSpacing) ? 67108864 : 33554432;
        }
        if (($default & 512) != 0) {
            dirty |= 805306368;
        } else if (($changed & 1879048192) == 0) {
            dirty |= composer.P(textDecoration) ? 536870912 : 268435456;
        }
        if (($default & 1024) != 0) {
            dirty1 |= 6;
        } else if (($changed1 & 14) == 0) {
            dirty1 |= composer.P(textAlign) ? 4 : 2;
        }
        if (($default & 2048) != 0) {
            dirty1 |= 48;
        } else if (($changed1 & 112) == 0) {
            dirty1 |= composer.P(contentAlignment) ? 32 : 16;
        }
        if (($default & 4096) != 0) {
            dirty1 |= 384;
        } else if (($changed1 & 896) == 0) {
            dirty1 |= composer.i(lineHeight) ? 256 : 128;
        }
        if (($default & 8192) != 0) {
            dirty1 |= 3072;
        } else if (($changed1 & 7168) == 0) {
            dirty1 |= composer.h(maxLines) ? 2048 : 1024;
        }
        if (($default & 16384) != 0) {
            dirty1 |= 24576;
        } else if (($changed1 & 57344) == 0) {
            dirty1 |= composer.k(onTextLayout) ? 16384 : 8192;
        }
        // Style has no separate default branch: bit 32768 of $default is folded into the
        // condition, so a defaulted style always gets 65536.
        if (($changed1 & 458752) == 0) {
            dirty1 |= (32768 & $default) == 0 && composer.P(style) ? 131072 : 65536;
        }
        Modifier currentModifier;
        FontStyle currentFontStyle;
        FontWeight currentFontWeight;
        FontFamily currentFontFamily;
        TextDecoration currentTextDecoration;
        TextAlign currentTextAlign;
        Alignment currentContentAlignment;
        Function1 currentOnTextLayout;
        TextStyle currentStyle;
        // When both words match these fixed patterns and composer.s() returns true, composer.y()
        // runs instead of the body and the incoming arguments are kept as they are. No box is laid
        // out and no size is measured.
        if ((dirty & 1533916891) == 306783378 && (dirty1 & 374491) == 74898 && composer.s()) {
            composer.y();
            currentModifier = modifier;
            currentFontStyle = fontStyle;
            currentFontWeight = fontWeight;
            currentFontFamily = fontFamily;
            currentTextDecoration = textDecoration;
            currentTextAlign = textAlign;
            currentContentAlignment = contentAlignment;
            currentOnTextLayout = onTextLayout;
            currentStyle = style;
        } else {
            composer.o();
            Alignment alignment;
            // Bit 1 of $changed is set by restartAutoSizeText, so on such a rerun the already
            // resolved arguments are reused and defaults are not applied a second time, unless
            // composer.D() returns true.
            if (($changed & 1) != 0 && !composer.D()) {
                composer.y();
                currentModifier = modifier;
                currentFontStyle = fontStyle;
                currentFontWeight = fontWeight;
                currentFontFamily = fontFamily;
                currentTextDecoration = textDecoration;
                currentTextAlign = textAlign;
                alignment = contentAlignment;
                currentOnTextLayout = onTextLayout;
                currentStyle = style;
            } else {
                // Defaults: padding becomes Dp.q(5), maxLines becomes Integer.MAX_VALUE, and the
                // three long sizes become TextUnit.b.a(). The object-typed options default to
                // null, except modifier and style.
                currentModifier = ($default & 2) != 0 ? Modifier.a_5 : modifier;
                if (($default & 4) != 0) {
                    padding = Dp.q(5);
                }
                if (($default & 8) != 0) {
                    maxFontSize = TextUnit.b.a();
                }
                if (($default & 16) != 0) {
                    color = Color.b.f();
                }
                currentFontStyle = ($default & 32) != 0 ? null : fontStyle;
                currentFontWeight = ($default & 64) != 0 ? null : fontWeight;
                currentFontFamily = ($default & 128) != 0 ? null : fontFamily;
                if (($default & 256) != 0) {
                    letterSpacing = TextUnit.b.a();
                }
                currentTextDecoration = ($default & 512) != 0 ? null : textDecoration;
                currentTextAlign = ($default & 1024) != 0 ? null : textAlign;
                alignment = ($default & 2048) != 0 ? null : contentAlignment;
                if (($default & 4096) != 0) {
                    lineHeight = TextUnit.b.a();
                }
                if (($default & 8192) != 0) {
                    maxLines = Integer.MAX_VALUE;
                }
                // The no-op callback is created only when composer.f() returns the Composer.a.a()
                // marker, and it is then handed to composer.G. Otherwise the object that
                // composer.f() returned is used.
                if (($default & 16384) != 0) {
                    composer.Q(1137960565);
                    Object rememberedValue = composer.f();
                    if (rememberedValue == Composer.a.a()) {
                        rememberedValue = (Function1) it -> ignoreTextLayout((TextLayoutResult) it);
                        composer.G(rememberedValue);
                    }
                    currentOnTextLayout = (Function1) rememberedValue;
                    composer.F();
                } else {
                    currentOnTextLayout = onTextLayout;
                }
                // A defaulted style is read through composer.T(TextKt.d()) instead of being built
                // here.
                currentStyle = (32768 & $default) != 0 ? (TextStyle) composer.T(TextKt.d()) : style;
            }
            composer.O();
            // The value is saved before the derivation below, so the restart lambda receives the
            // caller's alignment (possibly null) and the derivation runs again on each pass.
            currentContentAlignment = alignment;
            // Without an explicit content alignment, derive one from the text alignment
            if (alignment == null) {
                // TextAlign.b.d(), TextAlign.b.f(), a null textAlign and any other value all map
                // to Alignment.a.n(). TextAlign.b.e() and TextAlign.b.b() both map to
                // Alignment.a.m(). For example, a null textAlign ends in the last else and yields
                // Alignment.a.n().
                if (currentTextAlign != null && TextAlign.k(currentTextAlign.n(), TextAlign.b.d())) {
                    alignment = Alignment.a.n();
                } else if (currentTextAlign != null && TextAlign.k(currentTextAlign.n(), TextAlign.b.e())) {
                    alignment = Alignment.a.m();
                } else if (currentTextAlign != null && TextAlign.k(currentTextAlign.n(), TextAlign.b.a())) {
                    alignment = Alignment.a.e();
                } else if (currentTextAlign != null && TextAlign.k(currentTextAlign.n(), TextAlign.b.c())) {
                    alignment = Alignment.a.l();
                } else if (currentTextAlign != null && TextAlign.k(currentTextAlign.n(), TextAlign.b.f())) {
                    alignment = Alignment.a.n();
                } else if (currentTextAlign != null && TextAlign.k(currentTextAlign.n(), TextAlign.b.b())) {
                    alignment = Alignment.a.m();
                } else {
                    alignment = Alignment.a.n();
                }
            }
            // Padding, maxFontSize, color, letterSpacing, lineHeight and maxLines may have been
            // reassigned above. The anonymous class can only capture effectively final locals, so
            // each value is copied into a final local here.
            final long boxMaxFontSize = maxFontSize;
            final float boxPadding = padding;
            final long boxColor = color;
            final FontStyle boxFontStyle = currentFontStyle;
            final FontWeight boxFontWeight = currentFontWeight;
            final FontFamily boxFontFamily = currentFontFamily;
            final long boxLetterSpacing = letterSpacing;
            final TextDecoration boxTextDecoration = currentTextDecoration;
            final TextAlign boxTextAlign = currentTextAlign;
            final long boxLineHeight = lineHeight;
            final int boxMaxLines = maxLines;
            final Function1 boxOnTextLayout = currentOnTextLayout;
            final TextStyle boxStyle = currentStyle;
            // The last argument shifts the modifier's field of dirty (mask 112) down three bits
            // into the position of the first argument (mask 14), because the modifier is that
            // call's first argument.
            BoxWithConstraintsKt.a(currentModifier, alignment, false, ComposableLambdaKt.e(1263167900, true, new Function3() {
                public final void invoke(BoxWithConstraintsScope $this$BoxWithConstraints, Composer boxComposer,
                        int changed) {
                    Intrinsics.g($this$BoxWithConstraints, "$this$BoxWithConstraints");
                    int dirty = changed;
                    if ((changed & 14) == 0) {
                        dirty |= boxComposer.P($this$BoxWithConstraints) ? 4 : 2;
                    }
                    // The block runs unless the scope's field equals 2 and boxComposer.s() returns
                    // true; in that case boxComposer.y() runs after the if instead.
                    if ((dirty & 91) != 18 || !boxComposer.s()) {
                        // The LongRef is the only state shared with the measurer: each measurer.v
                        // call reads fontSize.v, so after any write to it the next call measures
                        // at the new size.
                        LongRef fontSize = new LongRef();
                        // Starts at maxFontSize, or at TextUnitKt.f(100) when TextUnitKt.g reports
                        // true for it.
                        fontSize.v = !TextUnitKt.g(boxMaxFontSize) ? boxMaxFontSize : TextUnitKt.f(100);
                        Function2 measurer = new FontSizeMeasurer(boxStyle, fontSize, boxTextAlign, boxColor,
                                boxFontWeight, boxFontStyle, boxFontFamily, boxLetterSpacing, boxTextDecoration,
                                boxLineHeight, text, boxMaxLines, $this$BoxWithConstraints);
                        Paragraph paragraph = (Paragraph) measurer.v(boxComposer, 0);
                        // The target is the scope's b() less half the padding. For example, 200
                        // with padding 10 gives 195.
                        float target = Dp.q($this$BoxWithConstraints.b() - Dp.q(boxPadding / 2.0F));
                        // Without a finite target and a usable maximum there is nothing to scale
                        // toward, so this combination fails fast.
                        if (target == Float.POSITIVE_INFINITY && TextUnitKt.g(boxMaxFontSize)) {
                            throw new IllegalStateException("maxFontSize must be specified if the target with isn't finite!".toString());
                        }
                        // Each boxComposer.Q here is matched by a later F in nested order: the F
                        // after the first loop closes the group opened just before it, and the two
                        // F calls after the shrink loop close that loop's group and this outer
                        // one. Adding an early exit in between would leave them unbalanced.
                        boxComposer.Q(787814255);
                        Density density = (Density) boxComposer.T(CompositionLocalsKt.d());
                        boxComposer.Q(787824359);
                        // Rescale the font until the measured text is within half of the padding of the target
                        if (TextUnitKt.g(boxMaxFontSize) || Dp.p(target, density.E0(paragraph.c())) < 0) {
                            // The loop repeats while the gap between target and paragraph.c(),
                            // converted both ways through density, is larger than half the
                            // padding. Each pass scales the size by target over measured and
                            // measures again.
                            while (Dp.p(density.E0(Math.abs(density.V0(Dp.q(target - density.E0(paragraph.c()))))),
                                    Dp.q(boxPadding / 2.0F)) > 0) {
                                long size = fontSize.v;
                                // The ratio compares the target converted with V0 against
                                // paragraph.c(). For example, if that target is 200 and c() is
                                // 250, the ratio is 0.8, so a size of 20 becomes 16.
                                float ratio = density.V0(target) / paragraph.c();
                                TextUnitKt.b(size);
                                fontSize.v = TextUnitKt.i(TextUnit.f(size), TextUnit.h(size) * ratio);
                                paragraph = (Paragraph) measurer.v(boxComposer, 0);
                            }
                        }
                        boxComposer.F();
                        boxComposer.Q(787839386);
                        // Shrink the font in 10% steps until the text fits the box within its line limit
                        while (true) {
                            // The loop stops only when paragraph.x() is false, the scope's d() is
                            // at least the converted a(), and the scope's b() is at least the
                            // converted c(). Any one failing check shrinks the size again.
                            if (!paragraph.x()
                                    && Dp.p($this$BoxWithConstraints.d(), density.E0(paragraph.a())) >= 0
                                    && Dp.p($this$BoxWithConstraints.b(), density.E0(paragraph.c())) >= 0) {
                                break;
                            }
                            long size = fontSize.v;
                            TextUnitKt.b(size);
                            // Each pass keeps the unit and multiplies the value by 0.9, so 20
                            // becomes 18, then 16.2, then about 14.6.
                            fontSize.v = TextUnitKt.i(TextUnit.f(size), TextUnit.h(size) * 0.9F);
                            paragraph = (Paragraph) measurer.v(boxComposer, 0);
                        }
                        boxComposer.F();
                        boxComposer.F();
                        // Never go above the requested maximum font size
                        if (!TextUnitKt.g(boxMaxFontSize)) {
                            long size = fontSize.v;
                            TextUnitKt.c(size, boxMaxFontSize);
                            // Only the TextUnit.h values are compared, after the TextUnitKt.c
                            // check on the pair. For example, a fitted 30 against a maximum of 24
                            // is replaced by 24, while 18 is kept.
                            if (Float.compare(TextUnit.h(size), TextUnit.h(boxMaxFontSize)) > 0) {
                                fontSize.v = boxMaxFontSize;
                            }
                        }
                        // Only the final size is drawn; the Paragraphs built while searching are
                        // used just for measuring.
                        TextKt.b(text, null, boxColor, fontSize.v, boxFontStyle, boxFontWeight, boxFontFamily,
                                boxLetterSpacing, boxTextDecoration, boxTextAlign, boxLineHeight, 0, false,
                                boxMaxLines, 0, boxOnTextLayout, boxStyle, boxComposer, 0, 0, 22530);
                        return;
                    }
                    // This is reached only in the skip case of the check above, because the
                    // drawing path returns early.
                    boxComposer.y();
                }

                @Override
                public Object j(Object scope, Object boxComposer, Object changed) {
                    invoke((BoxWithConstraintsScope) scope, (Composer) boxComposer, ((Number) changed).intValue());
                    return Unit.a;
                }
            }, composer, 54), composer, dirty >> 3 & 14 | 3072, 4);
        }
        // A restart lambda is registered only when composer.w() returns a non-null scope.
        ScopeUpdateScope updateScope = composer.w();
        if (updateScope != null) {
            final Modifier restartModifier = currentModifier;
            final float restartPadding = padding;
            final long restartMaxFontSize = maxFontSize;
            final long restartColor = color;
            final FontStyle restartFontStyle = currentFontStyle;
            final FontWeight restartFontWeight = currentFontWeight;
            final FontFamily restartFontFamily = currentFontFamily;
            final long restartLetterSpacing = letterSpacing;
            final TextDecoration restartTextDecoration = currentTextDecoration;
            final TextAlign restartTextAlign = currentTextAlign;
            final Alignment restartContentAlignment = currentContentAlignment;
            final long restartLineHeight = lineHeight;
            final int restartMaxLines = maxLines;
            final Function1 restartOnTextLayout = currentOnTextLayout;
            final TextStyle restartStyle = currentStyle;
            // The lambda captures the resolved values rather than the raw arguments, together with
            // the original bit words. The force value arrives as an Object and is cast to Integer.
            updateScope.a((nextComposer, force) -> restartAutoSizeText(text, restartModifier, restartPadding,
                    restartMaxFontSize, restartColor, restartFontStyle, restartFontWeight, restartFontFamily,
                    restartLetterSpacing, restartTextDecoration, restartTextAlign, restartContentAlignment,
                    restartLineHeight, restartMaxLines, restartOnTextLayout, restartStyle, $changed, $changed1,
                    $default, (Composer) nextComposer, (Integer) force));
        }
    }

    /**
     * Default onTextLayout callback: it does nothing with the layout result and returns Unit.a.
     */
    private static final Unit ignoreTextLayout(TextLayoutResult it) {
        Intrinsics.g(it, "it");
        return Unit.a;
    }

    /**
     * Bridges the restart lambda's signature back to AutoSizeText and returns Unit.a, as the
     * lambda's type requires.
     */
    private static final Unit restartAutoSizeText(String text, Modifier modifier, float padding, long maxFontSize,
            long color, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing,
            TextDecoration textDecoration, TextAlign textAlign, Alignment contentAlignment, long lineHeight,
            int maxLines, Function1 onTextLayout, TextStyle style, int $changed, int $changed1, int $default,
            Composer composer, int force) {
        // OR-ing 1 into $changed marks the call as a rerun, and that bit steers AutoSizeText into
        // the branch that keeps the passed values.
        AutoSizeText(text, modifier, padding, maxFontSize, color, fontStyle, fontWeight, fontFamily, letterSpacing,
                textDecoration, textAlign, contentAlignment, lineHeight, maxLines, onTextLayout, style, composer,
                RecomposeScopeImplKt.a($changed | 1), RecomposeScopeImplKt.a($changed1), $default);
        return Unit.a;
    }
}
