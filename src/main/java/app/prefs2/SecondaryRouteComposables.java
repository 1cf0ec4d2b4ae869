/*
 * Second set of four c_2.c wrappers, each built once at class load with its own fixed int and
 * false, and returned unchanged by its getter. Despite its name, placeholderContent wraps
 * BackgroundImageContent. The three r_2 slots wrap the Secondary route bodies.
 */
package app.prefs2;

import B0.c_2;

import Y6.p_2;
import Y6.r_2;

public final class SecondaryRouteComposables {
    public static final SecondaryRouteComposables INSTANCE = new SecondaryRouteComposables();

    /**
     * This slot holds BackgroundImageContent, where RouteComposables holds PlaceholderContent in
     * the same slot.
     */
    private static p_2 placeholderContent = c_2.c(
        658314780,
        false,
        BackgroundImageContent.INSTANCE
    );

    private static r_2 loadingRoute = c_2.c(
        -290032740,
        false,
        SecondaryLoadingRoute.INSTANCE
    );

    private static r_2 detailRoute = c_2.c(
        1627342685,
        false,
        SecondaryDetailRoute.INSTANCE
    );

    private static r_2 settingsRoute = c_2.c(
        -750249186,
        false,
        SecondarySettingsRoute.INSTANCE
    );

    public final p_2 getPlaceholderContent() {
        return placeholderContent;
    }

    public final r_2 getLoadingRoute() {
        return loadingRoute;
    }

    public final r_2 getDetailRoute() {
        return detailRoute;
    }

    public final r_2 getSettingsRoute() {
        return settingsRoute;
    }
}
