/*
 * Shows the home layout and wires its start button to open FrameList; FrameListTest checks that
 * the launcher intent lands here.
 */
package galaxy.citybillboardphotoframe.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import galaxy.citybillboardphotoframe.R;

/**
 * The home screen; its start button opens the frame list.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.btn_Start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are passed, and FrameList starts on top of this screen.
                startActivity(new Intent(MainActivity.this, FrameList.class));
            }
        });
    }
}
