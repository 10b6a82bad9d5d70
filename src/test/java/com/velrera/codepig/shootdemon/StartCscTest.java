/*
 * Launches StartCsc, checks that its window is full screen, and taps its views. It then follows
 * the intent from menu1 into an ActivityStudy built from that same intent and prints the game's
 * size and first question.
 */
package com.velrera.codepig.shootdemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as a user does: StartCsc, menu1 tapped, ActivityStudy up with its StudyView. */
@RunWith(RobolectricTestRunner.class)
public class StartCscTest {

    @Test
    public void menu1StartsTheGameAndOtherViewsDoNothing() {
        // The host's part: Robolectric's MediaPlayer needs to know the song's data source.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        StartCsc start = Robolectric.buildActivity(StartCsc.class).setup().get();
        // FLAG_FULLSCREEN must be set on StartCsc's own window.
        assertTrue((start.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // A bare View that is not a menu item reaches the listener and starts nothing.
        start.OnMyClick.onClick(new View(start));
        assertNull(shadowOf(start).getNextStartedActivity());

        // A click on menu1 must start ActivityStudy while StartCsc stays open.
        start.findViewById(R.id.menu1).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(ActivityStudy.class.getName(), intent.getComponent().getClassName());
        assertFalse(start.isFinishing());

        ActivityStudy study = Robolectric.buildActivity(ActivityStudy.class, intent).setup().get();
        ViewGroup content = study.findViewById(android.R.id.content);
        // The content frame's first child is the game view itself.
        assertTrue(content.getChildAt(0) instanceof StudyView);
        System.out.println("ActivityStudy is up, " + StudyView.Width + "x" + StudyView.Height
                + ", question " + study.studyView.num1 + " + " + study.studyView.num2);
    }
}
