/*
 * Robolectric test that fully starts MainActivity, then checks that the package's launch intent
 * resolves to it, its bridge WebView loads localhost, and the bundled index page exists.
 */
package app.jaldebex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherStartsWebApp() throws Exception {
        // setup() runs create, start and resume, so the bridge and its WebView exist before the
        // checks.
        var activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(activity.getComponentName(), activity.getPackageManager().getLaunchIntentForPackage("app.jaldebex").getComponent());
        assertEquals("https://localhost", activity.getBridge().getWebView().getUrl());
        // Fails the test with an IOException if the asset is absent.
        activity.getAssets().open("public/index.html");
    }
}
