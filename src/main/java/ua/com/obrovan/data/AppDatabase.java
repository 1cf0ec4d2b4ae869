package ua.com.obrovan.data;

import androidx.room.r_2;

import dao.ColorDao;
import dao.PalletDao;

/**
 * Declares one accessor per DAO; the subclass below supplies the schema and the instances.
 */
public abstract class AppDatabase extends r_2 {

    public abstract ColorDao getColorDao();

    public abstract PalletDao getPalletDao();
}
