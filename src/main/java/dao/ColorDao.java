/*
 * Declares storage operations for color items: insert one or many, update, delete by id or pallet
 * id, reassign a pallet, look up, and observe all.
 */
package dao;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import ua.com.obrovan.data.ColorItem;

public interface ColorDao {
    void insert(ColorItem colorItem);

    long[] insertAll(List<ColorItem> colors);

    void update(ColorItem colorItem);

    void deleteById(long id);

    Flow<List<ColorItem>> observeAll();

    ColorItem getById(long id);

    void updatePallet(long id, long palletId);

    void deleteByPalletId(long palletId);

    List<ColorItem> getByPalletId(long palletId);
}
