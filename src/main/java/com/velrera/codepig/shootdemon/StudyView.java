/*
 * Runs a side-scrolling arithmetic driving game on a SurfaceView. A car drives along a road past
 * floating balloons, and exactly one balloon (answerballoon) carries the answer to a generated
 * addition or subtraction question. Touch handling on the UI thread only sets flag fields
 * (gameStart, submenuOk, gameOver, helpWindow, windowClose and the press flags). The inner
 * GameThread reads those flags every frame: under a lock on mHolder it calls moveEverything and
 * then DrawEverything, and DrawEverything also advances timers and scrolling and decides when the
 * game is over. InitGame must run before makeQuestion, because it reads the display size and
 * creates answerballoon. Static fields are shared by every instance of the view.
 */
package com.velrera.codepig.shootdemon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.util.ArrayList;

/**
 * Acts as its own SurfaceHolder callback, so the game thread starts once the surface exists.
 */
public class StudyView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Replaced by RestartGame whenever the current thread cannot be started again.
     */
    static GameThread mThread;
    static SurfaceHolder mHolder;
    static Context mContext;
    /**
     * Taken from the default display in InitGame, not from the view's own size; all layout, speeds
     * and text sizes scale from these two values.
     */
    static int Width, Height;
    /**
     * 1 plays the music at volume 0.3 and 0 mutes it; InitGame reads it once to start playback,
     * and soundCheck applies it on every frame.
     */
    static int soundOk = 1;
    /**
     * Read only when surfaceCreated falls back to RestartGame.
     */
    static boolean isMusic = true;


    static ButtonClass exitButton, btn_shooting;

    //변수설정
    int xBasePosition;
    int yBasePosition;
    ButtonClass btnSetting;
    ButtonClass btnClose;
    ButtonClass btnHelp;
    ButtonClass btnExit;
    ButtonClass btnGameAgain;
    ButtonClass btnBrake;
    ButtonClass btnAccel;
    ButtonClass btnJump;
    ButtonClass btnMissile;   //미사일을 발사하기 위한 클래스
    ButtonClass window01;   //창문
    ButtonClass windowCloseButton;   //창문닫기버튼
    ButtonClass roadGray;  //찻길(검정)
    ButtonClass roadRed;  //찻길(빨강)
    ButtonClass carEnergyBar; // 연료량 표시를 위한 변수
    ButtonClass fuel;   //연료를 위한 변수
    ButtonClass window02;   //답을 적어야할 창
    ButtonClass btnPlusGame;   //덧셈게임선택버튼
    ButtonClass btnMinusGame;   //뺄셈게임선택버튼
    ButtonClass forest01;
    ButtonClass forest02;
    ButtonClass forest03;
    ButtonClass stone;   //돌멩이에 대한 클래스
    ButtonClass speedUp;   //속도부스터에 대한 클래스
    /**
     * Scaled in InitGame to the full width and 8/10 of the height.
     */
    Bitmap help00;
    Bitmap imgBack;

    /**
     * Shared by the UI thread (carFire) and the game thread, so additions happen under the mHolder
     * lock.
     */
    static ArrayList<CarMissile> carMiss;   //미사일을 여러내보내기 위한 어레이리스트
    static Carhero carHero;   //주인공 자동차
    /**
     * Scroll step of roadRed in pixels per frame; for example, Width 1280 gives 32.
     */
    int roadSpeed;

    /**
     * Wrong-answer balloons; balloonMove stops adding once more than four exist, so at most five
     * are on screen.
     */
    ArrayList<CarBalloon> balloon;
    /**
     * bNumber holds the current answer as decimal text; makeQuestion rewrites it and moves the
     * balloon back off the right edge.
     */
    CarBalloon answerballoon;

    /**
     * 1 while the jump table is being played, 0 otherwise.
     */
    int carJumpIng = 0;
    /**
     * Per-frame offsets subtracted from carHero.y over 50 frames: positive entries lift the car
     * and negative ones lower it, and the running rise reaches 150 pixels after the 24th entry.
     */
    int carJumpPlace[] = {16, 14, 12, 12, 10, 9, 8, 7, 6, 6, 5, 4, 4, 4, 4, 4, 4, 4, 4, 3,
            3, 3, 2, 2, 0, 0, -2, -2, -3, -3, -3, -4, -4, -4, -4, -4, -4, -4, -4, -5,
            -6, -6, -7, -8, -9, -10, -12, -12, -14, -16};
    /**
     * Index into carJumpPlace; DrawEverything resets it to 0 when it reaches the table length.
     */
    int carNowPlace = 0;
    /**
     * carEnergy is fuel, drawn as one bar segment per unit; timeEnergy is a time budget that
     * DrawEverything lowers by one every 81 frames.
     */
    int carEnergy = 130, timeEnergy = 100, timeCount = 0;
    /**
     * Recomputed on every frame from Width in DrawEverything.
     */
    int textSizeChanging = 0;
    int textSizeChanging2 = 0;
    int textSizeChanging3 = 0;
    int textSizeChanging4 = 0;

    /**
     * carRunnedDistanceShort collects speed units, and each time it passes 5 it adds one metre to
     * carRunnedDistance.
     */
    int carRunnedDistance = 0, carRunnedDistanceShort = 0;
    /**
     * cloudGravity is carNowSpeed / 6, the extra leftward drift of balloons; carFuelDec counts
     * metres until the next unit of fuel is burned.
     */
    int carNowSpeed = 5, carFuelDec = 0, cloudGravity = 0;
    /**
     * Set while a finger stays on the pedal, so the car keeps moving between touch events.
     */
    int btnAccelKeepPressing = 0, btnBrakeKeepPressing = 0;
    /**
     * While 1, the next balloonMove call places answerballoon at a random spot and clears the
     * flag.
     */
    int balloonAnswerOkay = 1;

    static MediaPlayer player;
    /**
     * Either this or btn_press2 must be 1 for DrawEverything to move the car by hero_direction.
     */
    int btn_press = 0;
    int btn_press2 = 0;
    /**
     * Cycles 0 to 8 while the car moves.
     */
    int place_num = 0;
    /**
     * 2 drives right, 4 drives left, and 0 (set on finger lift) leaves the car still.
     */
    int hero_direction = 0;
    /**
     * 0 makes addition questions and 1 makes subtraction questions; DrawEverything prints " X "
     * for any other value.
     */
    int operater = 0;
    MediaPlayer mPlayer;
    /**
     * 1 shows the menu panel and blocks balloonMove; it starts at 1, so the game opens on the
     * menu.
     */
    int submenuOk = 1;
    int gameStart = 0;
    /**
     * Set by DrawEverything when time or fuel runs out; moveEverything does nothing while it is 1.
     */
    int gameOver = 0;
    /**
     * 0 shows the speed and energy window, and 1 hides it; it is toggled by windowCloseButton.
     */
    int windowClose = 0;
    /**
     * Good and bad hit tallies shown on screen; they are cleared by the "game again" button.
     */
    static int oNumber, xNumber;
    /**
     * Raised by 100 for shooting the answer balloon and by 20 for driving into it.
     */
    int score = 0;
    int num1, num2;  //문제를 위한 변수
    /**
     * 1 overlays the help image until btnClose is tapped.
     */
    int helpWindow;   //도움말창을 띄우기위한 변수
    Bitmap good;
    /**
     * goodShow keeps the "good" image on screen until goodCount reaches 20 frames.
     */
    int goodShow = 0;
    int goodCount = 0;   //good을 띄우기위한 카운트를 위한 변수
    int pointerCount;   //터치카운트

    /**
     * Shared by several methods; DrawEverything reuses whatever value was drawn last for the stone
     * placement and the ranking numbers.
     */
    double rand;


    /**
     * InitGame has to come before makeQuestion because it creates answerballoon. The thread is
     * only built here; surfaceCreated starts it.
     */
    public StudyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHolder = getHolder();
        mHolder.addCallback(this);
        mContext = context;
        mThread = new GameThread(mHolder, context);
        InitGame();
        makeQuestion();
        setFocusable(true);
    }


    private void InitGame() {

        // The size of the whole default display, so the layout assumes the view fills the screen.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Width = display.getWidth();
        Height = display.getHeight();
        carMiss = new ArrayList<CarMissile>();  //미사일
        balloon = new ArrayList<CarBalloon>();
        // One fortieth of each screen side, used as a spacing unit.
        xBasePosition = Width / 40;
        yBasePosition = Height / 40;
        // Buttons are placed relative to btnExit's size; the hit tests in onTouchEvent treat each
        // item as a box of w*2 by h*2 pixels from (x, y).
        btnExit = new ButtonClass(Width - xBasePosition * 4, 34, 5);
        btnSetting = new ButtonClass(Width - btnExit.w * 7, 34, 3);
        btnHelp = new ButtonClass(Width - btnExit.w * 5, 34, 4);

        btnPlusGame = new ButtonClass(Width / 3, btnSetting.y + btnSetting.h * 6, 1);
        btnMinusGame = new ButtonClass(btnPlusGame.x + btnPlusGame.w * 2, btnPlusGame.y, 2);
        btnGameAgain = new ButtonClass(Width / 2 - btnSetting.w, Height - btnSetting.h * 3, 13);
        btnClose = new ButtonClass(Width / 2 - btnSetting.w, Height - btnSetting.h * 2 - btnSetting.h / 4, 8);
        btnBrake = new ButtonClass(20, Height - btnExit.h * 2, 10);
        btnAccel = new ButtonClass(20, Height - (btnExit.h * 4) - btnExit.h / 10, 9);
        btnJump = new ButtonClass(Width - btnExit.w * 2, Height - btnBrake.h * 2, 11);
        btnMissile = new ButtonClass(Width - btnExit.w * 2, Height - (btnBrake.h * 4) - btnExit.h / 10, 12);
        // Starts 40 pixels past the right edge with a placeholder number that makeQuestion
        // replaces at once.
        answerballoon = new CarBalloon(Width + 40, Height - btnExit.h * 2, 3, "40");
        roadGray = new ButtonClass(0, Height - btnExit.h / 2, 0, 0);
        roadRed = new ButtonClass(0, Height - btnExit.h / 2, 2, 0);
        roadSpeed = Width / 40;   //배경의 흐름을 설정하기 위한 변수
        carHero = new Carhero(btnExit.w * 3, 10);
        // Sits the car on the road, whatever image height the car has.
        carHero.y = roadGray.y + roadGray.h - (carHero.h * 3) + (carHero.h / 2);
        // The y given to the constructor is replaced on the next line, so only the x spawn point
        // (200 pixels past the right edge) remains.
        stone = new ButtonClass(Width + 200, carHero.y + carHero.h, 7);   //stone=돌멩이
        stone.y = roadGray.y + roadGray.h - (stone.h * 2) - 10;
        fuel = new ButtonClass(Width + 300, carHero.y - carHero.h * 2, 6);
        carEnergyBar = new ButtonClass(13, 13, 6, 0);  //energy bar에 대한 변수

        // The three forest tiles are laid end to end, each one starting at the previous tile's x +
        // w*2; DrawEverything recycles them to form an endless strip.
        forest01 = new ButtonClass(0, Height - 250, 1, 0);
        forest01.y = roadGray.y - (forest01.h * 2) - (btnExit.h / 2);
        forest02 = new ButtonClass(forest01.x + forest01.w * 2, forest01.y, 4, 0);
        forest03 = new ButtonClass(forest02.x + forest02.w * 2, forest01.y, 5, 0);
        window01 = new ButtonClass(10, 20, 8, 0);  //창문에 대한 항목
        window02 = new ButtonClass(10, window01.y + window01.h * 2, 9, 0);  //문제가 뜨는 창문
        windowCloseButton = new ButtonClass(10, window02.y + window02.h * 2, 0);  //창문닫기, 열기설정
        // Spawns three screen widths to the right, so the first speed boost arrives later than the
        // stone and the fuel.
        speedUp = new ButtonClass(Width * 3, carHero.y - carHero.h * 2, 7, 0);  //속도를 증가시키기 위한 부스터
        help00 = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.help00);
        help00 = Bitmap.createScaledBitmap(help00, Width, Height * 8 / 10, true);
        imgBack = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.imgback);
        btn_shooting = new ButtonClass(5, Height - 80, 1);
        exitButton = new ButtonClass(10, 600, 4);

        good = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.good);
        // A square Width / 9 on each side; for example, 142 pixels when Width is 1280.
        good = Bitmap.createScaledBitmap(good, Width / 9, Width / 9, true);
        // The looping track is always created, but it only starts playing when soundOk is 1.
        mPlayer = MediaPlayer.create(mContext, R.raw.song);
        mPlayer.setVolume(0.3f, 0.3f);
        mPlayer.setLooping(true);//재생을 반복하기 위한 구문
        if (soundOk == 1) {
            mPlayer.start();
        }

    }//InitGame 설정


    /**
     * num1 and num2 are each in 0..99, so sums fall in 0..198; the answer is stored as text in
     * answerballoon. Afterwards the answer balloon gets a fresh position off the right edge.
     */
    public void makeQuestion() {

        if (operater == 0) {
            rand = Math.random();
            num1 = (int) (rand * 100);
            rand = Math.random();
            num2 = (int) (rand * 100);
            answerballoon.bNumber = "" + (num1 + num2);
            rand = Math.random();
        }


        if (operater == 1) {
            rand = Math.random();
            num1 = (int) (rand * 100);

            rand = Math.random();
            num2 = (int) (rand * 100);
            // The swap keeps num1 >= num2, so differences stay in 0..99; for example, 23 and 57
            // become 57 - 23 = 34.
            if (num2 > num1) {
                int swap = num2;
                num2 = num1;
                num1 = swap;

            }
            answerballoon.bNumber = "" + (num1 - num2);
        }


        rand = Math.random();
        // x and y share one random value, so a balloon placed farther right also sits higher. For
        // example, with rand 0.5 and Width 1280, x is 1280 + 320 = 1600 and y is Height - 3h - 5h.
        answerballoon.x = Width + (int) (rand * (Width / 2));// 폭의 w/2
        answerballoon.y = Height - (int) (rand * (btnExit.h * 6)) - (btnExit.h * 5);

    }

    /**
     * Thread.start throws when the thread has already been started, as happens when the surface is
     * created again; the catch then builds and starts a new thread.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mThread.start();
        } catch (Exception e) {
            RestartGame();
            if (isMusic) {
                mPlayer.start();
            }
        } // 쓰레드를 시작할 수 없으면 새로 만들어 다시 시작
    }


    /**
     * Stops the old loop without waiting for it to exit, then starts a new thread; both threads
     * lock mHolder before they move or draw anything.
     */
    public void RestartGame() {
        mThread.StopThread();
        mThread = null;
        mThread = new GameThread(mHolder, mContext);
        mThread.start();
    }


    /**
     * Touch points default to 0, so up events and other actions still pass through every hit test
     * with (0, 0). With two or more fingers only the second pointer is read, into
     * touch_x2/touch_y2, and only the jump and missile buttons test it. Returning true keeps the
     * event stream coming to this view.
     */
    public boolean onTouchEvent(MotionEvent event) {
        int touch_x2 = 0, touch_y2 = 0;
        int touch_x = 0, touch_y = 0;
        pointerCount = event.getPointerCount();
        // A second finger going down arrives as a pointer-down action, which matches neither
        // value, so touch_x2 is only filled from move events while two fingers are down.
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            //다중터치
            if (event.getPointerCount() > 1) {
                touch_x2 = (int) event.getX(1);
                touch_y2 = (int) event.getY(1);
            } else {
                touch_x = (int) event.getX(0);
                touch_y = (int) event.getY(0);
            }
        }

        //가속페달 버튼, 누르면 차가 앞으로 나아감

        if (gameStart == 1) {
            // Pressing the pedal sets direction 2 (right) and keeps it held until a move leaves
            // the pedal or the finger lifts.
            if (touch_x > btnAccel.x && touch_x < btnAccel.x + btnAccel.w * 2 && touch_y > btnAccel.y && touch_y < btnAccel.y + btnAccel.h * 2) {
                hero_direction = 2;
                place_num = 0;
                btnAccel.btn_press();
                submenuOk = 0;
                btnAccelKeepPressing = 1;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                touch_x = (int) event.getX();
                touch_y = (int) event.getY();
                btnAccel.btn_press();
                if (touch_x > btnAccel.x && touch_x < btnAccel.x + btnAccel.w * 2 && touch_y > btnAccel.y && touch_y < btnAccel.y + btnAccel.h * 2) {
                    btn_press = 1;
                    btnAccel.btn_press();
                    btnAccelKeepPressing = 1;
                } else {
                    btn_press = 0;
                    btnAccelKeepPressing = 0;
                    btnAccel.buttonDelayed();
                }
            }
        }

        // Releases the pedal on any lift, even when no game is running.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            btn_press = 0;
            btnAccelKeepPressing = 0;
            btnAccel.buttonDelayed();
        }

        if (gameStart == 1) {
            // Brake sets direction 4, so DrawEverything moves the car left by carNowSpeed each
            // frame.
            if (touch_x > btnBrake.x && touch_x < btnBrake.x + btnBrake.w * 2 && touch_y > btnBrake.y && touch_y < btnBrake.y + btnBrake.h * 2) {
                btn_press2 = 1;
                hero_direction = 4;
                place_num = 0;
                btnBrake.btn_press();
                btnBrakeKeepPressing = 1;
                submenuOk = 0;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                touch_x = (int) event.getX();
                touch_y = (int) event.getY();
                btnBrake.btn_press();
                if (touch_x > btnBrake.x && touch_x < btnBrake.x + btnBrake.w * 2 && touch_y > btnBrake.y && touch_y < btnBrake.y + btnBrake.h * 2) {
                    btn_press2 = 1;
                    btnBrake.btn_press();
                    btnBrakeKeepPressing = 1;
                    // Each move event inside the brake pushes the car back another 3 pixels on top
                    // of the per-frame movement.
                    carHero.x -= 3;
                } else {
                    btn_press2 = 0;
                    btnBrakeKeepPressing = 0;
                    btnBrake.buttonDelayed();
                }
            }
        }

        // Clearing hero_direction on lift stops both pedal and brake movement.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            btn_press2 = 0;
            btnBrakeKeepPressing = 0;
            btnBrake.buttonDelayed();
            hero_direction = 0;
        }

        //점프버튼
        if (gameStart == 1) {
            // Setting the flag again while a jump is playing changes nothing; the table keeps
            // running until DrawEverything resets it.
            if (touch_x > btnJump.x && touch_x < btnJump.x + btnJump.w * 2 && touch_y > btnJump.y && touch_y < btnJump.y + btnJump.h * 2) {
                carJumpIng = 1;
                submenuOk = 0;
            }
        }
        // Second-finger jump, which is not gated by gameStart.
        if (touch_x2 > btnJump.x && touch_x2 < btnJump.x + btnJump.w * 2 && touch_y2 > btnJump.y && touch_y2 < btnJump.y + btnJump.h * 2) {
            carJumpIng = 1;
            submenuOk = 0;
        }


        //미사일 발사버튼
        if (gameStart == 1) {
            // touch_x is moved off-screen after firing so the hit tests below cannot also react to
            // the same touch.
            if (touch_x > btnMissile.x && touch_x < btnMissile.x + btnMissile.w * 2 && touch_y > btnMissile.y && touch_y < btnMissile.y + btnMissile.h * 2) {
                mThread.carFire();
                submenuOk = 0;
                touch_x = -100;
            }
        }
        if (touch_x2 > btnMissile.x && touch_x2 < btnMissile.x + btnMissile.w * 2 && touch_y2 > btnMissile.y && touch_y2 < btnMissile.y + btnMissile.h * 2) {
            mThread.carFire();
            submenuOk = 0;
            touch_x = -100;
        }


        //창문닫기에 대한 버튼과 이벤트
        if (touch_x > windowCloseButton.x && touch_x < windowCloseButton.x + windowCloseButton.w * 2 && touch_y > windowCloseButton.y && touch_y < windowCloseButton.y + windowCloseButton.h * 2) {
            // Toggles the info window, and the button slides right by its drawn width when closed
            // and back when opened, so its hit box follows it.
            if (windowClose == 0) {
                windowClose = 1;
                windowCloseButton.btn_press();
                windowCloseButton.x += windowCloseButton.w * 2;
            } else if (windowClose == 1) {
                windowClose = 0;
                windowCloseButton.buttonDelayed();
                windowCloseButton.x -= windowCloseButton.w * 2;
            }
        }

        // Opens the menu and pauses play: gameStart 0 and submenuOk 1 hide the car and balloons
        // and stop balloonMove.
        if (touch_x > btnSetting.x && touch_x < btnSetting.x + btnSetting.w * 2 && touch_y > btnSetting.y && touch_y < btnSetting.y + btnSetting.h * 2) {
            btn_press = 1;
            place_num = 0;
            btnSetting.btn_press();
            gameStart = 0;
            submenuOk = 1;
        }
        if (touch_x > btnHelp.x && touch_x < btnHelp.x + btnHelp.w * 2 && touch_y > btnHelp.y && touch_y < btnHelp.y + btnHelp.h * 2) {
            helpWindow = 1;
        }

        // btn_exit belongs to ButtonClass and is called after the pressed state is set.
        if (touch_x > btnExit.x && touch_x < btnExit.x + btnExit.w * 2 && touch_y > btnExit.y && touch_y < btnExit.y + btnExit.h * 2) {
            btn_press = 1;
            place_num = 0;
            btnExit.btn_press();
            btnExit.btn_exit();
            submenuOk = 0;
        }


        // Only active while the menu is open; it picks addition and starts play with a new
        // question.
        if (submenuOk == 1 && touch_x > btnPlusGame.x && touch_x < btnPlusGame.x + btnPlusGame.w * 2 && touch_y > btnPlusGame.y && touch_y < btnPlusGame.y + btnPlusGame.h * 2) {
            btn_press = 1;
            operater = 0;
            submenuOk = 0;
            gameStart = 1;
            makeQuestion();
        }


        if (submenuOk == 1 && touch_x > btnMinusGame.x && touch_x < btnMinusGame.x + btnMinusGame.w * 2 && touch_y > btnMinusGame.y && touch_y < btnMinusGame.y + btnMinusGame.h * 2) {
            btn_press = 1;
            operater = 1;
            submenuOk = 0;
            gameStart = 1;
            makeQuestion();

        }


        if (gameOver == 1) {
            // Restarts after game over by resetting the counters in initVariable and the tallies;
            // balloons, missiles and object positions carry over.
            if (touch_x > btnGameAgain.x && touch_x < btnGameAgain.x + btnGameAgain.w * 2 && touch_y > btnGameAgain.y && touch_y < btnGameAgain.y + btnGameAgain.h * 2) {
                btn_press = 1;
                btnGameAgain.btn_press();
                gameOver = 0;
                gameStart = 1;   //처음게임이다시시작하기위하여 1로 함
                mThread.initVariable();
                oNumber = 0;
                xNumber = 0;
            }
        }
        // btnClose serves both the menu and the help overlay, and closing either one resumes play.
        if (submenuOk == 1 || helpWindow == 1) {
            if (touch_x > btnClose.x && touch_x < btnClose.x + btnClose.w * 2 && touch_y > btnClose.y && touch_y < btnClose.y + btnClose.h * 2) {
                btn_press = 1;
                btnClose.btn_press();
                submenuOk = 0;
                helpWindow = 0;
                gameStart = 1;
            }
        }


        if (touch_x > btn_shooting.x && touch_x < btn_shooting.x + btn_shooting.w * 2 && touch_y > btn_shooting.y && touch_y < btn_shooting.y + btn_shooting.h * 2) {
            btn_shooting.btn_press();
        }
        return true;
    }//touch 완료

    /**
     * Returns false for every key, so this view handles no key events.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        synchronized (mHolder) {
            return false;
        }

    }


    /**
     * Layout is fixed from the display size in InitGame, so size changes are ignored.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * The thread is not stopped here; its loop keeps running and skips frames while no canvas is
     * available.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Runs the frame loop: each pass moves the game state, draws it, posts it, and can then block
     * while paused.
     */
    class GameThread extends Thread {
        boolean canRun = true;
        boolean isWait = false;
        Paint paintGoodBad = new Paint();
        Paint paintScore = new Paint();
        Paint paintBalloonText = new Paint();
        Paint paintWindowText = new Paint();
        Paint paintRank = new Paint();
        Paint paintRect = new Paint();
        Paint paintWindow = new Paint();

        /**
         * Colours and typefaces are set once here; text sizes are set on every frame in
         * DrawEverything because they scale with Width.
         */
        public GameThread(SurfaceHolder holder, Context context) {
            paintGoodBad.setColor(Color.WHITE);
            paintGoodBad.setAntiAlias(true);
            paintGoodBad.setTypeface(Typeface.create("", Typeface.BOLD));

            paintScore.setColor(Color.BLACK);
            paintScore.setAntiAlias(true);
            paintScore.setTypeface(Typeface.create("", Typeface.BOLD));

            paintBalloonText.setColor(Color.WHITE);
            paintBalloonText.setAntiAlias(true);


            paintWindowText.setColor(Color.BLACK);
            paintWindowText.setAntiAlias(true);


            paintRank.setColor(0xFF0000ff);
            paintRank.setAntiAlias(true);
            paintRank.setTypeface(Typeface.create("", Typeface.BOLD));

            paintWindow.setAntiAlias(true);
            paintWindow.setTypeface(Typeface.create("", Typeface.BOLD));


            paintRect.setColor(Color.parseColor("#B2EBF4"));
            paintRect.setAntiAlias(true);
            paintRect.setTypeface(Typeface.create("", Typeface.BOLD));

        }


        /**
         * Resets fuel, time, distance, speed and score only; balloons, missiles, the jump state
         * and object positions stay as they are.
         */
        public void initVariable() {
            carEnergy = 130;
            timeEnergy = 130;
            timeCount = 0;
            carRunnedDistance = 0;
            carRunnedDistanceShort = 0;
            carNowSpeed = 5;
            score = 0;
        }

        /**
         * At most one missile is in flight, and a tap while one exists is ignored; a new missile
         * starts at the car's top-left corner.
         */
        public void carFire() {
            if (carMiss.size() > 0) {
                return;
            }
            // Taps come on the UI thread; the game thread moves and draws carMiss under mHolder.
            synchronized (mHolder) {
                carMiss.add(new CarMissile(carHero.x, carHero.y)); //carMiss에다가 x,y좌표를 보낸다.
            }
        }


        /**
         * Called once per frame from moveEverything. It adds one distractor balloon per call until
         * the list holds five, so a freed slot is refilled on the next frame. One random value
         * drives the type, x and y, so those three are correlated.
         */
        public void balloonMove() {

            if (submenuOk == 1) {
                return;
            }

            // Runs on the first frame after the menu closes and places the answer balloon.
            if (balloonAnswerOkay == 1) {
                rand = Math.random();
                answerballoon.x = Width + (int) (rand * (Width / 2));// 폭의 w/2
                answerballoon.y = Height - (int) (rand * (btnExit.h * 6)) - (btnExit.h * 5);
                balloonAnswerOkay = 0;
            }


            rand = Math.random(); //매번 rand값이 다름
            if (balloon.size() > 4) {
                return; // 화면상의 풍선 갯수 제한
            }


            // Balloon type 0..6; x lies in Width..Width+369.
            int balloonType = (int) (rand * 7);//풍선의형태
            int x = Width + (int) (rand * 370);
            int y = Height - (int) (rand * (btnExit.h * 6)) - (btnExit.h * 5);

            rand = Math.random();
            String balloonWord;
            // The answer text always comes from makeQuestion, so it is made of digits only.
            int answerNumber = Integer.parseInt(answerballoon.bNumber);

            // The distractor number is drawn from a band set by the answer's size: below 30 gives
            // 20..29, below 60 gives 40..59, below 90 gives 70..89, below 110 gives 80..109, and
            // otherwise 100..159. For example, answer 45 with rand 0.3 gives 46. A distractor that
            // equals the answer is replaced by checkNumber at the start of the next frame.
            if (answerNumber < 30) {
                do {
                    balloonWord = "" + ((int) (rand * 10) + 20);
                } while (balloonWord == answerballoon.bNumber);
            } else if (answerNumber < 60) {
                do {
                    balloonWord = "" + ((int) (rand * 20) + 40);
                } while (balloonWord == answerballoon.bNumber);
            } else if (answerNumber < 90) {
                do {
                    balloonWord = "" + ((int) (rand * 20) + 70);
                } while (balloonWord == answerballoon.bNumber);
            } else if (answerNumber < 110) {
                do {
                    balloonWord = "" + ((int) (rand * 30) + 80);
                } while (balloonWord == answerballoon.bNumber);
            } else {
                do {
                    balloonWord = "" + ((int) (rand * 60) + 100);
                } while (balloonWord == answerballoon.bNumber);
            }
            balloon.add(new CarBalloon(x, y, balloonType, balloonWord)); //balloon 리스트에 새 풍선을 추가한다
        }


        /**
         * Walks the distractors from the end and keeps redrawing any number equal to the answer
         * until it differs, then replaces that balloon with a new one at the same position and
         * kind.
         */
        public void checkNumber() {  //화면상에 만들어지는 풍선과 답변풍선의 숫자가같으면 예외처리를 해주는 함수
            for (int i = balloon.size() - 1; i >= 0; i--) {
                while (answerballoon.bNumber.equals(balloon.get(i).bNumber)) {
                    rand = Math.random();
                    int answerNumber = Integer.parseInt(answerballoon.bNumber);
                    String balloonWord;


                    // The redraw range depends on the answer: below 20 gives 1..20, below 40 gives
                    // 1..40, and otherwise 1..60. For example, answer 35 redraws from 1..40, and
                    // an answer of 61 or more can never be matched by the redraw.
                    if (answerNumber < 20) {
                        balloonWord = "" + ((int) (rand * 20) + 1);
                    } else if (answerNumber < 40) {
                        balloonWord = "" + ((int) (rand * 40) + 1);
                    } else if (answerNumber < 60) {
                        balloonWord = "" + ((int) (rand * 60) + 1);
                    } else if (answerNumber < 60) {
                        balloonWord = "" + ((int) (rand * 60) + 1);
                    } else {
                        balloonWord = "" + ((int) (rand * 60) + 1);
                    }
                    balloon.set(i, new CarBalloon(balloon.get(i).x, balloon.get(i).y, balloon.get(i).kind, balloonWord));

                }
            }
        }


        /**
         * Order per frame: clear duplicate numbers, spawn balloons, move the car, resolve missile
         * hits on distractors and then on the answer, move and cull missiles and balloons, and
         * finally check car contact. Nothing runs once gameOver is 1.
         */
        public void moveEverything() {

            if (gameOver == 1) {
                return;
            }

            checkNumber();

            balloonMove();

            carHero.Move();  //주인공의 위치를 바꿔주기 위한 함수

            for (int missileCount = carMiss.size() - 1; missileCount >= 0; missileCount--) {
                for (int i = balloon.size() - 1; i >= 0; i--) {
                    if ((carMiss.get(missileCount).x > balloon.get(i).x) && (carMiss.get(missileCount).x < balloon.get(i).x + balloon.get(i).w * 2)) {
                        if ((carMiss.get(missileCount).y > balloon.get(i).y) && (carMiss.get(missileCount).y < balloon.get(i).y + balloon.get(i).h * 2)) {
                            // Shooting a wrong balloon costs 3 fuel and counts as bad. The
                            // missile's y is set to -10 instead of removing it, so the outer index
                            // stays valid during the inner loop.
                            carEnergy -= 3;
                            balloon.remove(i); // 충돌시 풍선에 대한 i번째 리스트를 삭제
                            carMiss.get(missileCount).y = -10; //미사일은 사라진다.
                            xNumber++;
                        }
                    }
                }
            }//미사일과 풍선과의 예외처리


            // Shooting the answer adds 3 fuel and 100 points; makeQuestion sends the balloon back
            // off the right edge with a new answer.
            for (int i = carMiss.size() - 1; i >= 0; i--) { //미사일과 정답풍선의 예외처리
                if ((carMiss.get(i).x > answerballoon.x) && (carMiss.get(i).x < answerballoon.x + answerballoon.w * 2)) {
                    if ((carMiss.get(i).y > answerballoon.y) && (carMiss.get(i).y < answerballoon.y + answerballoon.h * 2)) {
                        rand = Math.random();
                        carMiss.get(i).y = -10; // 미사일이 사라짐
                        oNumber++;
                        carEnergy += 3;


                        score = score + 100;
                        goodShow = 1;
                        makeQuestion();
                    }
                }
            }

            for (int i = carMiss.size() - 1; i >= 0; i--) {
                // Move reports when the missile should go; walking backwards keeps the remaining
                // indices valid after a removal.
                if (carMiss.get(i).Move()) {
                    carMiss.remove(i);

                }
            } // 미사일의 x,y값을 매번 변화시키는 for루프

            for (int i = balloon.size() - 1; i >= 0; i--) {
                // cloudGravity adds speed-based drift to each balloon's own movement.
                if (balloon.get(i).Move(cloudGravity)) {
                    balloon.remove(i);
                }  //balloon의 위치를 바꿔준다
            }

            for (int i = balloon.size() - 1; i >= 0; i--) {

                // Two probes sit at 9/10 of the balloon's height: one at 1/10 of its width and one
                // at its right edge. For example, with w 50 the probes are at x+5 and x+100.
                int b1_x = balloon.get(i).x + balloon.get(i).w * 1 / 10;
                int b1_y = balloon.get(i).y + balloon.get(i).h * 9 / 10;
                int b2_x = b1_x + balloon.get(i).w * 2 - (balloon.get(i).w * 1 / 10);


                if ((b1_x > carHero.x) && (b1_x < carHero.x + carHero.w * 2)) {
                    if ((b1_y > carHero.y) && (b1_y < carHero.y + carHero.h * 2)) { // 주인공과 풍선이 닿았을때, 좌표를 기준
                        carEnergy -= 3;
                        balloon.remove(i); // 동시에 i번째 index 리스트삭제
                        // A wrong balloon touched by the car costs 3 fuel, counts as bad and
                        // knocks the car back 12 pixels.
                        carHero.x -= 12;
                        xNumber++;  //답틀린 풍선이 충돌시 틀림카운트 증가 및 주인공의 위치뒤로 12만큼 이동
                    }
                } else if ((b2_x > carHero.x) && (b2_x < carHero.x + carHero.w * 2)) {
                    if ((b1_y > carHero.y) && (b1_y < carHero.y + carHero.h * 2)) {
                        carEnergy -= 3;
                        balloon.remove(i);
                        carHero.x -= 12;
                        xNumber++;
                    }

                }
            }


            // The test uses the answer balloon's point (x+w, y+h), the centre of its 2w by 2h box.
            // Touching it scores 20, and makeQuestion moves it away, so one pass counts only once.
            if ((answerballoon.x + answerballoon.w > carHero.x) && (answerballoon.x + answerballoon.w < carHero.x + carHero.w * 2)) {
                if ((answerballoon.y + answerballoon.h > carHero.y) && (answerballoon.y + answerballoon.h < carHero.y + carHero.h * 2)) {
                    goodShow = 1;
                    oNumber++;
                    score = score + 20;
                    rand = Math.random();
                    makeQuestion();
                }
            }
        }//moveEverything 설정



        /**
         * Applied on every frame, so changing soundOk mutes or restores the looping track without
         * stopping it.
         */
        public void soundCheck() {
            if (soundOk == 1) {
                mPlayer.setVolume(0.3f, 0.3f);
            }

            if (soundOk == 0) {
                mPlayer.setVolume(0f, 0f);
            }

        }

        /**
         * Draws the frame and also advances the timers, background scrolling, car movement, jump,
         * pickups and game-over check. The draw order sets the layering, with later calls drawn on
         * top.
         */
        public void DrawEverything(Canvas canvas) {
            soundCheck();
            canvas.drawRect(0, 0, Width, Height, paintRect);

            // Sizes scale from a 1280-pixel-wide reference; for example, Width 1920 gives
            // 35*1920/1280 = 52.
            textSizeChanging = Width * 35 / 1280;  //1280을 기준으로 만들어짐
            textSizeChanging2 = Width * 40 / 1280;
            textSizeChanging3 = Width * 45 / 1280;
            textSizeChanging4 = Width * 55 / 1280;

            paintGoodBad.setTextSize(textSizeChanging);
            paintScore.setTextSize(textSizeChanging3);
            paintBalloonText.setTextSize(Width / 30);
            paintWindowText.setTextSize(textSizeChanging2);
            paintRank.setTextSize(textSizeChanging4);

            canvas.drawBitmap(btnSetting.button_img, btnSetting.x, btnSetting.y, null);
            canvas.drawBitmap(btnHelp.button_img, btnHelp.x, btnHelp.y, null);
            canvas.drawBitmap(btnExit.button_img, btnExit.x, btnExit.y, null);
            canvas.drawText("Good:" + Integer.toString(oNumber) + " point / Bad: " + Integer.toString(xNumber) + " point ", 30, Height * 2 / 3, paintGoodBad);


            //주인공의 기본 정보창//
            if (windowClose == 0) {  //주인공의 정보창
                canvas.drawBitmap(window01.button_img, window01.x, window01.y, null);
                // The speed is shown as carNowSpeed * 20, so the starting speed of 5 reads
                // "100km".
                canvas.drawText(Integer.toString(carNowSpeed * 20) + "km", window01.x + window01.w * 3 / 4,
                        window01.y + (window01.h * 3 / 3) + (window01.h / 2) + (window01.h / 5), paintWindowText);  //주인공의 정보창안에 속도를 나타냄
            }


            canvas.drawBitmap(window02.button_img, window02.x, window02.y, null);  //문제 box가 나타난다.
            canvas.drawBitmap(windowCloseButton.button_img, windowCloseButton.x, windowCloseButton.y, null);


            if (gameOver == 0 && submenuOk != 1) {   //메뉴 상태가 아니고 게임오버상태가 아니면 그리기를 계속 그림
                if (windowClose == 0) {
                    // One bar bitmap per unit, stepped 2 pixels apart; carEnergy 130 covers 260
                    // pixels.
                    for (int w = 0; w < carEnergy; w++) {
                        canvas.drawBitmap(carEnergyBar.button_img, window01.x + (window01.w * 2 / 4) + w * 2, window01.y + (window01.h * 1 / 3) + (window01.h * 1 / 10), null);
                    }

                    for (int w = 0; w < timeEnergy; w++) {
                        canvas.drawBitmap(carEnergyBar.button_img, window01.x + (window01.w * 2 / 4) + w * 2, window01.y + (window01.h * 2 / 3) + (window01.h * 1 / 4), null);
                    }
                } //2개의 연료량만큼 그림을 그려야하는 것

                // timeCount runs 1..81 before it resets, so timeEnergy falls once every 81 frames;
                // from 130 it passes below -1 after 132 drops, which is 10692 frames.
                timeCount++;  //timeCount가 80이 넘어야 timeEnergy값이 1씩 줄어든다.
                if (timeCount > 80) {
                    timeCount = 0;
                    timeEnergy--;
                }
                if (timeEnergy < -1 || carEnergy <= 0) {
                    gameOver = 1;
                }
            }

            // At speed 5, carRunnedDistanceShort goes 5 and then 10, so one metre is added every
            // second frame. Fuel then drops by one every 151 metres.
            carRunnedDistanceShort = carRunnedDistanceShort + carNowSpeed;    //간이이동 거리를 계산하기위해 추가
            if (gameOver == 0) {
                if (carRunnedDistanceShort > 5) {
                    carRunnedDistanceShort = 0;
                    carRunnedDistance++;   //캐릭터 이동거리가 증가할때마다 carFuelDec변수 증가
                    carFuelDec++;
                    if (carFuelDec > 150) {
                        carFuelDec = 0;
                        carEnergy--;
                    }

                }
            }


            // A tile that has scrolled fully past the left edge moves to just behind the tile in
            // front of it (01 goes after 03, 02 after 01, and 03 after 02).
            if (forest01.x < -(forest01.w * 2)) { //화면밖으로 나가면 forest03 뒤로 이동된다.
                forest01.x = forest03.x + forest03.w * 2;
            }

            if (forest02.x < -(forest02.w * 2)) {
                forest02.x = forest01.x + forest01.w * 2;
            }

            if (forest03.x < -(forest03.w * 2)) {
                forest03.x = forest02.x + forest02.w * 2;
            }

            // Integer division: speed 5 gives 0 and speed 8 gives 1.
            cloudGravity = carNowSpeed / 6;

            // The forest scrolls 1 pixel per frame whatever the car's speed.
            forest01.x--;
            forest02.x--;
            forest03.x--;

            canvas.drawBitmap(forest01.button_img, forest01.x, forest01.y, null);
            canvas.drawBitmap(forest02.button_img, forest02.x, forest02.y, null);
            canvas.drawBitmap(forest03.button_img, forest03.x, forest03.y, null);  //나무들이 가로로 이어지며 무한으로 출력된다.


            //주인공 차량에 대한 그림
            if (btnAccelKeepPressing == 1) {
                // Holding the pedal keeps btn_press at 1 across frames, even between touch events.
                btn_press = 1;
            }


            if (btn_press == 1 || btn_press2 == 1) {
                switch (hero_direction) {
                    case 2:
                        carHero.x = carHero.x + carNowSpeed;
                        break;
                    case 4:
                        carHero.x = carHero.x - carNowSpeed;
                        break;

                }

                // Limits the car to 4/5 of the screen width on the right.
                if (carHero.x > Width * 4 / 5) {
                    carHero.x = Width * 4 / 5;
                }


                place_num++;

                if (place_num == 9) {
                    place_num = 0;
                }

            } //주인공이 움직일 수 있는 오른쪽 범위를 설정해준다.


            // The road is drawn raised by the car's height.
            canvas.drawBitmap(roadGray.button_img, roadGray.x, roadGray.y - carHero.h, null);


            // The car is drawn only during active play.
            if (gameStart == 1 && gameOver == 0 && submenuOk == 0 && carEnergy >= 0) {
                if (btnAccelKeepPressing == 1) {
                    btnAccel.btn_press();
                }
                canvas.drawBitmap(carHero.carImage, carHero.x, carHero.y, null);
            }

            if (goodShow == 1) {  //정답풍선을 맞히면 goodShow 변수가 1이된다.
                goodCount++;

                canvas.drawBitmap(good, Width * 2 / 3, Height / 2, null);
                // The "good" image stays on screen for 20 frames.
                if (goodCount == 20) { //goodCount값이 20번쯤 되어야 goodCount와 goodShow를 0으로 바꿔 사라지게 한다.
                    goodCount = 0;
                    goodShow = 0;
                }
            }


            if (carJumpIng == 1) {
                // The table value for this frame is subtracted from y, so positive entries move
                // the car up.
                carHero.y = carHero.y - carJumpPlace[carNowPlace];
                carNowPlace++;
            }
            // The check runs after the increment, so the table is read once at each index. Another
            // jump cannot start until this reset.
            if (carNowPlace == carJumpPlace.length) {
                carJumpIng = 0;
                carNowPlace = 0;
            }


            if (gameOver == 0) {
                // Stone contact is tested with the stone's point (x+w, y+h) inside the car's 2w by
                // 2h box; the 20-pixel knockback and the 20-fuel penalty depend on stone.crash
                // being 0, which is restored when the stone is recycled.
                if ((stone.x + stone.w > carHero.x) && (stone.x + stone.w < carHero.x + carHero.w * 2)) {
                    if ((stone.y + stone.h > carHero.y) && (stone.y + stone.h < carHero.y + carHero.h * 2)) {
                        if (stone.crash == 0) {
                            carHero.x = carHero.x - 20;
                            carEnergy = carEnergy - 20;  //carEnergy 감소
                        }
                        stone.btn_press();
                    }
                }   //stone과 carHero가 부딪쳤다면 차가 뒤로 밀리고 연료가 감소한다.

                if (stone.x < -100) {  //stone의 위치를 바꿔주기 위함이다.

                    // Uses the last shared rand value. For example, Width 1280 and rand 0.25 give
                    // 320 + 7680, so x becomes 9280.
                    int stoneRand = (int) (rand * Width) + Width * 6;
                    stone.x = Width + stoneRand;
                    stone.crash = 0;
                    stone.buttonDelayed();

                }


                // Integer division means speed 5 moves the stone 1 pixel per frame, and speed 2 or
                // lower leaves it still.
                stone.x = stone.x - Math.abs(carNowSpeed / 3);
                canvas.drawBitmap(stone.button_img, stone.x, stone.y, null);

                if ((fuel.x + fuel.w > carHero.x) && (fuel.x + fuel.w < carHero.x + carHero.w * 2)) {
                    if ((fuel.y + fuel.h > carHero.y) && (fuel.y + fuel.h < carHero.y + carHero.h * 2)) {
                        carEnergy += 5;
                        // Moving the fuel to -200 makes the next check respawn it.
                        fuel.x = -200;
                    }
                }

                if (fuel.x < -100) {
                    // The fuel respawns 7000..11999 pixels past the right edge, a distance fixed
                    // in pixels rather than scaled to Width.
                    int fuelRand = 7000 + (int) (rand * 5000);
                    fuel.x = Width + fuelRand;
                    fuel.crash = 0;
                    fuel.buttonDelayed();
                }


                fuel.x = fuel.x - carNowSpeed / 3;

                // Speeds 1 and 2 divide by 3 to 0, so the extra pixel keeps the fuel moving.
                if (carNowSpeed == 2 || carNowSpeed == 1) {   //속도가 느리면 한칸씩 더 이동
                    fuel.x--;
                }
                canvas.drawBitmap(fuel.button_img, fuel.x, fuel.y, null);


                if ((speedUp.x + speedUp.w > carHero.x) && (speedUp.x + speedUp.w < carHero.x + carHero.w * 2)) {
                    if ((speedUp.y + speedUp.h > carHero.y) && (speedUp.y + speedUp.h < carHero.y + carHero.h * 2)) {
                        // Each boost adds 3 to the speed, which also raises the fuel burn and the
                        // scrolling rates tied to speed.
                        carNowSpeed = carNowSpeed + 3;
                        speedUp.x = -200;
                    }
                }

                if (speedUp.x < -100) {

                    int speedUpRand = 7000 + (int) (rand * 5000);
                    speedUp.x = Width + speedUpRand;
                    speedUp.crash = 0;
                    speedUp.buttonDelayed();
                }


                // The boost moves in two steps each frame, here and again after the red road is
                // drawn. For example, speed 5 gives 0 + 1 here and 1 later, for 2 pixels in total.
                speedUp.x = speedUp.x - carNowSpeed / 8;


                if (carNowSpeed > 0 && carNowSpeed <= 8) {
                    speedUp.x--;
                }
                canvas.drawBitmap(speedUp.button_img, speedUp.x, speedUp.y, null);

                roadRed.x = roadRed.x - roadSpeed; //roadRed x의 값이 계속 줄어든다.

                // Wraps the red road strip back to 0 after it has slid 800 pixels left.
                if (roadRed.x < -800) {
                    roadRed.x = 0;
                }

                canvas.drawBitmap(roadRed.button_img, roadRed.x, roadRed.y, null);
                speedUp.x = speedUp.x - carNowSpeed / 3;
                if (carNowSpeed == 2 || carNowSpeed == 1) {
                    speedUp.x--;
                }
                canvas.drawBitmap(speedUp.button_img, speedUp.x, speedUp.y, null);
            }

            // Shows the end image and the distance covered once fuel is negative, and stops the
            // car.
            if (carEnergy < 0) {
                canvas.drawBitmap(imgBack, 0, 0, null);
                canvas.drawText("Distance" + Integer.toString(carRunnedDistance) + " m", 30, 160, paintScore);
                carNowSpeed = 0;
            }
            if (gameStart == 1 && submenuOk == 0) {
                for (CarBalloon b : balloon) {

                    canvas.drawBitmap(b.imgBalloon, b.x, b.y, null);
                    // Balloon numbers are drawn just below each balloon image.
                    canvas.drawText(b.bNumber, b.x + btnExit.w / 2, b.y + b.h + 12, paintBalloonText);
                }
            }


            if (gameStart == 1 && submenuOk == 0) {
                // The answer balloon moves here rather than in moveEverything, at 2 + cloudGravity
                // pixels per frame. If it leaves on the left it comes back at Width + 150 with the
                // same answer.
                answerballoon.x = answerballoon.x - 2 - cloudGravity;  //위에서 설정한 중력값만큼 차감해준다
                if (answerballoon.x < -100) {
                    answerballoon.x = Width + 150;
                }  //x축에 대한 예외처리

                canvas.drawBitmap(answerballoon.imgBalloon, answerballoon.x, answerballoon.y, null);
                canvas.drawText(answerballoon.bNumber, answerballoon.x + btnExit.w / 2, answerballoon.y + answerballoon.h + 12, paintBalloonText);

                if (operater == 0) {
                    canvas.drawText(num1 + " + " + num2, btnExit.w, window02.y + window02.h + (window02.h / 2) + (window02.h / 8), paintWindowText);
                } else if (operater == 1) {
                    canvas.drawText(num1 + " - " + num2, btnExit.w, window02.y + window02.h + (window02.h / 2) + (window02.h / 8), paintWindowText);
                } else {
                    canvas.drawText(num1 + " X " + num2, btnExit.w, window02.y + window02.h + (window02.h / 2) + (window02.h / 8), paintWindowText);
                }
            }


            for (CarMissile cm : carMiss) {
                canvas.drawBitmap(cm.imgGun, cm.x - cm.w, cm.y - cm.h, null);
            }

            canvas.drawBitmap(btnAccel.button_img, btnAccel.x, btnAccel.y, null);
            canvas.drawBitmap(btnBrake.button_img, btnBrake.x, btnBrake.y, null);

            canvas.drawBitmap(btnJump.button_img, btnJump.x, btnJump.y, null);
            canvas.drawBitmap(btnMissile.button_img, btnMissile.x, btnMissile.y, null);

            if (submenuOk == 1) {
                // Fill and then a red outline over the same rectangle, drawn on top of everything
                // except help and game over.
                paintWindow.setColor(Color.parseColor("#4374D9"));
                paintWindow.setStyle(Paint.Style.FILL);
                canvas.drawRect(btnExit.w + 0, Height / 3, Width - btnExit.w, Height, paintWindow);

                paintWindow.setColor(Color.RED);
                paintWindow.setStyle(Paint.Style.STROKE);
                paintWindow.setStrokeWidth(8);
                canvas.drawRect(btnExit.w + 0, Height / 3, Width - btnExit.w, Height, paintWindow);

                canvas.drawText("Thank You! --- Press the Button below - Go", btnExit.w * 3, Height / 2, paintBalloonText);
                canvas.drawBitmap(btnPlusGame.button_img, btnPlusGame.x, btnPlusGame.y, null);
                canvas.drawBitmap(btnMinusGame.button_img, btnMinusGame.x, btnMinusGame.y, null);
                canvas.drawBitmap(btnClose.button_img, btnClose.x, btnClose.y, null);
            }

            if (helpWindow == 1) {
                canvas.drawRect(0, 0, Width, Height, paintRect);
                canvas.drawBitmap(help00, 0, 0, null);
                canvas.drawBitmap(btnClose.button_img, btnClose.x, btnClose.y, null);
            }

            if (gameOver == 1) {
                // Clearing gameStart hides the car and balloons until "game again" is tapped.
                gameStart = 0;
                // Both values come from the shared rand, which no per-frame code changes once
                // moveEverything stops, so the figures stay steady on screen: topRank 60000..62999
                // and exNumber 2..101.
                int topRank = (int) (rand * 3000) + 60000;
                int exNumber = (int) (rand * 100) + 2;

                canvas.drawRect(0, 0, Width, Height, paintRect);
                canvas.drawBitmap(btnGameAgain.button_img, btnGameAgain.x, btnGameAgain.y, null);
                // For example, timeEnergy 10, carEnergy 0, score 300 and xNumber 4 give 1500 + 0 +
                // (10500 - 28) = 11972 in total.
                int distanceScore = timeEnergy * 150;  //남은 시간에 대한 점수
                int fuelScore = carEnergy * 70;  //남은 연료량에 대한 점수
                canvas.drawText("Fuel score : " + Integer.toString(fuelScore) + "Point", btnExit.w * 2 + 30, Height / 3, paintScore);

                int goodScore = score * 35 - xNumber * 7;
                canvas.drawText("Good Score : " + Integer.toString(goodScore) + "Point(s)", btnExit.w * 2 + 30, Height / 3 + btnExit.h, paintScore);

                int totalScore = distanceScore + fuelScore + goodScore;
                canvas.drawText("Total score : " + Integer.toString(totalScore) + "Point(s)", btnExit.w * 2 + 30, Height / 3 + btnExit.h * 2, paintScore);


                // A high total can push the rank to zero or below, which is clamped to 1; the
                // displayed rank never exceeds topRank.
                int myRank = 60000 - (totalScore + exNumber);
                if (myRank <= 0) {
                    myRank = 1;
                }

                canvas.drawText("Your Ranking : " + Integer.toString((myRank >= topRank ? topRank : myRank)) + " / " + Integer.toString(topRank), btnExit.w * 2 + 30, Height / 3 + btnExit.h * 4, paintRank);
            }


        } //DrawEverything

        /**
         * Each pass is one frame; nothing paces the loop except lockCanvas and
         * unlockCanvasAndPost, so all per-frame speeds depend on how fast frames are posted.
         */
        public void run() {
            while (canRun) { // canRun boolean값이 true인 동안 반복
                Canvas c = mHolder.lockCanvas(); // canvas를그대로 가져오되 다른쓰레드에서사용중이면 잠시기다려가져옴
                try {
                    // Movement and drawing share one lock on mHolder, so a frame is never half
                    // updated when drawn.
                    // lockCanvas gives null once the surface is gone; then nothing moves or draws.
                    synchronized (mHolder) {
                        if (c != null) {
                            moveEverything();    //moveEverything 함수 호출
                            DrawEverything(c);
                        }
                    }

                } finally {
                    // A canvas is only posted back when one was obtained.
                    if (c != null) {
                        mHolder.unlockCanvasAndPost(c);
                    }
                }
                // The pause check runs between frames, inside the same monitor that StopThread and
                // PauseNResume notify, so a wake-up cannot slip in between the check and the wait.
                synchronized (this) {
                    if (isWait)
                        try {
                            wait();
                        } catch (Exception e) {
                        }
                }  //isWait이true일때는 notify()되기 전까지 wait상태로 대기하게 한다.
            }
        }

        /**
         * The notify wakes a paused loop so it can see canRun false and leave; a running loop
         * exits after finishing its current frame.
         */
        public void StopThread() {
            canRun = false;  //false면 run()메소드의 while(canRun)을 벗어나 run이 종료된다.
            synchronized (this) {
                notify();
            }
        }

        /**
         * true pauses after the current frame, and false lets a waiting loop continue.
         */
        public void PauseNResume(boolean isWait) {
            this.isWait = isWait;
            synchronized (this) {
                notify();
            }
        }
    }

}
