/*
 * Holds one c_2.c wrapper for each of four singletons, each built once at class load with its own
 * fixed int and false. The getters hand back those same wrappers on every call. The placeholder
 * slot uses the two-argument p_2 shape, while the loading, detail and settings slots use the
 * four-argument r_2 shape.
 */
package app.prefs2;

import B0.c_2;

import Y6.p_2;
import Y6.r_2;

public final class RouteComposables {
    public static final RouteComposables INSTANCE = new RouteComposables();

    /**
     * The placeholder slot wraps PlaceholderContent, whereas SecondaryRouteComposables puts
     * BackgroundImageContent in its placeholder slot.
     */
    private static p_2 placeholderContent = c_2.c(
        52850324,
        false,
        PlaceholderContent.INSTANCE
    );

    private static r_2 loadingRoute = c_2.c(
        -157794870,
        false,
        LoadingRoute.INSTANCE
    );

    private static r_2 detailRoute = c_2.c(
        1005786315,
        false,
        DetailRoute.INSTANCE
    );

    private static r_2 settingsRoute = c_2.c(
        -2125599796,
        false,
        SettingsRoute.INSTANCE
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
