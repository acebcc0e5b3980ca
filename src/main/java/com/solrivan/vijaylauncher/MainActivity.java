/*
 * Home screen: inflates activity_main, then makes each tap on the key_up image start ShowApps on
 * top of this activity.
 */
package com.solrivan.vijaylauncher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
ImageView keyUp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
// Must run after setContentView; before it, findViewById returns null and the listener call below
// throws.
keyUp=findViewById(R.id.key_up);
keyUp.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        startActivity(new Intent(MainActivity.this,ShowApps.class));//opening the app drawer
    }
});
    }
}
