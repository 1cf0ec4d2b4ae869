/*
 * Implements ColorDao on a Room database over the SQLite table colors, with columns id, color,
 * name and palletId. The constructor builds insert and update adapters and three reusable
 * statements. Each write method runs one of them inside its own transaction, which commits only if
 * nothing throws. One-shot reads build a query per call, map each cursor row into a new ColorItem
 * and close the cursor before returning. observeAll instead gives one long-lived query to Room's
 * Flow support, which re-runs it whenever colors changes.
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

import ua.com.obrovan.data.ColorItem;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ColorDaoImpl implements ColorDao {
  // Database that every adapter and statement below is bound to; it also supplies the transactions
  // and query execution each method uses.
  private final RoomDatabase __db;

  // Writes a whole ColorItem with INSERT OR REPLACE; insert and insertAll both go through it.
  private final EntityInsertionAdapter<ColorItem> __insertionAdapterOfColorItem;

  // Rewrites every column of the row whose id equals the item's id; only update uses it.
  private final EntityDeletionOrUpdateAdapter<ColorItem> __updateAdapterOfColorItem;

  // This statement and the two below are reused between calls, so each method acquires one, binds
  // it, runs it and releases it.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePallet;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPalletId;

  public ColorDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfColorItem = new EntityInsertionAdapter<ColorItem>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL, while any other id is written as given. With OR
        // REPLACE, a row that collides on a unique key is deleted and replaced instead of raising
        // an error.
        return "INSERT OR REPLACE INTO `colors` (`id`,`color`,`name`,`palletId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final ColorItem entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getColor());
        // A null name is bound as SQL NULL, which the readers below turn back into a null name.
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        statement.bindLong(4, entity.getPalletId());
      }
    };
    this.__updateAdapterOfColorItem = new EntityDeletionOrUpdateAdapter<ColorItem>(__db) {
      @Override
      protected String createQuery() {
        // The id is set to its own value, so in effect only color, name and palletId change. OR
        // ABORT turns a constraint violation into an exception that aborts the statement.
        return "UPDATE OR ABORT `colors` SET `id` = ?,`color` = ?,`name` = ?,`palletId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final ColorItem entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getColor());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        statement.bindLong(4, entity.getPalletId());
        // The fifth placeholder is the WHERE id; an item whose id matches no row changes nothing
        // and raises no error.
        statement.bindLong(5, entity.getId());
      }
    };
    this.__preparedStmtOfUpdatePallet = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE colors SET palletId = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM colors WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPalletId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every color row of one pallet in a single statement; a pallet id with no colors
        // removes nothing.
        final String _query = "DELETE FROM colors WHERE palletId = ?";
        return _query;
      }
    };
  }

  // Returns the shared immutable empty list; no method in this class reads it.
  public static List emptyDependencies() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ColorItem colorItem) {
    // Room's guard: throws IllegalStateException when called from a coroutine context inherited
    // from a suspending Room transaction but outside that transaction's thread.
    this.__db.assertNotSuspendingTransaction();
    // Every write here follows the same pattern. setTransactionSuccessful is reached only if the
    // work did not throw, and endTransaction in finally then commits, or rolls back if it was not
    // reached.
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfColorItem.insert(colorItem);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<ColorItem> colors) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // All items go in one transaction. The returned ids follow list order, an empty list gives
      // an empty array, and a failure on any item rolls back the items already inserted.
      final long[] _result = this.__insertionAdapterOfColorItem.insertAndReturnIdsArray(colors);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void update(final ColorItem colorItem) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle returns how many rows changed, but the count is dropped, so a caller cannot tell
      // whether any row matched.
      this.__updateAdapterOfColorItem.handle(colorItem);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    // The outer try puts release in a finally, so the shared statement is handed back even when
    // execute or the transaction throws.
    try {
      this.__db.beginTransaction();
      try {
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
  public void updatePallet(final long id, final long palletId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdatePallet.acquire();
    int _argIndex = 1;
    // palletId fills the SET placeholder and id the WHERE placeholder. For example,
    // updatePallet(5, 2) moves the color with id 5 to pallet 2; swapping the binds would edit
    // color 2 instead.
    _stmt.bindLong(_argIndex, palletId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      this.__db.beginTransaction();
      try {
        _stmt.execute();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfUpdatePallet.release(_stmt);
    }
  }

  @Override
  public void deleteByPalletId(final long palletId) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByPalletId.acquire();
    int _argIndex = 1;
    // Same acquire, bind, transaction and release sequence as deleteById, but the WHERE tests
    // palletId, so one call can delete many rows.
    _stmt.bindLong(_argIndex, palletId);
    try {
      this.__db.beginTransaction();
      try {
        _stmt.execute();
        this.__db.setTransactionSuccessful();
      } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteByPalletId.release(_stmt);
    }
  }

  @Override
  public Flow<List<ColorItem>> observeAll() {
    final String _sql = "SELECT * FROM colors ORDER BY id DESC";
    // Acquired once, with no arguments, and shared by every run of call below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each read runs without a wrapping transaction. The table list makes Room re-run
    // call and emit a fresh list after any write to colors, including those made by the methods
    // above.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"colors"}, new Callable<List<ColorItem>>() {
      @Override
      public List<ColorItem> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "palletId");
          // getCount sizes the list up front; an empty table yields an empty list, not null.
          final List<ColorItem> _result = new ArrayList<ColorItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ColorItem _item;
            _item = new ColorItem();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpColor;
            _tmpColor = _cursor.getInt(_cursorIndexOfColor);
            _item.setColor(_tmpColor);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final long _tmpPalletId;
            _tmpPalletId = _cursor.getLong(_cursorIndexOfPalletId);
            _item.setPalletId(_tmpPalletId);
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
  public ColorItem getById(final long id) {
    final String _sql = "SELECT * FROM colors WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "palletId");
      final ColorItem _result;
      // Only the first row is mapped; any further rows would be ignored.
      if (_cursor.moveToFirst()) {
        _result = new ColorItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        _result.setColor(_tmpColor);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final long _tmpPalletId;
        _tmpPalletId = _cursor.getLong(_cursorIndexOfPalletId);
        _result.setPalletId(_tmpPalletId);
      } else {
        // No matching id gives null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ColorItem> getByPalletId(final long palletId) {
    // Same row mapping and newest-first order as observeAll, but run once and only for rows of one
    // pallet; an unknown pallet id gives an empty list.
    final String _sql = "SELECT * FROM colors WHERE palletId = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, palletId);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "palletId");
      final List<ColorItem> _result = new ArrayList<ColorItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ColorItem _item;
        _item = new ColorItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpColor;
        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final long _tmpPalletId;
        _tmpPalletId = _cursor.getLong(_cursorIndexOfPalletId);
        _item.setPalletId(_tmpPalletId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
