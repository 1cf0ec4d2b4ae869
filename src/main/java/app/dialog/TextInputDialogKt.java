/*
 * Shows a modal sheet that asks for one piece of text, with a centred title, a text field that
 * shows the hint, and Cancel and OK buttons at the end of a row. showTextInputDialog keeps the
 * field's content in a remembered MutableState that starts empty. The sheet's content lambda reads
 * that state for display and writes it through a remembered onValueChange. Cancel only calls
 * onDismissRequest. OK calls submit, which passes the typed text, or the hint when the input is
 * empty or blank, to onDone and then dismisses. A restart lambda registered after the group ends
 * lets the dialog recompose with the same arguments.
 */
package app.dialog;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import app.R;
import app.colorpicker.SheetComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class TextInputDialogKt {
    public static final void showTextInputDialog(String text, String hint, Function1 onDone, Function0 onDismissRequest, Composer $composer, int $changed) {
        int $dirty;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(hint, "hint");
        Intrinsics.checkNotNullParameter(onDone, "onDone");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer $composer2 = $composer.startRestartGroup(954031195);
        // Each parameter's change bits are computed only when the caller left them unknown. The
        // strings are compared with changed, and the lambdas with changedInstance.
        if (($changed & 14) == 0) {
            $dirty = ($composer2.changed(text) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 112) == 0) {
            $dirty |= $composer2.changed(hint) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            $dirty |= $composer2.changedInstance(onDone) ? 256 : 128;
        }
        if (($changed & 7168) == 0) {
            $dirty |= $composer2.changedInstance(onDismissRequest) ? 2048 : 1024;
        }
        // The sheet is rebuilt unless all four parameters are reported unchanged and the composer
        // permits skipping.
        if (($dirty & 5851) != 1170 || !$composer2.getSkipping()) {
            $composer2.startReplaceGroup(-1984717321);
            // The field state is remembered without keys and starts as an empty TextFieldValue.
            // Typed text therefore survives recomposition and is not reset when text or hint
            // change.
            Object rememberedState = $composer2.rememberedValue();
            if (rememberedState == Composer.Companion.getEmpty()) {
                rememberedState = SnapshotStateKt.mutableStateOf$default(new TextFieldValue("", 0L, null, 6, null), null, 2, null);
                $composer2.updateRememberedValue(rememberedState);
            }
            MutableState textField = (MutableState) rememberedState;
            $composer2.endReplaceGroup();
            // modalSheet takes onDismissRequest as its first argument. The expression $dirty >> 9
            // & 14 moves that parameter's change bits from the fourth position into the first.
            SheetComponentsKt.modalSheet(onDismissRequest, ComposableLambdaKt.rememberComposableLambda(-1203350620, true, new Function3() {
                // Stores each edit, including cursor and selection, back into the shared state. It
                // is reached through the remembered onValueChange.
                private static final Unit updateTextField(MutableState textField2, TextFieldValue it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    textField2.setValue(it);
                    return Unit.INSTANCE;
                }

                // Used by Cancel: it closes the sheet without calling onDone.
                private static final Unit dismiss(Function0 onDismissRequest2) {
                    onDismissRequest2.invoke();
                    return Unit.INSTANCE;
                }

                // An empty or blank input falls back to the given default text
                private static final Unit submit(Function1 onDone2, MutableState textField2, String fallback, Function0 onDismissRequest2) {
                    // The text is read at click time, so it reflects the latest edit.
                    CharSequence result = ((TextFieldValue) textField2.getValue()).getText();
                    // For example, "" and "   " both become null, so onDone receives the hint. "
                    // abc " is passed as typed, with no trimming.
                    if (result.length() <= 0 || !!StringsKt.isBlank(result)) {
                        result = null;
                    }
                    onDone2.invoke(result != null ? result : fallback);
                    // onDone runs before the dismissal, so the caller receives the value while the
                    // sheet is still open.
                    onDismissRequest2.invoke();
                    return Unit.INSTANCE;
                }

                public final void drawContent(ColumnScope DialogBottomSheet, Composer $composer3, int $changed2) {
                    Intrinsics.checkNotNullParameter(DialogBottomSheet, "$this$DialogBottomSheet");
                    // The body is skipped when nothing changed and skipping is allowed; otherwise
                    // the whole layout below is emitted.
                    if (($changed2 & 81) == 16 && $composer3.getSkipping()) {
                        $composer3.skipToGroupEnd();
                        return;
                    }
                    Alignment.Companion companion = Alignment.Companion;
                    Alignment.Horizontal start$iv = companion.getStart();
                    Modifier.Companion modifier$iv = Modifier.Companion;
                    Modifier wrapped = SizeKt.wrapContentHeight$default(modifier$iv, null, false, 3, null);
                    float f = 24;
                    float top = Dp.constructorImpl(f);
                    float f2 = 8;
                    // The outer column is full width with content height, has 24 dp top and 8 dp
                    // bottom padding, and stacks its children from the top, aligned to the start.
                    Modifier modifier$iv3 = SizeKt.fillMaxWidth$default(PaddingKt.padding$default(wrapped, 0.0F, top, 0.0F, Dp.constructorImpl(f2), 5, null), 0.0F, 1, null);
                    Arrangement arrangement = Arrangement.INSTANCE;
                    MeasurePolicy measurePolicy$iv = ColumnKt.columnMeasurePolicy(arrangement.getTop(), start$iv, $composer3, 48);
                    // This emits the outer Column node: it is created when inserting and reused
                    // otherwise, then the measure policy, locals, changed key hash and modifier
                    // are applied. Its matching endNode is the last call of drawContent.
                    int compositeKeyHash$iv$iv$iv = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
                    CompositionLocalMap localMap$iv$iv$iv = $composer3.getCurrentCompositionLocalMap();
                    Modifier materialized$iv$iv$iv = ComposedModifierKt.materializeModifier($composer3, modifier$iv3);
                    ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                    Function0 factory$iv$iv$iv = companion2.getConstructor();
                    if (!($composer3.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer3.startReusableNode();
                    if ($composer3.getInserting()) {
                        $composer3.createNode(factory$iv$iv$iv);
                    } else {
                        $composer3.useNode();
                    }
                    Composer current$iv$iv$iv = Updater.constructorImpl($composer3);
                    Updater.setImpl(current$iv$iv$iv, measurePolicy$iv, companion2.getSetMeasurePolicy());
                    Updater.setImpl(current$iv$iv$iv, localMap$iv$iv$iv, companion2.getSetResolvedCompositionLocals());
                    Function2 block$iv$iv$iv = companion2.getSetCompositeKeyHash();
                    if (current$iv$iv$iv.getInserting() || !Intrinsics.areEqual(current$iv$iv$iv.rememberedValue(), compositeKeyHash$iv$iv$iv)) {
                        current$iv$iv$iv.updateRememberedValue(compositeKeyHash$iv$iv$iv);
                        current$iv$iv$iv.apply(compositeKeyHash$iv$iv$iv, block$iv$iv$iv);
                    }
                    Updater.setImpl(current$iv$iv$iv, materialized$iv$iv$iv, companion2.getSetModifier());
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    // The text argument becomes the centred title, not the field's starting value.
                    // It is drawn at 24 sp in onSurface with 24 dp side padding.
                    int titleAlign = TextAlign.Companion.getCenter();
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int i = MaterialTheme.$stable;
                    long titleColor = materialTheme.getColorScheme($composer3, i).getOnSurface();
                    long titleSize = TextUnitKt.getSp(24);
                    FontWeight titleWeight = new FontWeight(400);
                    Modifier modifier$iv4 = PaddingKt.padding$default(SizeKt.fillMaxWidth$default(modifier$iv, 0.0F, 1, null), Dp.constructorImpl(f), 0.0F, Dp.constructorImpl(f), 0.0F, 10, null);
                    TextKt.Text(text, modifier$iv4, titleColor, titleSize, null, titleWeight, null, 0L, null, TextAlign.boxImpl(titleAlign), 0L, 0, false, 0, 0, null, null, $composer3, 199728, 0, 130512);
                    Modifier fieldWidth = SizeKt.fillMaxWidth$default(modifier$iv, 0.0F, 1, null);
                    float fieldStart = Dp.constructorImpl(f);
                    float fieldEnd = Dp.constructorImpl(f);
                    // The field is full width with 24 dp start, top and end padding, and leaves
                    // the bottom spacing to the button row.
                    Modifier fieldModifier = PaddingKt.padding$default(fieldWidth, fieldStart, Dp.constructorImpl(f), fieldEnd, 0.0F, 8, null);
                    // Reading the state here makes this content recompose whenever the field value
                    // changes.
                    TextFieldValue value = (TextFieldValue) textField.getValue();
                    RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(Dp.constructorImpl(12));
                    // Copies the default text style with only the font size changed, to 20 sp.
                    TextStyle fieldStyle = TextStyle.copy$default(TextStyle.Companion.getDefault(), 0L, TextUnitKt.getSp(20), null, null, null, null, null, 0L, null, null, null, 0L,
                            null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213, null);
                    TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
                    // Selection handles use primary, and the selected range background uses
                    // primary at 0.6 alpha.
                    TextSelectionColors selectionColors = new TextSelectionColors(materialTheme.getColorScheme($composer3, i).getPrimary(),
                            Color.copy$default(materialTheme.getColorScheme($composer3, i).getPrimary(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null), null);
                    long unfocusedContainerColor = materialTheme.getColorScheme($composer3, i).getSurface();
                    long focusedContainerColor = materialTheme.getColorScheme($composer3, i).getSurface();
                    long focusedLabelColor = materialTheme.getColorScheme($composer3, i).getPrimary();
                    long unfocusedLabelColor = materialTheme.getColorScheme($composer3, i).getOnSurface();
                    long focusedPlaceholderColor = Color.copy$default(materialTheme.getColorScheme($composer3, i).getOnSurface(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null);
                    long unfocusedPlaceholderColor = Color.copy$default(materialTheme.getColorScheme($composer3, i).getOnSurface(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null);
                    long cursorColor = materialTheme.getColorScheme($composer3, i).getPrimary();
                    // Focused and unfocused containers are both surface, so the field background
                    // does not change with focus. The label colour moves from onSurface to primary
                    // on focus, and placeholders use onSurface at 0.6 alpha.
                    TextFieldColors textFieldColors = textFieldDefaults.colors(materialTheme.getColorScheme($composer3, i).getOnSurface(), materialTheme.getColorScheme($composer3, i).getOnSurface(), 0L, 0L, focusedContainerColor, unfocusedContainerColor, 0L, 0L, cursorColor, 0L, selectionColors, 0L,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, focusedLabelColor, unfocusedLabelColor, 0L, 0L, focusedPlaceholderColor, unfocusedPlaceholderColor, 0L, 0L, 0L, 0L, 0L,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, $composer3, 0, 0, 0, 0, 3072, 1719663308, 4095);
                    $composer3.startReplaceGroup(1206816959);
                    // onValueChange is remembered once because textField is the same remembered
                    // object for the dialog's lifetime, so the lambda never needs rebuilding.
                    Object rememberedChange = $composer3.rememberedValue();
                    Composer.Companion composerCompanion = Composer.Companion;
                    if (rememberedChange == composerCompanion.getEmpty()) {
                        rememberedChange = (Function1) it -> updateTextField(textField, (TextFieldValue) it);
                        $composer3.updateRememberedValue(rememberedChange);
                    }
                    Function1 onValueChange = (Function1) rememberedChange;
                    $composer3.endReplaceGroup();
                    // The hint is drawn by TitleText at 20 sp and handed to the TextField as a
                    // composable slot.
                    ComposableLambda label = ComposableLambdaKt.rememberComposableLambda(727160019, true, new TitleText(hint), $composer3, 54);
                    TextFieldKt.TextField(value, onValueChange, fieldModifier, false, false, fieldStyle, null, label, null, null, null, null, null, false,
                            null, null, null, false, 3, 0, null, shape, textFieldColors, $composer3, 12582960, 113246208, 0, 1703768);
                    Alignment.Vertical centerVertically$iv = companion.getCenterVertically();
                    Arrangement.Horizontal end$iv = arrangement.getEnd();
                    float rowEnd = Dp.constructorImpl(f2);
                    // The button row is full width with 30 dp top and 8 dp end padding. Its
                    // buttons are packed at the end and centred vertically, with Cancel emitted
                    // before OK.
                    Modifier modifier$iv5 = SizeKt.fillMaxWidth$default(PaddingKt.padding$default(modifier$iv, 0.0F, Dp.constructorImpl(30), rowEnd, 0.0F, 9, null), 0.0F, 1, null);
                    MeasurePolicy measurePolicy$iv2 = RowKt.rowMeasurePolicy(end$iv, centerVertically$iv, $composer3, 54);
                    int compositeKeyHash$iv$iv = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
                    CompositionLocalMap localMap$iv$iv2 = $composer3.getCurrentCompositionLocalMap();
                    Modifier materialized$iv$iv$iv2 = ComposedModifierKt.materializeModifier($composer3, modifier$iv5);
                    Function0 factory$iv$iv = companion2.getConstructor();
                    if (!($composer3.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    $composer3.startReusableNode();
                    if ($composer3.getInserting()) {
                        $composer3.createNode(factory$iv$iv);
                    } else {
                        $composer3.useNode();
                    }
                    Composer current$iv$iv = Updater.constructorImpl($composer3);
                    Updater.setImpl(current$iv$iv, measurePolicy$iv2, companion2.getSetMeasurePolicy());
                    Updater.setImpl(current$iv$iv, localMap$iv$iv2, companion2.getSetResolvedCompositionLocals());
                    Function2 block$iv$iv = companion2.getSetCompositeKeyHash();
                    if (current$iv$iv.getInserting() || !Intrinsics.areEqual(current$iv$iv.rememberedValue(), compositeKeyHash$iv$iv)) {
                        current$iv$iv.updateRememberedValue(compositeKeyHash$iv$iv);
                        current$iv$iv.apply(compositeKeyHash$iv$iv, block$iv$iv);
                    }
                    Updater.setImpl(current$iv$iv, materialized$iv$iv$iv2, companion2.getSetModifier());
                    RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                    // Button captions come from string resources, so they follow the app's current
                    // locale.
                    String str4 = StringResources_androidKt.stringResource(R.string.cancel, $composer3, 6);
                    $composer3.startReplaceGroup(2097395143);
                    // The Cancel handler is rebuilt only when onDismissRequest changes; otherwise
                    // the remembered lambda is reused.
                    boolean dismissChanged = $composer3.changed(onDismissRequest);
                    Object rememberedDismiss = $composer3.rememberedValue();
                    if (dismissChanged || rememberedDismiss == composerCompanion.getEmpty()) {
                        rememberedDismiss = (Function0) () -> dismiss(onDismissRequest);
                        $composer3.updateRememberedValue(rememberedDismiss);
                    }
                    Function0 onCancel = (Function0) rememberedDismiss;
                    $composer3.endReplaceGroup();
                    SheetComponentsKt.textButton(str4, null, onCancel, $composer3, 0, 2);
                    String str5 = StringResources_androidKt.stringResource(R.string.button_ok, $composer3, 6);
                    $composer3.startReplaceGroup(2097400565);
                    // OK's handler is replaced when onDone, hint or onDismissRequest changes,
                    // while textField stays the same object and is not a key. The | operator makes
                    // every changed call run, and each call reads and updates its own slot.
                    boolean submitChanged = $composer3.changed(onDone) | $composer3.changed(hint) | $composer3.changed(onDismissRequest);
                    Object rememberedSubmit = $composer3.rememberedValue();
                    if (submitChanged || rememberedSubmit == composerCompanion.getEmpty()) {
                        rememberedSubmit = (Function0) () -> submit(onDone, textField, hint, onDismissRequest);
                        $composer3.updateRememberedValue(rememberedSubmit);
                    }
                    Function0 onConfirm = (Function0) rememberedSubmit;
                    $composer3.endReplaceGroup();
                    SheetComponentsKt.textButton(str5, null, onConfirm, $composer3, 0, 2);
                    // Closes the button Row and then the outer Column.
                    $composer3.endNode();
                    $composer3.endNode();
                }

                @Override
                public Object invoke(Object p1, Object p2, Object p3) {
                    drawContent((ColumnScope) p1, (Composer) p2, ((Number) p3).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer2, 54), $composer2, $dirty >> 9 & 14 | 48);
        } else {
            // On the skipped path, the previously emitted sheet is kept as it is.
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = $composer2.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart lambda is registered only when the composer supplied a scope, and it
            // captures the original arguments and flags.
            scopeUpdateScope.updateScope((p1, p2) -> restartTextInputDialog(text, hint, onDone, onDismissRequest, $changed, (Composer) p1, (Integer) p2));
        }
    }

    /**
     * Reruns showTextInputDialog with the captured arguments. Setting the low flag bit with | 1
     * before updateChangedFlags makes the rerun forced rather than skipped.
     */
    private static final Unit restartTextInputDialog(String text, String hint, Function1 onDone, Function0 onDismissRequest, int $changed, Composer it, int i) {
        showTextInputDialog(text, hint, onDone, onDismissRequest, it, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
