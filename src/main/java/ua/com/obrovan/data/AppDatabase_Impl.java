/*
 * Implements the database: it builds the open helper, which creates, validates or drops the two
 * tables, and it hands out one lazily created DAO per table. On first open Room calls
 * createAllTables and onCreate; on every open it runs onOpen, which stores the handle and starts
 * the invalidation tracker. Before a version change, onValidateSchema compares the live tables
 * with the expected columns. The instance fields shared by these callbacks (mDatabase, mCallbacks)
 * belong to RoomDatabase, and the two DAO fields are shared across threads.
 */
package ua.com.obrovan.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.ColorDao;
import dao.ColorDaoImpl;
import dao.PalletDao;
import dao.PalletDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Both DAO fields stay null until their getter first runs. Being volatile lets the unlocked
     * check in the getters see a DAO that another thread has fully published.
     */
    private volatile ColorDao _colorDao;
    private volatile PalletDao _palletDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(5) is the schema version this code targets. The first hash string passed after
        // the delegate must equal the one that createAllTables writes into room_master_table,
        // because Room compares the stored hash on open to detect a schema that differs from this
        // code.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // name in colors is the only nullable column, and palletId carries no foreign key,
                // so the database never checks that the pallet exists.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `colors` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `color` INTEGER NOT NULL, `name` TEXT, `palletId` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `pallets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `isCurrent` INTEGER NOT NULL, `sortType` INTEGER NOT NULL, `sortDirection` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row id 42 with INSERT OR REPLACE keeps room_master_table at a single
                // row even when this runs again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba42066862e2efab0ed2f16c6a9551ef')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Dropping these tables loses all colors and pallets. The callbacks below are told
                // through onDestructiveMigration, after the drops.
                _db.execSQL("DROP TABLE IF EXISTS `colors`");
                _db.execSQL("DROP TABLE IF EXISTS `pallets`");
                // mCallbacks may be null; the loop is then skipped. The same guard appears in the next two
                // methods.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored before the tracker and the per-entry callbacks run, so they see it
                // already assigned.
                AppDatabase_Impl.this.mDatabase = _db;
                // Registers observers on colors and pallets so that writes through this handle can
                // notify queries that watch those tables.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Full-text sync triggers are dropped before migrating, since neither table here
                // uses them.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each TableInfo.Column gives name, type, not-null flag and primary-key position.
                // id alone has position 1, which makes it the single-column key, and the expected
                // set here must match the CREATE statement in createAllTables exactly.
                final HashMap<String, TableInfo.Column> _columnsColors = new HashMap<String, TableInfo.Column>(4);
                _columnsColors.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsColors.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, 1));
                _columnsColors.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsColors.put("palletId", new TableInfo.Column("palletId", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysColors = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesColors = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoColors = new TableInfo("colors", _columnsColors, _foreignKeysColors, _indicesColors);
                // TableInfo.read takes the columns, foreign keys and indices from the live table.
                // If it differs in any of them, such as name becoming NOT NULL, a failure result
                // comes back with both descriptions and the open does not succeed.
                final TableInfo _existingColors = TableInfo.read(_db, "colors");
                if (!_infoColors.equals(_existingColors)) {
                    return new RoomOpenHelper.ValidationResult(false, "colors(ua.com.obrovan.data.ColorItem).\n"
                            + " Expected:\n" + _infoColors + "\n"
                            + " Found:\n" + _existingColors);
                }
                final HashMap<String, TableInfo.Column> _columnsPallets = new HashMap<String, TableInfo.Column>(5);
                _columnsPallets.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsPallets.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsPallets.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", true, 0, null, 1));
                _columnsPallets.put("sortType", new TableInfo.Column("sortType", "INTEGER", true, 0, null, 1));
                _columnsPallets.put("sortDirection", new TableInfo.Column("sortDirection", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPallets = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPallets = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPallets = new TableInfo("pallets", _columnsPallets, _foreignKeysPallets, _indicesPallets);
                final TableInfo _existingPallets = TableInfo.read(_db, "pallets");
                if (!_infoPallets.equals(_existingPallets)) {
                    return new RoomOpenHelper.ValidationResult(false, "pallets(ua.com.obrovan.data.ColorPallet).\n"
                            + " Expected:\n" + _infoPallets + "\n"
                            + " Found:\n" + _existingPallets);
                }
                // Reached only when both tables match, so a true result means the whole schema
                // checked out.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ba42066862e2efab0ed2f16c6a9551ef", "c484f9c3a431c3d9b23310f9721b2e69");
        // The open helper itself is set as the callback, so the factory's helper routes create,
        // upgrade and open events through the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Each DELETE runs as its own statement. Because both ids are AUTOINCREMENT, SQLite keeps
        // its sequence, so a new row after clearing gets the next id rather than 1.
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        _db.execSQL("DELETE FROM `colors`");
        _db.execSQL("DELETE FROM `pallets`");
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no shadow tables or views, so only colors and pallets are
        // tracked.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "colors", "pallets");
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations are defined, so version changes depend on migrations registered
        // elsewhere, such as MIGRATION_4_5.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Keyed by DAO interface, with values supplied by each DAO implementation's
        // emptyDependencies.
        _typeConvertersMap.put(ColorDao.class, ColorDaoImpl.emptyDependencies());
        _typeConvertersMap.put(PalletDao.class, PalletDaoImpl.emptyDependencies());
        return _typeConvertersMap;
    }

    @Override
    public ColorDao getColorDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists. The second
        // null check inside the lock stops two racing threads from each building a ColorDaoImpl.
        if (_colorDao != null) {
            return _colorDao;
        } else {
            synchronized(this) {
                if(_colorDao == null) {
                    _colorDao = new ColorDaoImpl(this);
                }
                return _colorDao;
            }
        }
    }

    @Override
    public PalletDao getPalletDao() {
        // Same scheme as getColorDao, so at most one PalletDaoImpl is created for each database
        // instance.
        if (_palletDao != null) {
            return _palletDao;
        } else {
            synchronized(this) {
                if(_palletDao == null) {
                    _palletDao = new PalletDaoImpl(this);
                }
                return _palletDao;
            }
        }
    }
}
