/*
 * Draws a red line rotated about a point near the bottom centre, by an angle taken from ArcTables
 * for the pokemon and trainer levels. While the deviation report is enabled, horizontal drags add
 * angleOffset, which is drawn in blue and passed to the OnAngleChangedListener. reportAngleOffset
 * saves the levels and the corrected bonus as an AngleOffset record and then clears the offset;
 * any level change clears it too.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.c.a.a.a.DataObject;
import com.synodor.app.pokemon_go_iv_checker.ArcTables;
import com.synodor.app.pokemon_go_iv_checker.util.Preferences;

public class LevelArcView extends View {

    private static final String TAG = LevelArcView.class.getSimpleName();

    private int trainerLevel = 21;
    private float pokemonLevel = 18;
    private RectF arcBounds = new RectF();
    private Paint paint = new Paint();
    /**
     * Set by each onDraw; reportAngleOffset sends this plus angleOffset, not the table angle, so
     * it reflects the levels last drawn.
     */
    private float levelBonus = 0f;
    private float angleOffset = 0f;
    private int downX;
    private int lastX;

    private OnAngleChangedListener angleChangeListener;

    public LevelArcView(Context context, int trainerLevel) {
        this(context, null);
        this.trainerLevel = trainerLevel;
    }

    public LevelArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void resetAngleOffset() {
        angleOffset = 0f;
        if (angleChangeListener != null) {
            angleChangeListener.onAngleChanged(angleOffset);
        }
    }

    public void reportAngleOffset() {
        if (angleOffset != 0) {
            DataObject report = new DataObject("AngleOffset");
            report.put("trainer_level", trainerLevel);
            report.put("pokemon_level", pokemonLevel);
            report.put("angle_offset", levelBonus + angleOffset);
            report.save(new LevelArcListener(this));

            resetAngleOffset();
            postInvalidate();

            Toast.makeText(getContext(), "Thank you for reporting.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();
        float arcLineLength = width * 0.9f;
        float y = height * 0.938f;
        float x = width / 2;

        // Reset on every draw because a corrected draw leaves the shared paint blue.
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(4);

        arcBounds.set(0, 0, width, height * 2);

        // calculate start offset angle
        float angle = (float) ((ArcTables.cpMultipliers[(int)(pokemonLevel * 2) - 2] - 0.094) * 202.037116 / ArcTables.cpMultipliers[trainerLevel * 2 - 2]);
        levelBonus = 0f;
        // Below trainer level 25, a per-trainer bonus is added once for each half level above 1;
        // level 18 gives (18-1)/0.5 = 34 steps.
        if (trainerLevel < 25) {
            levelBonus = (float) (ArcTables.levelBonuses[trainerLevel - 1] * ((pokemonLevel - 1.0) / 0.5));
        }
        angle = Math.min(angle + levelBonus, 180f);

        // draw base line
        canvas.drawLine(x - (arcLineLength / 2), y, x, y, paint);

        // The base line points left from the pivot and is 45% of the width long; positive rotation
        // turns it clockwise, up and over, so it reaches the right side at the 180-degree cap.
        if (angleOffset == 0f) {
            canvas.rotate(angle, x, y);
            canvas.drawLine(x - (arcLineLength / 2), y, x, y, paint);
        } else {
            canvas.rotate(angle + angleOffset, x, y);
            paint.setColor(Color.BLUE);
            canvas.drawLine(x - (arcLineLength / 2), y, x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (Preferences.isDeviationReportEnabled(getContext())) {
            int x = (int) event.getRawX();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = x;
                    lastX = x;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Each raw pixel dragged right adds 0.001 degrees and each pixel left
                    // subtracts it; 100 pixels to the right add 0.1.
                    angleOffset += (-1) * (lastX - x) * 0.001f;
                    lastX = x;
                    postInvalidate();

                    if (angleChangeListener != null) {
                        angleChangeListener.onAngleChanged(angleOffset);
                    }
                    break;
            }
        }
        // True even when reporting is off, so the view consumes every gesture.
        return true;
    }

    public void setOnAngleChangedListener(OnAngleChangedListener l) {
        angleChangeListener = l;
    }

    public void setPokemonLevel(float newPokemonLevel) {
        // Levels below 1 are raised to 1, because they would give a negative table index in
        // onDraw.
        pokemonLevel = Math.max(1f, newPokemonLevel);
        angleOffset = 0f;
        resetAngleOffset();
        invalidate();
    }

    public void setTrainerLevel(int newTrainerLevel) {
        // Not clamped, so it must be at least 1 for the table lookups in onDraw.
        trainerLevel = newTrainerLevel;
        angleOffset = 0f;
        resetAngleOffset();
        invalidate();
    }
}
