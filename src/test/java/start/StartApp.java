/*
 * Runs one chosen activity as a script driven by system properties and records what it shows.
 * start() resolves the screen class and builds its intent with extras. It then runs each
 * ';'-separated action against the current root view, idling the main looper after every step.
 * show() prints the visible texts and the latest toast, and writes a PNG of the window and of any
 * showing dialog. Native graphics and a fixed 360 by 720 dp xhdpi configuration make the pictures
 * real pixels at a fixed size.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app under Robolectric, its host here. Not a test: run it by name.
 * <pre>
 *   mvn -q test -Dtest=StartApp                       # SplashActivity, as a new user
 *   mvn -q test -Dtest=StartApp -Dscreen=MD5Activity -Dactions="type:input_text=abc;click:generate_button"
 * </pre>
 * -Dscreen names an activity by its simple or full class name; -Dextras="KEY=value;..." adds
 * string extras; -Dactions runs "type:viewId=text", "click:viewId" (R.id names) and "wait:millis"
 * in order ("show" takes a picture on the way). It writes target/screens/NAME.png and prints the
 * texts shown, dialogs included; a screen that the last step opened is started and shown too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    /**
     * A simple class name is tried in these packages in this order, and the first package that
     * holds it wins.
     */
    private static final String[] PACKAGES = {
            "com.soldanix.tool.toolsbox.", "com.soldanix.tool.toolsbox.largeread.activity.", "com.soldanix.tool.toolsbox.new_."};

    @Test
    public void start() throws Exception {
        Host.prepare();
        String screen = System.getProperty("screen", "SplashActivity");
        // The default path: SplashActivity as a new user, who agrees and reaches the main screen.
        String actions = System.getProperty("screen") == null ? "show;click:agreen;wait:1600" : System.getProperty("actions");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), findActivity(screen));
        for (String extra : split(System.getProperty("extras"))) {
            // Splits on the first '=' only, so a value may itself contain '='. Each extra must
            // contain '=', or pair[1] is out of bounds.
            String[] pair = extra.split("=", 2);
            intent.putExtra(pair[0], pair[1]);
        }
        Activity activity = Robolectric.buildActivity(findActivity(screen), intent).setup().get();
        // Runs any work the activity posted while starting, before the first step.
        ShadowLooper.idleMainLooper();
        for (String action : split(actions)) {
            String[] step = action.split(":", 2);
            // The root is taken fresh for each step, so once a dialog shows, later steps find
            // their views in the dialog instead of the activity.
            View root = currentRoot(activity);
            switch (step[0]) {
                case "type":
                    String[] pair = step[1].split("=", 2);
                    TextView field = root.findViewById(id(activity, pair[0]));
                    // an EditText takes the text as its keyboard would, through its input filters
                    if (field instanceof EditText) ((EditText) field).getText().replace(0, field.length(), pair[1]);
                    else field.setText(pair[1]);
                    break;
                case "click":
                    root.findViewById(id(activity, step[1])).performClick();
                    break;
                case "show":
                    show(screen, activity);
                    break;
                case "wait":
                    // real time passes too, for work off the main thread (the network stand-in)
                    for (long waited = 0; waited < Long.parseLong(step[1]); waited += 50) {
                        // wait:1600 runs 32 rounds of 50 ms looper time plus a 50 ms sleep. A
                        // length that is not a multiple of 50 is rounded up, so wait:120 takes
                        // three rounds.
                        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
                        Thread.sleep(50);
                    }
                    break;
                default:
                    throw new IllegalArgumentException("unknown action " + action);
            }
            // Lets the step's posted work run before the next step reads the views.
            ShadowLooper.idleMainLooper();
        }
        // With the default actions, the show step and this call write the same file, so this
        // picture replaces the first one.
        show(screen, activity);
        // A screen that the last step opened is started and shown too.
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        // An intent with no component names no class to build, so it is skipped.
        if (next != null && next.getComponent() != null) {
            Activity opened = Robolectric.buildActivity(findActivity(next.getComponent().getClassName()), next).setup().get();
            ShadowLooper.idleMainLooper();
            show(opened.getClass().getSimpleName(), opened);
        }
    }

    /**
     * The header uses the activity's simple name while the file is named after the screen
     * argument. The toast printed is the latest of the whole run, so the same toast can repeat
     * across calls.
     */
    private static void show(String screen, Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root);
        if (ShadowToast.getLatestToast() != null) System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        save(screen, root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            View dialogRoot = dialog.getWindow().getDecorView();
            printTexts(dialogRoot);
            save(screen + "-dialog", dialogRoot);
        }
    }

    /**
     * Uses the latest dialog only while it is showing; once it is dismissed, lookups fall back to
     * the activity window.
     */
    private static View currentRoot(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /**
     * Looks up an R.id name at run time in the app's package. getIdentifier returns 0 for an
     * unknown name, which becomes an error naming it.
     */
    private static int id(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no view id " + name);
        return id;
    }

    private static void printTexts(View view) {
        // A hidden or gone view skips its whole subtree, since its children are not shown either.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    private static void save(String name, View view) throws IOException {
        // Bitmap.createBitmap rejects a zero width or height, so a view that has not been laid out
        // is drawn into a 1 by 1 picture.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use; an existing file with the same name is replaced.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> findActivity(String name) throws ClassNotFoundException {
        // A name containing a dot is taken as a full class name and not looked up in PACKAGES. The
        // cast is unchecked, so a class that is not an activity fails only when it is built.
        if (name.contains(".")) return (Class<? extends Activity>) Class.forName(name);
        for (String pkg : PACKAGES) {
            try {
                return (Class<? extends Activity>) Class.forName(pkg + name);
            } catch (ClassNotFoundException ignored) {
                // try the next package
            }
        }
        throw new ClassNotFoundException(name);
    }

    private static String[] split(String list) {
        // Null or empty gives no items. String.split drops trailing empty strings, so a final ';'
        // adds nothing, but an empty item in the middle reaches the action switch as an unknown
        // action.
        return list == null || list.isEmpty() ? new String[0] : list.split(";");
    }
}
