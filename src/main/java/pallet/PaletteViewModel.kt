package pallet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import color.Color2
import dao.PalletDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.obrovan.data.ColorItem
import ua.com.obrovan.data.ColorPallet
import usecase.AddColorUseCase

/**
 * The palette-from-scheme sheet: the colours the wheel made, the ones tapped, and the current
 * palette they are saved into.
 */
class PaletteViewModel(palletDao: PalletDao, private val addColorUseCase: AddColorUseCase) : ViewModel() {

    val colors: MutableList<Color2> = mutableStateListOf()

    private val selected = mutableStateListOf<Color2>()
    val selectedColors: Collection<Color2> get() = selected

    var pallet by mutableStateOf<ColorPallet?>(null)
        private set

    init {
        viewModelScope.launch { pallet = withContext(Dispatchers.IO) { palletDao.getCurrent() } }
    }

    fun selectColor(color: Color2) {
        if (color !in selected) selected.add(color)
    }

    /** Adds the tapped colours to the current palette; all of them when none was tapped. */
    fun saveColors() {
        val items = (selected.ifEmpty { colors }).map { ColorItem(it) }
        viewModelScope.launch { addColorUseCase.execute(items) }
    }
}
