/*
 * Robolectric tests for the share screen, which reads the path and bitmap that
 * ImageEditingActivity leaves in its static fields. They check that it shows both, that back
 * finishes it, and that home restarts MainActivity in a cleared task. They check that each app
 * button sends the saved file and share text to that app's package, or toasts when the app is
 * missing. They also check that the share-more button wraps the same share intent in a chooser.
 */
package galaxy.citybillboardphotoframe.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.TextView;

import galaxy.citybillboardphotoframe.R;
import galaxy.citybillboardphotoframe.utility.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageSaveFinalActivityTest {

    @Before
    public void savedImage() throws Exception {
        // Fills both statics as a save would, so the screen can start without going through the
        // editor.
        ImageEditingActivity._url = File.createTempFile("Frame_", ".jpg").getAbsolutePath();
        ImageEditingActivity.finalEditedBitmapImage = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
    }

    private ImageSaveFinalActivity saveScreen() {
        return Robolectric.buildActivity(ImageSaveFinalActivity.class).setup().get();
    }

    /**
     * Every share must send the saved file as a file URI, together with the Utils text.
     */
    private static void assertShareIntent(Intent share) {
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(Uri.fromFile(new File(ImageEditingActivity._url)), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(Utils.app_name + " Create By : " + Utils.package_name, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void showsImageAndPathBackClosesHomeClearsTask() {
        ImageSaveFinalActivity screen = saveScreen();
        assertSame(ImageEditingActivity.finalEditedBitmapImage, ((BitmapDrawable) screen.iv_Final_Image.getDrawable()).getBitmap());
        assertEquals(ImageEditingActivity._url, ((TextView) screen.findViewById(R.id.ic_path)).getText().toString());

        screen.findViewById(R.id.iv_Back_Share).performClick();
        assertTrue(screen.isFinishing());

        screen = saveScreen();
        screen.findViewById(R.id.iv_Home).performClick();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Exactly these flags and no others, so home starts a fresh task with nothing left behind
        // it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void sharesToEachAppOrToastsWhenMissing() {
        // Each row is a button id, the package its intent must target, and the name used in the
        // missing-app toast.
        Object[][] apps = {{R.id.iv_whatsapp, "com.whatsapp", "WhatsApp"}, {R.id.iv_instagram, "com.instagram.android", "Instagram"},
                {R.id.iv_facebook, "com.facebook.katana", "Facebook"}, {R.id.iv_Twitter, "com.twitter.android", "Twitter"}};
        ImageSaveFinalActivity screen = saveScreen();
        for (Object[] app : apps) {
            screen.findViewById((Integer) app[0]).performClick();
            Intent share = shadowOf(screen).getNextStartedActivity();
            assertShareIntent(share);
            assertEquals(app[1], share.getPackage());

            // With checkActivities on, starting an intent that no activity resolves throws
            // ActivityNotFoundException, which the screen turns into the toast. It is switched off
            // again so the next app's first click succeeds.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            screen.findViewById((Integer) app[0]).performClick();
            assertEquals(app[2] + " doesn't installed", ShadowToast.getTextOfLatestToast());
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        }
    }

    @Test
    public void shareMoreOpensChooser() {
        ImageSaveFinalActivity screen = saveScreen();
        screen.findViewById(R.id.iv_Share_More).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the same share intent that the direct buttons send.
        assertShareIntent((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT));
    }
}
