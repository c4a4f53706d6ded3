/*
 * Displays the finished image and lets the user share it or leave. Both the bitmap and the saved
 * file path come from static fields of ImageEditingActivity, so those must be set before this
 * screen starts. bindView wires every button to the one onClick handler. That handler builds a
 * single ACTION_SEND intent for the saved file, then targets a specific app, opens a chooser, goes
 * back, or returns to MainActivity.
 */
package galaxy.citybillboardphotoframe.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import galaxy.citybillboardphotoframe.R;
import galaxy.citybillboardphotoframe.utility.Utils;

import java.io.File;

public class ImageSaveFinalActivity extends AppCompatActivity implements View.OnClickListener {

    Bitmap bitmap;
    ImageView iv_home, ivBack, iv_Final_Image;
    TextView ic_path;

    ImageView ivInstagram, ivWhatsapp, ivFacebook, ivTwitter, ivShareMore;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_final);
        getSupportActionBar().hide();
        bindView();
    }

    private void bindView() {

        ic_path = (TextView) findViewById(R.id.tv_Title_Share);
        ivBack = (ImageView) findViewById(R.id.iv_Back_Share);
        ivBack.setOnClickListener(this);

        iv_home = (ImageView) findViewById(R.id.iv_Home);
        iv_home.setOnClickListener(this);

        ic_path = (TextView) findViewById(R.id.ic_path);
        // Shows the saved file's path; onClick turns the same path into the shared stream.
        ic_path.setText(ImageEditingActivity._url);

        ivInstagram = (ImageView) findViewById(R.id.iv_instagram);
        ivInstagram.setOnClickListener(this);
        ivWhatsapp = (ImageView) findViewById(R.id.iv_whatsapp);
        ivWhatsapp.setOnClickListener(this);
        ivFacebook = (ImageView) findViewById(R.id.iv_facebook);
        ivFacebook.setOnClickListener(this);
        ivShareMore = (ImageView) findViewById(R.id.iv_Share_More);
        ivShareMore.setOnClickListener(this);
        ivTwitter = (ImageView) findViewById(R.id.iv_Twitter);
        ivTwitter.setOnClickListener(this);

        SetImageView();

    }


    void SetImageView() {
        iv_Final_Image = (ImageView) findViewById(R.id.iv_Show_Image);

        // The image comes from the editor's static field rather than from the intent; a null
        // bitmap leaves the view empty.
        bitmap = ImageEditingActivity.finalEditedBitmapImage;
        iv_Final_Image.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        // Built on every click, including back and home, before the id is checked; it attaches the
        // file as a file Uri plus a caption joined from Utils.app_name and Utils.package_name.
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, Utils.app_name + " Create By : " + Utils.package_name);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(ImageEditingActivity._url)));
        switch (v.getId()) {
            case R.id.iv_Back_Share:

                finish();
                break;
            case R.id.iv_Home:
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the current task, so
                // MainActivity becomes the only screen left.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                break;
            case R.id.iv_whatsapp:
                try {
                    // setPackage limits the intent to that one app; if it is not installed,
                    // startActivity throws ActivityNotFoundException and the catch turns it into a
                    // toast. The Instagram, Facebook and Twitter cases below follow the same
                    // pattern.
                    shareIntent.setPackage("com.whatsapp");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(ImageSaveFinalActivity.this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_instagram:
                try {
                    shareIntent.setPackage("com.instagram.android");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(ImageSaveFinalActivity.this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_facebook:
                try {
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(ImageSaveFinalActivity.this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_Share_More:
                // No package is set here, so the chooser lists every app that accepts an image
                // send.
                startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                break;
            case R.id.iv_Twitter:
                try {
                    shareIntent.setPackage("com.twitter.android");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(ImageSaveFinalActivity.this, "Twitter doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
