package screens

import ua.com.obrovan.R

/** The app's tabs, in tab order: route, icons, title and the value the start-screen setting stores. */
enum class Screen(val value: Int, val route: String, val icon: Int, val selectedIcon: Int, val title: Int) {
    CAMERA(0, "screen_camera", R.drawable.ic_camera, R.drawable.ic_camera_selected, R.string.screen_camera),
    IMAGE(1, "screen_image", R.drawable.ic_image, R.drawable.ic_image_selected, R.string.screen_image),
    PALLETS(2, "screen_pallets", R.drawable.ic_pallets, R.drawable.ic_pallets_selected, R.string.screen_pallets);

    companion object {
        /** Null or an unknown value gives PALLETS. */
        @JvmStatic
        fun fromValue(value: Int?): Screen = entries.firstOrNull { it.value == value } ?: PALLETS
    }
}
