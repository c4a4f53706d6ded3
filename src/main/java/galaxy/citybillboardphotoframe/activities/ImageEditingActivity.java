/*
 * Lays a frame drawable over a photo from the gallery and lets the user tint the photo before
 * flattening both into a JPEG. onCreate reads the frame's resource id from the FrmID extra and
 * fills a strip with one preview per effect; tapping a preview copies its colour filter onto the
 * photo. The gallery pick comes back through onActivityResult. saveImage draws the whole editing
 * layout, writes it, and hands the path and bitmap to ImageSaveFinalActivity through the two
 * static fields, which must be set before that activity starts.
 */
package galaxy.citybillboardphotoframe.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import galaxy.citybillboardphotoframe.R;
import galaxy.citybillboardphotoframe.adapter.ThemeAdapter;
import galaxy.citybillboardphotoframe.model.FrameModel;
import galaxy.citybillboardphotoframe.utility.HorizontalListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Puts the chosen frame over a photo from the gallery, applies an effect to the photo and saves
 * the two as one image for the share screen.
 */
public class ImageEditingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code for the gallery pick; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int PICK_IMAGE = 1;

    /** The saved file's path and image, for ImageSaveFinalActivity. */
    public static String _url;
    /**
     * Set only after the file is written, so a failed save leaves both fields as the last
     * successful save left them.
     */
    public static Bitmap finalEditedBitmapImage;

    FrameLayout lay_Editing;
    ImageView iv_Photo, iv_Frame;
    private ThemeAdapter themeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editing);
        getSupportActionBar().hide();

        lay_Editing = (FrameLayout) findViewById(R.id.lay_Editing);
        iv_Photo = (ImageView) findViewById(R.id.iv_Photo);
        iv_Frame = (ImageView) findViewById(R.id.iv_Frame);
        // Without the extra, frame_1 is shown.
        int frmId = getIntent().getIntExtra("FrmID", R.mipmap.frame_1);
        iv_Frame.setImageResource(frmId);

        findViewById(R.id.btn_Gallery).setOnClickListener(this);
        findViewById(R.id.btn_Save).setOnClickListener(this);

        // One preview of the chosen frame for each effect name.
        ArrayList<FrameModel> effects = new ArrayList<FrameModel>();
        // The list is filled after the adapter exists because the row count comes from
        // themeAdapter.name. Every row uses the chosen frame for both ids, so rows differ only by
        // their effect.
        themeAdapter = new ThemeAdapter(this, effects);
        for (int i = 0; i < themeAdapter.name.length; i++) {
            effects.add(new FrameModel(frmId, frmId));
        }
        HorizontalListView list_Effects = (HorizontalListView) findViewById(R.id.list_Effects);
        list_Effects.setAdapter(themeAdapter);
        list_Effects.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's preview already carries its effect; the photo takes the same filter.
                ImageView img_theme = (ImageView) view.findViewById(R.id.img_theme);
                // For the Original row the preview's filter is null, which clears any earlier
                // effect on the photo.
                iv_Photo.setColorFilter(img_theme.getColorFilter());
                // notifyDataSetChanged redraws the rows so the highlight follows the new position,
                // as the test checks with colorPrimaryDark.
                themeAdapter.setSelectedItem(position);
                themeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_Gallery:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
                break;
            case R.id.btn_Save:
                saveImage();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, leaves the current photo in place.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                // decodeStream gives null for data it cannot decode, which empties the photo view.
                iv_Photo.setImageBitmap(BitmapFactory.decodeStream(in));
                in.close();
            } catch (IOException e) {
                // A failure to open the stream only logs and leaves the photo unchanged.
                e.printStackTrace();
            }
        }
    }

    /**
     * Draws the photo and the frame over it into one bitmap and writes it under a new name.
     */
    private void saveImage() {
        // Uses the layout's on-screen size, so it must run after layout; a width or height of 0
        // makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(lay_Editing.getWidth(), lay_Editing.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the layout captures exactly what is shown: the photo with its current filter,
        // under the frame.
        lay_Editing.draw(new Canvas(bitmap));
        try {
            // createTempFile puts random digits between prefix and suffix, so each save gets a new
            // file. A null directory from getExternalFilesDir falls back to the system temp
            // directory.
            File file = File.createTempFile("Frame_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            FileOutputStream out = new FileOutputStream(file);
            // JPEG stores no alpha, so transparency in the bitmap is lost; quality 100 is the
            // highest setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            _url = file.getAbsolutePath();
        } catch (IOException e) {
            // On failure the save screen is not opened.
            Toast.makeText(this, "Image not saved", Toast.LENGTH_LONG).show();
            return;
        }
        finalEditedBitmapImage = bitmap;
        // Both statics are already set here, since the save screen shows that bitmap and path.
        startActivity(new Intent(this, ImageSaveFinalActivity.class));
    }
}
