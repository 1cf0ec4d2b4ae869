/*
 * Checks the shared palette repository in one ordered test: a lookup before loading returns no
 * groups, and after loading, black finds the one group that holds it.
 */
package app.prefs2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.prefs2.PaletteRepository.PaletteGroup
import color.HexColor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaletteRepositoryTest {

    /** One test, as the repository's state is static: empty before loading, full after. */
    @Test
    fun findsNothingBeforeLoadingThenThePalettesOfAColour() {
        val repository = PaletteRepository.INSTANCE
        assertEquals(emptyList<PaletteGroup>(), repository.findPalettes(HexColor("#123456")))

        repository.loadPalettes(ApplicationProvider.getApplicationContext())
        val withBlack = PaletteGroup(listOf(HexColor("#000000"), HexColor("#ffffff"), HexColor("#ff0000")))
        assertEquals(listOf(withBlack), repository.findPalettes(HexColor("#000000")))
        // #010101 is not in that group, yet it still returns the group first, so a lookup also
        // matches near colours, not only exact ones.
        assertEquals(withBlack, repository.findPalettes(HexColor("#010101")).first())
    }
}
