/*
 * Builds one Paragraph for a given text and text settings at whatever size the shared LongRef
 * holds when it is called. AutoSizeText writes a new size into that LongRef and calls v again, so
 * the same instance measures each candidate size. Its width constraint comes from the scope it was
 * given.
 */
package app.colorpicker;

import L6.CollectionsKt;

import Y6.Function2;

import Z.BoxWithConstraintsScope;

import Z6.LongRef;

import androidx.compose.ui.platform.CompositionLocalsKt;

import m1.Paragraph;
import m1.ParagraphKt;
import m1.TextStyle;

import r1.FontFamily;
import r1.FontStyle;
import r1.FontWeight;

import t0.Composer;

import x1.TextAlign;
import x1.TextDecoration;

import y1.ConstraintsKt;
import y1.Density;

/**
 * All fields are fixed at construction except fontSize, whose v value the caller changes between
 * calls.
 */
final class FontSizeMeasurer implements Function2 {
    final TextStyle style;
    /**
     * This LongRef is shared with the caller; its current v is read on every measure call, not
     * copied once at construction.
     */
    final LongRef fontSize;
    final TextAlign textAlign;
    final long color;
    final FontWeight fontWeight;
    final FontStyle fontStyle;
    final FontFamily fontFamily;
    final long letterSpacing;
    final TextDecoration textDecoration;
    final long lineHeight;
    final String text;
    final int maxLines;
    final BoxWithConstraintsScope scope;

    FontSizeMeasurer(
            TextStyle style,
            LongRef fontSize,
            TextAlign textAlign,
            long color,
            FontWeight fontWeight,
            FontStyle fontStyle,
            FontFamily fontFamily,
            long letterSpacing,
            TextDecoration textDecoration,
            long lineHeight,
            String text,
            int maxLines,
            BoxWithConstraintsScope scope) {
        this.style = style;
        this.fontSize = fontSize;
        this.textAlign = textAlign;
        this.color = color;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.lineHeight = lineHeight;
        this.text = text;
        this.maxLines = maxLines;
        this.scope = scope;
    }

    /**
     * Reads the current size, passes a TextStyle built from the stored options to style.I, and
     * builds the Paragraph with at most maxLines lines. The Q call at the start is matched by the
     * F call before the return.
     */
    public final Paragraph measure(Composer composer, int changed) {
        composer.Q(1609317126);
        TextStyle textStyle = style;
        long textStyleFontSize = fontSize.v;
        TextAlign align = textAlign;
        // A null textAlign falls back to TextAlign.b.a().
        int textAlignValue = align != null ? align.n() : TextAlign.b.a();
        TextStyle mergedStyle = textStyle.I(new TextStyle(color, textStyleFontSize, fontWeight, fontStyle, null,
                fontFamily, null, letterSpacing, null, null, null, 0L, textDecoration, null, null, textAlignValue, 0,
                lineHeight, null, null, null, 0, 0, null, 16609104, null));
        Density density = (Density) composer.T(CompositionLocalsKt.d());
        // The second constraint argument is the scope's b() converted with density.V0 and rounded
        // up. For example, 180.2 becomes 181.
        Paragraph p = ParagraphKt.a(text, mergedStyle,
                ConstraintsKt.b(0, (int) (float) Math.ceil(density.V0(scope.b())), 0, 0, 13, null),
                (Density) composer.T(CompositionLocalsKt.d()),
                (FontFamily.Resolver) composer.T(CompositionLocalsKt.f()), CollectionsKt.n(), CollectionsKt.n(),
                maxLines, false);
        composer.F();
        return p;
    }

    @Override
    public Object v(Object composer, Object changed) {
        return measure((Composer) composer, ((Number) changed).intValue());
    }
}
