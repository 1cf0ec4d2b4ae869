/*
 * Shows a photo color picker screen. With no image URI it shows one centered button that launches
 * pickLauncher. Once a URI is known, it draws a checkerboard and loads the image on top, and the
 * user can zoom and pan it. Each load or transform works out a point in image coordinates and
 * sends it through the throttled pickColor callback to pickPixel, which reads that pixel from the
 * cached bitmap and hands the color to the view model. Remembered composer slots hold the URI,
 * bitmap, load state, size, scale, offset, dialog color and icon id, and the lambdas share them.
 * When the view model has a selected color, an animated card with swatches and a PhotoPickerMenu
 * appears.
 */
package app.palette;

import color.Color2;

import app.colorpicker.ColorState;
import app.colorpicker.ContentCardKt;
import app.colorpicker.PaintedCardKt;
import app.colorpicker.PainterButton;
import app.colorpicker.ToastHostKt;
import app.colorpicker.ToastState;

import app.color.BottomSheetScreen;

import app.colors2.ColorSheetKt;

import app.color.codec.ColorCodec;

import app.prefs.CommonUtils;
import app.prefs.Role;
import app.prefs.ThrottleKt;

import app.theme.ThemeKt;

import K6.M_2;

import M0.g_2;
import M0.m_2;
import M0.n_2;

import P0.f_2;

import S0.c_2;

import W.E_2;
import W.F_2;

import Y6.a_2;
import Y6.l_2;

import Z.V_2;
import Z.d0_2;

import Z2.b_2;

import Z6.t_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.compose.foundation.layout.p_2;
import androidx.compose.ui.e_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import c.h_2;

import d1.s_2;

import e.i_2;

import f.d_2;

import l7.J_2;

import t0.B_2;
import t0.D0_2;
import t0.E1_2;
import t0.M0_2;
import t0.Y0_2;
import t0.f1_2;
import t0.n0_2;
import t0.o0_2;
import t0.o1_2;
import t0.r0_2;
import t0.y_2;
import t0.z1_2;

import ua.com.obrovan.ComposeSettings;

public abstract class PhotoPickerKt {
   private static final int readIconRes(o0_2 iconRes) {
      return iconRes.e();
   }

   private static final void writeIconRes(o0_2 iconRes, int value) {
      iconRes.h(value);
   }

   /**
    * Clearing paletteVisible makes the next composition of PhotoPicker skip ColorSheet, so this is
    * the sheet's dismiss action.
    */
   private static final M_2 hideMenu(PhotoPickerViewModel viewModel) {
      viewModel.getPaletteVisible().setValue(Boolean.FALSE);
      return M_2.a;
   }

   /**
    * Gives haptic feedback before launching. The picked Uri comes back through the onPicked
    * callback that was registered with the launcher.
    */
   private static final M_2 openPicker(View view, h_2 pickLauncher) {
      CommonUtils.performHapticFeedback(view, Role.BUTTON);
      pickLauncher.a(i_2.a(d_2.c_2.a));
      return M_2.a;
   }

   private static final Bitmap readBitmap(r0_2 bitmapState) {
      return (Bitmap) bitmapState.getValue();
   }

   /**
    * Cells are 20 dp converted to pixels by V0, and the counts are rounded up so the grid covers
    * the whole area. For example, a 100 by 45 px area with 20 px cells gives ceil(45/20) = 3 rows
    * and ceil(100/20) = 5 columns, and the last row and column spill past the edge. Colors
    * alternate when row + column changes parity, which produces the checker pattern.
    */
   private static final M_2 drawCheckerboard(long darkGray, long lightGray, f_2 $this$drawBehind) {
      t_2.g($this$drawBehind, "$this$drawBehind");
      float sizePx = 20;
      long cellSize = n_2.a($this$drawBehind.V0(y1.h_2.q(sizePx)), $this$drawBehind.V0(y1.h_2.q(sizePx)));
      int rows = (int) (float) Math.ceil(m_2.i($this$drawBehind.b()) / m_2.i(cellSize));
      int columns = (int) (float) Math.ceil(m_2.k($this$drawBehind.b()) / m_2.k(cellSize));
      long start = M0.h_2.a(0.0F, 0.0F);
      for (int row = 0; row < rows; row++) {
         for (int column = 0; column < columns; column++) {
            f_2.J($this$drawBehind, (row + column) % 2 == 0 ? darkGray : lightGray, start, cellSize, 0.0F, null, null, 0, 120, null);
            // Moves start one cell along the row and keeps its row coordinate.
            start = g_2.f(start, g_2.m(start) + m_2.k(cellSize), g_2.n(start));
         }
         // After each row, start goes back to 0 on the first axis and steps down by one cell
         // height, so the next row begins at the left.
         start = g_2.f(start, 0.0F, g_2.n(start) + m_2.i(cellSize));
      }
      return M_2.a;
   }

   /**
    * Every load state is stored, including intermediate ones. Only a success also records the
    * image size and the bitmap that pickPixel reads. The first pick then uses a point derived from
    * the painter's size, or the g_2.b.c() fallback when the state has no painter.
    */
   private static final M_2 onLoadState(l_2 pickColor, r0_2 loadState, r0_2 imageSize, r0_2 bitmapState, b_2.c_2 it) {
      t_2.g(it, "it");
      setLoadState(loadState, it);
      if (it instanceof b_2.c_2.d_2) {
         b_2.c_2.d_2 success = (b_2.c_2.d_2) it;
         writeImageSize(imageSize, success.a().k());
         writeBitmap(bitmapState, androidx.core.graphics.drawable.b_2.b(success.b().a(), 0, 0, null, 7, null));
         c_2 painter = getLoadState(loadState).a();
         pickColor.p(g_2.d(painter != null ? n_2.b(painter.k()) : g_2.b.c()));
      }
      return M_2.a;
   }

   private static final ColorState readSelectedColor(z1_2 selectedColor) {
      return (ColorState) selectedColor.getValue();
   }

   /**
    * Re-enters PhotoPicker with the same arguments and bit 1 forced into $changed, so the
    * restarted call does not skip its body.
    */
   private static final M_2 restart(PhotoPickerViewModel viewModule, String imageUri, int $changed, int $default, t0.m_2 $composer, int it) {
      PhotoPicker(viewModule, imageUri, $composer, M0_2.a($changed | 1), $default);
      return M_2.a;
   }

   private static final void writeBitmap(r0_2 bitmapState, Bitmap bitmap) {
      bitmapState.setValue(bitmap);
   }

   private static final b_2.c_2 getLoadState(r0_2 loadState) {
      return (b_2.c_2) loadState.getValue();
   }

   private static final void setLoadState(r0_2 loadState, b_2.c_2 state) {
      loadState.setValue(state);
   }

   /**
    * The public wrappers from here to getDialogValueState let PhotoPickerMenu and the anonymous
    * card content reach the private state helpers.
    */
   public static final void setSize(r0_2 sizeHolder, long p) {
      writePosition(sizeHolder, p);
   }

   public static final void setDialog(r0_2 dialogState, Color2 it) {
      writeDialogColor(dialogState, it);
   }

   public static final int getIconRes(o0_2 iconRes) {
      return readIconRes(iconRes);
   }

   public static final void setIconRes(o0_2 iconRes, int p) {
      writeIconRes(iconRes, p);
   }

   public static final Bitmap getBitmap(r0_2 bitmapState) {
      return readBitmap(bitmapState);
   }

   public static final ColorState getDialogValueState(z1_2 selectedColor) {
      return readSelectedColor(selectedColor);
   }

   /**
    * Bit 1 of $default marks viewModule as defaulted and bit 2 marks imageUri as defaulted, which
    * turns uri into null below. The low bits of dirty record whether each argument changed.
    */
   public static final void PhotoPicker(PhotoPickerViewModel viewModule, String imageUri, t0.m_2 $composer, int $changed, int $default) {
      int dirty = $changed;
      t_2.g(viewModule, "viewModule");
      t0.m_2 composer = $composer.p(-791901218);
      if (($default & 1) != 0) {
         dirty = $changed | 6;
      } else if (($changed & 0xe) == 0) {
         dirty = (composer.P(viewModule) ? 4 : 2) | $changed;
      }
      int uriDefault = $default & 2;
      String uri;
      if (uriDefault != 0) {
         dirty |= 0x30;
         uri = imageUri;
      } else if (($changed & 0x70) == 0) {
         uri = imageUri;
         dirty |= composer.P(imageUri) ? 32 : 16;
      } else {
         uri = imageUri;
      }
      // The body is skipped only when the change bits show both parameters unchanged and
      // composer.s() permits it.
      if ((dirty & 0x5b) == 18 && composer.s()) {
         composer.y();
      } else {
         if (uriDefault != 0) {
            uri = null;
         }
         // view drives the haptic feedback and toastState shows the menu's confirmation messages;
         // both are passed down to the card and menu.
         View view = (View) composer.T(AndroidCompositionLocals_androidKt.k());
         ToastState toastState = (ToastState) composer.T(ToastHostKt.getLocalToastState());
         // A passed uri is decoded and persisted before uriState is remembered, once per value,
         // so a recomposition keeps a photo picked since. Only the first composition copies
         // ComposeSettings into uriState, so a different imageUri on later recompositions reaches
         // the screen only through the settings.
         if (uri != null) {
            composer.Q(-824129842);
            boolean uriChanged = composer.P(uri);
            Object applied = composer.f();
            if (uriChanged || applied == t0.m_2.a.a()) {
               ComposeSettings settings = ComposeSettings.INSTANCE;
               String decodedUri = Uri.decode(uri);
               t_2.f(decodedUri, "decode(...)");
               settings.setImageUri(Uri.parse(decodedUri));
               M_2 unit = M_2.a;
               composer.G(unit);
            }
            composer.F();
         }
         composer.Q(-824126577);
         Object uriHolder = composer.f();
         t0.m_2.a_2 empty = t0.m_2.a;
         if (uriHolder == empty.a()) {
            // The first composition seeds uriState from ComposeSettings, so it starts from the URI
            // saved by the last pick or by the block above.
            uriHolder = o1_2.j(ComposeSettings.INSTANCE.getImageUri(), null, 2, null);
            composer.G(uriHolder);
         }
         r0_2 uriState = (r0_2) uriHolder;
         composer.F();
         composer.Q(-824124285);
         Object bitmapHolder = composer.f();
         if (bitmapHolder == empty.a()) {
            bitmapHolder = o1_2.j(null, null, 2, null);
            composer.G(bitmapHolder);
         }
         r0_2 bitmapState = (r0_2) bitmapHolder;
         composer.F();
         composer.Q(-824121540);
         Object loadHolder = composer.f();
         if (loadHolder == empty.a()) {
            // Load state starts at b_2.c_2.a_2.a and is replaced by each callback from the image
            // loader.
            loadHolder = o1_2.j(b_2.c_2.a_2.a, null, 2, null);
            composer.G(loadHolder);
         }
         r0_2 loadState = (r0_2) loadHolder;
         composer.F();
         composer.Q(-824118838);
         Object positionHolder = composer.f();
         if (positionHolder == empty.a()) {
            positionHolder = o1_2.j(g_2.d(g_2.b.c()), null, 2, null);
            composer.G(positionHolder);
         }
         r0_2 cardPosition = (r0_2) positionHolder;
         composer.F();
         Object scopeHolder = composer.f();
         if (scopeHolder == empty.a()) {
            // The coroutine scope is wrapped in B_2 and stored in a slot, so recompositions reuse
            // one scope; that scope drives the throttle below.
            J_2 compositionScope = t0.P_2.i(P6.j_2.v, composer);
            scopeHolder = new B_2(compositionScope);
            composer.G(scopeHolder);
         }
         J_2 lifecycleScope = ((B_2) scopeHolder).a();
         // Both strings are resolved here and handed to the menu. shareLabel is the toast after a
         // copy and decodeLabel is the toast after a save.
         String shareLabel = i1.g_2.b(2131755089, composer, 6);
         String decodeLabel = i1.g_2.b(2131755088, composer, 6);
         composer.Q(-824110040);
         Object sizeHolder = composer.f();
         if (sizeHolder == empty.a()) {
            // imageSize stays at m_2.b.b() until a load succeeds, and onImagePicked puts it back
            // there for each new picture.
            sizeHolder = o1_2.j(m_2.c(m_2.b.b()), null, 2, null);
            composer.G(sizeHolder);
         }
         r0_2 imageSize = (r0_2) sizeHolder;
         composer.F();
         composer.Q(-824108250);
         Object scaleHolder = composer.f();
         if (scaleHolder == empty.a()) {
            // Scale starts at 1, and onTransform never lets it drop below 1.
            scaleHolder = D0_2.a(1.0F);
            composer.G(scaleHolder);
         }
         n0_2 scale = (n0_2) scaleHolder;
         composer.F();
         composer.Q(-824106486);
         Object offsetHolder = composer.f();
         if (offsetHolder == empty.a()) {
            offsetHolder = o1_2.j(g_2.d(g_2.b.c()), null, 2, null);
            composer.G(offsetHolder);
         }
         r0_2 offset = (r0_2) offsetHolder;
         composer.F();
         composer.Q(-824095899);
         Object pickHolder = composer.f();
         if (pickHolder == empty.a()) {
            // pickColor is built once through ThrottleKt.throttle with 100 ms and lifecycleScope.
            // Both onLoadState and onTransform feed it, and every call ends in onPick for the
            // current bitmap.
            pickHolder = ThrottleKt.throttle(true, 100L, lifecycleScope, point -> onPick(viewModule, bitmapState, (g_2) point));
            composer.G(pickHolder);
         }
         l_2 pickColor = (l_2) pickHolder;
         composer.F();
         composer.Q(-824087542);
         Object transformHolder = composer.f();
         if (transformHolder == empty.a()) {
            // Stored once so the transform state below keeps the same callback across
            // recompositions.
            transformHolder = (Y6.q_2) (zoom, pan, rotation) -> onTransform(pickColor, scale, offset, imageSize, (Float) zoom,
                    (g_2) pan, (Float) rotation);
            composer.G(transformHolder);
         }
         Y6.q_2 onTransformation = (Y6.q_2) transformHolder;
         composer.F();
         // transformState wraps onTransformation and is attached to the image modifier, so
         // gestures on the image reach onTransform.
         E_2 transformState = F_2.b(onTransformation, composer, 6);
         d_2 contract = new d_2();
         composer.Q(-824057177);
         Object pickedHolder = composer.f();
         if (pickedHolder == empty.a()) {
            pickedHolder = (l_2) picked -> onImagePicked(uriState, imageSize, scale, offset, (Uri) picked);
            composer.G(pickedHolder);
         }
         l_2 onPicked = (l_2) pickedHolder;
         composer.F();
         // The launcher is registered with contract and onPicked; openPicker in both files calls
         // a() on it.
         h_2 pickLauncher = c.c_2.a(contract, onPicked, composer, 56);
         composer.Q(-824049853);
         Object dialogHolderValue = composer.f();
         if (dialogHolderValue == empty.a()) {
            dialogHolderValue = o1_2.j(null, null, 2, null);
            composer.G(dialogHolderValue);
         }
         r0_2 dialogState = (r0_2) dialogHolderValue;
         composer.F();
         // A non-null dialog color, set by a color click on the card, shows ColorBottomSheet until
         // its dismiss action writes null back.
         Color2 dialogColor = readDialogColor(dialogState);
         composer.Q(-824048052);
         r0_2 dialogHolder;
         if (dialogColor == null) {
            dialogHolder = dialogState;
         } else {
            composer.Q(-1977578514);
            Object dismissHolder = composer.f();
            if (dismissHolder == empty.a()) {
               dismissHolder = (a_2) () -> dismissDialog(dialogState);
               composer.G(dismissHolder);
            }
            a_2 onDismiss = (a_2) dismissHolder;
            composer.F();
            dialogHolder = dialogState;
            BottomSheetScreen.ColorBottomSheet(null, dialogColor, onDismiss, composer, 390);
            M_2 unit = M_2.a;
         }
         composer.F();
         composer.Q(-824044138);
         Object iconHolder = composer.f();
         if (iconHolder == empty.a()) {
            // iconRes holds an icon resource id that PhotoPickerMenu both renders and compares.
            // This slot seeds the first value.
            iconHolder = f1_2.a(2131165379);
            composer.G(iconHolder);
         }
         o0_2 iconRes = (o0_2) iconHolder;
         composer.F();
         Object sheetValue = viewModule.getPaletteVisible().getValue();
         // showSheet is non-null only while paletteVisible is true.
         Boolean showSheet = (Boolean) (!((Boolean) sheetValue).booleanValue() ? null : sheetValue);
         composer.Q(-824040565);
         if (showSheet != null) {
            ColorSheetKt.ColorSheet(viewModule.getPalette(), () -> hideMenu(viewModule), composer, 8);
            // While the palette sheet is shown, the icon is set back to its starting id, which
            // stops the spin PhotoPickerMenu shows after onExtractClick.
            writeIconRes(iconRes, 2131165379);
            M_2 unit = M_2.a;
         }
         composer.F();
         // With no URI, only the centered pick button is shown.
         if (readUri(uriState) == null) {
            composer.Q(224753777);
            G0.c_2 center = G0.c_2.a.e();
            e_2.a_2 modifier = e_2.a_5;
            e_2 fillModifier = p_2.f(modifier, 0.0F, 1, null);
            d1.F_2 measurePolicy = androidx.compose.foundation.layout.d_2.h(center, false);
            int compositeKey = t0.j_2.a(composer, 0);
            y_2 localMap = composer.C();
            e_2 materialized = androidx.compose.ui.c_2.f(composer, fillModifier);
            f1.g_2.a_2 node = f1.g_2.o;
            a_2 factory = node.a();
            // Before a layout node is emitted, the applier type is checked. A new node is created
            // while inserting, or the existing one is reused, and then its measure policy, locals,
            // key and modifier are updated.
            if (!(composer.t() instanceof t0.f_2)) {
               t0.j_2.c();
            }
            composer.r();
            if (composer.l()) {
               composer.R(factory);
            } else {
               composer.E();
            }
            t0.m_2 updater = E1_2.a(composer);
            E1_2.b(updater, measurePolicy, node.e());
            E1_2.b(updater, localMap, node.g());
            Y6.p_2 setKey = node.b();
            if (updater.l() || !t_2.b(updater.f(), compositeKey)) {
               updater.G(compositeKey);
               updater.S(compositeKey, setKey);
            }
            E1_2.b(updater, materialized, node.f());
            androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
            p0.B_2 theme = p0.B_2.a;
            int themeFlags = p0.B_2.b;
            e0.a_2 shape = theme.b(composer, themeFlags).d();
            // The button's size comes from the theme dimensions, and a click opens the picker.
            PainterButton.Button(i1.c_2.c(2131165380, composer, 6), shape, p_2.o(modifier, ThemeKt.getDimens(theme, composer, themeFlags).getButtonSize()), () -> openPicker(view, pickLauncher),
                    composer, 8, 0);
            composer.N();
            composer.F();
         } else {
            composer.Q(225499699);
            e_2.a_2 modifier = e_2.a_5;
            e_2 fillModifier = p_2.f(modifier, 0.0F, 1, null);
            G0.c_2.a_2 alignment = G0.c_2.a;
            d1.F_2 measurePolicy = androidx.compose.foundation.layout.d_2.h(alignment.n(), false);
            int compositeKey = t0.j_2.a(composer, 0);
            y_2 localMap = composer.C();
            e_2 materialized = androidx.compose.ui.c_2.f(composer, fillModifier);
            f1.g_2.a_2 node = f1.g_2.o;
            a_2 factory = node.a();
            if (!(composer.t() instanceof t0.f_2)) {
               t0.j_2.c();
            }
            composer.r();
            if (composer.l()) {
               composer.R(factory);
            } else {
               composer.E();
            }
            t0.m_2 updater = E1_2.a(composer);
            E1_2.b(updater, measurePolicy, node.e());
            E1_2.b(updater, localMap, node.g());
            Y6.p_2 setKey = node.b();
            if (updater.l() || !t_2.b(updater.f(), compositeKey)) {
               updater.G(compositeKey);
               updater.S(compositeKey, setKey);
            }
            E1_2.b(updater, materialized, node.f());
            androidx.compose.foundation.layout.f_2 boxScope = androidx.compose.foundation.layout.f_2.a;
            p0.B_2 theme = p0.B_2.a;
            int themeFlags = p0.B_2.b;
            // The checker colors come from the theme, and the draw lambda is rebuilt whenever
            // either color changes.
            long darkGray = theme.a(composer, themeFlags).J();
            long lightGray = theme.a(composer, themeFlags).K();
            G0.c_2 center = alignment.e();
            e_2 canvasModifier = p_2.f(modifier, 0.0F, 1, null);
            composer.Q(-1977536038);
            boolean colorsChanged = composer.i(darkGray) | composer.i(lightGray);
            Object checkerboardHolder = composer.f();
            if (colorsChanged || checkerboardHolder == empty.a()) {
               checkerboardHolder = (l_2) drawScope -> drawCheckerboard(darkGray, lightGray, (f_2) drawScope);
               composer.G(checkerboardHolder);
            }
            l_2 drawBehind = (l_2) checkerboardHolder;
            composer.F();
            e_2 backgroundModifier = androidx.compose.ui.draw.b_2.b(canvasModifier, drawBehind);
            d1.F_2 imagePolicy = androidx.compose.foundation.layout.d_2.h(center, false);
            int imageKey = t0.j_2.a(composer, 0);
            y_2 imageLocalMap = composer.C();
            e_2 imageMaterialized = androidx.compose.ui.c_2.f(composer, backgroundModifier);
            a_2 imageFactory = node.a();
            if (!(composer.t() instanceof t0.f_2)) {
               t0.j_2.c();
            }
            composer.r();
            if (composer.l()) {
               composer.R(imageFactory);
            } else {
               composer.E();
            }
            t0.m_2 imageUpdater = E1_2.a(composer);
            E1_2.b(imageUpdater, imagePolicy, node.e());
            E1_2.b(imageUpdater, imageLocalMap, node.g());
            Y6.p_2 setImageKey = node.b();
            if (imageUpdater.l() || !t_2.b(imageUpdater.f(), imageKey)) {
               imageUpdater.G(imageKey);
               imageUpdater.S(imageKey, setImageKey);
            }
            E1_2.b(imageUpdater, imageMaterialized, node.f());
            composer.Q(1779865506);
            // The URI is checked again inside the image box before the request is built from it.
            if (readUri(uriState) != null) {
               i3.g_2 request = new i3.g_2.a_2((Context) composer.T(AndroidCompositionLocals_androidKt.g())).c(readUri(uriState))
                       .a(false).b();
               d1.h_2 contentScale = d1.h_2.a.b();
               // The image fills the box and takes gestures through transformState. Its graphics
               // layer applies the same scale on both axes and translates by the clamped offset.
               e_2 imageModifier = androidx.compose.ui.graphics.b_2.c(androidx.compose.foundation.gestures.h_2.e(G0.l_2.a(p_2.f(modifier,
                       0.0F, 1, null), 0.0F), transformState, false, false, 6, null), readScale(scale), readScale(scale), 0.0F, g_2.m(readOffset(offset)),
                       g_2.n(readOffset(offset)), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0L, null, false, null, 0L, 0L, 0, 131044,
                       null);
               composer.Q(1779891227);
               Object stateHolder = composer.f();
               if (stateHolder == empty.a()) {
                  // Stored once. Each loader state change goes to onLoadState, which stores the
                  // bitmap and size that later picks depend on.
                  stateHolder = (l_2) state -> onLoadState(pickColor, loadState, imageSize, bitmapState, (b_2.c_2) state);
                  composer.G(stateHolder);
               }
               l_2 onState = (l_2) stateHolder;
               composer.F();
               Z2.i_2.a(request, null, imageModifier, null, onState, null, contentScale, 0.0F, null, 0, composer, 1597496, 936);
            }
            composer.F();
            // The card is visible exactly while the view model's selected color is non-null.
            z1_2 selectedColor = C0.b_2.b(viewModule.getSelectedColor(), composer, 8);
            boolean visible = readSelectedColor(selectedColor) != null;
            // Both the enter and exit animations last 300 ms.
            androidx.compose.animation.h_2 enterTransition = androidx.compose.animation.f_2.k(Q.j_2.j(300, 0, null, 6, null),
                    0.0F, 2, null);
            androidx.compose.animation.j_2 exitTransition = androidx.compose.animation.f_2.m(Q.j_2.j(300, 0, null, 6, null),
                    0.0F, 2, null);
            Y6.q_2 cardContent;
            cardContent = new Y6.q_2() {
               // Records a value derived from the card's layout coordinates into cardPosition each
               // time the card is placed.
               private static final M_2 onCardPositioned(r0_2 position, s_2 coordinates) {
                  t_2.g(coordinates, "coordinates");
                  PhotoPickerKt.setSize(position, d1.t_2.b(coordinates).g());
                  return M_2.a;
               }

               // After haptic feedback, the dialog color is set; the next composition of
               // PhotoPicker then opens ColorBottomSheet with it.
               private static final M_2 onColorClick(View clickedView, ColorState colorState, r0_2 dialog) {
                  CommonUtils.performHapticFeedback(clickedView, Role.BUTTON);
                  PhotoPickerKt.setDialog(dialog, colorState.getColor());
                  return M_2.a;
               }

               public final void content(P.e_2 $this$AnimatedVisibility, t0.m_2 innerComposer, int innerChanged) {
                  t_2.g($this$AnimatedVisibility, "$this$AnimatedVisibility");
                  // The color is read again here, and nothing is drawn when it is null.
                  ColorState color = PhotoPickerKt.getDialogValueState(selectedColor);
                  if (color != null) {
                     e_2.a_2 cardModifier = e_2.a_5;
                     innerComposer.Q(-539242569);
                     Object positionedHolder = innerComposer.f();
                     if (positionedHolder == t0.m_2.a.a()) {
                        positionedHolder = (l_2) coordinates -> onCardPositioned(cardPosition, (s_2) coordinates);
                        innerComposer.G(positionedHolder);
                     }
                     l_2 onPositioned = (l_2) positionedHolder;
                     innerComposer.F();
                     PaintedCardKt.ColorSwatches(androidx.compose.ui.layout.c_2.a(cardModifier, onPositioned), color.getColor(), innerComposer, 6, 0);
                     Z.b_2.m_2 arrangement = Z.b_2.a.a();
                     G0.c_2.b_2 horizontal = G0.c_2.a.g();
                     float padding = 16;
                     e_2 columnModifier = d0_2.b(p_2.f(androidx.compose.foundation.layout.m_2.m(cardModifier, y1.h_2.q(padding), 0.0F,
                             y1.h_2.q(padding), 0.0F, 10, null), 0.0F, 1, null));
                     d1.F_2 columnPolicy = Z.g_2.a(arrangement, horizontal, innerComposer, 54);
                     int columnKey = t0.j_2.a(innerComposer, 0);
                     y_2 columnLocalMap = innerComposer.C();
                     e_2 columnMaterialized = androidx.compose.ui.c_2.f(innerComposer, columnModifier);
                     f1.g_2.a_2 columnNode = f1.g_2.o;
                     a_2 columnFactory = columnNode.a();
                     if (!(innerComposer.t() instanceof t0.f_2)) {
                        t0.j_2.c();
                     }
                     innerComposer.r();
                     if (innerComposer.l()) {
                        innerComposer.R(columnFactory);
                     } else {
                        innerComposer.E();
                     }
                     t0.m_2 columnUpdater = E1_2.a(innerComposer);
                     E1_2.b(columnUpdater, columnPolicy, columnNode.e());
                     E1_2.b(columnUpdater, columnLocalMap, columnNode.g());
                     Y6.p_2 setColumnKey = columnNode.b();
                     if (columnUpdater.l() || !t_2.b(columnUpdater.f(), columnKey)) {
                        columnUpdater.G(columnKey);
                        columnUpdater.S(columnKey, setColumnKey);
                     }
                     E1_2.b(columnUpdater, columnMaterialized, columnNode.f());
                     Z.j_2 columnScope = Z.j_2.a;
                     // Clicking the tab item opens the bottom sheet for this color through
                     // dialogHolder.
                     PaintedCardKt.TabStateItem(color, () -> onColorClick(view, color, dialogHolder), innerComposer, 0);
                     V_2.a(p_2.i(cardModifier, y1.h_2.q(8)), innerComposer, 6);
                     Context context = (Context) innerComposer.T(AndroidCompositionLocals_androidKt.g());
                     // The menu receives the shared picker state and labels through a
                     // PhotoPickerMenu instance.
                     ContentCardKt.Menu(B0.c_2.e(355618465, true,
                             new PhotoPickerMenu(iconRes, view, pickLauncher, bitmapState, viewModule, context, color, toastState, shareLabel, decodeLabel), innerComposer, 54), innerComposer,
                             6);
                     V_2.a(p_2.i(cardModifier, y1.h_2.q(padding)), innerComposer, 6);
                     innerComposer.N();
                  }
               }

               @Override
               public Object j(Object o1, Object o2, Object o3) {
                  content((P.e_2) o1, (t0.m_2) o2, ((Number) o3).intValue());
                  return M_2.a;
               }
            };
            // AnimatedVisibility shows cardContent while visible is true.
            P.d_2.d(visible, null, enterTransition, exitTransition, null, B0.c_2.e(15866838, true, cardContent, composer, 54), composer, 200064, 18);
            // These two N() calls close the image box and then the outer box, in reverse order of
            // opening.
            composer.N();
            composer.N();
            composer.F();
         }
      }
      // A restart lambda is registered, so the composer can run PhotoPicker again with the same
      // arguments when its state changes.
      Y0_2 scopeUpdate = composer.w();
      if (scopeUpdate != null) {
         String restartUri = uri;
         scopeUpdate.a((nextComposer, force) -> restart(viewModule, restartUri, $changed, $default, (t0.m_2) nextComposer, (Integer) force));
      }
   }

   /**
    * Coordinates are turned into ints by b7.a_2.d. A null bitmap yields color int 0, and the
    * result goes to viewModel.onPixelColor.
    */
   private static final void pickPixel(PhotoPickerViewModel viewModel, r0_2 bitmapState, float x, float y) {
      // Points outside the bitmap are ignored.
      try {
         Bitmap bitmap = readBitmap(bitmapState);
         viewModel.onPixelColor(ColorCodec.fromColorInt(bitmap != null ? bitmap.getPixel(b7.a_2.d(x), b7.a_2.d(y)) : 0));
      } catch (Exception e) {}
   }

   private static final void writePosition(r0_2 positionState, long position) {
      positionState.setValue(g_2.d(position));
   }

   private static final long readImageSize(r0_2 sizeState) {
      return ((m_2) sizeState.getValue()).o();
   }

   private static final void writeImageSize(r0_2 sizeState, long size) {
      sizeState.setValue(m_2.c(size));
   }

   private static final float readScale(n0_2 scale) {
      return scale.b();
   }

   private static final void writeScale(n0_2 scale, float value) {
      scale.g(value);
   }

   private static final Uri readUri(r0_2 uriState) {
      return (Uri) uriState.getValue();
   }

   private static final long readOffset(r0_2 offsetState) {
      return ((g_2) offsetState.getValue()).v();
   }

   private static final void writeOffset(r0_2 offsetState, long offset) {
      offsetState.setValue(g_2.d(offset));
   }

   private static final M_2 onPick(PhotoPickerViewModel viewModel, r0_2 bitmapState, g_2 point) {
      pickPixel(viewModel, bitmapState, g_2.m(point.v()), g_2.n(point.v()));
      return M_2.a;
   }

   /**
    * Scale is multiplied by zoom and floored at 1. For example, scale 1.5 with zoom 0.5 gives
    * 0.75, which becomes 1. The pan is then added to the offset, and the resulting point is sent
    * to pickColor.
    */
   private static final M_2 onTransform(l_2 pickColor, n0_2 scale, r0_2 offset, r0_2 imageSize, float zoom, g_2 pan, float rotation) {
      writeScale(scale, Math.max(1.0F, readScale(scale) * zoom));
      writeOffset(offset, g_2.r(readOffset(offset), pan.v()));
      // Keep the pan offset within half of the scaled image.
      int maxX = b7.a_2.d(m_2.k(readImageSize(imageSize)) * readScale(scale) / 2.0F) - 1;
      int maxY = b7.a_2.d(m_2.i(readImageSize(imageSize)) * readScale(scale) / 2.0F) - 1;
      if (b7.a_2.d(g_2.m(readOffset(offset))) >= maxX) {
         writeOffset(offset, M0.h_2.a(maxX, g_2.n(readOffset(offset))));
      }
      if (b7.a_2.d(g_2.m(readOffset(offset))) <= -maxX) {
         writeOffset(offset, M0.h_2.a(-(float) maxX, g_2.n(readOffset(offset))));
      }
      if (b7.a_2.d(g_2.n(readOffset(offset))) >= maxY) {
         writeOffset(offset, M0.h_2.a(g_2.m(readOffset(offset)), maxY));
      }
      if (b7.a_2.d(g_2.n(readOffset(offset))) <= -maxY) {
         writeOffset(offset, M0.h_2.a(g_2.m(readOffset(offset)), -(float) maxY));
      }
      // The offset is mapped back to image coordinates by (max - offset) / scale on each axis.
      // With width 400, scale 2 and x offset 0, the result is 399 / 2 = 199.5. An offset of 399
      // gives 0, and an offset of -399 gives 399.
      pickColor.p(g_2.d(M0.h_2.a((maxX - g_2.m(readOffset(offset))) / readScale(scale), (maxY - g_2.n(readOffset(offset))) / readScale(scale))));
      return M_2.a;
   }

   /**
    * A null Uri changes nothing. A new Uri is stored in uriState and ComposeSettings, and size,
    * scale and offset are reset so the old image's transform and bounds do not carry over.
    */
   private static final M_2 onImagePicked(r0_2 uriState, r0_2 imageSize, n0_2 scale, r0_2 offset, Uri uri) {
      if (uri != null) {
         writeUri(uriState, uri);
         ComposeSettings.INSTANCE.setImageUri(uri);
         writeImageSize(imageSize, m_2.b.b());
         writeScale(scale, 1.0F);
         writeOffset(offset, g_2.b.c());
      }
      return M_2.a;
   }

   private static final Color2 readDialogColor(r0_2 dialogState) {
      return (Color2) dialogState.getValue();
   }

   private static final void writeUri(r0_2 uriState, Uri uri) {
      uriState.setValue(uri);
   }

   private static final void writeDialogColor(r0_2 dialogState, Color2 color) {
      dialogState.setValue(color);
   }

   /**
    * Writing null removes the bottom sheet on the next composition.
    */
   private static final M_2 dismissDialog(r0_2 dialogState) {
      writeDialogColor(dialogState, null);
      return M_2.a;
   }
}
