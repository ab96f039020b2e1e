/*
 * Leaves a trail of small bitmap stamps where a finger drags and redraws them on every frame.
 * onTouchEvent records the touch point, adds a Stars_effect on every speed-th event using the
 * current dotIndex, updates the visibility of MainActivity's dots layout on down and up, and
 * invalidates. onDraw may outline the touch point, then calls drawStars. drawStars first picks a
 * new dotIndex from MainActivity.type and then draws each stored stamp from Constants.dots. A new
 * stamp therefore gets the index picked in the previous draw. The stamp list and touchActive are
 * static, so every DropView shares them, and both a touch and a draw empty the list while
 * MainActivity.dropsEnable is false.
 */
package com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

public class DropView extends View {
    /**
     * Shared by every DropView. Entries are added only by touches while drops are enabled, and
     * they are removed by clearCanvas or by any touch or draw while drops are disabled.
     */
    static ArrayList<Stars_effect> stars = new ArrayList<>();
    /**
     * Static, so one view's ACTION_UP stops the circle outline for every instance; while true,
     * onDraw outlines a circle at the last touch point.
     */
    static boolean touchActive = false;
    Context context;
    Paint circlePaint;
    Paint starPaint;
    private float touchX;
    private float touchY;
    /**
     * Counts touch events while drops are enabled and is never reset, so the spacing of stamps
     * carries on from one gesture to the next.
     */
    private int count = 0;
    /**
     * Index into Constants.dots picked on each draw and stamped into the next star that
     * onTouchEvent adds. It starts at 0 and keeps its last value when the type matches no branch.
     */
    int dotIndex;

    /**
     * Starts the touch point at the view's centre, so a circle drawn before any touch appears
     * there.
     */
    public DropView(Context context, int width, int height) {
        super(context);
        this.context = context;
        // The halving is integer division, so a width of 101 gives 50.0.
        touchX = width / 2;
        touchY = height / 2;
        circlePaint = new Paint();
        // Green for the outline circle drawn while touchActive is set.
        circlePaint.setColor(Color.GREEN);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(3.0f);
        starPaint = new Paint();
        starPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touchActive) {
            // A 20 px radius outline drawn under the stamps, because the stamps are drawn
            // afterwards.
            canvas.drawCircle(touchX, touchY, 20.0f, circlePaint);
        }
        drawStars(canvas);
    }

    /**
     * Draws the given view into a new ARGB_8888 bitmap of its current size. A view with zero width
     * or height makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    public Bitmap getBitmap(View v) {
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        v.draw(canvas);
        return returnedBitmap;
    }

    private void drawStars(Canvas canvas) {
        // Read once so the whole chain below tests one value. Each type picks a fixed index or a
        // small random range.
        final int type = MainActivity.type;
        // A fresh generator on each draw; the picks only have to vary, not repeat.
        final Random rnd = new Random();
        if (type == 1 || type == 0) {
            // nextInt(4) yields 0 to 3, so types 0 and 1 both pick from indices 4 to 7. For the
            // same reason type 2 picks 8 to 11.
            this.dotIndex = rnd.nextInt(4) + 4;
        } else if (type == 2) {
            this.dotIndex = rnd.nextInt(4) + 8;

        } else if (type == 3) {
            this.dotIndex = 32;

        } else if (type == 4) {
            // nextInt(2) gives only 16 or 17.
            this.dotIndex = rnd.nextInt(2) + 16;

        } else if (type == 5) {
            this.dotIndex = 44;

        } else if (type == 6) {
            this.dotIndex = rnd.nextInt(4) + 20;

        } else if (type == 7) {
            this.dotIndex = rnd.nextInt(3) + 24;

        } else if (type == 8) {
            this.dotIndex = rnd.nextInt(4) + 27;

        } else if (type == 9) {
            this.dotIndex = 31;

        } else if (type == 10) {
            this.dotIndex = rnd.nextInt(4) + 12;

        } else if (type == 11) {
            // nextInt(5) gives 0 to 4, so type 11 picks 33 to 37 and type 12 picks 38 to 42.
            this.dotIndex = rnd.nextInt(5) + 33;

        } else if (type == 12) {
            this.dotIndex = rnd.nextInt(5) + 38;

        } else if (type == 13) {
            this.dotIndex = 43;

        } else if (type == 14) {
            this.dotIndex = rnd.nextInt(2) + 18;

        } else if (type == 15) {
            this.dotIndex = rnd.nextInt(5) + 45;

        } else if (type == 16) {
            this.dotIndex = rnd.nextInt(3) + 50;

        } else if (type == 17) {
            // Types 17 to 20 each map to one fixed index, 53 to 56.
            this.dotIndex = 53;

        } else if (type == 18) {
            this.dotIndex = 54;

        } else if (type == 19) {
            this.dotIndex = 55;

        } else if (type == 20) {
            this.dotIndex = 56;

        } else if (type == 21) {
            // Type 21 picks 0 to 3 with no offset; any type above 21 or below 0 leaves dotIndex as
            // it was.
            this.dotIndex = rnd.nextInt(4);

        }

        // Drops are on, so every stored star is drawn; otherwise the shared list is emptied
        // instead.
        if (MainActivity.dropsEnable) {
            // An exception while decoding or drawing ends the loop for this frame, so the later
            // stars are skipped until the next draw. It is printed and does not reach onDraw.
            try {
                for (int i = 0; i < stars.size(); i++) {
                    Stars_effect star = stars.get(i);

                    // The chain maps dotType 0 to 57 to the same index of Constants.dots, so
                    // dotType 32 draws dots[32]. Any other value, such as -1 or 58, falls back to
                    // dots[0]. Each bitmap is decoded from resources again for every star on every
                    // draw. The stamp's top-left corner sits 10 px up and left of the recorded
                    // point.
                    if (star.dotType == 0) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[0]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 1) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[1]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 2) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[2]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 3) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[3]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 4) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[4]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 5) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[5]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 6) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[6]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 7) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[7]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 8) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[8]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 9) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[9]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 10) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[10]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 11) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[11]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 12) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[12]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 13) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[13]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 14) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[14]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 15) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[15]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 16) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[16]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 17) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[17]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 18) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[18]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 19) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[19]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 20) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[20]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 21) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[21]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 22) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[22]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 23) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[23]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 24) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[24]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 25) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[25]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 26) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[26]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 27) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[27]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 28) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[28]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 29) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[29]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 30) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[30]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 31) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[31]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 32) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[32]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 33) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[33]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 34) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[34]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 35) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[35]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 36) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[36]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 37) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[37]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 38) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[38]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 39) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[39]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 40) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[40]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 41) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[41]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 42) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[42]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 43) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[43]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 44) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[44]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 45) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[45]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 46) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[46]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 47) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[47]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 48) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[48]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 49) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[49]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 50) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[50]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 51) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[51]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 52) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[52]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 53) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[53]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 54) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[54]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 55) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[55]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 56) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[56]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else if (star.dotType == 57) {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[57]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                    else {
                        canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), Constants.dots[0]), star.posX - 10, star.posY - 10, this.starPaint);
                    }
                }
            }
            catch (Exception e) {

                e.printStackTrace();
            }
        }
        else {
            // Calling removeAll with the list itself removes every element. System.gc only asks
            // the runtime to collect the dropped stamps.
            if (stars.size() > 0) {
                stars.removeAll(stars);
                System.gc();
            }
        }
    }

    /**
     * Empties the list shared by all instances but only redraws this view; other views keep
     * showing old stamps until they next draw.
     */
    public void clearCanvas() {
        stars.clear();
        invalidate();
    }

    /**
     * One stamp: integer pixel position and the dot type chosen when it was added. As a non-static
     * inner class, each instance keeps a reference to the DropView that created it.
     */
    class Stars_effect {
        int dotType;
        int posX;
        int posY;

        Stars_effect(int x, int y, int dotType) {
            setPosition(x, y);
            this.dotType = dotType;
        }

        void setPosition(int x, int y) {
            posX = x;
            posY = y;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        touchX = motionEvent.getX();
        touchY = motionEvent.getY();
        // Higher intensity progress means fewer events between stamps, with a floor of 10.
        // Progress 4 gives a stamp every 16th event. Progress 15 gives 5, which is raised to 10,
        // so progress above 10 changes nothing.
        int speed = 20 - MainActivity.dots_intencity.getProgress();
        if (speed < 10) {
            speed = 10;
        }
        if (MainActivity.dropsEnable) {
            count++;
            // The first stamp comes when count reaches speed. If the seek bar moves mid-gesture,
            // the spacing shifts, because count keeps its value.
            if (this.count % speed == 0) {
                // Uses the index picked in the previous draw, not one picked for this event.
                stars.add(new Stars_effect((int) motionEvent.getX(), (int) motionEvent.getY(), dotIndex));
            }
        } else {
            // With drops off, the shared list is emptied on every touch as well as on every draw.
            try {
                if (stars.size() > 0) {
                    stars.removeAll(stars);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // getAction also carries pointer-index bits, so secondary-pointer events match none of
        // these cases.
        switch (motionEvent.getAction()) {

            case MotionEvent.ACTION_DOWN:

                // ACTION_DOWN only makes MainActivity's dots layout visible.
                MainActivity.dotsLayout.setVisibility(View.VISIBLE);
                break;

            // ACTION_UP clears the shared circle flag and calls MainActivity.RemoveDotsView2, then
            // shows the dots layout again.
            case MotionEvent.ACTION_UP:
                touchActive = false;
                MainActivity.RemoveDotsView2();
                MainActivity.dotsLayout.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_MOVE:

                break;
        }
        // Redraws on every event, and returning true keeps MOVE and UP events for the gesture
        // coming to this view.
        invalidate();
        return true;
    }
}
