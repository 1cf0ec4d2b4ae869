/*
 * Provides two building blocks: a modal bottom sheet that wraps caller content in a full-width
 * rounded card, and a text button that makes an accessibility announcement before it runs the
 * caller's handler. Each public function folds the $changed (and, for the button, $default) bit
 * masks into a $dirty mask. If the masked $dirty equals a fixed value and s() returns true, it
 * calls y() and skips its body. Inside the sheet, each nested lambda sets up a layout node by hand
 * before it draws the next level, and the caller's content is drawn innermost. Both functions end
 * by registering a callback that calls a private helper, which re-invokes the public function with
 * the same arguments.
 */
package app.colorpicker;

import G0.c_2;

import K6.M_2;

import N0.x0_2;

import Z.T_2;
import Z.Z_2;
import Z.c0_2;
import Z.f0_2;

import Z6.t_2;

import accessibility.AccessibilityKt;
import accessibility.AccessibilityRole;

import android.view.View;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.p_2;
import androidx.compose.ui.e_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import d1.F_2;

import f1.g_2;

import p0.B_2;
import p0.I_2;
import p0.b0_2;
import p0.p0_2;

import t0.E1_2;
import t0.M0_2;
import t0.Y0_2;
import t0.j_2;
import t0.m_2;
import t0.y_2;

import y1.h_2;
import y1.w_2;

public abstract class SheetComponentsKt {

    /**
     * onDismissRequest goes straight to I_2.a together with a sheet state created with
     * skipPartiallyExpanded true, a scrim color and ZeroInsets. content is called last, inside the
     * innermost card lambda.
     */
    public static final void modalSheet(
            Y6.a_2 onDismissRequest,
            Y6.q_2 content,
            m_2 $composer, int $changed) {

        t_2.g(onDismissRequest, "onDismissRequest");
        t_2.g(content, "content");

        m_2 $composer3 = $composer.p(-1758633457);
        int $dirty = $changed;

        // A 3-bit slot of $changed that is 0 is filled from the composer's k() answer: true sets 4
        // (or 32 for content), false sets 2 (or 16). A nonzero slot is kept from $changed as it
        // is.
        if  (( $changed & 14) == 0) {
            $dirty |= $composer3.k(onDismissRequest) ? 4 : 2;
        }

        if ((  $changed & 112) == 0) {
            $dirty |= $composer3.k(content) ? 32 : 16;
        }

        // 91 masks bits 0, 1, 3, 4 and 6, and 18 is bits 1 and 4. If both k() calls return false,
        // $dirty = 2 | 16 = 18, so the body is skipped when s() is true. If k(onDismissRequest)
        // returns true, $dirty = 4 | 16 = 20, 20 & 91 = 16, and the sheet is drawn.
        if (($dirty & 91) == 18 && $composer3.s()) {
            $composer3.y();
        } else {
            boolean skipPartiallyExpanded = true;
            b0_2 sheetState =
                    I_2.l(
                            skipPartiallyExpanded,
                            null,
                            $composer3, 6,
                            2);

            // Computed once, outside the sheet lambda, and captured by it. It is applied to the
            // column modifier through c0_2.b, while the sheet itself receives ZeroInsets.INSTANCE.
            Z_2 sheetInsets =
                    f0_2.c(Z_2.a, $composer3, 8);

            x0_2.a_2 colorST = x0_2.b;

            // scrim drawn with 0.6 alpha
            long scrimColor = x0_2.l(colorST.a(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null);

            // Arguments reach I_2.a by position: the sixth is colorST.e(), the ninth the scrim
            // color and the eleventh ZeroInsets.INSTANCE. The trailing masks ($dirty & 14) |
            // 906166272, 384 and 2266 follow that order, and ($dirty & 14) forwards only the
            // onDismissRequest slot of $dirty.
            I_2.a(
                onDismissRequest,
                null,
                sheetState,
                0.0f,
                null,
                colorST.e(),
                0L,
                0.0f,
                scrimColor,
                null,
                ZeroInsets.INSTANCE,
                null,

                B0.c_2.e(1472764396,
                        true,
                        new Y6.q_2() {
                            public final void a(Z.i_2 $this$ModalBottomSheet, m_2 $composer2, int $changed) {
                                t_2.g($this$ModalBottomSheet, "$this$ModalBottomSheet");
                                // 81 masks bits 0, 4 and 6. When the result is 16 and s() returns
                                // true, this lambda calls y() and draws no column, card or
                                // content.
                                if (($changed & 81) == 16 && $composer2.s()) {
                                    $composer2.y();
                                } else {

                                    e_2.a_2 companion = e_2.a_5;
                                    float maxWidth = 0.0f;
                                    // The column modifier runs companion through p_2.h, then
                                    // p_2.w, then androidx.compose.foundation.layout.m_2.i with a
                                    // 16-unit value from h_2.q. c0_2.b with sheetInsets is the
                                    // last call in the chain.
                                    e_2 modifier =
                                            c0_2.b(
                                                    androidx.compose.foundation.layout.m_2.i(p_2.w(p_2.h(companion, maxWidth, 1, null),
                                                    null,
                                                    false,
                                                    3,
                                                    null),
                                                    h_2.q(16)),
                                                    sheetInsets);

                                    F_2 measurePolicy = androidx.compose.foundation.layout.d_2.h(c_2.a.n(),
                                            false);

                                    // The key hash, density and resolved modifier are read here
                                    // and written into the node by the E1_2.b and S() calls below.
                                    // The node work started by r() is paired with the
                                    // $composer2.N() call after the card.
                                    int compositeKeyHash = j_2.a($composer2, 0);

                                    y_2 density = $composer2.C();

                                    e_2 modifier1 = androidx.compose.ui.c_2.f($composer2, modifier);

                                    g_2.a_2 node = g_2.o;
                                    Y6.a_2 constructor = node.a();

                                    if ((!($composer2.t() instanceof t0.f_2))) {
                                        j_2.c();
                                    }

                                    $composer2.r();
                                    // If l() is true, the constructor from node.a() is passed to
                                    // R(). Otherwise E() is called instead.
                                    if ($composer2.l()) {
                                        $composer2.R(constructor);
                                    } else {
                                        $composer2.E();
                                    }

                                    m_2 updater = E1_2.a($composer2);
                                    E1_2.b(updater, measurePolicy, node.e());
                                    E1_2.b(updater, density, node.g());
                                    Y6.p_2 setCompositeKeyHash = node.b();
                                    // G() and S() run only when l() is true or f() differs from
                                    // compositeKeyHash. When the stored value already matches,
                                    // both calls are skipped.
                                    if (updater.l() || !t_2.b(
                                            updater.f(),
                                            compositeKeyHash)
                                    ) {

                                        updater.G(compositeKeyHash);
                                        updater.S(compositeKeyHash, setCompositeKeyHash);
                                    }
                                    // The resolved modifier is written last, after the measure
                                    // policy, the density and the key hash.
                                    E1_2.b(updater, modifier1, node.f());

                                    androidx.compose.foundation.layout.f_2 $this$Column =
                                            androidx.compose.foundation.layout.f_2.a;


                                    p0.g_2 materialDefaults = p0.g_2.a;
                                    B_2 materialTheme = B_2.a;
                                    int themeIndex = B_2.b;

                                    // cardColors and CardBackground both read J() from the same
                                    // theme object, so the card colors and the background that
                                    // b_2.c draws under _cardShape start from one value.
                                    p0.f_2 cardColors = materialDefaults.b(
                                            materialTheme.a($composer2, themeIndex).J(),
                                            0L,
                                            0L,
                                            0L,
                                            $composer2, p0.g_2.b << 12,
                                            14);

                                    // The 25 radius feeds two shapes built the same way: cardShape
                                    // goes to the card, and _cardShape goes to the background
                                    // modifier. Changing it here changes both.
                                    float cornerRadius = 25;

                                    e0.f_2 cardShape = e0.g_2.c(h_2.q(cornerRadius));

                                    long CardBackground = materialTheme.a($composer2, themeIndex).J();
                                    e0.f_2 _cardShape =  e0.g_2.c(h_2.q(cornerRadius));

                                    e_2 cardModifier =
                            b_2.c(companion, CardBackground, _cardShape);



                                    // The card receives the background modifier run through p_2.h
                                    // and p_2.w, then cardShape and cardColors, with null in the
                                    // two positions after them. Its content lambda draws one more
                                    // node around the caller's content.
                                    p0.i_2.a(
                                                p_2.w(
                                                        p_2.h(cardModifier,
                                                        0.0f,
                                                        1,
                                                        null),
                                                        null,
                                                        false,
                                                        3,
                                                        null),
                                                cardShape,
                                                cardColors,
                                                null,
                                                null,

                                                B0.c_2.e(-950637068,
                                                        true,
                                                        new Y6.q_2() {
                                                            public final void content(
                                                                    Z.i_2 $this$Card,
                                                                    m_2 composer,
                                                                    int $changed) {

                                                                t_2.g($this$Card, "$this$Card");

                                                                // The same skip test as the enclosing lambda,
                                                                // applied to this lambda's own $changed.
                                                                if (($changed & 81) == 16 && composer.s()) {
                                                                    composer.y();
                                                                } else {
                                                                    // This local hides the outer cardModifier and starts
                                                                    // again from e_2.a_5. The background and shape
                                                                    // applied outside are not repeated on the inner
                                                                    // node, which only gets the p_2.h and p_2.w steps.
                                                                    e_2 cardModifier = e_2.a_5;
                                                                    cardModifier =
                                                                            p_2.w(p_2.h(cardModifier,
                                                                                    0.0f,
                                                                                    1,
                                                                                    null),
                                                                                    null
                                                                                    , false,
                                                                                    3,
                                                                                    null);


                                                                    F_2 measurePolicy =
                                                                            androidx.compose.foundation.layout.d_2.h(c_2.a.n(),
                                                                                    false);

                                                                    int compositeKeyHash = j_2.a(composer, 0);
                                                                    y_2 density = composer.C();

                                                                    e_2 modifier1 =
                                                                            androidx.compose.ui.c_2.f(composer, cardModifier);

                                                                    g_2.a_2 node1 = g_2.o;
                                                                    Y6.a_2 constructor = node1.a();

                                                                    if (!(composer.t() instanceof t0.f_2)) {
                                                                        j_2.c();
                                                                    }

                                                                    composer.r();
                                                                    if (composer.l()) {
                                                                        composer.R(constructor);
                                                                    } else {
                                                                        composer.E();
                                                                    }

                                                                    // In this method $composer2 is the updater of the
                                                                    // inner node. It hides the enclosing lambda's
                                                                    // parameter of the same name, and the content call
                                                                    // and N() below use composer, not this updater.
                                                                    m_2 $composer2 = E1_2.a(composer);
                                                                    E1_2.b($composer2, measurePolicy, node1.e());
                                                                    E1_2.b($composer2, density, node1.g());
                                                                    Y6.p_2 setCompositeKeyHash =
                                                                            node1.b();
                                                                    if ($composer2.l() || !t_2.b(
                                                                            $composer2.f(),
                                                                            compositeKeyHash)
                                                                    ) {

                                                                        $composer2.G(compositeKeyHash);
                                                                        $composer2.S(compositeKeyHash, setCompositeKeyHash);
                                                                    }
                                                                    E1_2.b($composer2, modifier1, node1.f());

                                                                    // content runs with the card lambda's composer and
                                                                    // mask 6, after the inner node is fully set up and
                                                                    // before composer.N(). Its receiver is always
                                                                    // androidx.compose.foundation.layout.f_2.a, not
                                                                    // $this$Card.
                                                                    content.j(
                                                                            androidx.compose.foundation.layout.f_2.a,
                                                                            composer, 6);

                                                                    // Pairs with the composer.r() call earlier in this
                                                                    // branch. Both sit in the same else branch, so a
                                                                    // skipped lambda calls neither.
                                                                    composer.N();

                                                                }
                                                            }
                            @Override
                            public Object j(Object o, Object o1, Object o2) {
                                content((Z.i_2) o, (m_2) o1, ((Number) o2).intValue());
                                return M_2.a;
                            }
        }, $composer2, 54), $composer2, 196608, 24);

                                // Pairs with $composer2.r() in the sheet lambda and runs only
                                // after the card and its content have been drawn.
                                $composer2.N();
                                }
                            }

                            @Override
                            public Object j(Object o, Object o1, Object o2) {
                                a((Z.i_2) o, (m_2) o1, ((Number) o2).intValue());
                                return M_2.a;
                            }
                        }, $composer3, 54)
                , $composer3,
                ($dirty & 14) | 906166272,
                384,
                2266);

        }
        // Runs whether or not the body was skipped. When w() returns non-null, the registered
        // callback calls modalSheetRecompose with the original $changed, not $dirty.
        Y0_2 $composer2 = $composer3.w();
        if ($composer2 != null) {

            $composer2.a((composer, force) ->
                    modalSheetRecompose(
                    onDismissRequest,
                    content,
                    $changed,
                        (m_2) composer,
                            (Integer) force));

        }

    }

    /**
     * Calls modalSheet again with the composer given to the callback and with $changed passed
     * through M0_2.a after its bit 0 is set. it2 is ignored.
     */
    private static final M_2 modalSheetRecompose(
            Y6.a_2 onDismissRequest, Y6.q_2 content, int $changed, m_2 it, int it2) {
        modalSheet(onDismissRequest, content, it, M0_2.a($changed | 1));
        return M_2.a;
    }

    /**
     * Bits 1, 2 and 4 of $default mark text, modifier and onClick as defaulted. Each defaulted
     * parameter sets its full slot in $dirty (6, 48 or 384, that is both bits) instead of asking
     * the composer.
     */
    public static final void textButton(
            String text,
            e_2 modifier,
            Y6.a_2 onClick,
            m_2 $composer,
            int $changed,
            int $default) {

        t_2.g(text, "text");
        t_2.g(onClick, "onClick");

        int $dirty = $changed;

        m_2 $composer3 = $composer.p(-952713197);
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 14) == 0) {
            // text and modifier are checked with P(), and onClick with k(). A true answer sets the
            // higher bit of the slot (4, 32, 256), and a false answer sets the lower bit (2, 16,
            // 128).
            $dirty |= $composer3.P(text) ? 4 : 2;
        }

        e_2 buttonModifier = modifier;

        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer3.P(buttonModifier) ? 32 : 16;
        }

        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= $composer3.k(onClick) ? 256 : 128;
        }

        // 731 masks bits 0, 1, 3, 4, 6, 7 and 9, and 146 is bits 1, 4 and 7. If all three checks
        // return false, $dirty = 2 | 16 | 128 = 146, so with s() true the button is skipped. If
        // text alone gives 4, $dirty = 148, 148 & 731 = 144, and the button is drawn.
        if (($dirty & 731) == 146 && $composer3.s()) {

            $composer3.y();

        } else {
            // The modifier default is applied only in the drawing branch. In the skip branch
            // buttonModifier keeps the value that was passed in, and the callback below captures
            // whichever value this step leaves.
            if (($default & 2) != 0) {
                buttonModifier = e_2.a_5;
            }

            // The View is read through T() when this branch runs and is captured by the click
            // lambda, so the announcement uses that View.
            View view = (View) $composer3.T(AndroidCompositionLocals_androidKt.k());

            p0.b_2 buttonColors =
                    p0.c_2.a.b(
                            x0_2.b.e(),
                            B_2.a.a($composer3, B_2.b).C(),
                            0L,
                            0L,
                            $composer3, p0.c_2.o << 12 | 6,
                            12);

            // The click handler passed on is a lambda, not onClick itself. The trailing mask
            // ($dirty & 112) | 805306368 forwards only the modifier slot of $dirty.
            p0.e_2.a(
                    () -> announceButtonClick(view, onClick),
                    buttonModifier,
                    false,
                    null,
                    buttonColors,
                    null,
                    null,
                    null,
                    null,

                    B0.c_2.e(1187720195,
                            true,
                            new Y6.q_2() {

                                public final void a(
                                        T_2 $this$Button, m_2 composer, int $changed) {

                                    t_2.g($this$Button, "$this$Button");

                                    if (($changed & 81) == 16 && composer.s()) {
                                        composer.y();
                                    } else {

                                        // text goes in first, with 18 passed through w_2.f and 600
                                        // wrapped in r1.p_2. Every other position is 0, 0L, null
                                        // or false, with masks 199680, 0 and 131030.
                                        p0_2.b(
                                                text,
                                                null,
                                                0L,
                                                w_2.f(18),
                                                null,
                                                new r1.p_2(600),
                                                null,
                                                0L, null, null,
                                            0L,
                                            0,
                                            false,
                                            0,
                                            0,
                                            null,
                                            null,
                                            composer,
                                            199680,
                                            0,
                                            131030);

                                    }
                                }

                                @Override
                                public Object j(Object o, Object o1, Object o2) {
                                    a((T_2) o, (m_2) o1, ((Number) o2).intValue());
                                    return M_2.a;
                                }
                            }, $composer3, 54),
                            $composer3,
                            ($dirty & 112) | 805306368,
                            492);
        }
        // The callback captures modifier2, the resolved buttonModifier, together with the original
        // $default. With bit 2 of $default set, the next call resolves the modifier again anyway.
        Y0_2 $composer2 = $composer3.w();
        if ($composer2 != null) {

            e_2 modifier2 = buttonModifier;
            $composer2.a((composer, force) ->
                    textButtonRecompose(
                    text,
                    modifier2,
                    onClick,
                    $changed,
                    $default,
                    (m_2) composer,
                        (Integer) force));
        }
    }

    /**
     * announce runs before onClick.b(), so it has already happened even if onClick then throws.
     */
    private static final M_2 announceButtonClick(View view, Y6.a_2 onClick) {
        AccessibilityKt.announce(view, AccessibilityRole.BUTTON);
        onClick.b();
        return M_2.a;
    }

    private static final M_2 textButtonRecompose(
            String text,
            e_2 modifier,
            Y6.a_2 onClick,
            int $changed,
            int $default,
            m_2 it,
            int it2) {

        // The same re-entry as modalSheetRecompose, except that $default is also forwarded
        // unchanged. it2 is ignored.
        textButton(text, modifier, onClick, it, M0_2.a($changed | 1), $default);
        return M_2.a;
    }

}
