/*
 * Turns a list index into the key keyProvider gives for the item there; PalletDialog wraps
 * NullKeyProvider, so each scheme index maps to null. An index outside items throws from List.get.
 */
package pallet;

import Z6.u_2;

import java.util.List;

public final class ItemKeyProvider extends u_2 implements Y6.l_2 {
    final Y6.l_2 keyProvider;
    final List items;

    public ItemKeyProvider(Y6.l_2 keyProvider, List items) {
        super(1);
        this.keyProvider = keyProvider;
        this.items = items;
    }

    public final Object valueAt(int index) {
        return keyProvider.p(items.get(index));
    }

    @Override
    public Object p(Object index) {
        return valueAt(((Number) index).intValue());
    }
}
