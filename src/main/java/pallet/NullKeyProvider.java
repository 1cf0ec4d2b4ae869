/*
 * A one-argument function that returns null for any item; INSTANCE is the shared copy.
 */
package pallet;

import Z6.u_2;

public final class NullKeyProvider extends u_2 implements Y6.l_2 {
    public static final NullKeyProvider INSTANCE = new NullKeyProvider();

    public NullKeyProvider() {
        super(1);
    }

    @Override
    public final Void p(Object item) {
        return null;
    }
}
