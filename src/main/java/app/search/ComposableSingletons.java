/*
 * Holds one p_2, built once at class load from IconContent.instance, that SearchField reads
 * through getContent.
 */
package app.search;

import Y6.p_2;

public final class ComposableSingletons {
    public static final ComposableSingletons instance = new ComposableSingletons();

    private static p_2 content = B0.c_2.c(1235533946, false, IconContent.instance);

    public final p_2 getContent() {
        return content;
    }
}
