/*
 * Passes handwriting gesture requests to HandwritingGestureSupport through one shared instance,
 * with a fixed fallback when no editor state is given. Performing a gesture reports an int result
 * to an optional IntConsumer, either directly or through an optional Executor. Previewing returns
 * a boolean straight to the caller.
 */
package input.handwriting;

import android.os.CancellationSignal;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.PreviewableHandwritingGesture;

import androidx.compose.ui.platform.t1_2;

import edit.EditController;

import text.EditorState;

import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

import kotlin.jvm.functions.Function1;

final class HandwritingGestureHandler {
   public static final HandwritingGestureHandler instance;

   private HandwritingGestureHandler() {
   }

   private static final void dispatchResult(IntConsumer consumer, int result) {
      consumer.accept(result);
   }

   public final void performHandwritingGesture(EditorState state, EditController controller, HandwritingGesture gesture, t1_2 viewConfiguration, Executor executor, IntConsumer consumer, Function1 callback) {
      int result;
      if (state != null) {
         result = HandwritingGestureSupport.instance.performGesture(state, gesture, controller, viewConfiguration, callback);
      } else {
         // fallback result when there is no editor state
         result = 3;
      }

      // With a null consumer the result is computed but never reported. With an executor, delivery
      // is asynchronous, so this method may return first. The result variable is assigned once on
      // each branch, which keeps it effectively final for the lambda.
      if (consumer != null) {
         if (executor != null) {
            executor.execute(() -> dispatchResult(consumer, result));
         } else {
            consumer.accept(result);
         }
      }
   }

   /**
    * Returns false without calling HandwritingGestureSupport when the state is null.
    */
   public final boolean previewHandwritingGesture(EditorState state, EditController controller, PreviewableHandwritingGesture gesture, CancellationSignal signal) {
      boolean previewed;
      if (state != null) {
         previewed = HandwritingGestureSupport.instance.previewGesture(state, gesture, controller, signal);
      } else {
         previewed = false;
      }

      return previewed;
   }

   static {
      // Created once at class initialization; the private constructor keeps this the only
      // instance.
      HandwritingGestureHandler handler = new HandwritingGestureHandler();
      instance = handler;
   }
}
