package dao;

import stream.DataStream;

import ua.com.obrovan.data.db.ColorPallet;

public interface PalletDao {
  long insert(ColorPallet pallet);

  void update(ColorPallet pallet);

  void deleteById(long id);

  DataStream observeAll();

  ColorPallet getById(long id);

  /**
   * Marks only this pallet as current and clears all others.
   */
  void setCurrent(long id);

  ColorPallet getCurrent();

  ColorPallet getLast();
}
