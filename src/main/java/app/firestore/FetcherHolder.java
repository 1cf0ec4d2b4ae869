/*
 * Exposes the shared DocumentFetcher instance through a static getter.
 */
package app.firestore;

public abstract class FetcherHolder {

    private static DocumentFetcher fetcher = DocumentFetcher.instance;

    public static final DocumentFetcher getFetcher() {
        return fetcher;
    }
}
