/*
 * Renders the four items of the color card's menu. They pick another image, extract a palette from
 * the current bitmap, copy the color text, and save the color. State and labels all come from
 * PhotoPicker through the constructor. The extract item draws whichever icon id is in iconRes.
 * onExtractClick sets that id to the value that starts a 0 to 360 degree spin. PhotoPicker sets it
 * back when the palette sheet appears. Each action gives haptic feedback first.
 */
package app.palette;

import app.analytics.Analytics;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsKeys;

import app.colorpicker.ColorState;
import app.colorpicker.ContentCardKt;
import app.colorpicker.ToastState;

import app.prefs.CommonUtils;
import app.prefs.Role;

import K6.M_2;

import Q.N_2;
import Q.O_2;
import Q.S_2;

import S0.c_2;

import Z.T_2;

import Z6.t_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.compose.ui.e_2;

import c.h_2;

import e.i_2;

import f.d_2;

import t0.m_2;
import t0.o0_2;
import t0.r0_2;
import t0.z1_2;

final class PhotoPickerMenu implements Y6.q_2 {
   final o0_2 iconRes;
   final View view;
   final h_2 pickLauncher;
   final r0_2 bitmapState;
   final PhotoPickerViewModel viewModel;
   final Context context;
   final ColorState colorState;
   final ToastState toastState;
   final String shareLabel;
   final String decodeLabel;

   PhotoPickerMenu(o0_2 iconRes, View view, h_2 pickLauncher, r0_2 bitmapState, PhotoPickerViewModel viewModel, Context context, ColorState colorState, ToastState toastState, String shareLabel, String decodeLabel) {
      this.iconRes = iconRes;
      this.view = view;
      this.pickLauncher = pickLauncher;
      this.bitmapState = bitmapState;
      this.viewModel = viewModel;
      this.context = context;
      this.colorState = colorState;
      this.toastState = toastState;
      this.shareLabel = shareLabel;
      this.decodeLabel = decodeLabel;
   }

   /**
    * Each spin of the keyframe animation lasts 1500 ms.
    */
   private static final M_2 configureKeyframes(S_2.b_2 $this$keyframes) {
      t_2.g($this$keyframes, "$this$keyframes");
      $this$keyframes.d(1500);
      return M_2.a;
   }

   private static final float readAngle(z1_2 angle) {
      return ((Number) angle.getValue()).floatValue();
   }

   private static final M_2 openPicker(View view, h_2 pickLauncher) {
      CommonUtils.performHapticFeedback(view, Role.BUTTON);
      pickLauncher.a(i_2.a(d_2.c_2.a));
      return M_2.a;
   }

   /**
    * Nothing happens until a bitmap has loaded. The icon id is switched before extraction starts,
    * so the spin begins right away.
    */
   private static final M_2 onExtractClick(r0_2 bitmapState, View view, PhotoPickerViewModel viewModel, o0_2 iconRes) {
      Bitmap bitmap = PhotoPickerKt.getBitmap(bitmapState);
      if (bitmap != null) {
         CommonUtils.performHapticFeedback(view, Role.BUTTON);
         PhotoPickerKt.setIconRes(iconRes, 2131165405);
         viewModel.extractPalette(bitmap);
      }
      return M_2.a;
   }

   /**
    * Logs a color-copied event, copies the color's text form to the clipboard, and confirms with
    * the shareLabel toast.
    */
   private static final M_2 onCopyClick(View view, Context context, ColorState colorState, ToastState toastState, String shareLabel) {
      CommonUtils.performHapticFeedback(view, Role.BUTTON);
      Analytics.get().log(new AnalyticsEvent(AnalyticsKeys.Events.INSTANCE.getColorCopied()));
      CommonUtils.copyToClipboard(context, colorState.getText());
      toastState.show(shareLabel);
      return M_2.a;
   }

   /**
    * Saves the color through the view model and confirms with the decodeLabel toast.
    */
   private static final M_2 onSaveClick(View view, PhotoPickerViewModel viewModel, ColorState colorState, ToastState toastState, String decodeLabel) {
      CommonUtils.performHapticFeedback(view, Role.BUTTON);
      viewModel.saveColor(colorState.getColor());
      toastState.show(decodeLabel);
      return M_2.a;
   }

   public final void content(T_2 $this$Menu, m_2 $composer, int $changed) {
      t_2.g($this$Menu, "$this$Menu");
      if (($changed & 0xe) == 0) {
         $changed |= $composer.P($this$Menu) ? 4 : 2;
      }
      // The body is skipped only when the change bits show no change in $this$Menu and the
      // composer permits skipping.
      if (($changed & 0x5b) == 18 && $composer.s()) {
         $composer.y();
      } else {
         N_2 infiniteTransition = O_2.c("", $composer, 6, 0);
         $composer.Q(-446713303);
         Object keyframesHolder = $composer.f();
         if (keyframesHolder == m_2.a.a()) {
            keyframesHolder = (Y6.l_2) spec -> configureKeyframes((S_2.b_2) spec);
            $composer.G(keyframesHolder);
         }
         Y6.l_2 keyframes = (Y6.l_2) keyframesHolder;
         $composer.F();
         // The angle runs from 0 to 360 with the repeatable keyframes spec and is read only when
         // the extract icon should spin.
         z1_2 angle = O_2.a(infiniteTransition, 0.0F, 360.0F, Q.j_2.e(Q.j_2.f(keyframes), null, 0L, 6, null), "", $composer,
                 N_2.f | 0x61b0 | Q.M_2.d << 9, 0);
         // The extract icon spins while the palette is being built.
         e_2 iconModifier = PhotoPickerKt.getIconRes(iconRes) == 2131165405 ? K0.j_2.a(e_2.a_5, readAngle(angle)) : e_2.a_5;
         c_2 pickIcon = i1.c_2.c(2131165380, $composer, 6);
         Y6.a_2 onPick = () -> openPicker(view, pickLauncher);
         // Every item gets $this$Menu's change bits plus 0x200.
         int itemChanged = $changed & 0xe | 0x200;
         ContentCardKt.MenuItem($this$Menu, null, pickIcon, onPick, $composer, itemChanged, 1);
         ContentCardKt.MenuItem($this$Menu, iconModifier, i1.c_2.c(PhotoPickerKt.getIconRes(iconRes), $composer, 0), () -> onExtractClick(bitmapState, view, viewModel, iconRes), $composer, itemChanged, 0);
         ContentCardKt.MenuItem($this$Menu, null, i1.c_2.c(2131165372, $composer, 6), () -> onCopyClick(view, context, colorState, toastState, shareLabel), $composer, itemChanged, 1);
         ContentCardKt.MenuItem($this$Menu, null, i1.c_2.c(2131165342, $composer, 6), () -> onSaveClick(view, viewModel, colorState, toastState, decodeLabel), $composer, itemChanged, 1);
      }
   }

   /**
    * Unpacks the menu scope, composer and change bits from the generic invoke and forwards them to
    * content.
    */
   @Override
   public Object j(Object p1, Object p2, Object p3) {
      content((T_2) p1, (m_2) p2, ((Number) p3).intValue());
      return M_2.a;
   }
}
