/*
 * Consumer that forwards each received Intent, with the nav controller fixed at construction, to
 * ContentScreen.onNewIntent; an argument that is not an Intent fails the cast.
 */
package ua.com.obrovan;

import android.content.Intent;

import androidx.core.util.Consumer;
import androidx.navigation.NavHostController;

public final class NavIntentConsumer implements Consumer {
    public final NavHostController navController;

    public NavIntentConsumer(NavHostController navController) {
        this.navController = navController;
    }

    @Override
    public final void accept(Object obj) {
        ContentScreen.onNewIntent(navController, (Intent) obj);
    }
}
