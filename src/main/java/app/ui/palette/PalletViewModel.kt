package app.ui.palette

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs2.PaletteRepository
import color.Color2
import dao.ColorDao
import dao.PalletDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.obrovan.data.ColorItem
import ua.com.obrovan.data.ColorPallet
import usecase.AddColorUseCase

/** The preset-palette screen: the preset groups near the selected colour, applied to the current palette. */
class PalletViewModel(
    private val context: Context,
    private val repository: PaletteRepository,
    private val colorDao: ColorDao,
    private val palletDao: PalletDao,
    private val addColorUseCase: AddColorUseCase,
) : ViewModel() {

    private val _pallets = MutableLiveData<List<PaletteRepository.PaletteGroup>>(emptyList())
    val pallets: LiveData<List<PaletteRepository.PaletteGroup>> = _pallets

    var pallet: ColorPallet? = null
        private set

    // Looking up before the presets are loaded would find (and cache) nothing.
    private val loading = viewModelScope.launch(Dispatchers.IO) {
        repository.loadPalettes(context)
        pallet = palletDao.getCurrent()
    }

    fun selectColor(color: Color2) {
        viewModelScope.launch {
            loading.join()
            _pallets.value = withContext(Dispatchers.Default) { repository.findPalettes(color) }
        }
    }

    /** Replaces the current palette's colours with [colors] (a new current palette when there is none). */
    fun applyPallet(colors: List<Color2>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { palletDao.getCurrent()?.let { colorDao.deleteByPalletId(it.id) } }
            addColorUseCase.execute(colors.map { ColorItem(it) })
        }
    }
}
