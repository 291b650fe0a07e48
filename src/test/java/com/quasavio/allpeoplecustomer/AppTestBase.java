package com.quasavio.allpeoplecustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quasavio.allpeoplecustomer.model.entity.AccountInfo;
import com.quasavio.allpeoplecustomer.model.utils.DataSaveUtils;
import com.quasavio.backend.BackendServer;
import org.xutils.cache.LruDiskCache;
import org.xutils.x;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Starts the backend stand-in once per JVM and points the app at it; helpers that act as a user. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
  /** The stand-in these tests started, to look at what it stores. */
  protected static BackendServer backend;

  static {
    if (System.getProperty("allpeople.server") == null) {
      backend = BackendServer.start(0);
      System.setProperty("allpeople.server", backend.baseUrl());
    }
  }

  /**
   * As on a device, mounted external storage at a short path: xUtils names the lock of each cached image by a hash
   * that only tells paths apart while they are short, and Robolectric's own data folders are long. xUtils also keeps
   * the first Application it was given, and its cache, for the whole JVM, while each test has a new application.
   */
  @Before
  public void pointXUtilsAtThisTestsApplication() throws Exception {
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("sd"));
    Field app = x.Ext.class.getDeclaredField("app");
    app.setAccessible(true);
    app.set(null, RuntimeEnvironment.getApplication());
    Field caches = LruDiskCache.class.getDeclaredField("DISK_CACHE_MAP");
    caches.setAccessible(true);
    ((Map<?, ?>) caches.get(null)).clear();
  }

  /** Idles the main looper until the condition holds, 30 s at most (answers and images come on other threads). */
  protected static void await(BooleanSupplier condition) {
    for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue("condition not reached", condition.getAsBoolean());
  }

  protected static void awaitToast(String text) {
    await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
  }

  /** The server refuses the SMS code: no screen starts, the form stays. */
  protected static void assertCodeRefused(Activity activity, int id) {
    ShadowToast.reset();
    click(activity, id);
    awaitToast("验证码错误");
    assertNull(started(activity));
    assertFalse(activity.isFinishing());
  }

  /** Calls the stand-in directly, as another device would. */
  protected static JsonObject call(String path, String... keyValues) {
    try {
      StringBuilder body = new StringBuilder();
      for (int i = 0; i < keyValues.length; i += 2) {
        body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
            .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
      }
      HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("allpeople.server") + path).openConnection();
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      try (OutputStream out = c.getOutputStream()) {
        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
      }
      try (InputStream in = c.getInputStream()) {
        return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /** The code the stand-in last texted to this phone (the user reads it from the SMS). */
  protected static String sms(String phone) {
    return call("sms/last", "phone", phone).get("data").getAsString();
  }

  /** A user who logged in with an SMS code on the stand-in; stored as the app stores a login. */
  protected static AccountInfo loggedIn(String phone) {
    call("fkadmin/common/getnewcode", "phone", phone);
    JsonObject answer = call("index/user/login", "phone", phone, "code", sms(phone), "inviteCode", "");
    AccountInfo account = new Gson().fromJson(answer.get("data"), AccountInfo.class);
    DataSaveUtils.getInstance().saveAccountInfo(account);
    return account;
  }

  protected static <T extends Activity> T open(Class<T> type, Serializable data) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
    if (data != null) {
      intent.putExtra("data", data);
    }
    ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
    shadowOf(Looper.getMainLooper()).idle();
    return controller.get();
  }

  protected static void click(Activity activity, int id) {
    View view = activity.findViewById(id);
    assertTrue("view not shown: " + activity.getResources().getResourceEntryName(id), view != null);
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  protected static void type(Activity activity, int id, String text) {
    ((TextView) activity.findViewById(id)).setText(text);
  }

  protected static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** The image view shows the stand-in's picture of that name (a plain colour from the name's hash, decoded as RGB 565). */
  protected static boolean shows(ImageView view, String name) {
    Drawable d = view == null ? null : view.getDrawable();
    return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null
        && colour(((BitmapDrawable) d).getBitmap()) == rgb565(name.hashCode());
  }

  /** The colour in the middle of a picture, as RGB 565 keeps it. */
  protected static int colour(Bitmap b) {
    return rgb565(b.getPixel(b.getWidth() / 2, b.getHeight() / 2));
  }

  protected static int rgb565(int rgb) {
    return (rgb >> 16 & 0xF8) << 16 | (rgb >> 8 & 0xFC) << 8 | (rgb & 0xF8);
  }

  protected static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** A tap; the looper then runs, as ButterKnife's click debouncing waits for it. */
  protected static void tap(View view) {
    view.performClick();
    idle();
  }

  protected static String text(View parent, int id) {
    return ((TextView) parent.findViewById(id)).getText().toString();
  }

  protected static View row(ListView list, int position) {
    return list.getAdapter().getView(position, null, list);
  }

  protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) return type.cast(f);
    }
    throw new AssertionError("no " + type.getSimpleName());
  }

  /** Opens the screen the given one started, checking which it is. */
  protected static <T extends Activity> T follow(Activity from, Class<T> type) {
    Intent next = started(from);
    assertEquals(type.getName(), next.getComponent().getClassName());
    T activity = Robolectric.buildActivity(type, next).setup().get();
    idle();
    return activity;
  }

  /** The next screen the given one started, past permission requests (which name no screen). */
  protected static Intent next(Activity activity) {
    Intent intent;
    do {
      intent = started(activity);
    } while (intent != null && intent.getComponent() == null);
    return intent;
  }

  /** Hands the result the callee set back to the caller that asked for it. */
  protected static void answer(Activity caller, Intent request, Activity callee) {
    shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    idle();
  }

  /** The activity the given one started last, or null. */
  protected static Intent started(Activity activity) {
    return shadowOf(activity).getNextStartedActivity();
  }
}
