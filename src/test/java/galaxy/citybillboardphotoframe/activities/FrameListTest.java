/*
 * Robolectric tests for the path from the launcher through MainActivity to FrameList and on to the
 * editor. They check that the frame strip has 19 items in order. They check that picking one
 * starts ImageEditingActivity with the matching FrmID and shows an interstitial. They also check
 * that the banner container holds an AdView online and is hidden when there is no active network.
 * Ads come from the stub classes, whose InterstitialAd logs its placement id when shown.
 */
package galaxy.citybillboardphotoframe.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdView;

import galaxy.citybillboardphotoframe.R;
import galaxy.citybillboardphotoframe.utility.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FrameListTest {

    @Test
    public void launcherStartButtonOpensFrameList() {
        // Resolves the manifest's launcher activity, so this fails if MainActivity is not the
        // entry point.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("galaxy.citybillboardphotoframe");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        main.findViewById(R.id.btn_Start).performClick();
        assertEquals(FrameList.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsNineteenFramesInOrderAndPickOpensEditorWithFrameAndAd() {
        FrameList frameList = Robolectric.buildActivity(FrameList.class).setup().get();
        HorizontalListView grid = (HorizontalListView) frameList.findViewById(R.id.grid_Frame);
        assertEquals(19, grid.getAdapter().getCount());
        // Each row is the position, the expected FrmID in the editor, and the expected thumbnail;
        // the first and last items bound the 19.
        int[][] picks = {{0, R.mipmap.frame_1, R.mipmap.a1}, {18, R.mipmap.frame_19, R.mipmap.a19}};
        for (int[] pick : picks) {
            assertEquals(pick[2], frameList.frameList.get(pick[0]).getEffect_thumb());
            // Clearing the log makes get(0) below read only this pick's interstitial line.
            ShadowLog.clear();
            // The clicked view is always child 0; the position argument decides which frame is
            // expected.
            grid.performItemClick(grid.getChildAt(0), pick[0], pick[0]);
            Intent editor = shadowOf(frameList).getNextStartedActivity();
            assertEquals(ImageEditingActivity.class.getName(), editor.getComponent().getClassName());
            assertEquals(pick[1], editor.getIntExtra("FrmID", 0));
            assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg
                    .contains(frameList.getString(R.string.fb_interstitial)));
        }
    }

    @Test
    public void bannerShowsOnlineAndHidesOffline() {
        FrameList online = Robolectric.buildActivity(FrameList.class).setup().get();
        ViewGroup banner = (ViewGroup) online.findViewById(R.id.adViewContainer_Banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        ActivityController<FrameList> offline = Robolectric.buildActivity(FrameList.class);
        // Set before setup so that onCreate already sees no active network.
        shadowOf((ConnectivityManager) offline.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, offline.setup().get().findViewById(R.id.adViewContainer_Banner).getVisibility());
    }
}
