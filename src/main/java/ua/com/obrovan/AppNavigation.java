/*
 * Builds the app's main screen: a shadowed header holding a title, a settings button and one tab
 * per Screen entry, stacked in a full-size Column above a NavHost that fills the rest. The
 * selected screen lives in ComposeSettings.DebugSetting. AppNavHost turns that setting's flow into
 * routeState, which picks each tab's icon and colors and the NavHost start route. navigateTo
 * writes a tapped screen back to the same setting before moving the controller. registerRoutes
 * declares what the NavHost can show, and after each pass renderAppNavHost is registered so
 * recomposition reruns AppNavHost with the same arguments.
 */
package ua.com.obrovan;

import androidx.compose.ui.draw.ShadowKt;

import kotlin.Unit;

import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.LifecycleOwner;

import app.colorpicker.AutoSizeTextKt;
import prefs.FeedbackType;
import prefs.Prefs;
import screens.Screen;
import app.prefs2.RouteComposables;

import androidx.compose.ui.layout.MeasurePolicy;

import p0.B_2;
import p0.p0_2;
import p0.z_2;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import androidx.navigation.compose.NavGraphBuilderKt;
import androidx.navigation.compose.NavHostKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Has no fields or instance methods, so it only holds the static composables and the callbacks
 * they pass around.
 */
public abstract class AppNavigation {

    /**
     * Reads the screen held by routeState. AppNavHost calls it several times per tab (icon,
     * background, icon tint) and once for the NavHost start route, so all of these follow the same
     * state object.
     */
    private static final Screen currentRoute(State state) {
        return (Screen) state.getValue();
    }

    /**
     * Click handler for the header button. It sets the caller's flag to true, and a repeat tap
     * leaves it true, then plays button feedback on the captured view. Reacting to the flag is
     * left to whoever owns stateSettings.
     */
    private static final Unit markSettingsOpened(MutableState mutableState, View view) {
        mutableState.setValue(Boolean.TRUE);
        Prefs.performFeedback(view, FeedbackType.BUTTON);
        return Unit.a;
    }

    /**
     * Tab click handler. When the controller reports no current destination, the value compared is
     * null, so the tap goes through whenever the screen has a non-null route. Tapping the tab that
     * is already shown gives no feedback, stores nothing and does not navigate.
     */
    private static final Unit navigateTo(NavHostController navController, Screen screen, View view) {
        NavDestination destination = navController.B();
        // Only navigate when the tapped screen is not already shown
        if (!Intrinsics.b(destination != null ? destination.M() : null, screen.getRoute())) {
            Prefs.performFeedback(view, FeedbackType.BUTTON);
            // Stores the tapped screen in the same setting whose flow feeds routeState in
            // AppNavHost. That state decides the highlighted tab and the start route, so it is
            // written before the navigation call.
            ComposeSettings.DebugSetting.instance.setValue(screen);
            NavController.P(navController, screen.getRoute(), null, null, 6, null);
        }
        return Unit.a;
    }

    /**
     * Each of these providers only checks its scope for null and returns a fixed value. Route
     * changes therefore get the same transition whatever the source and target destinations are.
     */
    private static final EnterTransition enterTransition(AnimatedContentTransitionScope scope) {
        Intrinsics.g(scope, "$this$NavHost");
        return EnterTransition.a.a();
    }

    private static final ExitTransition exitTransition(AnimatedContentTransitionScope scope) {
        Intrinsics.g(scope, "$this$NavHost");
        return ExitTransition.a.a();
    }

    /**
     * Returns exactly what enterTransition returns, so returning to a screen with back looks the
     * same as opening it forward.
     */
    private static final EnterTransition popEnterTransition(AnimatedContentTransitionScope scope) {
        Intrinsics.g(scope, "$this$NavHost");
        return EnterTransition.a.a();
    }

    /**
     * Declares four destinations on the NavHost builder. The camera route renders
     * CameraRouteContent, bound to the lifecycle owner read in AppNavHost. The image route uses
     * RouteComposables' loading content, and the pallets route uses its settings content. Any
     * screen that routeState can hold must have its route registered here, because that route
     * becomes the NavHost start destination.
     */
    private static final Unit registerRoutes(LifecycleOwner lifecycleOwner, NavGraphBuilder builder) {
        Intrinsics.g(builder, "$this$NavHost");
        NavGraphBuilderKt.b(builder, Screen.CAMERA.getRoute(), null, null, null, null, null, null, ComposableLambdaKt.c(700419859, true, new CameraRouteContent(lifecycleOwner)), 126, null);
        NavGraphBuilderKt.b(builder, Screen.IMAGE.getRoute(), null, null, null, null, null, null, RouteComposables.INSTANCE.getLoadingRoute(), 126, null);
        // Literal route pattern whose {uri} segment is a navigation argument placeholder, so the
        // detail content is reached through a route that fills that slot with a value.
        NavGraphBuilderKt.b(builder, "screen_image/{uri}", null, null, null, null, null, null, RouteComposables.INSTANCE.getDetailRoute(), 126, null);
        NavGraphBuilderKt.b(builder, Screen.PALLETS.getRoute(), null, null, null, null, null, null, RouteComposables.INSTANCE.getSettingsRoute(), 126, null);
        return Unit.a;
    }

    /**
     * Restart entry used by recomposition. It reruns AppNavHost with the captured stateSettings
     * and controller, passing the original changed flags through RecomposeScopeImplKt; the
     * trailing int is not used.
     */
    private static final Unit renderAppNavHost(MutableState mutableState, NavHostController navController, int i, Composer composer, int i2) {
        AppNavHost(mutableState, navController, composer, RecomposeScopeImplKt.a(i | 1));
        return Unit.a;
    }

    /**
     * Composes the whole layout; stateSettings and navController are checked for null on entry.
     * The nesting is an outer full-size Column, then a Box carrying the header styling, then an
     * inner Column with the title row and the tab row, and finally the NavHost as the outer
     * Column's second child.
     */
    public static final void AppNavHost(final MutableState stateSettings, final NavHostController navController, Composer composer, final int changed) {
        Intrinsics.g(stateSettings, "stateSettings");
        Intrinsics.g(navController, "navController");
        Composer composer2 = composer.p(-117775385);
        // The view is captured by both click handlers for feedback, and the lifecycle owner is
        // handed to the camera route through registerRoutes.
        View localView = (View) composer2.T(AndroidCompositionLocals_androidKt.k());
        LifecycleOwner lifecycleOwner = (LifecycleOwner) composer2.T(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
        ComposeSettings.DebugSetting debugSetting = ComposeSettings.DebugSetting.instance;
        // routeState follows DebugSetting's flow, seeded with its initial value, and is the only
        // source used below for selection and the start route.
        State routeState = SnapshotStateKt.a(debugSetting.getFlow(), debugSetting.getInitialValue(), null, composer2, 8, 2);
        Modifier.Companion modifierBuilder = Modifier.a_5;
        Modifier fillMaxModifier = SizeKt.f(modifierBuilder, 0.0F, 1, null);
        Arrangement arrangement = Arrangement.a;
        Arrangement.Vertical verticalArrangement = arrangement.g();
        Alignment.Companion alignments = Alignment.a;
        MeasurePolicy columnMeasure = ColumnKt.a(verticalArrangement, alignments.j(), composer2, 0);
        int density = ComposablesKt.a(composer2, 0);
        CompositionLocalMap provideCompositionLocals = composer2.C();
        Modifier detailedNavModifier = ComposedModifierKt.f(composer2, fillMaxModifier);
        ComposeUiNode.Companion interactionState = ComposeUiNode.o;
        Function0 navContent = interactionState.a();
        // Every layout node block below repeats the same sequence. After the node is started,
        // Updater writes the MeasurePolicy, the CompositionLocalMap, the key value and the
        // Modifier, in that order.
        if (!(composer2.t() instanceof Applier)) {
            ComposablesKt.c();
        }
        composer2.r();
        if (composer2.l()) {
            composer2.R(navContent);
        } else {
            composer2.E();
        }
        Composer navMainComposer = Updater.a(composer2);
        Updater.b(navMainComposer, columnMeasure, interactionState.e());
        Updater.b(navMainComposer, provideCompositionLocals, interactionState.g());
        Function2 setCompositeKeyHash = interactionState.b();
        // The key value is written only for a new node or when the stored value differs from the
        // one in density, so an unchanged node is not rewritten on every pass.
        if (navMainComposer.l() || !Intrinsics.b(navMainComposer.f(), Integer.valueOf(density))) {
            navMainComposer.G(Integer.valueOf(density));
            navMainComposer.S(Integer.valueOf(density), setCompositeKeyHash);
        }
        Updater.b(navMainComposer, detailedNavModifier, interactionState.f());
        ColumnScopeInstance contentColumnScope = ColumnScopeInstance.a;
        // Header container: full width, a shadow of 5 and zIndex 1. Because the NavHost sibling
        // below uses zIndex 0, the shadow is drawn over the NavHost content rather than hidden
        // under it.
        Modifier fullWidthBackground = ZIndexModifierKt.a(ShadowKt.b(SizeKt.w(SizeKt.h(modifierBuilder, 0.0F, 1, null), null, false, 3, null),
                Dp.q(5), null, false, 0L, 0L, 30, null), 1.0F);
        B_2 materialThemeExtension = B_2.a;
        int themeIndex = B_2.b;
        // The background is applied before the window-inset padding. The theme color therefore
        // covers the inset area too, while the header content is pushed inward.
        Modifier navigationRow = WindowInsetsPaddingKt.b(BackgroundKt.d(fullWidthBackground, materialThemeExtension.a(composer2, themeIndex).K(), null, 2, null),
                WindowInsets_androidKt.e(WindowInsets.a, composer2, 8));
        MeasurePolicy rowMeasure = BoxKt.h(alignments.n(), false);
        int density2 = ComposablesKt.a(composer2, 0);
        CompositionLocalMap localMap = composer2.C();
        Modifier rowModifier = ComposedModifierKt.f(composer2, navigationRow);
        Function0 rowContent = interactionState.a();
        if (!(composer2.t() instanceof Applier)) {
            ComposablesKt.c();
        }
        composer2.r();
        if (composer2.l()) {
            composer2.R(rowContent);
        } else {
            composer2.E();
        }
        Composer rowComposer = Updater.a(composer2);
        Updater.b(rowComposer, rowMeasure, interactionState.e());
        Updater.b(rowComposer, localMap, interactionState.g());
        Function2 setCompositeKeyHash2 = interactionState.b();
        if (rowComposer.l() || !Intrinsics.b(rowComposer.f(), Integer.valueOf(density2))) {
            rowComposer.G(Integer.valueOf(density2));
            rowComposer.S(Integer.valueOf(density2), setCompositeKeyHash2);
        }
        Updater.b(rowComposer, rowModifier, interactionState.f());
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        MeasurePolicy innerColumnMeasure = ColumnKt.a(arrangement.g(), alignments.j(), composer2, 0);
        int density3 = ComposablesKt.a(composer2, 0);
        CompositionLocalMap innerColumnLocals = composer2.C();
        Modifier innerColumnModifier = ComposedModifierKt.f(composer2, modifierBuilder);
        Function0 innerColumnContent = interactionState.a();
        if (!(composer2.t() instanceof Applier)) {
            ComposablesKt.c();
        }
        composer2.r();
        if (composer2.l()) {
            composer2.R(innerColumnContent);
        } else {
            composer2.E();
        }
        Composer innerColumnComposer = Updater.a(composer2);
        Updater.b(innerColumnComposer, innerColumnMeasure, interactionState.e());
        Updater.b(innerColumnComposer, innerColumnLocals, interactionState.g());
        Function2 setCompositeKeyHash3 = interactionState.b();
        if (innerColumnComposer.l() || !Intrinsics.b(innerColumnComposer.f(), Integer.valueOf(density3))) {
            innerColumnComposer.G(Integer.valueOf(density3));
            innerColumnComposer.S(Integer.valueOf(density3), setCompositeKeyHash3);
        }
        Updater.b(innerColumnComposer, innerColumnModifier, interactionState.f());
        Alignment.Vertical headerAlignment = alignments.i();
        // Spacing reused below: 16 for outer padding, and 8 for the header's top and end and for
        // the tabs' vertical padding.
        float largePadding = 16;
        float startPadding = Dp.q(largePadding);
        float smallPadding = 8;
        float topPadding = Dp.q(smallPadding);
        float endPadding = Dp.q(smallPadding);
        // Title row padding: start 16, top 8, end 8, bottom 0.
        Modifier headerModifier = PaddingKt.m(modifierBuilder, startPadding, topPadding, endPadding, 0.0F, 8, null);
        MeasurePolicy headerMeasure = RowKt.b(arrangement.f(), headerAlignment, composer2, 48);
        int density4 = ComposablesKt.a(composer2, 0);
        CompositionLocalMap localDensity = composer2.C();
        Modifier contentModifier = ComposedModifierKt.f(composer2, headerModifier);
        Function0 rowComposerContent = interactionState.a();
        if (!(composer2.t() instanceof Applier)) {
            ComposablesKt.c();
        }
        composer2.r();
        if (composer2.l()) {
            composer2.R(rowComposerContent);
        } else {
            composer2.E();
        }
        Composer navHostRowComposer = Updater.a(composer2);
        Updater.b(navHostRowComposer, headerMeasure, interactionState.e());
        Updater.b(navHostRowComposer, localDensity, interactionState.g());
        Function2 setCompositeKeyHash4 = interactionState.b();
        if (navHostRowComposer.l() || !Intrinsics.b(navHostRowComposer.f(), Integer.valueOf(density4))) {
            navHostRowComposer.G(Integer.valueOf(density4));
            navHostRowComposer.S(Integer.valueOf(density4), setCompositeKeyHash4);
        }
        Updater.b(navHostRowComposer, contentModifier, interactionState.f());
        RowScopeInstance rowScope = RowScopeInstance.a;
        // Title from a string resource, drawn with FontWeight 700 in a theme color; 32 passed
        // through TextUnitKt sets its size.
        String title = StringResources_androidKt.b(2131755036, composer2, 6);
        long titleSize = TextUnitKt.f(32);
        FontWeight FontWeight1 = new FontWeight(700);
        long titleColor = materialThemeExtension.a(composer2, themeIndex).w();
        p0_2.b(title, RowScope.b(rowScope, modifierBuilder, 1.0F, false, 2, null), titleColor, titleSize, null, FontWeight1, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131024);
        // The header button's click runs markSettingsOpened with the caller's state and the
        // captured view; its content comes from RouteComposables.
        p0.y_2.b(() -> markSettingsOpened(stateSettings, localView), null, false, null, null, RouteComposables.INSTANCE.getPlaceholderContent(), composer2, 196608, 30);
        composer2.N();
        Alignment.Vertical navigationAlignment = alignments.i();
        // Tab row padding: 16 on the first three sides and 24 on the last.
        Modifier headerContainerModifier = PaddingKt.l(SizeKt.w(modifierBuilder, null, false, 3, null),
                Dp.q(largePadding), Dp.q(largePadding), Dp.q(largePadding), Dp.q(24));
        MeasurePolicy tabMeasure = RowKt.b(arrangement.f(), navigationAlignment, composer2, 48);
        int density5 = ComposablesKt.a(composer2, 0);
        CompositionLocalMap tabLocals = composer2.C();
        Modifier tabModifier = ComposedModifierKt.f(composer2, headerContainerModifier);
        Function0 tabContent = interactionState.a();
        if (!(composer2.t() instanceof Applier)) {
            ComposablesKt.c();
        }
        composer2.r();
        if (composer2.l()) {
            composer2.R(tabContent);
        } else {
            composer2.E();
        }
        Composer tabComposer = Updater.a(composer2);
        Updater.b(tabComposer, tabMeasure, interactionState.e());
        Updater.b(tabComposer, tabLocals, interactionState.g());
        Function2 setCompositeKeyHash5 = interactionState.b();
        if (tabComposer.l() || !Intrinsics.b(tabComposer.f(), Integer.valueOf(density5))) {
            tabComposer.G(Integer.valueOf(density5));
            tabComposer.S(Integer.valueOf(density5), setCompositeKeyHash5);
        }
        Updater.b(tabComposer, tabModifier, interactionState.f());
        composer2.Q(-1840926168);
        // One tab per screen; the current one gets the selected icon and colors
        for (Screen currentScreen : (Iterable<Screen>) Screen.getEntries()) {
            composer2.Q(690022289);
            // Each tab keeps its own MutableInteractionSource in the composer slot, created only
            // on the first pass, so the same source is handed to the clickable modifier on later
            // recompositions.
            Object rememberedValue = composer2.f();
            if (rememberedValue == Composer.a.a()) {
                rememberedValue = InteractionSourceKt.a();
                composer2.G(rememberedValue);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) rememberedValue;
            composer2.F();
            Modifier.Companion itemCompanion = Modifier.a_5;
            Modifier itemModifier = RowScope.b(rowScope, SizeKt.w(itemCompanion, null, false, 3, null), 1.0F, false, 2, null);
            float itemPadding = 4;
            // Padding of 4 on the sides and 8 above and below is applied before the click
            // modifier, so the clickable area is the inner region inside that padding. Each lambda
            // captures its own loop screen, so a tab always navigates to the screen it shows.
            Modifier clickableItem = ClickableKt.b(PaddingKt.l(itemModifier,
                    Dp.q(itemPadding), Dp.q(smallPadding), Dp.q(itemPadding), Dp.q(smallPadding)), interactionSource, null, false, null, null,
                    () -> navigateTo(navController, currentScreen, localView), 28, null);
            Alignment.Companion itemAlignments = Alignment.a;
            MeasurePolicy itemMeasure = BoxKt.h(itemAlignments.n(), false);
            int density6 = ComposablesKt.a(composer2, 0);
            CompositionLocalMap localDensity2 = composer2.C();
            Modifier itemRowModifier = ComposedModifierKt.f(composer2, clickableItem);
            ComposeUiNode.Companion itemNode = ComposeUiNode.o;
            Function0 itemRowComposerContent = itemNode.a();
            if (!(composer2.t() instanceof Applier)) {
                ComposablesKt.c();
            }
            composer2.r();
            if (composer2.l()) {
                composer2.R(itemRowComposerContent);
            } else {
                composer2.E();
            }
            Composer navHostRowComposer2 = Updater.a(composer2);
            Updater.b(navHostRowComposer2, itemMeasure, itemNode.e());
            Updater.b(navHostRowComposer2, localDensity2, itemNode.g());
            Function2 setCompositeKeyHash6 = itemNode.b();
            if (navHostRowComposer2.l() || !Intrinsics.b(navHostRowComposer2.f(), Integer.valueOf(density6))) {
                navHostRowComposer2.G(Integer.valueOf(density6));
                navHostRowComposer2.S(Integer.valueOf(density6), setCompositeKeyHash6);
            }
            Updater.b(navHostRowComposer2, itemRowModifier, itemNode.f());
            BoxScopeInstance itemBoxScope = BoxScopeInstance.a;
            Alignment.Horizontal horizontalAlignment = itemAlignments.g();
            Modifier itemColumnModifier = SizeKt.h(SizeKt.w(itemCompanion, null, false, 3, null), 0.0F, 1, null);
            MeasurePolicy itemColumnMeasure = ColumnKt.a(Arrangement.a.g(), horizontalAlignment, composer2, 48);
            int density7 = ComposablesKt.a(composer2, 0);
            CompositionLocalMap itemColumnLocals = composer2.C();
            Modifier itemColumnContentModifier = ComposedModifierKt.f(composer2, itemColumnModifier);
            Function0 itemColumnContent = itemNode.a();
            if (!(composer2.t() instanceof Applier)) {
                ComposablesKt.c();
            }
            composer2.r();
            if (composer2.l()) {
                composer2.R(itemColumnContent);
            } else {
                composer2.E();
            }
            Composer itemColumnComposer = Updater.a(composer2);
            Updater.b(itemColumnComposer, itemColumnMeasure, itemNode.e());
            Updater.b(itemColumnComposer, itemColumnLocals, itemNode.g());
            Function2 setCompositeKeyHash7 = itemNode.b();
            if (itemColumnComposer.l() || !Intrinsics.b(itemColumnComposer.f(), Integer.valueOf(density7))) {
                itemColumnComposer.G(Integer.valueOf(density7));
                itemColumnComposer.S(Integer.valueOf(density7), setCompositeKeyHash7);
            }
            Updater.b(itemColumnComposer, itemColumnContentModifier, itemNode.f());
            ColumnScopeInstance itemColumnScope = ColumnScopeInstance.a;
            int iconRes;
            // Worked example: when routeState holds CAMERA, the CAMERA tab takes getSelectedIcon
            // and the selected branch of each color check. Every other tab takes getIcon and the
            // other branches.
            if (currentRoute(routeState) == currentScreen) {
                composer2.Q(-1562888851);
                iconRes = currentScreen.getSelectedIcon();
            } else {
                composer2.Q(-1562774585);
                iconRes = currentScreen.getIcon();
            }
            Painter painter = PainterResources_androidKt.c(iconRes, composer2, 0);
            composer2.F();
            composer2.Q(-1712973350);
            // Despite its name, this value is the background color drawn behind the icon, not the
            // icon's tint.
            long iconTint2 = currentRoute(routeState) == currentScreen ? B_2.a.a(composer2, B_2.b).C() : Color.b.e();
            composer2.F();
            long labelColor;
            if (currentRoute(routeState) == currentScreen) {
                composer2.Q(-1562252049);
                labelColor = B_2.a.a(composer2, B_2.b).s();
            } else {
                composer2.Q(-1562139953);
                labelColor = B_2.a.a(composer2, B_2.b).w();
            }
            composer2.F();
            // The icon gets the two size values 38 and 114, the background above in a 20-corner
            // rounded shape, and then 6 of inner padding. labelColor is passed as the icon's color
            // and changes with selection.
            z_2.a(painter, null,
                    PaddingKt.i(BackgroundKt.c(SizeKt.s(SizeKt.i(itemCompanion,
                    Dp.q(38)), Dp.q(114)), iconTint2, RoundedCornerShapeKt.c(Dp.q(20))), Dp.q(6)), labelColor, composer2, 56, 0);
            // Only the top offset of 3 is set, which separates the label from the icon box.
            Modifier labelModifier = SizeKt.w(PaddingKt.m(SizeKt.h(itemCompanion, 0.0F, 1, null),
                    0.0F, Dp.q(3), 0.0F, 0.0F, 13, null), null, false, 3, null);
            int horizontalArrangement = TextAlign.b.a();
            long labelColor2 = B_2.a.a(composer2, B_2.b).w();
            // Unlike the icon, the label color comes from one theme value whether or not the tab
            // is selected. The text uses the screen's title resource, FontWeight 550 and a size
            // value of 15 passed to AutoSizeText.
            AutoSizeTextKt.AutoSizeText(StringResources_androidKt.b(currentScreen.getTitle(), composer2, 0), labelModifier, 0.0F, TextUnitKt.f(15), labelColor2, null, new FontWeight(550), null, 0L, null,
                    TextAlign.h(horizontalArrangement), null, 0L, 0, null, null, composer2, 1575984, 0, 64420);
            composer2.N();
            composer2.N();
        }
        composer2.F();
        composer2.N();
        composer2.N();
        composer2.N();
        // The NavHost fills the space left below the header and sits at zIndex 0, under the
        // header's shadow.
        Modifier navHostModifier = ZIndexModifierKt.a(SizeKt.f(Modifier.a_5, 0.0F, 1, null), 0.0F);
        // Worked example: if routeState holds PALLETS, the NavHost starts at that screen's route,
        // which registerRoutes maps to the settings content.
        String navHostRoute = currentRoute(routeState).getRoute();
        composer2.Q(-772999966);
        // Each transition provider is stored in the composer on the first pass and reused
        // afterwards, so NavHost receives the same function instances on every recomposition.
        Object enterTransitionProvider = composer2.f();
        Composer.Companion composer3 = Composer.a;
        if (enterTransitionProvider == composer3.a()) {
            enterTransitionProvider = (Function1) scope -> enterTransition((AnimatedContentTransitionScope) scope);
            composer2.G(enterTransitionProvider);
        }
        Function1 enterTransitionProvider2 = (Function1) enterTransitionProvider;
        composer2.F();
        composer2.Q(-772994527);
        Object exitTransitionProvider = composer2.f();
        if (exitTransitionProvider == composer3.a()) {
            exitTransitionProvider = (Function1) scope -> exitTransition((AnimatedContentTransitionScope) scope);
            composer2.G(exitTransitionProvider);
        }
        Function1 exitTransitionProvider2 = (Function1) exitTransitionProvider;
        composer2.F();
        composer2.Q(-772997182);
        Object popEnterTransitionProvider = composer2.f();
        if (popEnterTransitionProvider == composer3.a()) {
            popEnterTransitionProvider = (Function1) scope -> popEnterTransition((AnimatedContentTransitionScope) scope);
            composer2.G(popEnterTransitionProvider);
        }
        Function1 popEnterTransitionProvider2 = (Function1) popEnterTransitionProvider;
        composer2.F();
        NavHostKt.a(navController, navHostRoute, navHostModifier, null, null, enterTransitionProvider2, exitTransitionProvider2, popEnterTransitionProvider2, null,
                builder -> registerRoutes(lifecycleOwner, (NavGraphBuilder) builder), composer2, 14352776, 280);
        composer2.N();
        // A recompose scope may be absent; when one exists, its restart callback re-enters through
        // renderAppNavHost.
        ScopeUpdateScope updateScope = composer2.w();
        if (updateScope != null) {
            updateScope.a((recomposer, force) -> renderAppNavHost(stateSettings, navController, changed, (Composer) recomposer, (Integer) force));
        }
    }
}
