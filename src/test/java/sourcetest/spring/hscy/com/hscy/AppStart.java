/*
 * Starts the app the way a launcher would, under Robolectric, and prints what its first screen
 * shows. start brings up the replacement server and asks the package manager for the package's
 * launch intent. It then builds and sets up that activity, and print walks the decor view tree
 * depth-first, printing each visible text.
 */
package sourcetest.spring.hscy.com.hscy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (mvn test -Dtest=AppStart): the host's part only. Starts the replacement server, resolves the
 * manifest's launcher through the package manager, builds that activity under Robolectric and prints its screen.
 */
@RunWith(HscyTestRunner.class)
public class AppStart {

    @Test
    public void start() throws ClassNotFoundException {
        Jobs.server();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup drives the activity through create, start and resume and makes it visible, so the
        // printed views are those of the laid-out first screen.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + activity.getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text wins over the hint, and a hint is printed in brackets; a view with neither
            // prints nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "[" + text.getHint() + "]";
            if (!shown.isEmpty()) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
