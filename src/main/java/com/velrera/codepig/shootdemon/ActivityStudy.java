package com.velrera.codepig.shootdemon;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public class ActivityStudy extends AppCompatActivity {
    StudyView studyView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        studyView = new StudyView(this, null);
        setContentView(studyView);

        /// set the window full screen
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, flag);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // The surface is released after this, so the thread must not draw and the song stops.
        // surfaceCreated restarts both when the game comes back.
        StudyView.mThread.PauseNResume(true);
        studyView.mPlayer.pause();
    }
}
