package usecase

import android.content.Context
import dao.ColorDao
import dao.PalletDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.com.obrovan.ComposeSettings
import ua.com.obrovan.data.ColorItem
import ua.com.obrovan.data.ColorPallet

/**
 * Stores colours in the current palette. When no palette is current, a new current one is created
 * first, named by the palette auto-name.
 */
class AddColorUseCase(
    private val context: Context,
    private val colorDao: ColorDao,
    private val palletDao: PalletDao,
) {
    suspend fun execute(items: List<ColorItem>) {
        withContext(Dispatchers.IO) {
            val palletId = palletDao.getCurrent()?.id ?: palletDao.insert(ColorPallet().also {
                it.name = ComposeSettings.palletName(context, true)
                it.isCurrent = true
            })
            items.forEach { it.palletId = palletId }
            colorDao.insertAll(items)
        }
    }
}
