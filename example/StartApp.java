/*
 * Runs this one Robolectric test through JUnit and exits 0 or 1 by its result. start resolves the
 * manifest's launcher activity and brings it up, then show prints the visible texts through the
 * recursive print and draws the window to a PNG. With tracking.server set, the demo tap leads to a
 * second activity, which is built from the intent the login activity started and shown the same
 * way.
 */
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import cn.zalvitro.clgl.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as an example: under Robolectric, starts the application of the manifest and its launcher
 * activity, prints the texts on screen and saves a screenshot to target/startapp.png. Given a server with
 * -Dtracking.server (see README), it then logs in with the demo account and shows the main screen the same way
 * (target/startapp-main.png). Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        // The manifest must declare a launcher activity for this package; otherwise info is null
        // and the next line throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(pkg, info.activityInfo.name);
        // setup runs create, start, postCreate, resume and visible, so the window is attached and
        // laid out before show measures it.
        android.app.Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(android.app.Activity.class), launch).setup().get();
        System.out.println("Started " + info.activityInfo.name + " of " + pkg + ":");
        show(activity, "target/startapp.png");
        if (System.getProperty("tracking.server") != null) {
            // With a server: the demo login, then the main screen once its truck list has come.
            activity.findViewById(R.id.btn_demo).performClick();
            // Up to 500 rounds of 20 ms, about 10 s, ending early once the login activity
            // finishes; idleFor runs what falls due on the main looper, and the sleep gives
            // network threads real time to answer.
            for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            // Robolectric records startActivity without starting anything; this is null if login
            // never started an activity, and the next lines then throw.
            Intent next = shadowOf(activity).getNextStartedActivity();
            android.app.Activity main = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next)
                    .setup().get();
            // A fixed 2 s (100 × 20 ms) for the main screen's data, with no check that it came.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            System.out.println("Then " + next.getComponent().getClassName() + ":");
            show(main, "target/startapp-main.png");
        }
    }

    private static void show(android.app.Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        print(root);
        // createBitmap throws if the decor view has zero width or height, and FileOutputStream
        // needs the target directory to exist.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screenshot: " + file);
    }

    private static void print(View view) {
        // INVISIBLE and GONE both stop the walk, so nothing under a hidden container is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
