/*
 * Keeps the snake as a list of grid cells, head first, plus a direction (mDx, mDy). Each tick
 * moves the head, grows the snake on food and ends the game when it hits a wall or itself. Ticks
 * are posts on this view: run adds or cancels them and step posts the next one, while hide, back
 * and destroy all stop them. initView and resetColor must both run before drawing, because onDraw
 * reads mFood and mColor.
 */
package com.welrovan.smart.android.snakegame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welrovan.smart.android.Launcher;

import java.util.LinkedList;
import java.util.Random;

/**
 * A snake game on a square grid, moved by a timer. A tap starts or continues a game; while it
 * runs, a tap on the left or right half turns the snake left or right.
 */
public class SnakeGameLayout extends View implements IGameLayout {
    /**
     * A 16 by 16 grid; a TICK_MS of 200 gives five moves a second.
     */
    static final int SIZE = 16;
    static final long TICK_MS = 200;
    /** Head first. */
    final LinkedList<Point> mSnake = new LinkedList<>();
    /**
     * Never on the snake, because placeFood retries until it finds a free cell.
     */
    Point mFood;
    GameColor mColor;
    /**
     * The step per tick; (1, 0) is right, and y grows downward.
     */
    private int mDx, mDy;
    /**
     * mAlive is false after a crash, so the next tap restarts; mRunning says whether ticks are
     * scheduled; mHidePaused says whether onHide stopped a running game.
     */
    private boolean mAlive, mRunning, mHidePaused;
    private final Paint mPaint = new Paint();
    private final Random mRandom = new Random();
    /**
     * One Runnable instance, so removeCallbacks can cancel the pending tick.
     */
    private final Runnable mTick = this::step;

    public SnakeGameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Launcher launcher) {
        mSnake.clear();
        for (int i = 0; i < 3; i++) {
            // addFirst with x = 7, 8, 9 leaves the head at (9, 8) and the tail at (7, 8), with the
            // snake pointing right.
            mSnake.addFirst(new Point(SIZE / 2 - 1 + i, SIZE / 2));
        }
        mDx = 1;
        mDy = 0;
        // Food is placed after the snake is built, so it cannot land on it.
        placeFood();
        mAlive = true;
        invalidate();
    }

    private void placeFood() {
        do {
            mFood = new Point(mRandom.nextInt(SIZE), mRandom.nextInt(SIZE));
        } while (mSnake.contains(mFood));
    }

    private void run(boolean run) {
        mRunning = run;
        // Cancelling first means starting twice never leaves two chains of ticks.
        removeCallbacks(mTick);
        if (run) {
            postDelayed(mTick, TICK_MS);
        }
    }

    private void step() {
        Point head = new Point(mSnake.getFirst().x + mDx, mSnake.getFirst().y + mDy);
        boolean grow = head.equals(mFood);
        // The tail is left out unless the snake grows, because it moves away this tick; the head
        // may enter the cell the tail is leaving.
        if (head.x < 0 || head.y < 0 || head.x >= SIZE || head.y >= SIZE
                || mSnake.subList(0, mSnake.size() - (grow ? 0 : 1)).contains(head)) {
            mAlive = false;
            run(false);
            return;
        }
        mSnake.addFirst(head);
        if (grow) {
            // New food is placed after the head is added, so it cannot land on the new head.
            placeFood();
        } else {
            mSnake.removeLast();
        }
        invalidate();
        // Only a move that survives posts the next tick; a crash returns earlier and ends the
        // chain.
        postDelayed(mTick, TICK_MS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Other actions are consumed but ignored, so one tap acts once.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (!mRunning) {
            if (!mAlive) {
                // initView does not read its launcher argument; a crashed game restarts from the
                // starting layout.
                initView(null);
            }
            run(true);
        } else {
            // Turns the direction by 90°. A tap on the right half turns clockwise on screen, (1,
            // 0) to (0, 1), down; a tap on the left half gives (0, -1), up.
            int turn = event.getX() > getWidth() / 2f ? 1 : -1;
            int dx = mDx;
            mDx = -turn * mDy;
            mDy = turn * dx;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mColor.background);
        mPaint.setColor(mColor.food);
        drawCell(canvas, mFood);
        mPaint.setColor(mColor.snake);
        for (Point p : mSnake) {
            drawCell(canvas, p);
        }
    }

    private void drawCell(Canvas canvas, Point p) {
        // Cells are square and sized to the shorter side; 480 × 800 gives 30 px cells, inset 1 px
        // on each side to leave gaps.
        float cell = Math.min(getWidth(), getHeight()) / (float) SIZE;
        canvas.drawRect(p.x * cell + 1, p.y * cell + 1, (p.x + 1) * cell - 1, (p.y + 1) * cell - 1, mPaint);
    }

    @Override
    public boolean isGamePlaying() {
        return mRunning;
    }

    @Override
    public boolean onBackPressed() {
        // Tells the caller whether back was used to pause the game.
        boolean wasRunning = mRunning;
        run(false);
        return wasRunning;
    }

    @Override
    public void onShow() {
        // Only a game stopped by onHide resumes; one paused by back or ended by a crash stays
        // stopped.
        if (mHidePaused) {
            mHidePaused = false;
            run(true);
        }
    }

    @Override
    public void onHide() {
        // |= keeps the flag from an earlier hide when hide runs again while the game is already
        // stopped.
        mHidePaused |= mRunning;
        run(false);
    }

    @Override
    public void onResume() {
        // Resuming the activity behaves like showing the page.
        onShow();
    }

    @Override
    public void destroy() {
        run(false);
    }

    @Override
    public void resetColor(Launcher launcher, GameColor gameColor) {
        mColor = gameColor;
        invalidate();
    }
}
