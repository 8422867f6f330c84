/*
 * Resolves the launcher activity through the package manager's launcher query, loads its class by
 * name and drives it through Robolectric's full setup. The backend server is started first and
 * stopped in finally, so its port is released even when launching throws.
 */
package com.garvito.atinka;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;

import backend.VoteBackend;

/**
 * The start, not a test (the suite leaves it out): launches the manifest's launcher activity under
 * Robolectric, with the backend stand-in listening where the app's setting points, and prints the
 * texts that the screen shows. The README tells how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // URI.getPort is -1 when the base URL names no port, so the setting needs an explicit one;
        // a base URL with port 8080 gives 8080.
        VoteBackend backend = new VoteBackend(URI.create(app.getString(R.string.api_base_url)).getPort());
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // Takes the first match, so an app without a launcher activity fails here with an
            // index error.
            ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
            Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
            // Runs pending main-looper work, such as fragment commits and posted API callbacks,
            // before the screen is read.
            shadowOf(getMainLooper()).idle();
            System.out.println("== " + screen.getSimpleName());
            for (String text : Screens.texts(activity.getWindow().getDecorView())) {
                System.out.println(text);
            }
        } finally {
            backend.stop();
        }
    }
}
