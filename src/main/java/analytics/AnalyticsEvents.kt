/*
 * Groups the event-name strings under nested objects; each function takes no input and returns one
 * fixed snake_case literal. All fifteen names are distinct, so the two addColor functions are told
 * apart only by their enclosing object.
 */
package analytics

/** The names of the events the app logs, by the part of the app that logs them. */
object AnalyticsEvents {
    object Dialogs {
        fun sortDialogShown() = "sort_dialog_shown"
    }

    object Sheet {
        fun sheetOpened() = "sheet_opened"
        fun itemOpened() = "sheet_item_opened"
    }

    object Colors {
        fun addColor() = "colors_add_color"
    }

    object Palette {
        /**
         * Prefixed palette_, unlike Colors.addColor, so the two are logged as separate events.
         */
        fun addColor() = "palette_add_color"
        fun colorAdded() = "palette_color_added"
        fun paletteLoaded() = "palette_loaded"
    }

    object ColorCard {
        fun copyColor() = "color_card_copy_color"
    }

    object Camera {
        fun share() = "camera_share"
    }

    object Events {
        fun colorCopied() = "color_copied"
    }

    object Settings {
        fun subscriptionShown() = "settings_subscription_shown"
        fun opened() = "settings_opened"
    }

    object Screen {
        fun sheetShow() = "screen_sheet_show"
        fun sheetCopy() = "screen_sheet_copy"
    }

    object Action {
        fun copy() = "action_copy"
    }
}
