/*
 * Declares the Room database over the colors and pallets tables, with one DAO getter for each, and
 * a hand-written migration that upgrades schema version 4 to 5 by adding two integer columns to
 * pallets.
 */
package ua.com.obrovan.data;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dao.ColorDao;
import dao.PalletDao;

public abstract class AppDatabase extends RoomDatabase {

    /** Version 5 gave pallets their sort field and direction. */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // SQLite only accepts a NOT NULL added column if it has a DEFAULT, so existing pallet
            // rows get 0 in both new columns.
            db.execSQL("ALTER TABLE `pallets` ADD COLUMN `sortType` INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE `pallets` ADD COLUMN `sortDirection` INTEGER NOT NULL DEFAULT 0");
        }
    };

    public abstract ColorDao getColorDao();

    public abstract PalletDao getPalletDao();
}
