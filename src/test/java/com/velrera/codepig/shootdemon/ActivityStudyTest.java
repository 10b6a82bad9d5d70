/*
 * Drives ActivityStudy under Robolectric and checks its StudyView from outside. Setup builds the
 * activity; the tests then either call the static game thread's move and draw steps by hand or
 * give the view a fake surface and let the thread run. Pixels read back from a Bitmap stand for
 * what the player sees, and the media player's state stands for the song. The thread and holder
 * sit in static fields of StudyView, so the second test stops the thread it started.
 */
package com.velrera.codepig.shootdemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityStudyTest {
    ActivityController<ActivityStudy> controller;
    StudyView view;
    Bitmap screen;

    @Before
    public void startGame() {
        // Robolectric's MediaPlayer needs media info for each data source; this gives every source
        // a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(ActivityStudy.class).setup();
        view = controller.get().studyView;
        // The Bitmap matches the game's size so that a drawn frame can be sampled pixel by pixel.
        screen = Bitmap.createBitmap(StudyView.Width, StudyView.Height, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void gameIsLaidOutAndItsFirstFrameDraws() {
        assertTrue(view.mPlayer.isLooping());
        assertTrue(view.mPlayer.isPlaying());
        assertEquals(1, view.submenuOk);

        // One frame is run by hand here, with no surface and no thread involved.
        StudyView.mThread.moveEverything();
        StudyView.mThread.DrawEverything(new Canvas(screen));
        assertEquals(0xFFB2EBF4, screen.getPixel(StudyView.Width / 2, 25));
        // Sampled at the exit button's x + w, three pixels below its top.
        assertEquals(0xFF1E5AA8, screen.getPixel(view.btnExit.x + view.btnExit.w, view.btnExit.y + 3));
    }

    @Test
    public void pausingStopsThreadAndSongAndNewSurfaceRestartsThem() throws Exception {
        // The host's part: a holder whose canvas is a Bitmap's, and the surface callback.
        Canvas[] surface = {new Canvas(screen)};
        // Every call except lockCanvas returns null. The one-element array lets the lambda see
        // surface[0] change later.
        StudyView.mHolder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SurfaceHolder.class},
                (proxy, method, args) -> method.getName().equals("lockCanvas") ? surface[0] : null);
        view.surfaceCreated(StudyView.mHolder);
        StudyView.GameThread first = StudyView.mThread;
        assertTrue(first.isAlive());

        // The surface goes before the pause: lockCanvas gives null and the loop must live on.
        surface[0] = null;
        // The 100 ms sleep gives the loop time to call lockCanvas and get no canvas to draw on.
        Thread.sleep(100);
        assertTrue(first.isAlive());

        // Pausing runs onPause, which sets isWait at once. The thread reaches WAITING only later,
        // so the loop polls for up to 200 × 10 ms = 2 s.
        controller.pause();
        assertTrue(first.isWait);
        for (int i = 0; i < 200 && first.getState() != Thread.State.WAITING; i++) {
            Thread.sleep(10);
        }
        assertEquals(Thread.State.WAITING, first.getState());
        assertFalse(view.mPlayer.isPlaying());

        // After resume, a second surfaceCreated must let the paused thread end and put a new, live
        // thread in mThread.
        controller.resume();
        view.surfaceCreated(StudyView.mHolder);
        first.join(2000);
        assertFalse(first.isAlive());
        assertNotSame(first, StudyView.mThread);
        assertTrue(StudyView.mThread.isAlive());
        assertTrue(view.mPlayer.isPlaying());
        // mThread is static, so the new thread is stopped and joined rather than left running past
        // the test.
        StudyView.mThread.StopThread();
        StudyView.mThread.join(2000);
    }
}
