/*
 * Builds a bottom-sheet color picker with four parts: a text field painted in the picked color, a
 * row of chips choosing among the ColorType editors, the editor for the chosen type, and cancel
 * and done buttons. One remembered MutableState of ColorValue, reached through the ObjectRef
 * currentColor, is the shared state. The editors write it, two derived states turn it into the
 * field background and a contrasting foreground color, ColorNames.find reads it for the
 * placeholder, and the done button hands its value to onDone. The chosen editor type lives in
 * ColorTypeSettings and is read back through a collected State rather than held locally. Layout
 * nodes are opened with startReusableNode and closed with endNode in strict nesting order, so any
 * added or removed block must keep those calls paired.
 */
package colorpicker;

import naming.NameMatch;

import color.ColorValue;

import draw.ShadowKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import focus.FocusManager;

import collections.CollectionsKt;

import graphics.Color;

import model.ColorType;

import util.HapticType;

import functions.Function0;
import functions.Function2;
import functions.Function3;

import layout.ColumnScope;
import layout.RowScope;
import layout.RowScopeInstance;
import layout.SpacerKt;

import internal.Intrinsics;
import internal.ObjectRef;

import android.view.View;

import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import measure.MeasurePolicy;

import keyboard.KeyboardActionScope;
import keyboard.KeyboardActions;
import keyboard.KeyboardOptions;

import strings.StringsKt;

import java.util.Iterator;
import java.util.List;

import selection.TextSelectionColors;

import text.TextStyle;

import material.MaterialTheme;
import material.SelectableChipElevation;
import material.TextFieldColors;

import input.TextFieldValue;

import runtime.Applier;
import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.MutableState;
import runtime.RecomposeScopeImplKt;
import runtime.ScopeUpdateScope;
import runtime.SnapshotStateKt;
import runtime.State;
import runtime.Updater;

public abstract class ColorPickerDialogKt {
    /**
     * Entry point for the restart scope's lambda; it forwards every argument to restart, which
     * re-invokes the dialog with the lowest flag bit set.
     */
    public static Unit restartCallback(String title, ColorValue color, String cancelString, String doneString,
            Function2 onDone, Function0 onDismissRequest, int changed, Composer composer, int force) {
        return restart(title, color, cancelString, doneString, onDone, onDismissRequest, changed, composer, force);
    }

    /**
     * Composes the picker dialog. title seeds the text field and may be null. onDone receives the
     * field text (null when blank) and the picked ColorValue, and then onDismissRequest runs.
     * changed carries three flag bits per parameter, with title in the lowest slot, so the
     * composer can skip work when no argument differs.
     */
    public static final void ColorPickerDialog(String title, ColorValue color, String cancelString, String doneString,
            Function2 onDone, Function0 onDismissRequest, Composer composer, int changed) {
        int dirty = changed;
        // The five non-null parameters are checked before the restart group opens, so a null
        // argument throws before any composer group state is touched.
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(cancelString, "cancelString");
        Intrinsics.checkNotNullParameter(doneString, "doneString");
        Intrinsics.checkNotNullParameter(onDone, "onDone");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        // The restart group opened here is closed by endRestartGroup at the bottom on both the
        // skip path and the full path, which is why skipping goes through skipToGroupEnd instead
        // of returning early.
        Composer composer2 = composer.startRestartGroup(1428111907);
        // A parameter is compared only when its slot in changed is zero. For title, 4 records
        // "different" and 2 records "same", in bits 1 to 3.
        if ((changed & 0xe) == 0) {
            dirty = (composer2.changed(title) ? 4 : 2) | changed;
        }
        // The same test is applied to color with 32 for different and 16 for same, and then to
        // each following parameter three bits higher: cancelString 256/128 and doneString
        // 2048/1024.
        if ((changed & 0x70) == 0) {
            dirty |= composer2.changed(color) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer2.changed(cancelString) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer2.changed(doneString) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            // Callbacks are compared by instance with changedInstance, so a new lambda object
            // counts as changed even if it behaves the same; onDone uses 16384/8192.
            dirty |= composer2.changedInstance(onDone) ? 16384 : 8192;
        }
        // onDismissRequest uses 131072/65536. dirty2 is the complete flag set, used both for the
        // skip test and for the flags handed to DialogBottomSheet.
        int dirty2 = (0x70000 & changed) == 0 ? dirty | (composer2.changedInstance(onDismissRequest) ? 131072 : 65536) : dirty;
        // 0x5b6db masks the same/different bits of all six slots, and 74898 is
        // 2+16+128+1024+8192+65536, the sum of every "same" marker. The body is therefore skipped
        // only when every argument is unchanged and the composer is able to skip.
        if ((dirty2 & 0x5b6db) == 74898 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // The chosen editor type comes from the settings singleton's flow. collectAsState
            // turns it into a State, so a chip tap that stores a new type reaches this dialog when
            // the flow delivers it, not through any local variable.
            settings.ColorTypeSettings colorTypeSettings = settings.ColorTypeSettings.INSTANCE;
            State colorTypeState = SnapshotStateKt.collectAsState(colorTypeSettings.getColorTypeFlow(),
                    colorTypeSettings.getInitialColorType(), null, composer2, 8, 2);
            // A holder shared by reference with the inner content lambda, both derived-state
            // functions, the editors and the done action; each of them reads the same MutableState
            // through its element field.
            ObjectRef currentColor = new ObjectRef();
            composer2.startReplaceGroup(-544563942);
            Object rememberedColor = composer2.rememberedValue();
            // The state is created only on first composition. Later calls with a different color
            // argument keep the state already held, so recomposition does not overwrite the user's
            // edits with the caller's value.
            if (rememberedColor == Composer.Companion.getEmpty()) {
                rememberedColor = SnapshotStateKt.mutableStateOf(color, null, 2, null);
                composer2.updateRememberedValue(rememberedColor);
            }
            MutableState colorState = (MutableState) rememberedColor;
            composer2.endReplaceGroup();
            currentColor.element = colorState;
            material.OutlinedTextFieldDefaults textFieldDefaults = material.OutlinedTextFieldDefaults.INSTANCE;
            MaterialTheme theme;
            int stable;
            // Text selection takes one scheme color for the handles and the same color at 60%
            // alpha for the highlight behind selected text.
            TextSelectionColors selectionColors = new TextSelectionColors((theme = MaterialTheme.INSTANCE).getColorScheme(composer2, stable = MaterialTheme.$stable).C(),
                    Color.copy(theme.getColorScheme(composer2, stable).C(), 0.6F, 0.0F, 0.0F, 0.0F, 14, null), null);
            Color.Companion colorCompanion = Color.Companion;
            // Focused and unfocused borders get the same companion color, so the outline does not
            // change when the field gains or loses focus.
            long borderColorUnfocused = colorCompanion.e();
            long borderColorFocused = colorCompanion.e();
            long labelColorFocused = theme.getColorScheme(composer2, stable).C();
            long labelColorUnfocused = theme.getColorScheme(composer2, stable).w();
            // These are the base colors for the outlined field. The content lambda later copies
            // them and replaces the foreground and hint entries with colors derived from the
            // picked color.
            TextFieldColors outlinedColors = textFieldDefaults.colors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, theme.getColorScheme(composer2, stable).C(), 0L, selectionColors, borderColorFocused, borderColorUnfocused, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, labelColorFocused, labelColorUnfocused, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer2, 0,
                    432, 0, 0, 3072, 2122310399, 4095);
            // The sheet content is a remembered composable lambda. The trailing flag expression
            // shifts onDismissRequest's bits down into DialogBottomSheet's first slot; for
            // example, a changed callback's 131072 becomes (131072 >> 15) & 0xe = 4.
            dialog.DialogKt.DialogBottomSheet(onDismissRequest, composable.ComposableLambdaKt.rememberComposableLambda(2115965868, true, new Function3() {
                // Static bridge called by the remembered onValueChange lambda.
                public static Unit textChangedCallback(MutableState emptyFlag, MutableState currentText, TextFieldValue value) {
                    return onTextChanged(emptyFlag, currentText, value);
                }

                // Static bridge called by the keyboard action lambda.
                public static Unit keyboardDoneCallback(FocusManager focusManager, KeyboardActionScope scope) {
                    return onKeyboardDone(focusManager, scope);
                }

                public static final long accessContentColor(State state) {
                    return contentColorOf(state);
                }

                // Replacing the state's value is what makes the field recompose with the new text
                // and selection.
                private static final void setCurrentText(MutableState state, TextFieldValue value) {
                    state.setValue(value);
                }

                // Drops focus from the text field when the keyboard action fires; the scope
                // receiver is only null-checked and otherwise unused.
                private static final Unit onKeyboardDone(FocusManager focusManager, KeyboardActionScope $this$KeyboardActions) {
                    Intrinsics.checkNotNullParameter($this$KeyboardActions, "$this$KeyboardActions");
                    FocusManager.clearFocus(focusManager, false, 1, null);
                    return Unit.INSTANCE;
                }

                // Text that is empty or only whitespace, such as "  ", sets the empty flag to
                // true; any other text leaves the flag as it is. The new value is stored in every
                // case, so the field shows exactly what was typed.
                private static final Unit onTextChanged(MutableState emptyFlag, MutableState currentText, TextFieldValue it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    if (it.getText().length() == 0 | StringsKt.isBlank(it.getText())) {
                        setEmptyFlag(emptyFlag, true);
                    }
                    setCurrentText(currentText, it);
                    return Unit.INSTANCE;
                }

                // Plays a button haptic on the host view, then stores the tapped type in settings.
                // The chips and the editor follow that choice through colorTypeState.
                private static final Unit onColorTypeSelected(View view, ColorType type) {
                    util.Haptics.perform(view, HapticType.BUTTON);
                    settings.ColorTypeSettings.INSTANCE.setColorType(type);
                    return Unit.INSTANCE;
                }

                // Cancel path: only the dismiss callback runs, so onDone never sees the edited
                // color.
                private static final Unit dismiss(Function0 onDismiss) {
                    onDismiss.invoke();
                    return Unit.INSTANCE;
                }

                // Done path: the text and the shared color are read at the moment of the tap.
                // onDone is called first and onDismiss second, so the caller has the result before
                // the dialog is asked to close. For example, "  Sky " is not blank and is passed
                // as is, while "   " becomes null.
                private static final Unit confirm(Function2 onDone, ObjectRef colorHolder, Function0 onDismiss, MutableState currentText) {
                    CharSequence sequence = textValue(currentText).getText();
                    // A blank text is passed on as null
                    onDone.invoke(sequence.length() <= 0 || !!StringsKt.isBlank(sequence) ? null : sequence, ((MutableState) colorHolder.element).getValue());
                    onDismiss.invoke();
                    return Unit.INSTANCE;
                }

                // Writes the flag that onTextChanged raises for empty or blank text.
                private static final void setEmptyFlag(MutableState state, boolean value) {
                    state.setValue(value);
                }

                // Unboxes a State holding a Color into the packed long that modifier and color
                // APIs take; contentColorOf does the same for the other derived state.
                private static final long backgroundColorOf(State state) {
                    return ((Color) state.getValue()).unboxImpl();
                }

                private static final long contentColorOf(State state) {
                    return ((Color) state.getValue()).unboxImpl();
                }

                // The text state is always created with a TextFieldValue, so this cast holds for
                // every read.
                private static final TextFieldValue textValue(MutableState state) {
                    return (TextFieldValue) state.getValue();
                }

                // Body of the bottom sheet. It remembers its own states on first composition, then
                // emits a 480dp column holding the field card, the editor column and the button
                // row. Each remember sits in its own replace group so slot positions stay aligned
                // across recompositions.
                public final void Content(Z.c_2 $this$DialogBottomSheet, Composer composer3, int changed2) {
                    Intrinsics.checkNotNullParameter($this$DialogBottomSheet, "$this$DialogBottomSheet");
                    // The body is skipped only when the flags report nothing changed and the
                    // composer allows skipping; otherwise every child below is recomposed.
                    if ((changed2 & 0x51) == 16 && composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                    } else {
                        // Both locals are read on each composition: the focus manager for the
                        // keyboard action and the view for chip haptics.
                        FocusManager focusManager = (FocusManager) composer3.consume(CompositionLocalsKt.getLocalFocusManager());
                        View view = (View) composer3.consume(AndroidCompositionLocals_androidKt.getLocalView());
                        composer3.startReplaceGroup(178992712);
                        Object rememberedRequester = composer3.rememberedValue();
                        Composer.Companion composerCompanion = Composer.Companion;
                        // The focus requester is created once and attached to the text field, so
                        // the same instance survives recomposition.
                        if (rememberedRequester == composerCompanion.getEmpty()) {
                            rememberedRequester = new androidx.compose.ui.focus.FocusRequester();
                            composer3.updateRememberedValue(rememberedRequester);
                        }
                        androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) rememberedRequester;
                        composer3.endReplaceGroup();
                        composer3.startReplaceGroup(178994837);
                        String initialTitle = title;
                        Object rememberedEmptyFlag = composer3.rememberedValue();
                        // The flag is seeded true when no title was given. Only the first
                        // composition reads title here, so a later title change does not reset it.
                        if (rememberedEmptyFlag == composerCompanion.getEmpty()) {
                            rememberedEmptyFlag = SnapshotStateKt.mutableStateOf(initialTitle == null, null, 2, null);
                            composer3.updateRememberedValue(rememberedEmptyFlag);
                        }
                        MutableState emptyFlag = (MutableState) rememberedEmptyFlag;
                        composer3.endReplaceGroup();
                        composer3.startReplaceGroup(178997270);
                        ObjectRef colorForBackground = currentColor;
                        Object rememberedBackground = composer3.rememberedValue();
                        // Derived state over ContentColor, which yields the picked color itself.
                        // It recomputes only when the shared MutableState changes and paints the
                        // text field background.
                        if (rememberedBackground == composerCompanion.getEmpty()) {
                            rememberedBackground = SnapshotStateKt.derivedStateOf(new ContentColor(colorForBackground));
                            composer3.updateRememberedValue(rememberedBackground);
                        }
                        State backgroundColor = (State) rememberedBackground;
                        composer3.endReplaceGroup();
                        composer3.startReplaceGroup(179001634);
                        ObjectRef colorForContent = currentColor;
                        Object rememberedContent = composer3.rememberedValue();
                        // Derived state over BackgroundColor, which yields the contrast color for
                        // the picked color. The field's foreground and hint colors read this
                        // state.
                        if (rememberedContent == composerCompanion.getEmpty()) {
                            rememberedContent = SnapshotStateKt.derivedStateOf(new BackgroundColor(colorForContent));
                            composer3.updateRememberedValue(rememberedContent);
                        }
                        State contentColor = (State) rememberedContent;
                        composer3.endReplaceGroup();
                        composer3.startReplaceGroup(179006465);
                        String initialText = title;
                        Object rememberedText = composer3.rememberedValue();
                        // The field starts with the title text, or "" when title is null; like the
                        // other states here, it is seeded only once.
                        if (rememberedText == composerCompanion.getEmpty()) {
                            TextFieldValue initialValue;
                            initialValue = new TextFieldValue(initialText == null ? "" : initialText, 0L, null, 6, null);
                            rememberedText = SnapshotStateKt.mutableStateOf(initialValue, null, 2, null);
                            composer3.updateRememberedValue(rememberedText);
                        }
                        MutableState currentText = (MutableState) rememberedText;
                        composer3.endReplaceGroup();
                        // Looks up a name for the current picked color. Only a Named match
                        // supplies a name; any other match result is handled as no name.
                        NameMatch nameMatch = naming.ColorNames.INSTANCE.find((ColorValue) ((MutableState) currentColor.element).getValue());
                        NameMatch.Named named;
                        if (nameMatch instanceof NameMatch.Named) {
                            named = (NameMatch.Named) nameMatch;
                        } else {
                            named = null;
                        }
                        // Placeholder shows the color's name, else the typed text
                        String placeholderText;
                        // A Named match whose name is null also falls through to the typed text,
                        // and empty text yields null. For example, no match with text "" gives
                        // null, while "Sky" gives "Sky".
                        if (named == null || (placeholderText = named.getName()) == null) {
                            placeholderText = textValue(currentText).getText();
                            if (placeholderText.length() <= 0) {
                                placeholderText = null;
                            }
                        }
                        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                        // The whole sheet is fixed at 480dp high; the weighted editor column below
                        // takes whatever height the card and the button row leave.
                        androidx.compose.ui.Modifier sheetModifier = androidx.compose.foundation.layout.SizeKt.height(modifierCompanion, unit.Dp.constructorImpl(480));
                        TextFieldColors fieldDefaultColors = outlinedColors;
                        ObjectRef colorHolder = currentColor;
                        State selectedTypeState = colorTypeState;
                        String cancelText = cancelString;
                        Function0 onDismiss = onDismissRequest;
                        String doneText = doneString;
                        Function2 onDoneCallback = onDone;
                        layout.Arrangement arrangement = layout.Arrangement.INSTANCE;
                        layout.Arrangement.Vertical top = arrangement.getTop();
                        ui.Alignment.Companion alignment = ui.Alignment.Companion;
                        MeasurePolicy sheetPolicy = layout.ColumnKt.columnMeasurePolicy(top, alignment.j(), composer3, 0);
                        int sheetKeyHash = runtime.ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                        CompositionLocalMap sheetLocals = composer3.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier sheetMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer3, sheetModifier);
                        node.ComposeUiNode.Companion uiNode = node.ComposeUiNode.Companion;
                        Function0 sheetFactory = uiNode.getConstructor();
                        // Layout nodes can only be emitted into a UI applier; invalidApplier fails
                        // composition otherwise. Each node block below repeats this check.
                        if (!(composer3.getApplier() instanceof Applier)) {
                            runtime.ComposablesKt.invalidApplier();
                        }
                        // Opens the sheet column. Its matching endNode is the last call of this
                        // body, and every block nested in between must close its own node first.
                        composer3.startReusableNode();
                        // On first composition a new node is built from the factory; on
                        // recomposition the node already at this position is reused and only
                        // updated.
                        if (composer3.getInserting()) {
                            composer3.createNode(sheetFactory);
                        } else {
                            composer3.useNode();
                        }
                        Composer sheetUpdater = Updater.constructorImpl(composer3);
                        // setImpl writes the measure policy and the composition locals to the node
                        // only when they differ from what it already holds.
                        Updater.setImpl(sheetUpdater, sheetPolicy, uiNode.getSetMeasurePolicy());
                        Updater.setImpl(sheetUpdater, sheetLocals, uiNode.getSetResolvedCompositionLocals());
                        Function2 sheetSetKeyHash = uiNode.getSetCompositeKeyHash();
                        // The composite key hash is written when the node is new or when the hash
                        // remembered in the slot table differs; it is then remembered so the next
                        // pass can compare against it.
                        if (sheetUpdater.getInserting() || !Intrinsics.areEqual(sheetUpdater.rememberedValue(), sheetKeyHash)) {
                            sheetUpdater.updateRememberedValue(sheetKeyHash);
                            sheetUpdater.apply(sheetKeyHash, sheetSetKeyHash);
                        }
                        // The modifier is set last, after the policy, locals and key hash; the
                        // same five-step sequence repeats for every node below.
                        Updater.setImpl(sheetUpdater, sheetMaterialized, uiNode.getSetModifier());
                        layout.ColumnScopeInstance columnScope = layout.ColumnScopeInstance.INSTANCE;
                        float elevation = unit.Dp.constructorImpl(4);
                        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                        int themeStable = MaterialTheme.$stable;
                        // The card's shadow is 4dp in a theme shape. Modifier order matters here:
                        // the shadow and background come before the padding, so the padding sits
                        // inside the painted card.
                        androidx.compose.ui.Modifier shadowModifier = ShadowKt.shadow(modifierCompanion, elevation, materialTheme.getShapes(composer3, themeStable).d(), false, 0L, 0L, 24, null);
                        material.ColorScheme colorScheme = materialTheme.getColorScheme(composer3, themeStable);
                        MutableState emptyFlagState = emptyFlag;
                        androidx.compose.ui.Modifier cardBackground = androidx.compose.foundation.BackgroundKt.background(shadowModifier, colorScheme.K(), materialTheme.getShapes(composer3, themeStable).d());
                        float padding16 = 16;
                        float cardPaddingStart = unit.Dp.constructorImpl(padding16);
                        float cardPaddingEnd = unit.Dp.constructorImpl(padding16);
                        float padding8 = 8;
                        float cardPaddingBottom = unit.Dp.constructorImpl(padding8);
                        // The card has 16dp of padding at start, top and end and 8dp at the
                        // bottom.
                        androidx.compose.ui.Modifier cardModifier = androidx.compose.foundation.layout.PaddingKt.padding(cardBackground, cardPaddingStart, unit.Dp.constructorImpl(padding16),
                                cardPaddingEnd, cardPaddingBottom);
                        MeasurePolicy cardPolicy = layout.ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.j(), composer3, 0);
                        int cardKeyHash = runtime.ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                        CompositionLocalMap cardLocals = composer3.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier cardMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer3, cardModifier);
                        Function0 cardFactory = uiNode.getConstructor();
                        if (!(composer3.getApplier() instanceof Applier)) {
                            runtime.ComposablesKt.invalidApplier();
                        }
                        // Opens the card column; it is closed by the endNode that follows the 8dp
                        // spacer after the chips.
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(cardFactory);
                        } else {
                            composer3.useNode();
                        }
                        Composer cardUpdater = Updater.constructorImpl(composer3);
                        Updater.setImpl(cardUpdater, cardPolicy, uiNode.getSetMeasurePolicy());
                        Updater.setImpl(cardUpdater, cardLocals, uiNode.getSetResolvedCompositionLocals());
                        Function2 cardSetKeyHash = uiNode.getSetCompositeKeyHash();
                        if (cardUpdater.getInserting() || !Intrinsics.areEqual(cardUpdater.rememberedValue(), cardKeyHash)) {
                            cardUpdater.updateRememberedValue(cardKeyHash);
                            cardUpdater.apply(cardKeyHash, cardSetKeyHash);
                        }
                        Updater.setImpl(cardUpdater, cardMaterialized, uiNode.getSetModifier());
                        // A 60dp-high, full-width box holds the text field.
                        androidx.compose.ui.Modifier fieldBoxModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.SizeKt.height(modifierCompanion,
                                unit.Dp.constructorImpl(60)), 0.0F, 1, null);
                        MeasurePolicy fieldBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment.l(), false);
                        int fieldBoxKeyHash = runtime.ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                        CompositionLocalMap fieldBoxLocals = composer3.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier fieldBoxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer3, fieldBoxModifier);
                        Function0 fieldBoxFactory = uiNode.getConstructor();
                        if (!(composer3.getApplier() instanceof Applier)) {
                            runtime.ComposablesKt.invalidApplier();
                        }
                        // Opens the field box; it is closed by the second of the two endNode calls
                        // after OutlinedTextField.
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(fieldBoxFactory);
                        } else {
                            composer3.useNode();
                        }
                        Composer fieldBoxUpdater = Updater.constructorImpl(composer3);
                        Updater.setImpl(fieldBoxUpdater, fieldBoxPolicy, uiNode.getSetMeasurePolicy());
                        Updater.setImpl(fieldBoxUpdater, fieldBoxLocals, uiNode.getSetResolvedCompositionLocals());
                        Function2 fieldBoxSetKeyHash = uiNode.getSetCompositeKeyHash();
                        if (fieldBoxUpdater.getInserting() || !Intrinsics.areEqual(fieldBoxUpdater.rememberedValue(), fieldBoxKeyHash)) {
                            fieldBoxUpdater.updateRememberedValue(fieldBoxKeyHash);
                            fieldBoxUpdater.apply(fieldBoxKeyHash, fieldBoxSetKeyHash);
                        }
                        Updater.setImpl(fieldBoxUpdater, fieldBoxMaterialized, uiNode.getSetModifier());
                        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                        androidx.compose.ui.Modifier fieldColumnModifier = androidx.compose.foundation.layout.SizeKt.f(modifierCompanion, 0.0F, 1, null);
                        MeasurePolicy fieldColumnPolicy = layout.ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.j(), composer3, 0);
                        int fieldColumnKeyHash = runtime.ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                        CompositionLocalMap fieldColumnLocals = composer3.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier fieldColumnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer3, fieldColumnModifier);
                        Function0 fieldColumnFactory = uiNode.getConstructor();
                        if (!(composer3.getApplier() instanceof Applier)) {
                            runtime.ComposablesKt.invalidApplier();
                        }
                        // Opens the column inside the field box; it is closed by the first endNode
                        // after OutlinedTextField.
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(fieldColumnFactory);
                        } else {
                            composer3.useNode();
                        }
                        Composer fieldColumnUpdater = Updater.constructorImpl(composer3);
                        Updater.setImpl(fieldColumnUpdater, fieldColumnPolicy, uiNode.getSetMeasurePolicy());
                        Updater.setImpl(fieldColumnUpdater, fieldColumnLocals, uiNode.getSetResolvedCompositionLocals());
                        Function2 fieldColumnSetKeyHash = uiNode.getSetCompositeKeyHash();
                        if (fieldColumnUpdater.getInserting() || !Intrinsics.areEqual(fieldColumnUpdater.rememberedValue(), fieldColumnKeyHash)) {
                            fieldColumnUpdater.updateRememberedValue(fieldColumnKeyHash);
                            fieldColumnUpdater.apply(fieldColumnKeyHash, fieldColumnSetKeyHash);
                        }
                        Updater.setImpl(fieldColumnUpdater, fieldColumnMaterialized, uiNode.getSetModifier());
                        // The modifier chain applies size first, then the remembered focus
                        // requester, then a background painted in the picked color itself within
                        // the theme shape, so the field surface shows the current color.
                        androidx.compose.ui.Modifier fieldModifier = androidx.compose.foundation.BackgroundKt.background(FocusRequesterModifierKt.focusRequester(androidx.compose.foundation.layout.SizeKt.f(modifierCompanion,
                                0.0F, 1, null), focusRequester), backgroundColorOf(backgroundColor), materialTheme.getShapes(composer3, themeStable).d());
                        TextFieldValue fieldValue = textValue(currentText);
                        // The keyboard carries only an IME action, and the first KeyboardActions
                        // slot clears focus through keyboardDoneCallback.
                        KeyboardOptions keyboardOptions = new KeyboardOptions(0, null, 0, input.ImeAction.Companion.b(), null, null, null, 119, null);
                        KeyboardActions keyboardActions = new KeyboardActions(scope -> keyboardDoneCallback(focusManager, (KeyboardActionScope) scope), null, null, null, null, null, 62,
                                null);
                        shape.CornerBasedShape fieldShape = materialTheme.getShapes(composer3, themeStable).d();
                        // Field text is 18sp at weight 600, with its alignment taken from the
                        // TextAlign companion.
                        TextStyle fieldTextStyle = TextStyle.copy(TextStyle.Companion.getDefault(), 0L, unit.TextUnitKt.getSp(18), new font.FontWeight(600), null, null, null, null, 0L, null,
                                null, null, 0L, null, null, null, style.TextAlign.Companion.f(), 0, 0L, null, null, null, 0, 0, null,
                                16744441, null);
                        // Hint colors are the contrast color at 70% alpha, so placeholder text is
                        // fainter than typed text over the picked-color background.
                        long hintColor = Color.copy(contentColorOf(contentColor), 0.7F, 0.0F, 0.0F, 0.0F, 14, null);
                        long hintColor2 = Color.copy(contentColorOf(contentColor), 0.7F, 0.0F, 0.0F, 0.0F, 14, null);
                        // Copies the base colors and replaces several foreground entries with the
                        // contrast color, so the text keeps pace with the background as the picked
                        // color changes.
                        TextFieldColors fieldColors = TextFieldColors.copy(fieldDefaultColors, contentColorOf(contentColor), contentColorOf(contentColor), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L,
                                contentColorOf(contentColor), contentColorOf(contentColor), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, hintColor, hintColor2, 0L, 0L, 0L, 0L, 0L,
                                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -402751492, 2047, null);
                        composer3.startReplaceGroup(897133917);
                        Object rememberedOnChange = composer3.rememberedValue();
                        // The change handler is remembered without keys. This works because the
                        // two states it captures are remembered once and never replaced, so the
                        // first lambda keeps pointing at the live states.
                        if (rememberedOnChange == composerCompanion.getEmpty()) {
                            rememberedOnChange = (functions.Function1) value -> textChangedCallback(emptyFlagState, currentText, (TextFieldValue) value);
                            composer3.updateRememberedValue(rememberedOnChange);
                        }
                        functions.Function1 onValueChange = (functions.Function1) rememberedOnChange;
                        composer3.endReplaceGroup();
                        ObjectRef pickedColor;
                        // The placeholder is built from the fallback text, the shared color holder
                        // and the contrast-color state. pickedColor aliases the same holder for
                        // the editors and the done button.
                        composable.ComposableLambda placeholder = composable.ComposableLambdaKt.rememberComposableLambda(-2057025843, true, new ColorPlaceholder(placeholderText, pickedColor = colorHolder, contentColor), composer3, 54);
                        Function2 leadingIcon = ComposableSingletons$ColorPickerDialogKt.INSTANCE.getLeadingIcon();
                        Function2 onDoneConfirm = onDoneCallback;
                        MutableState confirmText = currentText;
                        // The field reads fieldValue on each composition, so only a write to
                        // currentText through onValueChange changes what it shows.
                        material.OutlinedTextFieldKt.OutlinedTextField(fieldValue, onValueChange, fieldModifier, false, false, fieldTextStyle, null, placeholder, leadingIcon, null, null, null, null, false, null,
                                keyboardOptions, keyboardActions, true, 0, 0, null, fieldShape, fieldColors, composer3, 113246256, 12779520, 0, 1867352);
                        // These two endNode calls close the inner column and then the 60dp box, in
                        // reverse order of opening.
                        composer3.endNode();
                        composer3.endNode();
                        // A 16dp gap separates the field box from the chips.
                        SpacerKt.Spacer(androidx.compose.foundation.layout.SizeKt.height(modifierCompanion, unit.Dp.constructorImpl(padding16)), composer3, 6);
                        float padding12 = 12;
                        // The chips box gets 12dp of padding at start and end.
                        androidx.compose.ui.Modifier chipsBoxModifier = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, unit.Dp.constructorImpl(padding12), 0.0F,
                                unit.Dp.constructorImpl(padding12), 0.0F, 10, null);
                        MeasurePolicy chipsBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment.n(), false);
                        int chipsBoxKeyHash = runtime.ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                        CompositionLocalMap chipsBoxLocals = composer3.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier chipsBoxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer3, chipsBoxModifier);
                        Function0 chipsBoxFactory = uiNode.getConstructor();
                        if (!(composer3.getApplier() instanceof Applier)) {
                            runtime.ComposablesKt.invalidApplier();
                        }
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(chipsBoxFactory);
                        } else {
                            composer3.useNode();
                        }
                        Composer chipsBoxUpdater = Updater.constructorImpl(composer3);
                        Updater.setImpl(chipsBoxUpdater, chipsBoxPolicy, uiNode.getSetMeasurePolicy());
                        Updater.setImpl(chipsBoxUpdater, chipsBoxLocals, uiNode.getSetResolvedCompositionLocals());
                        Function2 chipsBoxSetKeyHash = uiNode.getSetCompositeKeyHash();
                        if (chipsBoxUpdater.getInserting() || !Intrinsics.areEqual(chipsBoxUpdater.rememberedValue(), chipsBoxKeyHash)) {
                            chipsBoxUpdater.updateRememberedValue(chipsBoxKeyHash);
                            chipsBoxUpdater.apply(chipsBoxKeyHash, chipsBoxSetKeyHash);
                        }
                        Updater.setImpl(chipsBoxUpdater, chipsBoxMaterialized, uiNode.getSetModifier());
                        layout.Arrangement.HorizontalOrVertical chipsArrangement = arrangement.b();
                        // The chip row is full width and 34dp high, on a theme color at 10% alpha,
                        // with the theme shape copied to 9dp corners. Its chips share the width
                        // left after any dividers.
                        androidx.compose.ui.Modifier chipsRowModifier = androidx.compose.foundation.BackgroundKt.background(androidx.compose.foundation.layout.SizeKt.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion,
                                0.0F, 1, null), unit.Dp.constructorImpl(34)),
                                Color.copy(materialTheme.getColorScheme(composer3, themeStable).p(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null),
                                materialTheme.getShapes(composer3, themeStable).b().copy(shape.CornerSizeKt.CornerSize(unit.Dp.constructorImpl(9))));
                        MeasurePolicy chipsRowPolicy = layout.RowKt.rowMeasurePolicy(chipsArrangement, alignment.k(), composer3, 6);
                        int chipsRowKeyHash = runtime.ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                        CompositionLocalMap chipsRowLocals = composer3.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier chipsRowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer3, chipsRowModifier);
                        Function0 chipsRowFactory = uiNode.getConstructor();
                        if (!(composer3.getApplier() instanceof Applier)) {
                            runtime.ComposablesKt.invalidApplier();
                        }
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(chipsRowFactory);
                        } else {
                            composer3.useNode();
                        }
                        Composer chipsRowUpdater = Updater.constructorImpl(composer3);
                        Updater.setImpl(chipsRowUpdater, chipsRowPolicy, uiNode.getSetMeasurePolicy());
                        Updater.setImpl(chipsRowUpdater, chipsRowLocals, uiNode.getSetResolvedCompositionLocals());
                        Function2 chipsRowSetKeyHash = uiNode.getSetCompositeKeyHash();
                        if (chipsRowUpdater.getInserting() || !Intrinsics.areEqual(chipsRowUpdater.rememberedValue(), chipsRowKeyHash)) {
                            chipsRowUpdater.updateRememberedValue(chipsRowKeyHash);
                            chipsRowUpdater.apply(chipsRowKeyHash, chipsRowSetKeyHash);
                        }
                        Updater.setImpl(chipsRowUpdater, chipsRowMaterialized, uiNode.getSetModifier());
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        // One chip per color type; a divider separates two neighbouring unselected chips
                        composer3.startReplaceGroup(897169665);
                        // Walks the entries with a running index; the negative check throws once
                        // the index has wrapped past Int.MAX_VALUE.
                        Iterator iterator = ColorType.getEntries().iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            ColorType type = (ColorType) next;
                            boolean selected;
                            // A chip is selected when the stored type equals this entry, so
                            // exactly one chip is selected whenever the stored type is one of the
                            // entries.
                            if (ColorPickerDialogKt.accessColorType(selectedTypeState) == type) {
                                selected = true;
                            } else {
                                selected = false;
                            }
                            androidx.compose.ui.Modifier.Companion chipCompanion = androidx.compose.ui.Modifier.Companion;
                            // Each chip takes weight 1 in the row, plus 2dp of padding on every
                            // side.
                            androidx.compose.ui.Modifier weighted = RowScope.weight(rowScope, chipCompanion, 1.0F, false, 2, null);
                            float chipPadding = 2;
                            androidx.compose.ui.Modifier chipModifier = androidx.compose.foundation.layout.PaddingKt.padding(weighted, unit.Dp.constructorImpl(chipPadding));
                            material.FilterChipDefaults chipDefaults = material.FilterChipDefaults.INSTANCE;
                            unit.Dp elevationDp = unit.Dp.boxImpl(unit.Dp.constructorImpl(chipPadding));
                            elevationDp.unboxImpl();
                            // Selected chips get 2dp of elevation and unselected ones 0dp, so only
                            // the chosen type's chip sits raised.
                            if (!selected) {
                                elevationDp = null;
                            }
                            float chipElevation = elevationDp != null ? elevationDp.unboxImpl() : unit.Dp.constructorImpl(0);
                            int chipStable = material.FilterChipDefaults.$stable;
                            SelectableChipElevation chipElevationSpec = chipDefaults.d(chipElevation, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, composer3, chipStable << 18, 62);
                            MaterialTheme chipTheme = MaterialTheme.INSTANCE;
                            int chipThemeStable = MaterialTheme.$stable;
                            // The chip shape is the theme shape copied with 7dp corners.
                            shape.CornerBasedShape chipShape = chipTheme.getShapes(composer3, chipThemeStable).b().copy(shape.CornerSizeKt.CornerSize(unit.Dp.constructorImpl(7)));
                            long chipContainerColor = Color.Companion.e();
                            long chipSelectedColor = chipTheme.getColorScheme(composer3, chipThemeStable).C();
                            material.SelectableChipColors chipColors = chipDefaults.c(chipContainerColor, chipTheme.getColorScheme(composer3, chipThemeStable).v(), 0L, 0L, 0L, 0L, 0L, chipSelectedColor, 0L, chipTheme.getColorScheme(composer3, chipThemeStable).s(),
                                    0L, 0L, composer3, 6, chipStable << 6, 3452);
                            View chipView = view;
                            ColorType chipType = type;
                            // The click handler captures this iteration's view and type, so
                            // tapping a chip stores exactly that chip's entry.
                            Function0 onChipClick = () -> onColorTypeSelected(chipView, chipType);
                            // The label content is a ModeLabel for this type, drawn with the chip
                            // row's RowScope.
                            composable.ComposableLambda chipLabel = composable.ComposableLambdaKt.rememberComposableLambda(-1555290105, true, new ModeLabel(rowScope, chipType), composer3, 54);
                            view = chipView;
                            material.ChipKt.b(selected, onChipClick, chipLabel, chipModifier, false, null, null, chipShape, chipColors, chipElevationSpec, null, null, composer3, 384, 6,
                                    2160);
                            // The divider decision runs in its own replace group so the slot table
                            // stays aligned whether or not a divider is emitted.
                            composer3.startReplaceGroup(897220138);
                            // With entries A, B, C, D and B selected: after A there is no divider
                            // because B is next, after B none because B is selected, after C one
                            // divider, and after D none because it is last.
                            if (index < CollectionsKt.getLastIndex(ColorType.getEntries())) {
                                ColorType currentType = ColorPickerDialogKt.accessColorType(selectedTypeState);
                                List entries = ColorType.getEntries();
                                // index must advance before entries.get(index) so that call reads
                                // the next chip's type; the else branch advances it too.
                                index = nextIndex;
                                if (currentType != entries.get(index) && !selected) {
                                    // Dividers use the row's theme color at 30% alpha, with 10dp
                                    // of padding above and below.
                                    long dividerColor = Color.copy(chipTheme.getColorScheme(composer3, chipThemeStable).p(), 0.3F, 0.0F, 0.0F, 0.0F, 14, null);
                                    float dividerPadding = 10;
                                    material.DividerKt.a(androidx.compose.foundation.layout.PaddingKt.padding(chipCompanion, 0.0F, unit.Dp.constructorImpl(dividerPadding), 0.0F,
                                            unit.Dp.constructorImpl(dividerPadding), 5, null), 0.0F, dividerColor, composer3, 6, 2);
                                }
                            } else {
                                index = nextIndex;
                            }
                            composer3.endReplaceGroup();
                        }
                        // Closes the chips loop group, then the row and its box; the 8dp spacer
                        // and the following endNode finish the card.
                        composer3.endReplaceGroup();
                        composer3.endNode();
                        composer3.endNode();
                        androidx.compose.ui.Modifier.Companion bottomCompanion = androidx.compose.ui.Modifier.Companion;
                        SpacerKt.Spacer(androidx.compose.foundation.layout.SizeKt.height(bottomCompanion, unit.Dp.constructorImpl(padding8)), composer3, 6);
                        composer3.endNode();
                        layout.Arrangement bottomArrangement = layout.Arrangement.INSTANCE;
                        layout.Arrangement.HorizontalOrVertical editorArrangement = bottomArrangement.b();
                        // The editor column takes weight 1 in the sheet column, so it fills the
                        // height the card and button row leave inside the 480dp sheet, with 16dp
                        // below it.
                        androidx.compose.ui.Modifier editorModifier = androidx.compose.foundation.layout.PaddingKt.padding(ColumnScope.weight(columnScope,
                                androidx.compose.foundation.layout.SizeKt.fillMaxWidth(bottomCompanion, 0.0F, 1, null), 1.0F, false, 2, null),
                                0.0F, 0.0F, 0.0F, unit.Dp.constructorImpl(padding16), 7, null);
                        ui.Alignment.Companion bottomAlignment = ui.Alignment.Companion;
                        MeasurePolicy editorPolicy = layout.ColumnKt.columnMeasurePolicy(editorArrangement, bottomAlignment.j(), composer3, 6);
                        int editorKeyHash = runtime.ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                        CompositionLocalMap editorLocals = composer3.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier editorMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer3, editorModifier);
                        node.ComposeUiNode.Companion bottomNode = node.ComposeUiNode.Companion;
                        Function0 editorFactory = bottomNode.getConstructor();
                        if (!(composer3.getApplier() instanceof Applier)) {
                            runtime.ComposablesKt.invalidApplier();
                        }
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(editorFactory);
                        } else {
                            composer3.useNode();
                        }
                        Composer editorUpdater = Updater.constructorImpl(composer3);
                        Updater.setImpl(editorUpdater, editorPolicy, bottomNode.getSetMeasurePolicy());
                        Updater.setImpl(editorUpdater, editorLocals, bottomNode.getSetResolvedCompositionLocals());
                        Function2 editorSetKeyHash = bottomNode.getSetCompositeKeyHash();
                        if (editorUpdater.getInserting() || !Intrinsics.areEqual(editorUpdater.rememberedValue(), editorKeyHash)) {
                            editorUpdater.updateRememberedValue(editorKeyHash);
                            editorUpdater.apply(editorKeyHash, editorSetKeyHash);
                        }
                        Updater.setImpl(editorUpdater, editorMaterialized, bottomNode.getSetModifier());
                        layout.ColumnScopeInstance editorScope = layout.ColumnScopeInstance.INSTANCE;
                        // Editor for the selected color type
                        ColorType selectedType = ColorPickerDialogKt.accessColorType(selectedTypeState);
                        // Each case opens a replace group with its own key, so switching type
                        // discards the previous editor's slots. The shared endReplaceGroup after
                        // the switch closes whichever group was opened.
                        switch (selectedType) {
                            case HSV:
                                composer3.startReplaceGroup(1050266953);
                                // Every editor receives the shared MutableState itself. Its writes
                                // update the field background, the contrast colors, the name
                                // lookup and the value the done button sends.
                                editors.HsvEditorKt.HsvEditor(androidx.compose.foundation.layout.PaddingKt.padding(bottomCompanion, unit.Dp.constructorImpl(padding16)), (MutableState) pickedColor.element,
                                        composer3, 6, 0);
                                break;
                            case RGB:
                                composer3.startReplaceGroup(1050422697);
                                editors.RgbEditorKt.RgbEditor(androidx.compose.foundation.layout.PaddingKt.padding(bottomCompanion, unit.Dp.constructorImpl(padding16)), (MutableState) pickedColor.element,
                                        composer3, 6, 0);
                                break;
                            case HSL:
                                composer3.startReplaceGroup(1050578441);
                                editors.HslEditorKt.HslEditor(androidx.compose.foundation.layout.PaddingKt.padding(bottomCompanion, unit.Dp.constructorImpl(padding16)), (MutableState) pickedColor.element,
                                        composer3, 6, 0);
                                break;
                            case TEXT:
                                composer3.startReplaceGroup(1050735177);
                                editors.TextEditorKt.TextEditor(androidx.compose.foundation.layout.PaddingKt.padding(bottomCompanion, unit.Dp.constructorImpl(padding16)), (MutableState) pickedColor.element,
                                        composer3, 6, 0);
                                break;
                            // A type with no editor closes its group first and then throws
                            // NoWhenBranchMatchedException, so no group is left open.
                            default:
                                composer3.startReplaceGroup(2112087943);
                                composer3.endReplaceGroup();
                                throw new NoWhenBranchMatchedException();
                        }
                        composer3.endReplaceGroup();
                        Unit editorDone = Unit.INSTANCE;
                        // Closes the editor column; the button row is opened next as a sibling
                        // inside the sheet column.
                        composer3.endNode();
                        ui.Alignment.Vertical buttonsAlignment = bottomAlignment.a();
                        layout.Arrangement.Horizontal buttonsArrangement = bottomArrangement.c();
                        float buttonsTop = unit.Dp.constructorImpl(0);
                        float buttonsBottom = unit.Dp.constructorImpl(padding16);
                        // The button row is full width, with 16dp at the end and bottom and none
                        // at the top.
                        androidx.compose.ui.Modifier buttonsModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.foundation.layout.PaddingKt.padding(bottomCompanion,
                                0.0F, buttonsTop, unit.Dp.constructorImpl(padding16), buttonsBottom, 1, null), 0.0F, 1, null);
                        MeasurePolicy buttonsPolicy = layout.RowKt.rowMeasurePolicy(buttonsArrangement, buttonsAlignment, composer3, 54);
                        int buttonsKeyHash = runtime.ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                        CompositionLocalMap buttonsLocals = composer3.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier buttonsMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer3, buttonsModifier);
                        Function0 buttonsFactory = bottomNode.getConstructor();
                        if (!(composer3.getApplier() instanceof Applier)) {
                            runtime.ComposablesKt.invalidApplier();
                        }
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(buttonsFactory);
                        } else {
                            composer3.useNode();
                        }
                        Composer buttonsUpdater = Updater.constructorImpl(composer3);
                        Updater.setImpl(buttonsUpdater, buttonsPolicy, bottomNode.getSetMeasurePolicy());
                        Updater.setImpl(buttonsUpdater, buttonsLocals, bottomNode.getSetResolvedCompositionLocals());
                        Function2 buttonsSetKeyHash = bottomNode.getSetCompositeKeyHash();
                        if (buttonsUpdater.getInserting() || !Intrinsics.areEqual(buttonsUpdater.rememberedValue(), buttonsKeyHash)) {
                            buttonsUpdater.updateRememberedValue(buttonsKeyHash);
                            buttonsUpdater.apply(buttonsKeyHash, buttonsSetKeyHash);
                        }
                        Updater.setImpl(buttonsUpdater, buttonsMaterialized, bottomNode.getSetModifier());
                        RowScopeInstance buttonsScope = RowScopeInstance.INSTANCE;
                        composer3.startReplaceGroup(2112120266);
                        Function0 onDismissAction = onDismiss;
                        // The cancel handler is rebuilt only when the composer reports that
                        // onDismissRequest changed; otherwise DialogButton keeps the same lambda
                        // across recompositions.
                        boolean dismissChanged = composer3.changed(onDismissAction);
                        Object rememberedDismiss = composer3.rememberedValue();
                        if (dismissChanged || rememberedDismiss == Composer.Companion.getEmpty()) {
                            rememberedDismiss = (Function0) () -> dismiss(onDismissAction);
                            composer3.updateRememberedValue(rememberedDismiss);
                        }
                        Function0 onCancel = (Function0) rememberedDismiss;
                        composer3.endReplaceGroup();
                        // The cancel button only dismisses and passes nothing to onDone.
                        dialog.DialogKt.DialogButton(cancelText, null, onCancel, composer3, 0, 2);
                        ObjectRef confirmColor = pickedColor;
                        // The done handler is created fresh on each composition and captures the
                        // same holder and text state, so it reads their values at tap time.
                        dialog.DialogKt.DialogButton(doneText, null, () -> confirm(onDoneConfirm, confirmColor, onDismissAction, confirmText), composer3, 0, 2);
                        // These close the button row and then the 480dp sheet column, matching the
                        // first startReusableNode in this body.
                        composer3.endNode();
                        composer3.endNode();
                    }
                }

                // Unpacks the bottom-sheet scope, composer and flags that the composable lambda
                // passes in, and runs Content.
                @Override
                public Object invoke(Object receiver, Object composerArg, Object changedArg) {
                    Content((Z.c_2) receiver, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, composer2, 54), composer2, dirty2 >> 15 & 0xe | 0x30);
        }
        // endRestartGroup returns a scope only when this composition can be restarted. The lambda
        // then lets the runtime re-run the dialog with the original arguments.
        ScopeUpdateScope updateScope = composer2.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((restartComposer, force) -> restartCallback(title, color, cancelString, doneString, onDone, onDismissRequest, changed, (Composer) restartComposer, (Integer) force));
        }
    }

    /**
     * Reads the collected editor type; accessColorType exposes it to the inner content class.
     */
    private static final ColorType colorType(State state) {
        return (ColorType) state.getValue();
    }

    /**
     * Re-runs the dialog from its restart scope. changed | 1 sets the lowest flag bit before
     * updateChangedFlags adjusts the rest; for example, changed 0 becomes 1 before adjustment.
     */
    private static final Unit restart(String title, ColorValue color, String cancelString, String doneString, Function2 onDone,
            Function0 onDismissRequest, int changed, Composer composer, int force) {
        ColorPickerDialog(title, color, cancelString, doneString, onDone, onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    public static final ColorType accessColorType(State state) {
        return colorType(state);
    }
}
