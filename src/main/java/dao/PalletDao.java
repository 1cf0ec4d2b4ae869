/*
 * Declares storage operations for pallets: insert returning an id, update, delete, observe, look
 * up, and mark one pallet current.
 */
package dao;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import ua.com.obrovan.data.ColorPallet;

public interface PalletDao {
  long insert(ColorPallet pallet);

  void update(ColorPallet pallet);

  void deleteById(long id);

  Flow<List<ColorPallet>> observeAll();

  ColorPallet getById(long id);

  void setCurrent(long id);

  ColorPallet getCurrent();

  ColorPallet getLast();
}
