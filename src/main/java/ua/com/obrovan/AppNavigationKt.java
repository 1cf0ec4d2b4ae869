/*
 * Lays out the app's main scaffold with Compose and wires its navigation. AppScaffold nests a
 * full-size column, a background box and a row. The row holds a side menu (logo, one entry per
 * Screen, settings button) and a content surface that hosts the navigation graph filled by
 * buildNavGraph. The current Screen comes from state built on ComposeSettings.DebugSetting's
 * screen flow; it picks both the highlighted entry and the nav host's start route. A menu tap
 * writes the chosen screen back to DebugSetting before handing its route to the controller. Public
 * static forwarders give the lambdas callable targets for the private bodies.
 */
package ua.com.obrovan;

import G0.l_2;

import K6.Unit;

import N0.x0_2;

import Z.Q_2;
import Z.T_2;
import Z.U_2;
import Z.V_2;
import Z.Z_2;
import Z.b0_2;
import Z.c0_2;
import Z.f0_2;
import Z.i_2;

import Z6.Intrinsics;

import android.view.View;

import androidx.compose.animation.h_2;
import androidx.compose.animation.j_2;
import androidx.compose.foundation.layout.p_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import d1.F_2;

import haptic.HapticType;
import haptic.Haptics;

import navigation.Screen;

import p0.B_2;
import p0.z_2;

import q2.n_2;
import q2.q_2;
import q2.s_2;

import r2.k_2;

import app.prefs2.SecondaryRouteComposables;

import t0.Composer;
import t0.E1_2;
import t0.M0_2;
import t0.MutableState;
import t0.ScopeUpdateScope;
import t0.SnapshotStateKt;
import t0.y_2;
import t0.z1_2;

public abstract class AppNavigationKt {
    /**
     * Each of these five public static methods only forwards to a private body below, giving the
     * lambdas built inside AppScaffold a callable target; changing a private signature means
     * changing its forwarder too.
     */
    public static Unit restartLambda(MutableState stateSettings, s_2 navController, int changed, Composer composer, int updatedChanged) {
        return AppScaffold$lambda$3(stateSettings, navController, changed, composer, updatedChanged);
    }

    public static Unit navGraphLambda(androidx.lifecycle.s_2 lifecycleOwner, q_2 builder) {
        return buildNavGraph(lifecycleOwner, builder);
    }

    public static h_2 enterTransitionLambda(androidx.compose.animation.d_2 scope) {
        return AppScaffold$lambda$7$lambda$6(scope);
    }

    public static j_2 exitTransitionLambda(androidx.compose.animation.d_2 scope) {
        return AppScaffold$lambda$5$lambda$4(scope);
    }

    public static h_2 popEnterTransitionLambda(androidx.compose.animation.d_2 scope) {
        return AppScaffold$lambda$11$lambda$10$lambda$9$lambda$8(scope);
    }

    /**
     * Emits the whole scaffold in one pass. Both arguments are null-checked first and fail with
     * their parameter name. This method writes stateSettings only through the settings button, and
     * only ever sets it to true. navController is shared by the menu clicks, the nav host and the
     * restart lambda. $parentChanged is not read in the body and only travels to the restart
     * lambda.
     */
    public static final void AppScaffold(final MutableState<Boolean> stateSettings, final s_2 navController, Composer parentComposition, final int $parentChanged) {
        Intrinsics.g(stateSettings, "stateSettings");
        Intrinsics.g(navController, "navController");
        Composer composer = parentComposition.p(1809899055);
        // The hosting View is used only for haptic feedback in the two click handlers; the
        // lifecycle owner ends up in the camera route's content through buildNavGraph.
        final View view = (View) composer.T(AndroidCompositionLocals_androidKt.k());
        final androidx.lifecycle.s_2 lifecycleOwner = (androidx.lifecycle.s_2) composer.T(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
        ComposeSettings.DebugSetting debugSetting = ComposeSettings.DebugSetting.instance;
        // Holds the current Screen, starting from DebugSetting's initial screen. It is read four
        // times per entry pass: three comparisons per menu entry, plus once more for the nav
        // host's start route.
        final z1_2 stateCollectAsStateWithLifecycle = SnapshotStateKt.a(debugSetting.getScreenFlow(), debugSetting.getInitialScreen(), null, composer, 8, 2);
        androidx.compose.ui.e_2.a_2 modifier = androidx.compose.ui.e_2.a_5;
        Z_2.a_2 insets = Z_2.a;
        androidx.compose.ui.e_2 rootModifier = p_2.f(c0_2.b(modifier, b0_2.e(f0_2.e(insets, composer, 8), f0_2.b(insets, composer, 8))), 0.0F, 1, null);
        Z.b_2 arrangement = Z.b_2.a;
        Z.b_2.m_2 columnArrangement = arrangement.g();
        G0.c_2.a_2 alignment = G0.c_2.a;
        F_2 columnPolicy = Z.g_2.a(columnArrangement, alignment.j(), composer, 0);
        int columnHash = t0.j_2.a(composer, 0);
        y_2 columnLocals = composer.C();
        androidx.compose.ui.e_2 columnModifier = androidx.compose.ui.c_2.f(composer, rootModifier);
        f1.g_2.a_2 node = f1.g_2.o;
        Y6.a_2 columnFactory = node.a();
        // Every layout node in this method is emitted with this same sequence: the applier check,
        // the r() call, the factory on the l() branch or E() otherwise, then policy, locals, hash
        // and modifier in that order. Each r() opened in this method is closed by exactly one N():
        // two per menu item at the end of the loop body, one after the settings button, and five
        // at the very end. Adding or removing a node therefore means adjusting those N() calls as
        // well.
        if (!(composer.t() instanceof t0.f_2)) {
            t0.j_2.c();
        }
        composer.r();
        if (composer.l()) {
            composer.R(columnFactory);
        } else {
            composer.E();
        }
        Composer columnUpdater = E1_2.a(composer);
        E1_2.b(columnUpdater, columnPolicy, node.e());
        E1_2.b(columnUpdater, columnLocals, node.g());
        Y6.p_2 columnSetHash = node.b();
        // The hash is written on the l() branch or when the stored value differs from columnHash;
        // with an unchanged hash on a later pass both writes are skipped.
        if (columnUpdater.l() || !Intrinsics.b(columnUpdater.f(), columnHash)) {
            columnUpdater.G(columnHash);
            columnUpdater.S(columnHash, columnSetHash);
        }
        E1_2.b(columnUpdater, columnModifier, node.f());
        Z.j_2 columnScope = Z.j_2.a;
        androidx.compose.ui.e_2 contentModifier = c0_2.b(l_2.a(p_2.w(p_2.h(modifier, 0.0F, 1, null), null, false, 3, null), 1.0F),
                f0_2.c(insets, composer, 8));
        B_2 theme = B_2.a;
        int themeKey = B_2.b;
        // The background takes the theme's K() color, the same one passed for the side menu's
        // background.
        androidx.compose.ui.e_2 backgroundModifier = androidx.compose.foundation.b_2.d(contentModifier, theme.a(composer, themeKey).K(), null, 2, null);
        F_2 boxPolicy = androidx.compose.foundation.layout.d_2.h(alignment.n(), false);
        int boxHash = t0.j_2.a(composer, 0);
        y_2 boxLocals = composer.C();
        androidx.compose.ui.e_2 boxModifier = androidx.compose.ui.c_2.f(composer, backgroundModifier);
        Y6.a_2 boxFactory = node.a();
        if (!(composer.t() instanceof t0.f_2)) {
            t0.j_2.c();
        }
        composer.r();
        if (composer.l()) {
            composer.R(boxFactory);
        } else {
            composer.E();
        }
        Composer boxUpdater = E1_2.a(composer);
        E1_2.b(boxUpdater, boxPolicy, node.e());
        E1_2.b(boxUpdater, boxLocals, node.g());
        Y6.p_2 boxSetHash = node.b();
        if (boxUpdater.l() || !Intrinsics.b(boxUpdater.f(), boxHash)) {
            boxUpdater.G(boxHash);
            boxUpdater.S(boxHash, boxSetHash);
        }
        E1_2.b(boxUpdater, boxModifier, node.f());
        androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
        F_2 rowPolicy = Q_2.b(arrangement.f(), alignment.k(), composer, 0);
        int rowHash = t0.j_2.a(composer, 0);
        y_2 rowLocals = composer.C();
        androidx.compose.ui.e_2 rowModifier = androidx.compose.ui.c_2.f(composer, modifier);
        Y6.a_2 rowFactory = node.a();
        // owner is the copy of lifecycleOwner that the nav graph builder lambda captures when the
        // nav host is emitted.
        androidx.lifecycle.s_2 owner = lifecycleOwner;
        if (!(composer.t() instanceof t0.f_2)) {
            t0.j_2.c();
        }
        composer.r();
        if (composer.l()) {
            composer.R(rowFactory);
        } else {
            composer.E();
        }
        Composer rowUpdater = E1_2.a(composer);
        E1_2.b(rowUpdater, rowPolicy, node.e());
        E1_2.b(rowUpdater, rowLocals, node.g());
        Y6.p_2 rowSetHash = node.b();
        if (rowUpdater.l() || !Intrinsics.b(rowUpdater.f(), rowHash)) {
            rowUpdater.G(rowHash);
            rowUpdater.S(rowHash, rowSetHash);
        }
        E1_2.b(rowUpdater, rowModifier, node.f());
        U_2 rowScope = U_2.a;
        // Side menu column with the logo and one entry per screen
        Z.b_2.f_2 menuArrangement = arrangement.n(y1.h_2.q(48));
        androidx.compose.ui.e_2 menuBackground = l_2.a(androidx.compose.foundation.b_2.d(p_2.s(p_2.d(modifier, 0.0F, 1, null),
                y1.h_2.q(86)), theme.a(composer, themeKey).K(), null, 2, null), 10.0F);
        // This one value of 8 sets all four menu paddings, the logo's start and end insets and the
        // inner padding of every menu icon, so changing it changes all three.
        float padding = 8;
        androidx.compose.ui.e_2 menuModifier = androidx.compose.foundation.layout.m_2.l(menuBackground, y1.h_2.q(padding), y1.h_2.q(padding),
                y1.h_2.q(padding), y1.h_2.q(padding));
        F_2 menuPolicy = Z.g_2.a(menuArrangement, alignment.j(), composer, 6);
        int menuHash = t0.j_2.a(composer, 0);
        y_2 menuLocals = composer.C();
        androidx.compose.ui.e_2 menuNodeModifier = androidx.compose.ui.c_2.f(composer, menuModifier);
        Y6.a_2 menuFactory = node.a();
        if (!(composer.t() instanceof t0.f_2)) {
            t0.j_2.c();
        }
        composer.r();
        if (composer.l()) {
            composer.R(menuFactory);
        } else {
            composer.E();
        }
        Composer menuUpdater = E1_2.a(composer);
        E1_2.b(menuUpdater, menuPolicy, node.e());
        E1_2.b(menuUpdater, menuLocals, node.g());
        Y6.p_2 menuSetHash = node.b();
        if (menuUpdater.l() || !Intrinsics.b(menuUpdater.f(), menuHash)) {
            menuUpdater.G(menuHash);
            menuUpdater.S(menuHash, menuSetHash);
        }
        E1_2.b(menuUpdater, menuNodeModifier, node.f());
        // The logo gets the theme's w() color, the same color passed for every unselected menu
        // icon.
        S0.c_2 logo = i1.c_2.c(2131165392, composer, 6);
        androidx.compose.ui.e_2 logoModifier = androidx.compose.foundation.layout.a_2.b(p_2.h(modifier, 0.0F, 1, null), 1.0F, false,
                2, null);
        float logoStart = y1.h_2.q(padding);
        float logoEnd = y1.h_2.q(padding);
        z_2.a(logo, null, androidx.compose.foundation.layout.m_2.m(logoModifier, logoStart, y1.h_2.q(32), logoEnd, 0.0F, 8, null),
                theme.a(composer, themeKey).w(), composer, 56, 0);
        // This call and its twin after the loop both pass 1.0, so the menu entries sit between two
        // matching elements in the menu column.
        V_2.a(i_2.b(columnScope, modifier, 1.0F, false, 2, null), composer, 0);
        composer.Q(-1454624558);
        // One entry is produced per Screen constant, in the order getEntries returns them; with no
        // constants the menu holds only the logo and the settings button.
        for (Screen screen : (Iterable<Screen>) Screen.getEntries()) {
            composer.Q(-2057415233);
            // The interaction source is created only when the composer returns the empty sentinel;
            // otherwise the stored instance is used, so each entry keeps one source across passes.
            Object remembered = composer.f();
            if (remembered == Composer.a.a()) {
                remembered = Y.l_2.a();
                composer.G(remembered);
            }
            Y.m_2 interactionSource = (Y.m_2) remembered;
            composer.F();
            androidx.compose.ui.e_2.a_2 itemModifier = androidx.compose.ui.e_2.a_5;
            // The click lambda captures this iteration's screen together with navController and
            // view, so each entry acts on its own screen.
            androidx.compose.ui.e_2 clickModifier = androidx.compose.foundation.d_2.b(p_2.w(itemModifier, null, false, 3, null), interactionSource,
                    null, false, null, null, () -> AppScaffold$lambda$14$lambda$13(navController, screen, view), 28, null);
            G0.c_2.a_2 itemAlignment = G0.c_2.a;
            F_2 itemBoxPolicy = androidx.compose.foundation.layout.d_2.h(itemAlignment.n(), false);
            int itemBoxHash = t0.j_2.a(composer, 0);
            y_2 itemBoxLocals = composer.C();
            androidx.compose.ui.e_2 itemBoxModifier = androidx.compose.ui.c_2.f(composer, clickModifier);
            f1.g_2.a_2 itemNode = f1.g_2.o;
            Y6.a_2 itemBoxFactory = itemNode.a();
            if (!(composer.t() instanceof t0.f_2)) {
                t0.j_2.c();
            }
            composer.r();
            if (composer.l()) {
                composer.R(itemBoxFactory);
            } else {
                composer.E();
            }
            Composer itemBoxUpdater = E1_2.a(composer);
            E1_2.b(itemBoxUpdater, itemBoxPolicy, itemNode.e());
            E1_2.b(itemBoxUpdater, itemBoxLocals, itemNode.g());
            Y6.p_2 itemBoxSetHash = itemNode.b();
            if (itemBoxUpdater.l() || !Intrinsics.b(itemBoxUpdater.f(), itemBoxHash)) {
                itemBoxUpdater.G(itemBoxHash);
                itemBoxUpdater.S(itemBoxHash, itemBoxSetHash);
            }
            E1_2.b(itemBoxUpdater, itemBoxModifier, itemNode.f());
            androidx.compose.foundation.layout.f_2 itemBoxScope = androidx.compose.foundation.layout.f_2.a;
            G0.c_2.b_2 centerHorizontally = itemAlignment.g();
            androidx.compose.ui.e_2 itemColumnModifier = p_2.h(p_2.w(itemModifier, null, false, 3, null), 0.0F, 1, null);
            F_2 itemColumnPolicy = Z.g_2.a(Z.b_2.a.g(), centerHorizontally, composer, 48);
            int itemColumnHash = t0.j_2.a(composer, 0);
            y_2 itemColumnLocals = composer.C();
            androidx.compose.ui.e_2 itemColumnNodeModifier = androidx.compose.ui.c_2.f(composer, itemColumnModifier);
            Y6.a_2 itemColumnFactory = itemNode.a();
            if (!(composer.t() instanceof t0.f_2)) {
                t0.j_2.c();
            }
            composer.r();
            if (composer.l()) {
                composer.R(itemColumnFactory);
            } else {
                composer.E();
            }
            Composer itemColumnUpdater = E1_2.a(composer);
            E1_2.b(itemColumnUpdater, itemColumnPolicy, itemNode.e());
            E1_2.b(itemColumnUpdater, itemColumnLocals, itemNode.g());
            Y6.p_2 itemColumnSetHash = itemNode.b();
            if (itemColumnUpdater.l() || !Intrinsics.b(itemColumnUpdater.f(), itemColumnHash)) {
                itemColumnUpdater.G(itemColumnHash);
                itemColumnUpdater.S(itemColumnHash, itemColumnSetHash);
            }
            E1_2.b(itemColumnUpdater, itemColumnNodeModifier, itemNode.f());
            Z.j_2 itemColumnScope = Z.j_2.a;
            // The current screen gets the selected icon, background and tint
            int iconRes;
            // The state is read again for each of the three choices. Each test is an enum identity
            // check, so an entry counts as selected only when it is the very constant held in the
            // state. Each branch passes a different key, and the single F() after the icon lookup
            // closes whichever branch ran.
            if (AppScaffold$lambda$2(stateCollectAsStateWithLifecycle) == screen) {
                composer.Q(733827231);
                iconRes = screen.getSelectedIcon();
            } else {
                composer.Q(733941497);
                iconRes = screen.getIcon();
            }
            S0.c_2 icon = i1.c_2.c(iconRes, composer, 0);
            composer.F();
            composer.Q(993513576);
            // A selected entry gets the theme's C() color as icon background; any other entry gets
            // the x0_2.b.e() value.
            long iconBackground = AppScaffold$lambda$2(stateCollectAsStateWithLifecycle) == screen ? B_2.a.a(composer, B_2.b).C() : x0_2.b.e();
            composer.F();
            long iconTint;
            // Selected entries use the theme's s() color; others use the same w() color as the
            // logo.
            if (AppScaffold$lambda$2(stateCollectAsStateWithLifecycle) == screen) {
                composer.Q(734464033);
                iconTint = B_2.a.a(composer, B_2.b).s();
            } else {
                composer.Q(734576129);
                iconTint = B_2.a.a(composer, B_2.b).w();
            }
            composer.F();
            // Selection therefore changes three things together: the icon resource, its background
            // and its color. The 8-unit padding sits inside that background.
            z_2.a(icon, null,
                    androidx.compose.foundation.layout.m_2.i(androidx.compose.foundation.b_2.c(androidx.compose.foundation.layout.a_2.b(p_2.g(itemModifier,
                    0.65F), 1.0F, false, 2, null), iconBackground, e0.g_2.f()), y1.h_2.q(padding)), iconTint, composer, 56, 0);
            // These close the entry's column and then its box.
            composer.N();
            composer.N();
        }
        composer.F();
        androidx.compose.ui.e_2.a_2 trailingModifier = androidx.compose.ui.e_2.a_5;
        V_2.a(i_2.b(columnScope, trailingModifier, 1.0F, false, 2, null), composer, 0);
        androidx.compose.ui.e_2 settingsModifier = androidx.compose.foundation.layout.a_2.b(p_2.h(trailingModifier, 0.0F, 1, null), 1.0F, false,
                2, null);
        // The settings click sets stateSettings to true and then vibrates. Nothing in this file
        // sets it back to false. The button's content comes from SecondaryRouteComposables.
        p0.y_2.b(() -> AppScaffold$lambda$17$lambda$16(stateSettings, view), settingsModifier, false, null, null, SecondaryRouteComposables.INSTANCE.getSettingsButton(), composer, 196656, 28);
        V_2.a(trailingModifier, composer, 6);
        // Closes the side menu column; the content box that follows is the menu's sibling inside
        // the row.
        composer.N();
        // Content area hosting the navigation graph
        androidx.compose.ui.e_2 navBoxOuter = p_2.f(trailingModifier, 0.0F, 1, null);
        // 16 is used for top, end and bottom, while the start padding is passed as 0.
        float navPadding = 16;
        float navTop = y1.h_2.q(navPadding);
        float navBottom = y1.h_2.q(navPadding);
        androidx.compose.ui.e_2 navContainerModifier = T_2.b(rowScope,
                l_2.a(androidx.compose.foundation.layout.m_2.m(navBoxOuter, 0.0F, navTop, y1.h_2.q(navPadding), navBottom, 1, null), 0.0F), 1.0F,
                false, 2, null);
        G0.c_2.a_2 navAlignment = G0.c_2.a;
        F_2 navBoxPolicy = androidx.compose.foundation.layout.d_2.h(navAlignment.n(), false);
        int navBoxHash = t0.j_2.a(composer, 0);
        y_2 navBoxLocals = composer.C();
        androidx.compose.ui.e_2 navBoxModifier = androidx.compose.ui.c_2.f(composer, navContainerModifier);
        f1.g_2.a_2 navNode = f1.g_2.o;
        Y6.a_2 navBoxFactory = navNode.a();
        if (!(composer.t() instanceof t0.f_2)) {
            t0.j_2.c();
        }
        composer.r();
        if (composer.l()) {
            composer.R(navBoxFactory);
        } else {
            composer.E();
        }
        Composer navBoxUpdater = E1_2.a(composer);
        E1_2.b(navBoxUpdater, navBoxPolicy, navNode.e());
        E1_2.b(navBoxUpdater, navBoxLocals, navNode.g());
        Y6.p_2 navBoxSetHash = navNode.b();
        if (navBoxUpdater.l() || !Intrinsics.b(navBoxUpdater.f(), navBoxHash)) {
            navBoxUpdater.G(navBoxHash);
            navBoxUpdater.S(navBoxHash, navBoxSetHash);
        }
        E1_2.b(navBoxUpdater, navBoxModifier, navNode.f());
        androidx.compose.foundation.layout.f_2 navBoxScope = androidx.compose.foundation.layout.f_2.a;
        androidx.compose.ui.e_2 surfaceFill = p_2.f(trailingModifier, 0.0F, 1, null);
        B_2 navTheme = B_2.a;
        int navThemeKey = B_2.b;
        androidx.compose.ui.e_2 surfaceModifier = K0.e_2.a(androidx.compose.foundation.b_2.c(surfaceFill, navTheme.a(composer, navThemeKey).M(),
                navTheme.b(composer, navThemeKey).a()), navTheme.b(composer, navThemeKey).a());
        F_2 surfacePolicy = androidx.compose.foundation.layout.d_2.h(navAlignment.n(), false);
        int surfaceHash = t0.j_2.a(composer, 0);
        y_2 surfaceLocals = composer.C();
        androidx.compose.ui.e_2 surfaceNodeModifier = androidx.compose.ui.c_2.f(composer, surfaceModifier);
        Y6.a_2 surfaceFactory = navNode.a();
        if (!(composer.t() instanceof t0.f_2)) {
            t0.j_2.c();
        }
        composer.r();
        if (composer.l()) {
            composer.R(surfaceFactory);
        } else {
            composer.E();
        }
        Composer surfaceUpdater = E1_2.a(composer);
        E1_2.b(surfaceUpdater, surfacePolicy, navNode.e());
        E1_2.b(surfaceUpdater, surfaceLocals, navNode.g());
        Y6.p_2 surfaceSetHash = navNode.b();
        if (surfaceUpdater.l() || !Intrinsics.b(surfaceUpdater.f(), surfaceHash)) {
            surfaceUpdater.G(surfaceHash);
            surfaceUpdater.S(surfaceHash, surfaceSetHash);
        }
        E1_2.b(surfaceUpdater, surfaceNodeModifier, navNode.f());
        androidx.compose.ui.e_2 navHostModifier = p_2.f(trailingModifier, 0.0F, 1, null);
        // Recomputed on every pass from the same state the menu highlights, so the start route
        // follows DebugSetting's current screen.
        String startDestination = AppScaffold$lambda$2(stateCollectAsStateWithLifecycle).getRoute();
        // The three transition lambdas are each created only when the composer returns the empty
        // sentinel, and the stored ones are used otherwise, so the nav host receives the same
        // instances across passes. Enter and pop-enter both yield h_2.a.a(); exit yields
        // j_2.a.a().
        composer.Q(-2057266324);
        Object enterRemembered = composer.f();
        Composer.a_2 composerCompanion = Composer.a;
        if (enterRemembered == composerCompanion.a()) {
            enterRemembered = (Y6.l_2) scope -> enterTransitionLambda((androidx.compose.animation.d_2) scope);
            composer.G(enterRemembered);
        }
        Y6.l_2 enterTransition = (Y6.l_2) enterRemembered;
        composer.F();
        composer.Q(-2057257813);
        Object exitRemembered = composer.f();
        if (exitRemembered == composerCompanion.a()) {
            exitRemembered = (Y6.l_2) scope -> exitTransitionLambda((androidx.compose.animation.d_2) scope);
            composer.G(exitRemembered);
        }
        Y6.l_2 exitTransition = (Y6.l_2) exitRemembered;
        composer.F();
        composer.Q(-2057262004);
        Object popEnterRemembered = composer.f();
        if (popEnterRemembered == composerCompanion.a()) {
            popEnterRemembered = (Y6.l_2) scope -> popEnterTransitionLambda((androidx.compose.animation.d_2) scope);
            composer.G(popEnterRemembered);
        }
        Y6.l_2 popEnterTransition = (Y6.l_2) popEnterRemembered;
        composer.F();
        // The graph builder lambda captures owner so buildNavGraph can hand it to the camera
        // route's content.
        k_2.a(navController, startDestination, navHostModifier, null, null, enterTransition, exitTransition, popEnterTransition, null, builder -> navGraphLambda(owner, (q_2) builder), composer,
                14352776, 280);
        // Closes, innermost first, the surface, nav box, row, background box and root column.
        composer.N();
        composer.N();
        composer.N();
        composer.N();
        composer.N();
        // When the composer returns a restart scope, it receives a lambda that calls AppScaffold
        // again with the same stateSettings, navController and $parentChanged. A null scope means
        // no restart hook is registered for this pass.
        ScopeUpdateScope scopeUpdateScope = composer.w();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((restartComposer, changed) -> restartLambda(stateSettings, navController, $parentChanged, (Composer) restartComposer, (Integer) changed));
        }
    }

    /**
     * Casts the state's current value to Screen; a value of any other type would throw
     * ClassCastException here.
     */
    private static final Screen AppScaffold$lambda$2(z1_2 screenState) {
        return (Screen) screenState.getValue();
    }

    /**
     * Exit transition: rejects a null scope, then returns j_2.a.a() without reading the scope.
     */
    private static final j_2 AppScaffold$lambda$5$lambda$4(androidx.compose.animation.d_2 $this$NavHost) {
        Intrinsics.g($this$NavHost, "$this$NavHost");
        return j_2.a.a();
    }

    /**
     * Pop-enter transition: same shape as the enter transition and returns the same h_2.a.a()
     * value.
     */
    private static final h_2 AppScaffold$lambda$11$lambda$10$lambda$9$lambda$8(androidx.compose.animation.d_2 $this$NavHost) {
        Intrinsics.g($this$NavHost, "$this$NavHost");
        return h_2.a.a();
    }

    /**
     * Registers four destinations in order. First is the camera route with ScreenContent bound to
     * the lifecycle owner. The image route, an image route with a {uri} placeholder and the
     * pallets route follow, all three using composables from SecondaryRouteComposables. Camera,
     * image and pallets take their routes from Screen constants, but the uri route is a literal,
     * so changing Screen.IMAGE's route leaves it as it is.
     */
    private static final Unit buildNavGraph(androidx.lifecycle.s_2 lifecycleOwner, q_2 $this$NavHost) {
        Intrinsics.g($this$NavHost, "$this$NavHost");
        String cameraRoute = Screen.CAMERA.getRoute();
        // Each graph build creates a fresh ScreenContent holding the lifecycle owner passed in.
        B0.a_2 cameraContent = B0.c_2.c(-214673499, true, new ScreenContent(lifecycleOwner));
        int i = 0 ^ 0;
        r2.i_2.b($this$NavHost, cameraRoute, null, null, null, null, null, null, cameraContent, 126, null);
        String imageRoute = Screen.IMAGE.getRoute();
        SecondaryRouteComposables routes = SecondaryRouteComposables.INSTANCE;
        r2.i_2.b($this$NavHost, imageRoute, null, null, null, null, null, null, routes.getImageScreen(), 126, null);
        r2.i_2.b($this$NavHost, "screen_image/{uri}", null, null, null, null, null, null, routes.getImageUriScreen(), 126, null);
        r2.i_2.b($this$NavHost, Screen.PALLETS.getRoute(), null, null, null, null, null, null, routes.getPalletsScreen(), 126, null);
        return Unit.a;
    }

    private static final h_2 AppScaffold$lambda$7$lambda$6(androidx.compose.animation.d_2 $this$NavHost) {
        Intrinsics.g($this$NavHost, "$this$NavHost");
        return h_2.a.a();
    }

    /**
     * Menu click handler. With no current destination the compared value is null, so the click
     * goes through unless the screen's route is itself null. For example, while the camera route
     * is shown, tapping the camera entry does nothing: no vibration and no state change. Tapping
     * the pallets entry runs all three steps below.
     */
    private static final Unit AppScaffold$lambda$14$lambda$13(s_2 navController, Screen screen, View view) {
        n_2 destination = navController.B();
        // Navigate only when the chosen screen is not already shown
        if (!Intrinsics.b(destination != null ? destination.M() : null, screen.getRoute())) {
            // The steps run in this order: haptic feedback, then DebugSetting.setScreen, whose
            // getScreenFlow is what AppScaffold reads for highlight and start route, then the
            // route is handed to the controller.
            Haptics.vibrate(view, HapticType.BUTTON);
            ComposeSettings.DebugSetting.instance.setScreen(screen);
            q2.j_2.P(navController, screen.getRoute(), null, null, 6, null);
        }
        return Unit.a;
    }

    /**
     * Settings click: sets the state to true before the vibration; the view serves only the haptic
     * call.
     */
    private static final Unit AppScaffold$lambda$17$lambda$16(MutableState mutableState, View view) {
        mutableState.setValue(Boolean.TRUE);
        Haptics.vibrate(view, HapticType.BUTTON);
        return Unit.a;
    }

    /**
     * Restart body: reruns AppScaffold with the original changed flags ORed with 1 and passed
     * through M0_2.a.
     */
    private static final Unit AppScaffold$lambda$3(MutableState mutableState, s_2 navController, int changed, Composer composer, int updatedChanged) {
        AppScaffold(mutableState, navController, composer, M0_2.a(changed | 1));
        return Unit.a;
    }
}
