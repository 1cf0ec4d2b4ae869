/*
 * Builds the app's one Koin module, which MainApp starts with. A single Room database is the root
 * of the graph: both DAOs are read from it, and the use case and view models receive those objects
 * through get(), which resolves each constructor argument by its type. Each single is created once
 * and shared. Each viewModel entry is bound to a ViewModel owner's scope. Several classes named
 * PaletteViewModel are registered under their full package names, so each is its own type to Koin.
 */
package di

import androidx.room.Room
import app.color.ColorDetailViewModel
import app.colors2.ColorViewModel
import app.prefs2.PaletteRepository
import app.settings.SettingsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ua.com.obrovan.data.AppDatabase
import usecase.AddColorUseCase

/** The Koin modules MainApp starts with. */
object AppModules {

    /**
     * Exposes modules to Java callers as a static getter on AppModules.
     */
    @JvmStatic
    val modules: List<Module> = listOf(
        module {
            single {
                // Room applies the registered migration when an existing database file is at an
                // older schema version.
                Room.databaseBuilder(androidContext(), AppDatabase::class.java, "obrovan.db")
                    .addMigrations(AppDatabase.MIGRATION_4_5)
                    .build()
            }
            // Both DAOs come from the same database instance, so they share its connection.
            single { get<AppDatabase>().colorDao }
            single { get<AppDatabase>().palletDao }
            single { PaletteRepository.INSTANCE }
            single { AddColorUseCase(androidContext(), get(), get()) }
            viewModel { clipboard.SettingsViewModel(get(), get()) }
            viewModel { pallet.PaletteViewModel(get(), get()) }
            // Five arguments: the context plus four objects resolved by parameter type.
            viewModel { app.ui.palette.PalletViewModel(androidContext(), get(), get(), get(), get()) }
            viewModel { ColorViewModel(get()) }
            viewModel { ColorDetailViewModel(get()) }
            viewModel { SettingsViewModel() }
            // The generate service is constructed directly for each view model, not taken from the
            // graph.
            viewModel { app.feedback.PaletteViewModel(androidContext(), api.chat.PaletteGenerateService(), get()) }
            viewModel { app.camera.PaletteViewModel(get()) }
            viewModel { app.palette.PaletteViewModel(get()) }
        }
    )
}
