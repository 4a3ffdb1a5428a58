/*
 * Robolectric test that creates the activity through its lifecycle, then checks it is the
 * package's launch target, its bridge web view loaded the local address, and the bundled index
 * page exists.
 */
package fr.meldazo.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherStartsWebApp() throws Exception {
        var activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(activity.getComponentName(),
                activity.getPackageManager().getLaunchIntentForPackage("fr.meldazo.app").getComponent());
        assertEquals("http://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
        // Opening the asset throws if public/index.html is not packaged, which fails the test.
        activity.getAssets().open("public/index.html").close();
    }
}
