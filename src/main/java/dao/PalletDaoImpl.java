/*
 * Implements PalletDao on a Room database over the SQLite table pallets, with columns id, name,
 * isCurrent, sortType and sortDirection. Writes go through an insert adapter, an update adapter
 * and two reusable statements, each run in its own transaction that commits only if nothing
 * throws. One-shot reads build a query per call and map at most the first row. observeAll instead
 * keeps one query alive and emits a new list whenever pallets changes. isCurrent is stored as 1 or
 * 0, and setCurrent is the only write that clears it on other rows.
 */
package dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import ua.com.obrovan.data.ColorPallet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PalletDaoImpl implements PalletDao {
  // Database that supplies every transaction and query below.
  private final RoomDatabase __db;

  // INSERT OR REPLACE of a whole pallet; backs insert.
  private final EntityInsertionAdapter<ColorPallet> __insertionAdapterOfColorPallet;

  // Full-row UPDATE keyed by the pallet's own id; backs update.
  private final EntityDeletionOrUpdateAdapter<ColorPallet> __updateAdapterOfColorPallet;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Holds the single UPDATE that moves the current flag; see setCurrent.
  private final SharedSQLiteStatement __preparedStmtOfSetCurrent;

  public PalletDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfColorPallet = new EntityInsertionAdapter<ColorPallet>(__db) {
      @Override
      protected String createQuery() {
        // As for colors, nullif(?, 0) writes an id of 0 as NULL, and OR REPLACE replaces a row
        // that collides on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `pallets` (`id`,`name`,`isCurrent`,`sortType`,`sortDirection`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final ColorPallet entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        final int _tmp;
        // The boolean becomes 1 or 0, which matches the isCurrent = 1 filter in getCurrent and the
        // CASE in setCurrent.
        _tmp = entity.isCurrent() ? 1 : 0;
        statement.bindLong(3, _tmp);
        // sortType and sortDirection are stored as plain integers and are not interpreted anywhere
        // in this class.
        statement.bindLong(4, entity.getSortType());
        statement.bindLong(5, entity.getSortDirection());
      }
    };
    this.__updateAdapterOfColorPallet = new EntityDeletionOrUpdateAdapter<ColorPallet>(__db) {
      @Override
      protected String createQuery() {
        // Writing id to itself leaves the key unchanged. isCurrent is written exactly as the item
        // holds it, so marking one pallet current here does not clear the others.
        return "UPDATE OR ABORT `pallets` SET `id` = ?,`name` = ?,`isCurrent` = ?,`sortType` = ?,`sortDirection` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final ColorPallet entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        final int _tmp;
        _tmp = entity.isCurrent() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getSortType());
        statement.bindLong(5, entity.getSortDirection());
        // The sixth placeholder selects the row; an unknown id updates nothing and raises no
        // error.
        statement.bindLong(6, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pallets WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetCurrent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The CASE runs over every row. With pallets 1, 2 and 3 and pallet 2 current, binding 3
        // sets pallet 3 to 1 and pallets 1 and 2 to 0. Binding an id with no row leaves no pallet
        // current.
        final String _query = "UPDATE pallets SET isCurrent = CASE WHEN id = ? THEN 1 ELSE 0 END";
        return _query;
      }
    };
  }

  // Always returns Collections.emptyList(), which cannot be modified; nothing here calls it.
  public static List emptyDependencies() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final ColorPallet pallet) {
    // Throws IllegalStateException when reached from a coroutine context inherited from a
    // suspending Room transaction but off that transaction's thread.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted row. It is taken before
      // setTransactionSuccessful, so if it throws, nothing is committed.
      final long _result = this.__insertionAdapterOfColorPallet.insertAndReturnId(pallet);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void update(final ColorPallet pallet) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The count of changed rows from handle is dropped, so the caller does not learn that a
      // pallet id was missing.
      this.__updateAdapterOfColorPallet.handle(pallet);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    this.__db.assertNotSuspendingTransaction();
    // The acquired statement is exclusive to this call until the outer finally releases it.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      this.__db.beginTransaction();
      try {
        // Only the pallets table is named in this statement; deleting colors that carry this
        // palletId is the job of ColorDao.deleteByPalletId.
        _stmt.execute();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void setCurrent(final long id) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfSetCurrent.acquire();
    int _argIndex = 1;
    // The id is bound once and compared with every row's id inside the CASE.
    _stmt.bindLong(_argIndex, id);
    try {
      this.__db.beginTransaction();
      try {
        // Clearing the old flag and setting the new one happen in one statement within one
        // transaction, so the switch commits as a whole or not at all.
        _stmt.execute();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfSetCurrent.release(_stmt);
    }
  }

  @Override
  public Flow<List<ColorPallet>> observeAll() {
    // Newest id first, so while the table is unchanged the first element is the pallet getLast
    // returns.
    final String _sql = "SELECT * FROM pallets ORDER BY id DESC";
    // Taken once, with no bind arguments, and shared by every run of call below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means reads run without a wrapping transaction. Naming pallets makes Room re-run call
    // after each committed write to that table, including setCurrent.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"pallets"}, new Callable<List<ColorPallet>>() {
      @Override
      public List<ColorPallet> call() {
        // Each run opens and closes its own cursor over the shared query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
          final int _cursorIndexOfSortType = CursorUtil.getColumnIndexOrThrow(_cursor, "sortType");
          final int _cursorIndexOfSortDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDirection");
          // An empty table yields an empty list rather than null.
          final List<ColorPallet> _result = new ArrayList<ColorPallet>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ColorPallet _item;
            _item = new ColorPallet();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            // Any non-zero stored value reads as true; only 0 reads as false.
            _tmpIsCurrent = _tmp != 0;
            _item.setCurrent(_tmpIsCurrent);
            final int _tmpSortType;
            _tmpSortType = _cursor.getInt(_cursorIndexOfSortType);
            _item.setSortType(_tmpSortType);
            final int _tmpSortDirection;
            _tmpSortDirection = _cursor.getInt(_cursorIndexOfSortDirection);
            _item.setSortDirection(_tmpSortDirection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every emission, so it is released only when the observer goes away.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ColorPallet getById(final long id) {
    final String _sql = "SELECT * FROM pallets WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      final int _cursorIndexOfSortType = CursorUtil.getColumnIndexOrThrow(_cursor, "sortType");
      final int _cursorIndexOfSortDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDirection");
      final ColorPallet _result;
      // Only the first row is mapped; an unknown id gives null.
      if (_cursor.moveToFirst()) {
        _result = new ColorPallet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpIsCurrent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
        _tmpIsCurrent = _tmp != 0;
        _result.setCurrent(_tmpIsCurrent);
        final int _tmpSortType;
        _tmpSortType = _cursor.getInt(_cursorIndexOfSortType);
        _result.setSortType(_tmpSortType);
        final int _tmpSortDirection;
        _tmpSortDirection = _cursor.getInt(_cursorIndexOfSortDirection);
        _result.setSortDirection(_tmpSortDirection);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Release follows close, on success and on exception alike.
      _statement.release();
    }
  }

  @Override
  public ColorPallet getCurrent() {
    // There is no ORDER BY. If insert or update left several rows flagged, which one comes first
    // is up to SQLite.
    final String _sql = "SELECT * FROM pallets WHERE isCurrent = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      final int _cursorIndexOfSortType = CursorUtil.getColumnIndexOrThrow(_cursor, "sortType");
      final int _cursorIndexOfSortDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDirection");
      final ColorPallet _result;
      // An empty table or no flagged pallet gives null, so callers must handle having no current
      // pallet.
      if (_cursor.moveToFirst()) {
        _result = new ColorPallet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpIsCurrent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
        _tmpIsCurrent = _tmp != 0;
        _result.setCurrent(_tmpIsCurrent);
        final int _tmpSortType;
        _tmpSortType = _cursor.getInt(_cursorIndexOfSortType);
        _result.setSortType(_tmpSortType);
        final int _tmpSortDirection;
        _tmpSortDirection = _cursor.getInt(_cursorIndexOfSortDirection);
        _result.setSortDirection(_tmpSortDirection);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ColorPallet getLast() {
    // Highest id first with LIMIT 1, so the cursor holds at most one row and moveToFirst picks the
    // newest by id.
    final String _sql = "SELECT * FROM pallets ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrent");
      final int _cursorIndexOfSortType = CursorUtil.getColumnIndexOrThrow(_cursor, "sortType");
      final int _cursorIndexOfSortDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDirection");
      final ColorPallet _result;
      if (_cursor.moveToFirst()) {
        _result = new ColorPallet();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final boolean _tmpIsCurrent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
        _tmpIsCurrent = _tmp != 0;
        _result.setCurrent(_tmpIsCurrent);
        final int _tmpSortType;
        _tmpSortType = _cursor.getInt(_cursorIndexOfSortType);
        _result.setSortType(_tmpSortType);
        final int _tmpSortDirection;
        _tmpSortDirection = _cursor.getInt(_cursorIndexOfSortDirection);
        _result.setSortDirection(_tmpSortDirection);
      } else {
        // An empty table gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are given back before the result leaves the method.
      _statement.release();
    }
  }
}
