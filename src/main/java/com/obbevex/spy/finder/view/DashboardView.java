/*
 * Draws a 240-degree gauge whose filled arc, lit tick marks and rotated pointer bitmap all follow
 * a progress value from 0 to 100. setProgress stores the value and requests a redraw, while
 * setMode and setTextSize only change state that the next draw picks up. onDraw recomputes the
 * geometry from the view size on every call and builds the two gradients on the first call only.
 * It then paints ticks, background disc, track arc, progress arc, scale labels and finally the
 * pointer.
 */
package com.obbevex.spy.finder.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.obbevex.spy.finder.R;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardView extends View {
    /**
     * Both gradients span the progress square diagonally from its top-left to its bottom-right
     * corner. The download gradient runs from download_start to download_end, and the upload
     * gradient from main to upload_end.
     */
    public LinearGradient downGradient;
    public LinearGradient uploadGradient;
    /**
     * Reset from the view size on every draw. Only its centre and width are read, as the gauge
     * centre and the base radius for the ticks.
     */
    public final RectF arcBounds;
    public final Paint backgroundPaint;
    public final Bitmap iconBitmap;
    /**
     * Gauge value on a 0 to 100 scale. setProgress keeps it at 100 or below.
     */
    public float progress;
    public final Paint progressDefaultPaint;
    public final Paint progressPaint;
    /**
     * Square around the arcBounds centre with half-side arcRadius. Both arcs are drawn on it and
     * the scale labels are placed from it.
     */
    public final RectF rect;
    /**
     * false selects the download colours, true the upload colours.
     */
    public boolean mode;
    /**
     * Its colour is overwritten for every tick in onDraw, so the colour set here only lasts until
     * the first draw.
     */
    public final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint;

    /**
     * Tick strokes are 5 px and both arc strokes are 20 px. The 20 px width also feeds halfStroke
     * and the label inset in onDraw.
     */
    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.tickPaint.setStyle(Paint.Style.STROKE);
        this.tickPaint.setStrokeWidth(5.0f);
        this.tickPaint.setColor(getContext().getResources().getColor(R.color.main));
        this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeWidth(20.0f);
        this.progressDefaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.progressDefaultPaint.setStyle(Paint.Style.STROKE);
        this.progressDefaultPaint.setStrokeWidth(20.0f);
        this.progressDefaultPaint.setColor(getContext().getResources().getColor(R.color.gauge_track));
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backgroundPaint.setColor(getContext().getResources().getColor(R.color.gauge_background));
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.arcBounds = new RectF();
        this.rect = new RectF();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gauge_pointer);
        // Throws if the pointer drawable cannot be decoded, so the view can't be built without
        // that bitmap.
        Intrinsics.checkNotNullExpressionValue(bitmap, "decodeResource(...)");
        this.iconBitmap = bitmap;
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(getContext().getResources().getColor(R.color.gauge_text));
        this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        float width = getWidth();
        if (this.progressPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressPaint");
            throw null;
        }
        float halfStroke = this.progressPaint.getStrokeWidth() / 2;
        if (this.arcBounds == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arcBounds");
            throw null;
        }
        // The box spans x from 80 to width-80 and is as tall as the width minus the stroke, with
        // its bottom at height minus half the stroke. Its centre is therefore (width/2, height -
        // width/2). Example 1080x900: halfStroke 10 gives the box (80, -170, 1000, 890), centre
        // (540, 360) and width 920.
        this.arcBounds.set(80.0f, (getHeight() + halfStroke) - width, width - 80, getHeight() - halfStroke);
        // Integer halves. Example: 1080x900 gives halfSide 450, circleRadius 320 and arcRadius 300.
        int halfSide = Math.min(getWidth() / 2, getHeight() / 2);
        int circleRadius = halfSide - 130;
        int arcRadius = halfSide - 150;
        if (this.rect == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rect");
            throw null;
        }
        if (this.arcBounds == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arcBounds");
            throw null;
        }
        float left = this.arcBounds.centerX() - arcRadius;
        float top = this.arcBounds.centerY() - arcRadius;
        float right = this.arcBounds.centerX() + arcRadius;
        // In the 1080x900 example, centre (540, 360) and arcRadius 300 give the square (240, 60,
        // 840, 660).
        this.rect.set(left, top, right, this.arcBounds.centerY() + arcRadius);
        // Built only while null, so each gradient keeps the square from the first draw even if the
        // view is resized later.
        if (this.downGradient == null) {
            if (this.arcBounds == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arcBounds");
                throw null;
            }
            float gradientLeft = this.arcBounds.centerX() - arcRadius;
            float gradientTop = this.arcBounds.centerY() - arcRadius;
            float gradientRight = this.arcBounds.centerX() + arcRadius;
            this.downGradient = new LinearGradient(gradientLeft, gradientTop, gradientRight, this.arcBounds.centerY() + arcRadius, getContext().getResources().getColor(R.color.download_start), getContext().getResources().getColor(R.color.download_end), Shader.TileMode.CLAMP);
        }
        if (this.uploadGradient == null) {
            if (this.arcBounds == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arcBounds");
                throw null;
            }
            float gradientLeft = this.arcBounds.centerX() - arcRadius;
            float gradientTop = this.arcBounds.centerY() - arcRadius;
            float gradientRight = this.arcBounds.centerX() + arcRadius;
            this.uploadGradient = new LinearGradient(gradientLeft, gradientTop, gradientRight, this.arcBounds.centerY() + arcRadius, getContext().getResources().getColor(R.color.main), getContext().getResources().getColor(R.color.upload_end), Shader.TileMode.CLAMP);
        }
        // Mode picks the progress arc's gradient here. Each tick's colour is decided again inside
        // the loop below.
        if (!this.mode) {
            if (this.progressPaint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressPaint");
                throw null;
            }
            LinearGradient gradient = this.downGradient;
            if (gradient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("downGradient");
                throw null;
            }
            this.progressPaint.setShader(gradient);
            if (this.tickPaint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tickPaint");
                throw null;
            }
            this.tickPaint.setColor(getResources().getColor(R.color.download_start));
        } else {
            if (this.progressPaint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressPaint");
                throw null;
            }
            LinearGradient gradient = this.uploadGradient;
            if (gradient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("uploadGradient");
                throw null;
            }
            this.progressPaint.setShader(gradient);
            if (this.tickPaint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tickPaint");
                throw null;
            }
            this.tickPaint.setColor(getContext().getResources().getColor(R.color.main));
        }
        // Tick marks every 6 degrees from 30 down to -210; every 30 degrees a longer one
        int angle = 30;
        // There are 41 ticks. On the canvas, y grows downward, so -90 is straight up and the ticks
        // run from lower right (30) over the top to lower left (-210).
        while (angle >= -210) {
            double radians = Math.toRadians(angle);
            if (this.arcBounds == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arcBounds");
                throw null;
            }
            // Nine angles are multiples of 30, one per scale label, and those get the long ticks.
            // With an arcBounds width of 920, every tick starts at radius 440 and ends at 480, or
            // at 500 for a long tick.
            double outerRadius = (this.arcBounds.width() / 2) + (Math.abs(angle) % 30 == 0 ? 40 : 20);
            float outerY = (float) ((Math.sin(radians) * outerRadius) + this.arcBounds.centerY());
            double innerRadius = (this.arcBounds.width() / 2) - 20;
            float innerY = (float) ((Math.sin(radians) * innerRadius) + this.arcBounds.centerY());
            float outerX = (float) ((Math.cos(radians) * outerRadius) + this.arcBounds.centerX());
            float innerX = (float) ((Math.cos(radians) * innerRadius) + this.arcBounds.centerX());
            // Integer arithmetic runs before the float conversion, mapping -210 to 0 and 30 to
            // 100. For -84 it gives 12600 / 240 = 52, truncated from 52.5.
            float tickPercent = ((210 + angle) * 100) / 240;
            if (this.tickPaint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tickPaint");
                throw null;
            }
            // A tick is lit when its percent is at most the progress, and no tick is lit at
            // progress 0. Example at progress 50: ticks from -210 up to -90 (percent 50) are lit,
            // while -84 (percent 52) is not.
            if (!(tickPercent > this.progress) && this.progress != 0.0f) {
                if (!this.mode) {
                    this.tickPaint.setColor(getResources().getColor(R.color.download_start));
                } else {
                    this.tickPaint.setColor(getContext().getResources().getColor(R.color.main));
                }
            } else {
                this.tickPaint.setColor(getContext().getResources().getColor(R.color.gauge_background));
            }
            canvas.drawLine(outerX, outerY, innerX, innerY, this.tickPaint);
            angle -= 6;
        }
        if (this.arcBounds == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arcBounds");
            throw null;
        }
        float circleX = this.arcBounds.centerX();
        float circleY = this.arcBounds.centerY();
        float circleSize = circleRadius;
        if (this.backgroundPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundPaint");
            throw null;
        }
        // A disc of circleRadius at the gauge centre, 320 in the 1080x900 example, well inside the
        // ticks that start at radius 440.
        canvas.drawCircle(circleX, circleY, circleSize, this.backgroundPaint);
        if (this.rect == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rect");
            throw null;
        }
        if (this.progressDefaultPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressDefaultPaint");
            throw null;
        }
        // Full 240-degree track starting at -210. A positive sweep runs clockwise on screen, over
        // the top to 30.
        canvas.drawArc(this.rect, -210.0f, 240.0f, false, this.progressDefaultPaint);
        // Progress 50 gives a 120-degree sweep that ends at -90, straight up.
        float sweep = (this.progress / 100.0f) * 240.0f;
        if (this.progressPaint == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressPaint");
            throw null;
        }
        canvas.drawArc(this.rect, -210.0f, sweep, false, this.progressPaint);
        if (this.arcBounds == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arcBounds");
            throw null;
        }
        float centerX = this.arcBounds.centerX();
        if (this.iconBitmap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iconBitmap");
            throw null;
        }
        // Taken before any rotation: the pointer bitmap is centred on the gauge centre, using
        // integer halves of its size.
        float iconLeft = centerX - (this.iconBitmap.getWidth() / 2);
        float centerY = this.arcBounds.centerY();
        float iconTop = centerY - (this.iconBitmap.getHeight() / 2);
        String[] labels = {"0", "20", "40", "60", "80", "100", "120", "140", "160"};
        // Label i sits at canvas angle 150 + 30i, so "0" is at lower left, "80" straight up and
        // "160" at lower right, matching the long ticks. Each label step spans 12.5 progress
        // units.
        for (int index = 0; index < 9; index++) {
            int labelAngle = (index * 30) - 30;
            if (this.rect == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rect");
                throw null;
            }
            // Half-side of the square minus 60 and the 20 px stroke: 300 - 60 - 20 = 220 in the
            // 1080x900 example.
            float textRadius = (this.rect.width() / 2) - 60;
            if (this.progressPaint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressPaint");
                throw null;
            }
            float labelRadius = textRadius - this.progressPaint.getStrokeWidth();
            float rectCenterX = this.rect.centerX();
            if (this.textPaint == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textPaint");
                throw null;
            }
            // The whole ring of labels is centred one text size left of the square's centre.
            float labelCenterX = rectCenterX - this.textPaint.getTextSize();
            float labelCenterY = this.rect.centerY();
            double labelRadians = Math.toRadians(labelAngle + 180);
            float[] position = {(float) ((Math.cos(labelRadians) * labelRadius) + labelCenterX), (float) ((Math.sin(labelRadians) * labelRadius) + labelCenterY)};
            String label = labels[index];
            float labelX = position[0];
            float labelY = position[1];
            canvas.drawText(label, labelX, labelY, this.textPaint);
        }
        Matrix matrix = new Matrix();
        // Maps progress 0..100 onto -150..90 degrees, the same 240-degree span as the arc.
        // Progress 50 gives -30.
        float rotation = ((this.progress / 100.0f) * 240.0f) + (-150.0f);
        if (this.arcBounds == null) {
            Intrinsics.throwUninitializedPropertyAccessException("arcBounds");
            throw null;
        }
        matrix.setRotate(rotation, this.arcBounds.centerX(), this.arcBounds.centerY());
        // The rotation stays on the canvas for the rest of this draw. The pointer is drawn after
        // everything else, so it is the only thing turned.
        canvas.concat(matrix);
        if (this.iconBitmap != null) {
            canvas.drawBitmap(this.iconBitmap, iconLeft, iconTop, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("iconBitmap");
            throw null;
        }
    }

    /**
     * Requests no redraw, so the new colours appear on the next draw.
     */
    public final void setMode(boolean mode) {
        this.mode = mode;
    }

    public final void setProgress(float progress) {
        // Only values above 100 are clamped: 150 is stored as 100, and lower values are stored as
        // given.
        this.progress = progress > 100.0f ? 100.0f : progress;
        invalidate();
    }

    /**
     * Sets the label size and, through onDraw, how far the label ring is shifted left. Requests no
     * redraw.
     */
    public final void setTextSize(float textSize) {
        Paint paint = this.textPaint;
        if (paint != null) {
            paint.setTextSize(textSize);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("textPaint");
            throw null;
        }
    }
}
