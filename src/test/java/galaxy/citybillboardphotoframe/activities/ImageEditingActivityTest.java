/*
 * Robolectric tests for the editor. They check that it shows the frame from its FrmID extra, loads
 * a picked photo, and ignores cancelled or empty results. They check that it builds one effect row
 * per look with the right filter, name and highlight. They also check that it saves a flattened
 * JPEG before opening the save screen. Expected filters come from running the same Effects method
 * on a fresh ImageView, and matrices are compared exactly.
 */
package galaxy.citybillboardphotoframe.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galaxy.citybillboardphotoframe.R;
import galaxy.citybillboardphotoframe.adapter.ThemeAdapter;
import galaxy.citybillboardphotoframe.utility.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class ImageEditingActivityTest {

    /** The effects in ThemeAdapter's row order. */
    private static final List<Consumer<ImageView>> EFFECTS = Arrays.asList(Effects::applyEffectNone,
            Effects::applyEffect1, Effects::applyEffect2, Effects::applyEffect4, Effects::applyEffect5,
            Effects::applyEffect6, Effects::applyEffect7, Effects::applyEffect9, Effects::applyEffect11,
            Effects::applyEffect12, Effects::applyEffect14, Effects::applyEffect15, Effects::applyEffect16,
            Effects::applyEffect17, Effects::applyEffect18, Effects::applyEffect19, Effects::applyEffect20,
            Effects::applyEffect21, Effects::applyEffect22);

    private ImageEditingActivity editor() {
        // frame_5 differs from the activity's default frame_1, so the frame assertion proves the
        // extra was read.
        return Robolectric.buildActivity(ImageEditingActivity.class, new Intent().putExtra("FrmID", R.mipmap.frame_5)).setup().get();
    }

    /** The colour matrix of the view's filter, or null where it has none. */
    private static float[] matrix(ImageView view) {
        if (view.getColorFilter() == null) {
            return null;
        }
        // getColorMatrix copies the filter's values into this matrix; the cast needs every filter
        // here to be a ColorMatrixColorFilter.
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) view.getColorFilter()).getColorMatrix(matrix);
        return matrix.getArray();
    }

    private static float[] effect(int row) {
        // A new view per call, so no earlier filter can leak into the expected matrix.
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        EFFECTS.get(row).accept(view);
        return matrix(view);
    }

    @Test
    public void showsFrameAndPickedPhotoAndIgnoresCancelledPick() {
        ImageEditingActivity editor = editor();
        assertEquals(R.mipmap.frame_5, shadowOf(editor.iv_Frame.getDrawable()).getCreatedFromResId());

        editor.findViewById(R.id.btn_Gallery).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        // Any content URI works, as long as the same one is registered with the resolver and
        // returned as the result's data.
        Uri photo = Uri.parse("content://media/external/images/1");
        shadowOf(editor.getContentResolver()).registerInputStream(photo, editor.getResources().openRawResource(R.mipmap.a1));
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Drawable picked = editor.iv_Photo.getDrawable();
        // The width check shows that a bitmap decoded from the registered stream reached the photo
        // view.
        assertEquals(96, picked.getIntrinsicWidth());

        // Neither a cancel nor an OK with null data may replace the photo; assertSame checks it is
        // the very same drawable.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_CANCELED, null);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, null);
        assertSame(picked, editor.iv_Photo.getDrawable());
    }

    @Test
    public void effectRowsAndPickingOneFiltersPhotoAndHighlightsRow() {
        ImageEditingActivity editor = editor();
        HorizontalListView list = (HorizontalListView) editor.findViewById(R.id.list_Effects);
        ThemeAdapter adapter = (ThemeAdapter) list.getAdapter();
        // getChildAt counts only visible children, so the index is the position minus the first
        // visible one.
        list.performItemClick(list.getChildAt(2 - list.getFirstVisiblePosition()), 2, 2);
        // A delta of 0 asks for exactly the matrix the Effects method builds.
        assertArrayEquals(effect(2), matrix(editor.iv_Photo), 0f);

        // One row is reused from the last position to the first, so Original must clear Greyscale.
        int highlight = editor.getResources().getColor(R.color.colorPrimaryDark);
        // Each look's matrix as text. The Original row's null becomes "null", so 19 distinct
        // entries mean no two rows share a look.
        Set<String> looks = new HashSet<String>();
        View row = null;
        for (int k = 18; k >= 0; k--) {
            row = adapter.getView(k, row, list);
            float[] look = matrix((ImageView) row.findViewById(R.id.img_theme));
            assertArrayEquals(effect(k), look, 0f);
            looks.add(Arrays.toString(look));
            assertEquals(adapter.name[k], ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
            // Only row 2, picked above, may carry the colorPrimaryDark background; the cast needs
            // every row's background to be a ColorDrawable.
            assertEquals(k == 2, ((ColorDrawable) row.findViewById(R.id.layLinear).getBackground()).getColor() == highlight);
        }
        assertEquals(19, looks.size());
    }

    @Test
    public void saveWritesImageAndOpensSaveScreen() {
        ImageEditingActivity editor = editor();
        editor.findViewById(R.id.btn_Save).performClick();
        // A non-empty file at the saved path shows the JPEG was written.
        assertTrue(new File(ImageEditingActivity._url).length() > 0);
        // The saved bitmap has the layout's size, since saveImage draws the whole layout.
        assertEquals(editor.lay_Editing.getWidth(), ImageEditingActivity.finalEditedBitmapImage.getWidth());
        assertEquals(ImageSaveFinalActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
