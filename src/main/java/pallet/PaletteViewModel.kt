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

    /**
     * Adds the tapped colours among those shown to the current palette; all shown ones when none of
     * them was tapped. Afterwards nothing counts as tapped.
     */
    fun saveColors() {
        val items = (selected.filter { it in colors }.ifEmpty { colors }).map { ColorItem(it) }
        selected.clear()
        viewModelScope.launch { addColorUseCase.execute(items) }
    }
}
