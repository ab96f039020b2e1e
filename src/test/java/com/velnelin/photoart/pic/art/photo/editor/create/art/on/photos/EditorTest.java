/*
 * Exercises the editor through its real widgets under Robolectric. Each test builds a fresh
 * MainActivity after resetting the static dot settings and dot list, which outlive any one
 * activity. touch sends events straight to the DropView at one fixed point. drawnOnPath records
 * path text by handing view.draw a Canvas that overrides drawTextOnPath.
 */
package com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.Stickers_Fragments.Resource_Class;
import com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.Stickers_Fragments.Sticker_Selection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private MainActivity editor;

    @Before
    public void openEditor() {
        MainActivity.dropsEnable = false;
        MainActivity.type = 0;
        DropView.stars.clear();
        editor = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action) {
        // Every event lands at (50, 60) with down time 0, so moves never travel away from the
        // first point.
        editor.dropView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 50, 60, 0));
    }

    private static String drawnOnPath(View view) {
        final String[] drawn = new String[1];
        // Only drawTextOnPath is overridden, so all other drawing still goes to the 100 by 100
        // bitmap and only the last path text is kept; null means none was drawn.
        view.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawTextOnPath(String text, Path path, float hOffset, float vOffset, Paint paint) {
                drawn[0] = text;
            }
        });
        return drawn[0];
    }

    @Test
    public void pickedStickerGoesOnThePhotoAndACancelledPickChangesNothing() {
        editor.findViewById(R.id.sticker_button).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Sticker_Selection.class.getName(), pick.getComponent().getClassName());
        int children = editor.photoArea.getChildCount();

        // A cancelled pick with null data must add no child.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(children, editor.photoArea.getChildCount());

        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("tab", 3).putExtra("pos", 4));
        ImageView sticker = (ImageView) editor.photoArea.getChildAt(children);
        // Expects tab 3 and position 4 to resolve to Resource_Class.hb[4], checked against the
        // resource id the drawable was created from.
        assertEquals((int) Resource_Class.hb[4], shadowOf(sticker.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void dragStampsDotsOfTheChosenStyleAndLiftClosesTheChooser() {
        // The click flips dropsEnable from the false that openEditor set to true.
        editor.findViewById(R.id.dots_check).performClick();
        MainActivity.dots_intencity.setProgress(10);
        editor.findViewById(R.id.style_button).performClick();
        assertEquals(View.VISIBLE, MainActivity.dotsView2.getVisibility());
        // setProgress fires the listener, so type becomes 3 without any user drag.
        MainActivity.dotsView2.setProgress(3);
        drawnOnPath(editor.dropView);

        touch(MotionEvent.ACTION_DOWN);
        for (int i = 0; i < 20; i++) {
            touch(MotionEvent.ACTION_MOVE);
        }
        touch(MotionEvent.ACTION_UP);
        // At intensity 10, the down, twenty moves and up leave two dots, and style 3 is expected
        // to show up as dot type 32.
        assertEquals(2, DropView.stars.size());
        assertEquals(32, DropView.stars.get(0).dotType);
        assertEquals(View.GONE, MainActivity.dotsView2.getVisibility());
        // Lifting the finger hides only the chooser; the dots panel stays visible.
        assertEquals(View.VISIBLE, MainActivity.dotsLayout.getVisibility());

        editor.findViewById(R.id.clear_button).performClick();
        assertTrue(DropView.stars.isEmpty());
    }

    @Test
    public void touchWithDotsOffClearsTheDots() {
        editor.findViewById(R.id.dots_check).performClick();
        MainActivity.dots_intencity.setProgress(10);
        for (int i = 0; i < 10; i++) {
            touch(MotionEvent.ACTION_MOVE);
        }
        // Ten moves at intensity 10 give exactly one dot.
        assertEquals(1, DropView.stars.size());
        editor.findViewById(R.id.dots_check).performClick();
        touch(MotionEvent.ACTION_DOWN);
        // With the dots switched off, a touch down empties the shared list.
        assertTrue(DropView.stars.isEmpty());
    }

    @Test
    public void curveControlBendsTheTypedTextAlongAnArc() {
        ((EditText) editor.findViewById(R.id.text_input)).setText("Hi");
        editor.findViewById(R.id.text_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Custom_TextView text = (Custom_TextView) editor.photoArea.getChildAt(editor.photoArea.getChildCount() - 1);
        SeekBar curve = editor.findViewById(R.id.curve_seekbar);

        // Progress 450 means an angle of 90, so the text is expected to be drawn along a path.
        curve.setProgress(450);
        assertEquals("Hi", drawnOnPath(text));
        curve.setProgress(360);
        // Progress 360 means an angle of 0: nothing is drawn on a path, yet the view still holds
        // its text.
        assertNull(drawnOnPath(text));
        assertEquals("Hi", text.getText().toString());
    }

    @Test
    public void getBitmapDrawsTheLaidOutView() {
        // setup has laid out photoArea, so the bitmap takes its real width and height.
        Bitmap bitmap = editor.dropView.getBitmap(editor.photoArea);
        assertTrue(editor.photoArea.getWidth() > 0);
        assertEquals(editor.photoArea.getWidth(), bitmap.getWidth());
        assertEquals(editor.photoArea.getHeight(), bitmap.getHeight());
        assertEquals(Bitmap.Config.ARGB_8888, bitmap.getConfig());
    }
}
