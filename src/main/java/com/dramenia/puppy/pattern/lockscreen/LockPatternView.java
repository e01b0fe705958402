/*
 * Draws and reads a pattern. onTouchEvent passes each touch point to addCellAt, which turns the
 * point into a dot index and adds it once; when the finger lifts, the indexes are joined into a
 * string for the listener. onDraw paints everything from the same cells list, so every state
 * change ends with invalidate(). displayMode only sets the colour: clearPattern resets it to
 * Correct, and every new press starts by clearing.
 */
package com.dramenia.puppy.pattern.lockscreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import app.lockscreen.tasks.FeedbackState;

import patternlock.PatternListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3 x 3 grid of dots. A finger joins the dots it touches, each one once; when it lifts, the
 * listener gets the pattern as the dots' indexes (0 to 8, row by row) in the order they were
 * joined, for example "0124".
 */
public class LockPatternView extends View {
    /**
     * Dot indexes in the order they were joined, with no repeats because addCellAt checks contains
     * first.
     */
    public final List<Integer> cells = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public PatternListenerAdapter listener;
    /**
     * Wrong draws the joined dots and lines in red; it stays that way until setDisplayMode or the
     * next press.
     */
    public FeedbackState displayMode = FeedbackState.Correct;
    public boolean tactileFeedbackEnabled = true;
    public boolean drawing;
    /**
     * The last touch point. While drawing, onDraw uses it for the live line from the last dot to
     * the finger.
     */
    public float touchX, touchY;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(PatternListenerAdapter listener) {
        this.listener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedbackEnabled = enabled;
    }

    public void setDisplayMode(FeedbackState mode) {
        displayMode = mode;
        invalidate();
    }

    public void clearPattern() {
        cells.clear();
        displayMode = FeedbackState.Correct;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new press wipes the earlier pattern and any red state, so a refused pattern
                // can be drawn again straight away.
                clearPattern();
                drawing = true;
                addCellAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                addCellAt(touchX, touchY);
                break;
            // Even a single dot is reported; length rules belong to the listener. Each index is
            // one digit from 0 to 8, so the string length equals the number of dots, and "0124"
            // means four dots.
            case MotionEvent.ACTION_UP:
                drawing = false;
                if (!cells.isEmpty() && listener != null) {
                    StringBuilder pattern = new StringBuilder();
                    for (int cell : cells) {
                        pattern.append(cell);
                    }
                    listener.onPatternDetected(pattern.toString());
                }
                break;
            // A cancel or any other action stops the live line but keeps the dots and reports
            // nothing.
            default:
                drawing = false;
        }
        invalidate();
        // Returning true claims the gesture, so the later MOVE and UP events come to this view.
        return true;
    }

    /** A dot counts as touched within 40% of a grid square from its centre. */
    private void addCellAt(float x, float y) {
        // On a 300 x 300 view each square is 100 and the radius is 40. The point (150, 260) gives
        // column 1, row 2, centre (150, 250) and distance 10, so dot 7 is added; (195, 150) is 45
        // from the centre of dot 4 and is ignored. Dots are only added where a sample lands, so a
        // dot crossed between two samples is not filled in.
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        // The cast truncates toward zero, so a point just left of or above the view still gives
        // index 0; the distance test then rejects it. A point at the right or bottom edge gives 3
        // and is rejected by the bounds check.
        int column = (int) (x / cellWidth);
        int row = (int) (y / cellHeight);
        if (column < 0 || column > 2 || row < 0 || row > 2) {
            return;
        }
        float dx = x - (column + 0.5f) * cellWidth;
        float dy = y - (row + 0.5f) * cellHeight;
        float radius = 0.4f * Math.min(cellWidth, cellHeight);
        int cell = row * 3 + column;
        if (dx * dx + dy * dy <= radius * radius && !cells.contains(cell)) {
            cells.add(cell);
            if (tactileFeedbackEnabled) {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        // Joined dots and lines use white, or red when the pattern is wrong; dots not yet joined
        // use a half-transparent white.
        int joined = displayMode == FeedbackState.Wrong ? 0xFFE53935 : 0xFFFFFFFF;
        // The default paint style is fill, so the stroke width only affects the lines. On a
        // 300-wide view the lines are about 8.3 wide and the dots have a radius of 12.5.
        paint.setStrokeWidth(Math.min(cellWidth, cellHeight) / 12f);
        for (int cell = 0; cell < 9; cell++) {
            paint.setColor(cells.contains(cell) ? joined : 0x99FFFFFF);
            canvas.drawCircle((cell % 3 + 0.5f) * cellWidth, (cell / 3 + 0.5f) * cellHeight, Math.min(cellWidth, cellHeight) / 8f, paint);
        }
        paint.setColor(joined);
        for (int i = 1; i < cells.size(); i++) {
            int from = cells.get(i - 1);
            int to = cells.get(i);
            canvas.drawLine((from % 3 + 0.5f) * cellWidth, (from / 3 + 0.5f) * cellHeight,
                    (to % 3 + 0.5f) * cellWidth, (to / 3 + 0.5f) * cellHeight, paint);
        }
        // The live line is drawn only while the finger is down and at least one dot is joined.
        if (drawing && !cells.isEmpty()) {
            int last = cells.get(cells.size() - 1);
            canvas.drawLine((last % 3 + 0.5f) * cellWidth, (last / 3 + 0.5f) * cellHeight, touchX, touchY, paint);
        }
    }
}
