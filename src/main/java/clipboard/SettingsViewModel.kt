package clipboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.color.codec.fromArgb
import color.Color2
import dao.ColorDao
import dao.PalletDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ua.com.obrovan.ComposeSettings
import ua.com.obrovan.data.ColorItem

/** The palettes tab: the current palette's saved colours. */
class SettingsViewModel(private val colorDao: ColorDao, palletDao: PalletDao) : ViewModel() {

    /** Follows both tables, so a deletion or another current palette shows at once. */
    val colors: StateFlow<List<ColorItem>> = combine(palletDao.observeAll(), colorDao.observeAll()) { pallets, colors ->
        val current = pallets.firstOrNull { it.isCurrent }
        colors.filter { it.palletId == current?.id }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    fun deleteColor(id: Long) {
        viewModelScope.launch(Dispatchers.IO) { colorDao.deleteById(id) }
    }

    /** Makes the saved colour the last colour, which the pickers start from. */
    fun select(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            colorDao.getById(id)?.let { ComposeSettings.ModelSetting.value = fromArgb(it.color) }
        }
    }

    /** Done in the colour picker: the saved colour takes the picked name and value. */
    fun updateColor(id: Long, name: String?, color: Color2) {
        viewModelScope.launch(Dispatchers.IO) {
            colorDao.getById(id)?.let {
                it.name = name
                it.color = color.argb()
                colorDao.update(it)
            }
        }
    }
}
