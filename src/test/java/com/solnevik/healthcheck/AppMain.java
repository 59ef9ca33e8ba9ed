/*
 * Runs the app once outside a test suite. main starts the local server, publishes its address and
 * has JUnitCore run only the run method, so RobolectricTestRunner builds the Android environment
 * around it. After the run, main prints each failure's trace, stops the server and exits with 0 on
 * success or 1 otherwise. run finds the launcher activity through the package manager, starts it,
 * lets the main looper work, lays the window out at a fixed size, then dumps the visible texts and
 * draws the window into a bitmap.
 */
package com.solnevik.healthcheck;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import standin.StandInServer;

/**
 * Starts the app as a program under Robolectric (mvn -q test-compile exec:exec@run-app): the
 * stand-in server on loopback, then the manifest's launcher activity; prints what the screen shows
 * and saves a screenshot to target/screen.png. Not a test (surefire skips the name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppMain {

  public static void main(String[] args) {
    StandInServer server = StandInServer.start();
    // This is set before the activity is created, so the app reads this server's address.
    System.setProperty("healthcheck.baseUrl", server.baseUrl());
    System.out.println("stand-in server: " + server.baseUrl());
    Result r = new JUnitCore().run(Request.method(AppMain.class, "run"));
    for (Failure f : r.getFailures()) {
      System.err.println(f.getTrace());
    }
    server.stop();
    System.out.println(r.wasSuccessful() ? "app run: OK" : "app run: FAILED");
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void run() throws Exception {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    Activity activity = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    // Advances the paused main looper's clock by two seconds, running the messages posted within
    // that span, including delayed start-up work.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    View root = activity.getWindow().getDecorView();
    // Exact specs give the decor view a 1080 by 1920 layout, which the text dump and the
    // same-sized bitmap both rely on.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    System.out.println("activity: " + activity.getClass().getName());
    dump(root);
    Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot: target/screen.png");
  }

  private static void dump(View v) {
    // A view that is not visible skips its whole subtree, so text inside a hidden container is
    // never printed.
    if (v.getVisibility() != View.VISIBLE) {
      return;
    }
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      System.out.println("  text: " + ((TextView) v).getText());
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        dump(g.getChildAt(i));
      }
    }
  }
}
