/*
 * Animates rings spreading out from a filled centre disc, redrawing every milliseconds while
 * started. start seeds one ring and schedules the first frame. Each onDraw draws every ring at its
 * current offset and alpha, then advances the rings. It also adds a fresh ring once the newest has
 * grown past maxRadius, trims the oldest at 12 rings, and posts the next frame. spreadRadius and
 * alphas are index-aligned per-ring lists that must stay the same length, and spreadRadius must be
 * non-empty while started.
 */
package com.obbevex.spy.finder.view;

import androidx.core.content.ContextCompat;

import com.obbevex.spy.finder.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScanBgView extends View {
    public int alphaDistance;
    public boolean started;
    public Paint centerPaint;
    public int distance;
    public int maxRadius;
    public int milliseconds;
    public int radius;
    public Paint spreadPaint;
    /**
     * A ring's offset is added to radius when it is drawn. New rings start at offset 0 with alpha
     * 125.
     */
    public List<Integer> spreadRadius = new ArrayList<>();
    public List<Integer> alphas = new ArrayList<>();

    public ScanBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ScanBgView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");
        // Attribute indices come from R.styleable.ScanBgView. Only milliseconds has a non-zero
        // default, 35.
        this.radius = attributes.getInt(R.styleable.ScanBgView_scanRadius, this.radius);
        this.maxRadius = attributes.getInt(R.styleable.ScanBgView_scanNewRingRadius, this.maxRadius);
        int centerColor = attributes.getColor(R.styleable.ScanBgView_scanCenterColor, ContextCompat.getColor(getContext(), R.color.scan_center));
        int spreadColor = attributes.getColor(R.styleable.ScanBgView_scanCircleColor, ContextCompat.getColor(getContext(), R.color.white));
        this.distance = attributes.getInt(R.styleable.ScanBgView_scanGrowStep, this.distance);
        this.alphaDistance = attributes.getInt(R.styleable.ScanBgView_scanAlphaStep, this.alphaDistance);
        this.milliseconds = attributes.getInt(R.styleable.ScanBgView_scanDelay, 35);
        attributes.recycle();
        setCenterPaint(new Paint());
        getCenterPaint().setColor(centerColor);
        getCenterPaint().setAlpha(125);
        getCenterPaint().setAntiAlias(true);
        setSpreadPaint(new Paint());
        getSpreadPaint().setAntiAlias(true);
        getSpreadPaint().setAlpha(60);
        // setColor also takes the alpha from the colour, replacing the 60 set above. onDraw sets
        // the alpha per ring in any case.
        getSpreadPaint().setColor(spreadColor);
    }

    /**
     * Seeds one ring at offset 0 with alpha 125 and schedules the first frame. Each call adds
     * another ring.
     */
    public final void start() {
        this.started = true;
        this.alphas.add(125);
        this.spreadRadius.add(0);
        postInvalidateDelayed(this.milliseconds);
    }

    public final int getAlphaDistance() {
        return this.alphaDistance;
    }

    public final List<Integer> getAlphas() {
        return this.alphas;
    }

    public final Paint getCenterPaint() {
        Paint paint = this.centerPaint;
        if (paint != null) {
            return paint;
        }
        Intrinsics.throwUninitializedPropertyAccessException("centerPaint");
        throw null;
    }

    public final int getDistance() {
        return this.distance;
    }

    public final int getMaxRadius() {
        return this.maxRadius;
    }

    public final int getMilliseconds() {
        return this.milliseconds;
    }

    public final int getRadius() {
        return this.radius;
    }

    public final Paint getSpreadPaint() {
        Paint paint = this.spreadPaint;
        if (paint != null) {
            return paint;
        }
        Intrinsics.throwUninitializedPropertyAccessException("spreadPaint");
        throw null;
    }

    public final List<Integer> getSpreadRadius() {
        return this.spreadRadius;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Frames are drawn and rescheduled only while started, so setStart(false) ends the loop
        // after the current frame.
        if (this.started) {
            float centerX = getMeasuredWidth() / 2;
            float centerY = getMeasuredHeight() / 2;
            int size = this.spreadRadius.size();
            // Rings are drawn at their current values and advanced afterwards. Example with
            // distance 5 and alphaDistance 2: alpha reaches 1 after 62 frames and stays there.
            // Growth then stops only at offset 500, which is reached after 100 frames.
            for (int index = 0; index < size; index++) {
                int alpha = this.alphas.get(index).intValue();
                getSpreadPaint().setAlpha(alpha);
                int spread = this.spreadRadius.get(index).intValue();
                canvas.drawCircle(centerX, centerY, this.radius + spread, getSpreadPaint());
                if (alpha > 0 && spread < 500) {
                    // A fading ring never drops below alpha 1
                    int nextAlpha = 1;
                    if (alpha - this.alphaDistance > 0) {
                        nextAlpha = alpha - this.alphaDistance;
                    }
                    this.alphas.set(index, Integer.valueOf(nextAlpha));
                    this.spreadRadius.set(index, Integer.valueOf(this.distance + spread));
                }
            }
            List<Integer> spreads = this.spreadRadius;
            // The newest ring must pass maxRadius before the next one starts. With distance 5 and
            // maxRadius 100 that takes 21 frames, or 735 ms at the default 35 ms delay. An empty
            // spreadRadius makes this lookup throw.
            if (spreads.get(spreads.size() - 1).intValue() > this.maxRadius) {
                this.spreadRadius.add(0);
                this.alphas.add(125);
            }
            // Checked after any addition, so at most 11 rings remain after a frame. The oldest
            // ring is removed from both lists together to keep them aligned.
            if (this.spreadRadius.size() >= 12) {
                this.alphas.remove(0);
                this.spreadRadius.remove(0);
            }
            // Rings are filled circles at least radius wide, and the disc is drawn last so it
            // covers all of them.
            canvas.drawCircle(centerX, centerY, this.radius, getCenterPaint());
            postInvalidateDelayed(this.milliseconds);
        }
    }

    public final void setAlphaDistance(int alphaDistance) {
        this.alphaDistance = alphaDistance;
    }

    /**
     * The replacement must match spreadRadius in length, because onDraw indexes alphas by the
     * spreadRadius index.
     */
    public final void setAlphas(List<Integer> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.alphas = list;
    }

    public final void setCenterPaint(Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "<set-?>");
        this.centerPaint = paint;
    }

    public final void setDistance(int distance) {
        this.distance = distance;
    }

    public final void setMaxRadius(int maxRadius) {
        this.maxRadius = maxRadius;
    }

    public final void setMilliseconds(int milliseconds) {
        this.milliseconds = milliseconds;
    }

    public final void setRadius(int radius) {
        this.radius = radius;
    }

    public final void setSpreadPaint(Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "<set-?>");
        this.spreadPaint = paint;
    }

    /**
     * Must match alphas in length and be non-empty while started, or onDraw throws.
     */
    public final void setSpreadRadius(List<Integer> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.spreadRadius = list;
    }

    /**
     * Only sets the flag: true does not schedule a frame by itself, and false stops the loop at
     * the next draw.
     */
    public final void setStart(boolean started) {
        this.started = started;
    }
}
