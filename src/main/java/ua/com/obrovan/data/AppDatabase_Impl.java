package ua.com.obrovan.data;

import a5.j_2;

import androidx.room.i_2;
import androidx.room.o_2;
import androidx.room.s_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.ColorDao;
import dao.ColorDao_Impl;
import dao.PalletDao;
import dao.PalletDao_Impl;
import y4.c_2;
import y4.f_2;

/**
 * Concrete database: the table DDL, the check of the existing schema, and lazily created DAO
 * instances.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Both DAO fields are volatile so the unlocked first read in the getters cannot see a
     * reference to a half-built DAO.
     */
    private volatile ColorDao _colorDao;
    private volatile PalletDao _palletDao;

    @Override
    protected j_2 h(i_2 configuration) {
        final s_2 _openHelper = new s_2(configuration, new s_2.a_2(4) {

            @Override
            public void a(a5.i_2 _db) {
                // palletId has no foreign key, so the database itself does not tie a color to an
                // existing pallet or remove colors with their pallet.
                _db.w("CREATE TABLE IF NOT EXISTS `colors` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `color` INTEGER NOT NULL, `name` TEXT, `palletId` INTEGER NOT NULL)");
                _db.w("CREATE TABLE IF NOT EXISTS `pallets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `isCurrent` INTEGER NOT NULL)");
                _db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row id 42 makes INSERT OR REPLACE keep a single row. Keep this literal
                // identical to the first hash string passed at the end of this constructor call.
                _db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '901cba53834b7c1e29db9db28aff06a5')");
            }

            @Override
            public void b(a5.i_2 _db) {
                _db.w("DROP TABLE IF EXISTS `colors`");
                _db.w("DROP TABLE IF EXISTS `pallets`");
                // h may be null; the loop is then skipped. The same guard appears in the next two
                // methods.
                if (AppDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.h.get(_i).b(_db);
                    }
                }
            }

            @Override
            protected void c(a5.i_2 _db) {
                if (AppDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.h.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(a5.i_2 _db) {
                // The handle is stored before w and the per-entry callbacks run, so they see it
                // already assigned.
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.w(_db);
                if (AppDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.h.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void e(a5.i_2 _db) {
            }

            @Override
            public void f(a5.i_2 _db) {
                c_2.a(_db);
            }

            @Override
            protected s_2.b_2 g(a5.i_2 _db) {
                // This must mirror the colors DDL above. id is the only primary-key column, and
                // name is the only nullable one. Any DDL change needs the same change here, or the
                // comparison below fails.
                final HashMap<String, f_2.a_2> _columnsColors = new HashMap<String, f_2.a_2>(4);
                _columnsColors.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsColors.put("color", new f_2.a_2("color", "INTEGER", true, 0, null, 1));
                _columnsColors.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsColors.put("palletId", new f_2.a_2("palletId", "INTEGER", true, 0, null, 1));
                // No foreign keys or indices are expected, so adding either to the real table also
                // makes the comparison fail.
                final HashSet<f_2.b_2> _foreignKeysColors = new HashSet<f_2.b_2>(0);
                final HashSet<f_2.d_2> _indicesColors = new HashSet<f_2.d_2>(0);
                final f_2 _infoColors = new f_2("colors", _columnsColors, _foreignKeysColors, _indicesColors);
                final f_2 _existingColors = f_2.a(_db, "colors");
                if (!_infoColors.equals(_existingColors)) {
                    // colors is checked first, so a mismatch here returns before pallets is
                    // examined. The message prints both descriptions.
                    return new s_2.b_2(false, "colors(ua.com.obrovan.data.ColorItem).\n"
                            + " Expected:\n" + _infoColors + "\n"
                            + " Found:\n" + _existingColors);
                }
                final HashMap<String, f_2.a_2> _columnsPallets = new HashMap<String, f_2.a_2>(3);
                _columnsPallets.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsPallets.put("name", new f_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsPallets.put("isCurrent", new f_2.a_2("isCurrent", "INTEGER", true, 0, null, 1));
                final HashSet<f_2.b_2> _foreignKeysPallets = new HashSet<f_2.b_2>(0);
                final HashSet<f_2.d_2> _indicesPallets = new HashSet<f_2.d_2>(0);
                final f_2 _infoPallets = new f_2("pallets", _columnsPallets, _foreignKeysPallets, _indicesPallets);
                final f_2 _existingPallets = f_2.a(_db, "pallets");
                if (!_infoPallets.equals(_existingPallets)) {
                    return new s_2.b_2(false, "pallets(ua.com.obrovan.data.ColorPallet).\n"
                            + " Expected:\n" + _infoPallets + "\n"
                            + " Found:\n" + _existingPallets);
                }
                // Reached only when both tables match exactly.
                return new s_2.b_2(true, null);
            }
        }, "901cba53834b7c1e29db9db28aff06a5", "c484f9c3a431c3d9b23310f9721b2e69");
        final j_2.b_2 _sqliteConfig = j_2.b_2.a(configuration.b).c(configuration.c).b(_openHelper).a();
        final j_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    protected o_2 g() {
        return new o_2(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "colors", "pallets");
    }

    @Override
    public List<x4.b_2> j(final Map<Class<? extends x4.a_2>, x4.a_2> autoMigrationSpecs) {
        // No migrations are returned, and the spec set below is always empty.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends x4.a_2>> p() {
        final HashSet<Class<? extends x4.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends x4.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> q() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ColorDao.class, ColorDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(PalletDao.class, PalletDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public ColorDao getColorDao() {
        // Double-checked locking on this. The unlocked fast path serves later calls, and the
        // recheck under the lock ensures only one instance is ever created. getPalletDao shares
        // the same lock.
        if (_colorDao != null) {
            return _colorDao;
        } else {
            synchronized(this) {
                if(_colorDao == null) {
                    _colorDao = new ColorDao_Impl(this);
                }
                return _colorDao;
            }
        }
    }

    @Override
    public PalletDao getPalletDao() {
        if (_palletDao != null) {
            return _palletDao;
        } else {
            synchronized(this) {
                if(_palletDao == null) {
                    _palletDao = new PalletDao_Impl(this);
                }
                return _palletDao;
            }
        }
    }
}
