/*
 * Renders an editable color text field with a row of format chips below it, all inside one column
 * node. The shared color state is the source of truth: the text is first formatted from it, and
 * typing parses with the format held in selectionState and writes the color back only on success.
 * A chip click stores the chosen format in FormatSettings and reformats the current color into the
 * text. A remembered boolean state named expanded flags unparseable input and drives both the
 * error argument and the trailing icon.
 */
package app.search;

import android.view.View;

import androidx.compose.foundation.layout.p_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.k0_2;

import K6.M_2;

import N0.x0_2;

import Z.T_2;
import Z.V_2;
import Z.b_2;

import Z6.t_2;

import convert.ColorConverter;

import d1.F_2;

import f0.v_2;
import f0.w_2;
import f0.x_2;

import format.ColorFormat;

import haptics.HapticType;
import haptics.Haptics;

import l0.J_2;

import m1.O_2;

import model.ColorValue;

import p0.B_2;
import p0.L_2;
import p0.l0_2;

import s1.Q_2;
import s1.r_2;

import settings.FormatSettings;

import t0.E1_2;
import t0.M0_2;
import t0.Y0_2;
import t0.f_2;
import t0.j_2;
import t0.m_2;
import t0.o1_2;
import t0.r0_2;
import t0.y_2;
import t0.z1_2;

import y1.h_2;

public abstract class SearchField {
    /**
     * Public forwarders for the lambdas built inside SearchField; each only calls its private
     * counterpart below with the same arguments.
     */
    public static M_2 onKeyboardDone(L0.e_2 focusManager, v_2 actionScope) {
        return clearFocus(focusManager, actionScope);
    }

    public static M_2 onRestart(androidx.compose.ui.e_2 modifier, r0_2 color, int changed, int defaults, m_2 composer, int flags) {
        return restart(modifier, color, changed, defaults, composer, flags);
    }

    public static M_2 onValueChange(z1_2 selectionState, r0_2 color, r0_2 textFieldValueState$delegate, r0_2 expandedState$delegate, Q_2 newValue) {
        return handleValueChange(selectionState, color, textFieldValueState$delegate, expandedState$delegate, newValue);
    }

    /**
     * color is a state whose value is a ColorValue. It is read to seed the text and by chip
     * clicks, and written only by handleValueChange on a successful parse. changed carries
     * per-parameter bits (modifier in 0xe, color in 0x70), and defaults marks omitted parameters:
     * bit 1 for modifier, bit 2 for color.
     */
    public static final void SearchField(androidx.compose.ui.e_2 modifier, r0_2 color, m_2 composer, int changed, int defaults) {
        int dirty = changed;
        t_2.g(color, "color");
        m_2 currentComposer = composer.p(-1775535216);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.e_2 localModifier;
        // With bit 1 of defaults set, the modifier bits become 6 and the passed modifier is
        // replaced by e_2.a_5 inside the body.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            localModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            localModifier = modifier;
            dirty = (currentComposer.P(modifier) ? 4 : 2) | changed;
        } else {
            localModifier = modifier;
        }

        // Same scheme for color: 0x30 when defaulted, otherwise 32 or 16 from
        // currentComposer.P(color) if the caller's bits are zero.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= currentComposer.P(color) ? 32 : 16;
        }

        // Mask 0x5b keeps bits 0, 1, 3, 4 and 6. Example: a defaulted modifier (6) and P(color)
        // false (16) give dirty 22, and 22 & 0x5b is 18, so if currentComposer.s() is true only
        // y() runs and the body is skipped.
        if ((dirty & 0x5b) == 18 && currentComposer.s()) {
            currentComposer.y();
        } else {
            if (modifierDefault != 0) {
                localModifier = androidx.compose.ui.e_2.a_5;
            }

            // view is used only for the haptic in onChipClick; focusManager is used there and in
            // the keyboard action.
            View view = (View) currentComposer.T(AndroidCompositionLocals_androidKt.k());
            L0.e_2 focusManager = (L0.e_2) currentComposer.T(k0_2.e());
            FormatSettings settings = FormatSettings.INSTANCE;
            // Built by o1_2.a from FormatSettings' format flow, with the current format as its
            // initial value; both the parser and the chip highlight read it through
            // getSelectedOption.
            z1_2 selectionState = o1_2.a(settings.getFormatFlow(), settings.getFormat(), null, currentComposer, 8, 2);
            currentComposer.Q(-7524991);
            Object rememberedExpanded = currentComposer.f();
            m_2.a_2 composerCompanion = m_2.a;
            // A state is created only when the slot read by f() equals the sentinel m_2.a.a(), so
            // the same object, starting at false, is reused on later passes.
            if (rememberedExpanded == composerCompanion.a()) {
                rememberedExpanded = o1_2.j(Boolean.FALSE, null, 2, null);
                currentComposer.G(rememberedExpanded);
            }

            r0_2 expandedState$delegate = (r0_2) rememberedExpanded;
            currentComposer.F();
            currentComposer.Q(-7523028);
            Object rememberedText = currentComposer.f();
            if (rememberedText == composerCompanion.a()) {
                // Formats the current color with the selected format via toInt and
                // ColorConverter.fromInt. It runs only when the slot is first filled; afterwards
                // only handleValueChange and onChipClick change the text.
                rememberedText = o1_2.j(new Q_2(getSelectedOption(selectionState).format(ColorConverter.fromInt(((ColorValue) color.getValue()).toInt())), 0L, null, 6, null), null, 2, null);
                currentComposer.G(rememberedText);
            }

            r0_2 textFieldValueState$delegate = (r0_2) rememberedText;
            currentComposer.F();
            androidx.compose.ui.e_2 columnModifier = p_2.h(p_2.w(localModifier, null, false, 3, null), 0.0F, 1, null);
            b_2 arrangement = b_2.a;
            b_2.m_2 columnArrangement = arrangement.g();
            G0.c_2.a_2 alignment = G0.c_2.a;
            F_2 measurePolicy = Z.g_2.a(columnArrangement, alignment.j(), currentComposer, 0);
            int compositeKeyHash = j_2.a(currentComposer, 0);
            y_2 localMap = currentComposer.C();
            androidx.compose.ui.e_2 materializedModifier = androidx.compose.ui.c_2.f(currentComposer, columnModifier);
            f1.g_2.a_2 nodeCompanion = f1.g_2.o;
            Y6.a_2 nodeFactory = nodeCompanion.a();
            if (!(currentComposer.t() instanceof f_2)) {
                j_2.c();
            }

            currentComposer.r();
            if (currentComposer.l()) {
                currentComposer.R(nodeFactory);
            } else {
                currentComposer.E();
            }

            m_2 updater = E1_2.a(currentComposer);
            E1_2.b(updater, measurePolicy, nodeCompanion.e());
            E1_2.b(updater, localMap, nodeCompanion.g());
            Y6.p_2 setCompositeKeyHash = nodeCompanion.b();
            // The key hash goes through G and S only when updater.l() is true or the stored value
            // differs, while the other three properties are always handed to E1_2.b.
            if (updater.l() || !t_2.b(updater.f(), compositeKeyHash)) {
                updater.G(compositeKeyHash);
                updater.S(compositeKeyHash, setCompositeKeyHash);
            }

            E1_2.b(updater, materializedModifier, nodeCompanion.f());
            Z.j_2 columnScope = Z.j_2.a;
            androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_5;
            androidx.compose.ui.e_2 fieldModifier = p_2.h(companion, 0.0F, 1, null);
            Q_2 textFieldValue = getTextFieldValue(textFieldValueState$delegate);
            x_2 keyboardOptions = new x_2(0, null, 0, r_2.b.b(), null, null, null, 119, null);
            // The keyboard action calls onKeyboardDone, which passes focusManager to L0.e_2.d with
            // false.
            w_2 keyboardActions = new w_2(actionScope -> onKeyboardDone(focusManager, (v_2) actionScope), null, null, null, null, null, 62, null);
            // True only after a failed parse; any successful parse or chip click resets it to
            // false.
            boolean isError = getExpanded(expandedState$delegate);
            B_2 theme = B_2.a;
            int themeFlags = B_2.b;
            e0.a_2 fieldShape = theme.b(currentComposer, themeFlags).b();
            // the trailing icon is only shown while the entered text cannot be parsed
            Y6.p_2 trailingIcon = getExpanded(expandedState$delegate) ? ComposableSingletons.instance.getContent() : null;
            O_2 textStyle = O_2.c(O_2.d.a(), 0L, y1.w_2.f(20), null, null, null, null, null, 0L, null, null, null, 0L, null,
                    null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null);
            L_2 textFieldDefaults = L_2.a;
            J_2 selectionColors = new J_2(theme.a(currentComposer, themeFlags).C(), x0_2.l(theme.a(currentComposer, themeFlags).C(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null), null);
            long unfocusedContainerColor = theme.a(currentComposer, themeFlags).M();
            long focusedContainerColor = theme.a(currentComposer, themeFlags).M();
            long focusedLabelColor = theme.a(currentComposer, themeFlags).C();
            long unfocusedLabelColor = theme.a(currentComposer, themeFlags).w();
            long focusedPlaceholderColor = theme.a(currentComposer, themeFlags).w();
            long unfocusedPlaceholderColor = theme.a(currentComposer, themeFlags).w();
            long cursorColor = theme.a(currentComposer, themeFlags).C();
            long focusedTextColor = theme.a(currentComposer, themeFlags).w();
            long unfocusedTextColor = theme.a(currentComposer, themeFlags).w();
            long focusedTrailingIconColor = theme.a(currentComposer, themeFlags).C();
            long unfocusedTrailingIconColor = theme.a(currentComposer, themeFlags).w();
            l0_2 fieldColors = textFieldDefaults.d(focusedTextColor, unfocusedTextColor, 0L, 0L, focusedContainerColor, unfocusedContainerColor, 0L, 0L, cursorColor, 0L, selectionColors, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    focusedTrailingIconColor, unfocusedTrailingIconColor, 0L, 0L, focusedLabelColor, unfocusedLabelColor, 0L, 0L, focusedPlaceholderColor, unfocusedPlaceholderColor,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, currentComposer, 0, 0, 0, 0,
                    3072, 1718090444, 4095);
            currentComposer.Q(-2121381000);
            // The handler is rebuilt when P(selectionState) is true or the color bits of dirty
            // equal 32 (P(color) was true above); otherwise the stored lambda is reused. The
            // non-short-circuit | always calls P(selectionState).
            boolean invalid = currentComposer.P(selectionState) | (dirty & 0x70) == 32;
            Object rememberedOnChange = currentComposer.f();
            if (invalid || rememberedOnChange == composerCompanion.a()) {
                rememberedOnChange = (Y6.l_2) newValue -> onValueChange(selectionState, color, textFieldValueState$delegate, expandedState$delegate, (Q_2) newValue);
                currentComposer.G(rememberedOnChange);
            }

            Y6.l_2 valueChangeHandler = (Y6.l_2) rememberedOnChange;
            currentComposer.F();
            // Receives the remembered text, the handler, isError in the flag slot, and
            // trailingIcon, which is null while the text parses.
            p0.M_2.a(textFieldValue, valueChangeHandler, fieldModifier, false, false, textStyle, null, null, null, trailingIcon, null, null, null, isError, null, keyboardOptions, keyboardActions, true, 0,
                    0, null, fieldShape, fieldColors, currentComposer, 384, 12779520, 0, 1859032);
            V_2.a(p_2.i(companion, h_2.q(8)), currentComposer, 6);
            float rowPadding = 4;
            androidx.compose.ui.e_2 rowModifier = androidx.compose.foundation.layout.m_2.m(companion, h_2.q(rowPadding), 0.0F, h_2.q(rowPadding), 0.0F,
                    10, null);
            b_2.m_2 rowSpacing = arrangement.o(h_2.q(-12), alignment.k());
            Z.q_2.a(rowModifier, null, rowSpacing, 3, 0, null, B0.c_2.e(-26474517, true, new Y6.q_2() {
                // Runs in sequence: a button haptic, L0.e_2.d on the focus manager, storing the
                // option in FormatSettings, rewriting the text with that option's formatting of
                // the current color, and clearing the error flag. The color state itself is
                // untouched, so switching chips only reformats the same color.
                private static final M_2 onChipClick(View chipView, L0.e_2 chipFocusManager, ColorFormat option, r0_2 colorState, r0_2 textState, r0_2 errorState) {
                    Haptics.perform(chipView, HapticType.BUTTON);
                    L0.e_2.d(chipFocusManager, false, 1, null);
                    FormatSettings.INSTANCE.setFormat(option);
                    SearchField.updateTextField(textState, new Q_2(option.format((ColorValue) colorState.getValue()), 0L, null, 6, null));
                    SearchField.updateExpanded(errorState, false);
                    return M_2.a;
                }

                public final void invoke(Z.x_2 $this$FlowRow, m_2 rowComposer, int rowChanged) {
                    t_2.g($this$FlowRow, "$this$FlowRow");
                    // Same skip test as the outer function, applied to the row scope; its 0xe bits
                    // come from rowComposer.P($this$FlowRow) when they are left at zero.
                    if ((((rowChanged & 0xe) == 0 ? rowChanged | (rowComposer.P($this$FlowRow) ? 4 : 2) : rowChanged) & 0x5b) == 18 && rowComposer.s()) {
                        rowComposer.y();
                    } else {
                        // One chip per entry of ColorFormat.Companion.all(), in iteration order;
                        // an empty result gives an empty row.
                        Iterable options = (Iterable) ColorFormat.Companion.all();
                        for (ColorFormat option : (Iterable<ColorFormat>) options) {
                            // Reference comparison: an option is highlighted only if it is the
                            // very instance held by selectionState.
                            boolean selected = option == SearchField.getSelection(selectionState);
                            B_2 chipTheme = B_2.a;
                            int chipThemeFlags = B_2.b;
                            e0.a_2 chipShape = chipTheme.b(rowComposer, chipThemeFlags).b();
                            androidx.compose.ui.e_2.a_2 chipCompanion = androidx.compose.ui.e_2.a_5;
                            float chipPadding = 2;
                            androidx.compose.ui.e_2 paddedModifier = androidx.compose.foundation.layout.m_2.m(chipCompanion, h_2.q(chipPadding),
                                    0.0F, h_2.q(chipPadding), 0.0F, 10, null);
                            androidx.compose.ui.e_2 chipModifier = T_2.b($this$FlowRow, paddedModifier, 1.0F, false, 2, null);
                            p0.v_2 chipDefaults = p0.v_2.a;
                            long containerColor = chipTheme.a(rowComposer, chipThemeFlags).G();
                            long selectedContainerColor = chipTheme.a(rowComposer, chipThemeFlags).F();
                            long labelColor = chipTheme.a(rowComposer, chipThemeFlags).v();
                            p0.V_2 chipColors = chipDefaults.c(containerColor, labelColor, 0L, 0L, 0L, 0L, 0L, selectedContainerColor, 0L, chipTheme.a(rowComposer, chipThemeFlags).u(), 0L, 0L, rowComposer, 0,
                                    p0.v_2.d << 6, 3452);
                            // Each chip gets its own ChipLabelContent and a click lambda that
                            // captures this loop's option, so a click stores exactly that format.
                            p0.j_2.b(selected, () -> onChipClick(view, focusManager, option, color, textFieldValueState$delegate, expandedState$delegate),
                                    B0.c_2.e(-1972081489, true, new ChipLabelContent(option), rowComposer, 54), chipModifier, false, null, null,
                                    chipShape, chipColors, null, null, null, rowComposer, 384, 6, 2672);
                        }
                    }
                }

                @Override
                public Object j(Object scopeArg, Object composerArg, Object changedArg) {
                    invoke((Z.x_2) scopeArg, (m_2) composerArg, ((Number) changedArg).intValue());
                    return M_2.a;
                }
            }, currentComposer, 54), currentComposer, 1576326, 50);
            currentComposer.N();
        }

        // When w() returns null, no restart is registered. Otherwise the lambda re-enters through
        // onRestart with localModifier, already e_2.a_5 if defaulted, plus the original changed
        // and defaults rather than dirty.
        Y0_2 restartScope = currentComposer.w();
        if (restartScope != null) {
            androidx.compose.ui.e_2 finalModifier = localModifier;
            restartScope.a((restartComposer, restartFlags) -> onRestart(finalModifier, color, changed, defaults, (m_2) restartComposer, (Integer) restartFlags));
        }
    }

    private static final ColorFormat getSelectedOption(z1_2 selectionState$delegate) {
        return (ColorFormat) selectionState$delegate.getValue();
    }

    /**
     * Example: text the selected format accepts sets color to the parsed value and the flag to
     * false. Text it rejects leaves color untouched, yet the text is still stored and the flag
     * becomes true, which shows the trailing icon.
     */
    private static final M_2 handleValueChange(z1_2 selectionState, r0_2 color, r0_2 textFieldValueState$delegate, r0_2 expandedState$delegate, Q_2 it) {
        t_2.g(it, "it");
        ColorValue parsed = getSelectedOption(selectionState).parse(it.f());
        if (parsed != null) {
            color.setValue(parsed);
        } else {
            parsed = null;
        }

        // Stored whether or not it parsed, so partial input stays in the field.
        setTextFieldValue(textFieldValueState$delegate, it);
        setExpanded(expandedState$delegate, parsed == null);
        return M_2.a;
    }

    private static final M_2 clearFocus(L0.e_2 focusManager, v_2 $this$KeyboardActions) {
        t_2.g($this$KeyboardActions, "$this$KeyboardActions");
        L0.e_2.d(focusManager, false, 1, null);
        return M_2.a;
    }

    /**
     * Calls SearchField again with changed | 1 passed through M0_2.a; the flags argument is not
     * used.
     */
    private static final M_2 restart(androidx.compose.ui.e_2 modifier, r0_2 color, int changed, int defaults, m_2 composer, int flags) {
        SearchField(modifier, color, composer, M0_2.a(changed | 1), defaults);
        return M_2.a;
    }

    /**
     * The state is created with Boolean.FALSE and set only from boolean values, so the cast holds.
     */
    private static final boolean getExpanded(r0_2 expandedState$delegate) {
        return (Boolean) expandedState$delegate.getValue();
    }

    private static final void setExpanded(r0_2 expandedState$delegate, boolean expanded) {
        expandedState$delegate.setValue(expanded);
    }

    private static final Q_2 getTextFieldValue(r0_2 textFieldValueState$delegate) {
        return (Q_2) textFieldValueState$delegate.getValue();
    }

    private static final void setTextFieldValue(r0_2 textFieldValueState$delegate, Q_2 value) {
        textFieldValueState$delegate.setValue(value);
    }

    /**
     * Public wrappers used by the anonymous chip-row class; each delegates to the private accessor
     * above.
     */
    public static final ColorFormat getSelection(z1_2 selectionState$delegate) {
        return getSelectedOption(selectionState$delegate);
    }

    public static final void updateExpanded(r0_2 expandedState$delegate, boolean expanded) {
        setExpanded(expandedState$delegate, expanded);
    }

    public static final void updateTextField(r0_2 textFieldValueState$delegate, Q_2 value) {
        setTextFieldValue(textFieldValueState$delegate, value);
    }
}
