/*
 * Starts the app as a launcher would and checks that it lands on the login screen. The application
 * object must be MyApplication, and the package's launch Intent must resolve to LoginActivity,
 * which is then built from that Intent. The screen's visible texts are printed and must include
 * 登录. PNG screenshots of the login and agreement screens are written under target, and the
 * agreement's back image must contain enough light opaque pixels to show its word.
 */
package com.quasavio.allpeoplecustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasavio.allpeoplecustomer.view.activity.AgreementActivity;
import com.quasavio.allpeoplecustomer.view.activity.LoginActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The app starts (MyApplication, then the launcher) on the login screen. Also the README's start command. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")   // a 1080 x 1920 phone, as the screenshots are
public class StartTest extends AppTestBase {

  @Test
  public void launchShowsLoginScreen() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof MyApplication);
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

    // The class is loaded by the name the launch Intent gives, so the test follows whichever
    // activity the manifest marks as launcher.
    Activity activity = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    View root = activity.getWindow().getDecorView();
    StringBuilder texts = new StringBuilder();
    collectTexts(root, texts);
    System.out.println("Login screen shows:" + texts);
    assertTrue(texts.toString().contains("登录"));

    screenshot(activity, "target/start-screen.png");

    // a screen with a title bar, the agreement from the login screen's link: its back control carries a word
    activity.findViewById(R.id.tv_bottom).performClick();
    Activity agreement = Robolectric.buildActivity(AgreementActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    screenshot(agreement, "target/title-bar-screen.png");
    Bitmap back = ((BitmapDrawable) ((ImageView) agreement.findViewById(R.id.img_back)).getDrawable()).getBitmap();
    int light = 0;   // the word's white strokes on the dark shape
    for (int x = 0; x < back.getWidth(); x++) {
      for (int y = 0; y < back.getHeight(); y++) {
        // A pixel counts only when it is fully opaque and its red is above 200; on a dark shape,
        // red alone separates the light strokes. More than 20 such pixels must exist.
        if (Color.alpha(back.getPixel(x, y)) == 255 && Color.red(back.getPixel(x, y)) > 200) light++;
      }
    }
    assertTrue(light > 20);
  }

  private static void screenshot(Activity activity, String file) throws Exception {
    View root = activity.getWindow().getDecorView();
    // 1080 x 1920 matches the configured 360 x 640 dp at xxhdpi, which is three pixels per dp, so
    // the layout fills the bitmap as it would on the device.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The target folder must already exist, or FileOutputStream throws. PNG is lossless, so the
    // quality value of 100 has no effect.
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + file);
  }

  private static void collectTexts(View view, StringBuilder texts) {
    // A view that is invisible or gone is skipped together with its whole subtree.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      CharSequence hint = ((TextView) view).getHint();
      // The text is listed when it is non-empty, otherwise the hint is listed in brackets, so
      // empty input fields still show what they ask for.
      if (text.length() > 0) texts.append("\n  ").append(text);
      else if (hint != null) texts.append("\n  [").append(hint).append(']');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }
}
