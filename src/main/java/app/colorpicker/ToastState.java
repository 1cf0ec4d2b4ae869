/*
 * Wraps an Android context so callers can pop up short platform toasts. show displays a message
 * straight away and does not add it to the observable message list that is exposed for composables
 * to read.
 */
package app.colorpicker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.runtime.SnapshotStateKt;

public final class ToastState {
    public static final int $stable = 8;
    private final Context context;
    private final SnapshotStateList messages;

    public ToastState(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // A snapshot-state list, so composables reading it recompose when it changes.
        this.messages = SnapshotStateKt.mutableStateListOf();
    }

    public final List getMessages() {
        return this.messages;
    }

    public final void show(String newMessage) {
        Intrinsics.checkNotNullParameter(newMessage, "newMessage");
        // The toast is created and shown immediately with the short duration; the messages list is
        // left unchanged.
        Toast.makeText(this.context, newMessage, Toast.LENGTH_SHORT).show();
    }
}
