/*
 * Start screen activity: it shows the startgame layout in full screen and opens ActivityStudy when
 * the menu1 view is clicked.
 */
package com.velrera.codepig.shootdemon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

public class StartCsc extends AppCompatActivity {
    View.OnClickListener OnMyClick = new View.OnClickListener(){
        @Override
        public void onClick(View view)
        {
            // The check on the id lets one listener be shared; clicks from any other view do
            // nothing.
            if (view.getId() == R.id.menu1)
            {
                startActivity(new Intent(StartCsc.this,ActivityStudy.class));
            }

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startgame);

        /// set the window full screen
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Passing the flag as both value and mask turns on fullscreen and leaves the other window
        // flags as they are.
        getWindow().setFlags(flag, flag);
        findViewById(R.id.menu1).setOnClickListener(OnMyClick);
    }
}
