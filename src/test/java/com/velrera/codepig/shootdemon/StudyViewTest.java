/*
 * Plays the game through the StudyView that ActivityStudy builds, with no surface. The helpers
 * send touch events at a button's x + w, y + h / 2 and step frames by calling the thread's
 * moveEverything and then DrawEverything on a Bitmap. Each test then checks the view's counters
 * and flags, the static car, missile list and hit counts, or sampled pixels. The static counts are
 * read before each action and compared afterwards rather than assumed to start at zero.
 */
package com.velrera.codepig.shootdemon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The game, played through StudyView as ActivityStudy creates it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudyViewTest {
    StudyView view;
    StudyView.GameThread thread;
    Bitmap screen;
    Canvas canvas;

    @Before
    public void startGame() {
        // Robolectric's MediaPlayer needs media info for the song's source before the activity
        // starts it.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        view = Robolectric.buildActivity(ActivityStudy.class).setup().get().studyView;
        thread = StudyView.mThread;
        screen = Bitmap.createBitmap(StudyView.Width, StudyView.Height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(screen);
    }

    void touch(int action, int x, int y) {
        // obtain takes down time, event time, action, x, y and meta state. Dispatching sends the
        // event through the view's own touch handling.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    void press(ButtonClass b) {
        touch(MotionEvent.ACTION_DOWN, b.x + b.w, b.y + b.h / 2);
    }

    void release() {
        // The up event is sent at (0, 0); the tests rely on any up event ending a held button.
        touch(MotionEvent.ACTION_UP, 0, 0);
    }

    void tap(ButtonClass b) {
        press(b);
        release();
    }

    /**
     * A frame here is one move followed by one draw, both run on the test thread.
     */
    void frames(int n) {
        for (int i = 0; i < n; i++) {
            thread.moveEverything();
            thread.DrawEverything(canvas);
        }
    }

    /** Closes the menu and plays the first frame, which places the answer balloon. */
    void play() {
        tap(view.btnClose);
        frames(1);
    }

    int darkPixels(int left, int top, int right, int bottom) {
        int n = 0;
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                // The low byte of an ARGB pixel is blue, and values under 0x80 count as dark. For
                // example, 0xFF1E5AA8 ends in 0xA8 = 168 and is not counted.
                if ((screen.getPixel(x, y) & 0xFF) < 0x80) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void plusAndMinusGamesAskWhatTheAnswerBalloonCarries() {
        // Plus mode sets operater to 0 and starts the round, with the sum as the answer balloon's
        // number.
        tap(view.btnPlusGame);
        assertEquals(0, view.operater);
        assertEquals(1, view.gameStart);
        assertEquals("" + (view.num1 + view.num2), view.answerballoon.bNumber);
        frames(1);
        ButtonClass question = view.window02;
        // Dark pixels inside window02's area show that the question was drawn there.
        assertTrue(darkPixels(question.x, question.y, question.x + question.w * 2,
                question.y + question.h * 2) > 0);

        // Settings reopens the menu so that another mode can be picked.
        tap(view.btnSetting);
        tap(view.btnMinusGame);
        assertEquals(1, view.operater);
        // Across twenty fresh questions, num2 never exceeds num1, so the answer is never negative.
        for (int i = 0; i < 20; i++) {
            assertTrue(view.num1 >= view.num2);
            assertEquals("" + (view.num1 - view.num2), view.answerballoon.bNumber);
            view.makeQuestion();
        }
    }

    @Test
    public void closeGoesOnPlayingAndSettingsReopensTheMenu() {
        // While the starting menu is open, frames add no balloons.
        frames(3);
        assertEquals(0, view.balloon.size());
        tap(view.btnClose);
        assertEquals(0, view.submenuOk);
        assertEquals(1, view.gameStart);
        // Each of these two frames after closing the menu adds one balloon.
        frames(2);
        assertEquals(2, view.balloon.size());

        // Settings reopens the menu and stops the round, so balloons neither come nor go.
        tap(view.btnSetting);
        assertEquals(1, view.submenuOk);
        assertEquals(0, view.gameStart);
        frames(3);
        assertEquals(2, view.balloon.size());
    }

    @Test
    public void helpShowsOverTheScreenUntilClosed() {
        tap(view.btnHelp);
        assertEquals(1, view.helpWindow);
        frames(1);
        // The corner pixel shows the help colour while helpWindow is 1, and the game's background
        // again after closing.
        assertEquals(0xFFFFFDE7, screen.getPixel(5, 5));
        tap(view.btnClose);
        assertEquals(0, view.helpWindow);
        frames(1);
        assertEquals(0xFFB2EBF4, screen.getPixel(5, 5));
    }

    @Test
    public void accelerateBrakeAndJumpMoveTheCar() {
        play();
        Carhero car = StudyView.carHero;
        int x = car.x;
        // Holding accel moves the car carNowSpeed per frame. After 100 more frames it is pinned at
        // four fifths of Width, and after release it stays there.
        press(view.btnAccel);
        frames(3);
        assertEquals(x + 3 * view.carNowSpeed, car.x);
        frames(100);
        assertEquals(StudyView.Width * 4 / 5, car.x);
        release();
        frames(2);
        assertEquals(StudyView.Width * 4 / 5, car.x);

        // Brake moves the car back carNowSpeed per frame only while held: two held frames, then
        // two idle ones.
        press(view.btnBrake);
        frames(2);
        release();
        frames(2);
        assertEquals(StudyView.Width * 4 / 5 - 2 * view.carNowSpeed, car.x);

        int y = car.y;
        // One tap is enough for a jump. After 25 frames the car is 150 above its start, and 25
        // more bring it back with carJumpIng cleared.
        tap(view.btnJump);
        frames(25);
        assertEquals(y - 150, car.y);
        frames(25);
        assertEquals(y, car.y);
        assertEquals(0, view.carJumpIng);
    }

    @Test
    public void oneMissileHitsTheAnswerOrAWrongBalloon() {
        play();
        // The second tap adds nothing while one missile is in flight.
        tap(view.btnMissile);
        tap(view.btnMissile);
        assertEquals(1, StudyView.carMiss.size());
        CarMissile missile = StudyView.carMiss.get(0);
        CarBalloon answer = view.answerballoon;
        // Offsetting by w and h puts the answer balloon's centre on the missile's point.
        answer.x = missile.x - answer.w;
        answer.y = missile.y - answer.h;
        int good = StudyView.oNumber, score = view.score;
        // A hit scores 100, counts in oNumber and removes the missile. It also sends the answer
        // balloon off to between Width and 1.5 × Width, still carrying num1 + num2.
        thread.moveEverything();
        assertEquals(good + 1, StudyView.oNumber);
        assertEquals(score + 100, view.score);
        assertTrue(answer.x >= StudyView.Width && answer.x < StudyView.Width * 3 / 2);
        assertEquals("" + (view.num1 + view.num2), answer.bNumber);
        assertTrue(StudyView.carMiss.isEmpty());

        tap(view.btnMissile);
        missile = StudyView.carMiss.get(0);
        // "-1" matches no answer, so hitting it costs 3 energy, counts in xNumber and removes the
        // balloon.
        CarBalloon wrong = new CarBalloon(missile.x, missile.y, 0, "-1");
        wrong.x -= wrong.w;
        wrong.y -= wrong.h;
        view.balloon.add(wrong);
        int energy = view.carEnergy, bad = StudyView.xNumber;
        thread.moveEverything();
        assertEquals(energy - 3, view.carEnergy);
        assertEquals(bad + 1, StudyView.xNumber);
        assertFalse(view.balloon.contains(wrong));
    }

    @Test
    public void balloonsDriftNeverShowTheAnswerAndMeetTheCar() {
        CarBalloon drifting = new CarBalloon(0, 100, 2, "9");
        // Move(1) takes 2 + 1 off x, so 0 becomes -3. At x = -2w + 1, Move(0) gives -2w - 1, which
        // is past -2w, so it returns true.
        assertFalse(drifting.Move(1));
        assertEquals(-3, drifting.x);
        drifting.x = -drifting.w * 2 + 1;
        assertTrue(drifting.Move(0));

        play();
        frames(10);
        // Ten frames leave five balloons in the list, where two frames gave two.
        assertEquals(5, view.balloon.size());
        // new String gives an equal but distinct string, so the removal below must compare by
        // value.
        CarBalloon same = new CarBalloon(200, 100, 1, new String(view.answerballoon.bNumber));
        view.balloon.set(0, same);
        thread.moveEverything();
        assertFalse(view.balloon.contains(same));
        // assertNotEquals uses equals, so no drifting balloon may carry the answer's number.
        for (CarBalloon b : view.balloon) {
            assertNotEquals(view.answerballoon.bNumber, b.bNumber);
        }

        Carhero car = StudyView.carHero;
        // The wrong balloon sits 12 to the right of the car's x. Touching it costs 3 energy,
        // counts in xNumber and pushes the car back 12, to 138.
        car.x = 150;
        CarBalloon wrong = new CarBalloon(car.x + 12, 0, 4, "-1");
        wrong.y = car.y + 1 - wrong.h * 9 / 10;
        view.balloon.set(0, wrong);
        int energy = view.carEnergy, bad = StudyView.xNumber;
        thread.moveEverything();
        assertEquals(energy - 3, view.carEnergy);
        assertEquals(150 - 12, car.x);
        assertEquals(bad + 1, StudyView.xNumber);
        assertFalse(view.balloon.contains(wrong));

        CarBalloon answer = view.answerballoon;
        // Matching x + w and y + h lines the answer balloon up with the car. Driving into it
        // scores only 20, against 100 for a missile hit.
        answer.x = car.x + car.w - answer.w;
        answer.y = car.y + car.h - answer.h;
        int good = StudyView.oNumber, score = view.score;
        thread.moveEverything();
        assertEquals(score + 20, view.score);
        assertEquals(good + 1, StudyView.oNumber);
        assertTrue(answer.x >= StudyView.Width && answer.x < StudyView.Width * 3 / 2);
    }

    @Test
    public void stoneFuelAndSpeedUpOnTheRoad() {
        play();
        Carhero car = StudyView.carHero;
        car.x = 150;
        ButtonClass stone = view.stone;
        // The stone and the car get equal x + w. These collisions are found in DrawEverything, not
        // in moveEverything.
        stone.x = car.x + car.w - stone.w;
        int energy = view.carEnergy;
        thread.DrawEverything(canvas);
        // A stone hit costs 20 energy and pushes the car back 20, from 150 to 130. The second draw
        // costs nothing more while the stone stays put.
        assertEquals(energy - 20, view.carEnergy);
        assertEquals(130, car.x);
        thread.DrawEverything(canvas);
        assertEquals(energy - 20, view.carEnergy);

        ButtonClass fuel = view.fuel;
        fuel.x = car.x + car.w - fuel.w;
        fuel.y = car.y + car.h - fuel.h;
        // Fuel gives back 5 of the 20 energy lost.
        thread.DrawEverything(canvas);
        assertEquals(energy - 15, view.carEnergy);

        ButtonClass speedUp = view.speedUp;
        speedUp.x = car.x + car.w - speedUp.w;
        speedUp.y = car.y + car.h - speedUp.h;
        int speed = view.carNowSpeed;
        thread.DrawEverything(canvas);
        // speedUp raises carNowSpeed by 3.
        assertEquals(speed + 3, view.carNowSpeed);

        // The stone passes and comes back: the next hit counts again, and at low energy the
        // frame draws imgBack.
        stone.x = -101;
        // Setting x to -101 clears crash, so the later hit takes 20 from 10, leaving -10.
        thread.DrawEverything(canvas);
        assertEquals(0, stone.crash);
        stone.x = car.x + car.w - stone.w;
        view.carEnergy = 10;
        thread.DrawEverything(canvas);
        assertEquals(-10, view.carEnergy);
        assertEquals(0xFFECEFF1, screen.getPixel(1, 1));
    }

    @Test
    public void infoWindowToggleHidesAndShowsTheBars() {
        play();
        ButtonClass toggle = view.windowCloseButton;
        ButtonClass window = view.window01;
        int x = toggle.x;
        // A point inside the first bar, just right of window01's middle and about a third of the
        // way down.
        int barX = window.x + window.w / 2 + 2, barY = window.y + window.h / 3 + window.h / 10 + 1;
        assertEquals(0xFF43A047, screen.getPixel(barX, barY));
        tap(toggle);
        assertEquals(1, view.windowClose);
        // The toggle slides right by 2w when the window closes and back to x when it opens.
        assertEquals(x + toggle.w * 2, toggle.x);
        frames(1);
        // With the window closed, the bar's pixel shows the background colour.
        assertEquals(0xFFB2EBF4, screen.getPixel(barX, barY));
        tap(toggle);
        assertEquals(0, view.windowClose);
        assertEquals(x, toggle.x);
    }

    @Test
    public void roundEndsWhenTimeOrEnergyRunsOutAndGameAgainStartsAnother() {
        play();
        // Together these two values end the round within one frame.
        view.timeEnergy = -1;
        view.timeCount = 80;
        frames(1);
        assertEquals(1, view.gameOver);
        assertEquals(0, view.gameStart);
        ButtonClass again = view.btnGameAgain;
        assertEquals(0xFF1E5AA8, screen.getPixel(again.x + again.w, again.y + 3));
        // Dark pixels in this band, right of the exit button, show text drawn a third of the way
        // down.
        assertTrue(darkPixels(view.btnExit.w * 2 + 30, StudyView.Height / 3 - 10,
                StudyView.Width, StudyView.Height / 3) > 0);

        // Game again resets both energies to 130 and both hit counts to 0, and starts a new round.
        tap(again);
        assertEquals(0, view.gameOver);
        assertEquals(1, view.gameStart);
        assertEquals(130, view.carEnergy);
        assertEquals(130, view.timeEnergy);
        assertEquals(0, StudyView.oNumber);
        assertEquals(0, StudyView.xNumber);

        // Zero car energy alone is enough to end a round.
        view.carEnergy = 0;
        frames(1);
        assertEquals(1, view.gameOver);
    }

    @Test
    public void exitEndsTheProcess() {
        SecurityManager old = System.getSecurityManager();
        // checkPermission allows everything, while checkExit turns System.exit into a
        // SecurityException that names the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // A press sends only ACTION_DOWN; it must reach exit(0) before fail() runs.
            press(view.btnExit);
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restoring the manager in finally keeps a failed check from leaving exits blocked for
            // later tests.
            System.setSecurityManager(old);
        }
    }
}
