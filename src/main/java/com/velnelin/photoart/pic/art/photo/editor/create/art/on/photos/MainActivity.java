/*
 * Builds the editor screen and wires every control to it. A DropView covering the photo area takes
 * touches, and a checkbox and seek bars write the static dot settings. Buttons clear the dots,
 * open the sticker picker or add a text view. A picked sticker comes back through onActivityResult
 * as a category index and a position and becomes a centred ImageView. Children of the photo area
 * are drawn in the order they are added.
 */
package com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.Stickers_Fragments.Resource_Class;
import com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.Stickers_Fragments.Sticker_Selection;

/**
 * The editor: a photo area with the dot-drawing DropView over it, the dots panel and its style
 * chooser, placed stickers and curved text.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Holds the raw progress of the style seek bar with no scaling; being static, it keeps its
     * value across editor instances until written again.
     */
    public static int type;
    public static boolean dropsEnable;
    public static SeekBar dots_intencity;
    public static LinearLayout dotsLayout;
    /**
     * Static so that the static RemoveDotsView2 can reach it; it stays null until an editor has
     * run onCreate.
     */
    static SeekBar dotsView2;
    FrameLayout photoArea;
    DropView dropView;
    EditText textInput;
    /**
     * Holds the most recently added text view; only it follows the curve seek bar, and earlier
     * texts keep the curve they had.
     */
    Custom_TextView lastText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        photoArea = findViewById(R.id.photo_area);
        dotsLayout = findViewById(R.id.dots_layout);
        dots_intencity = findViewById(R.id.dots_intencity);
        dotsView2 = findViewById(R.id.dots_view2);
        textInput = findViewById(R.id.text_input);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Sized from the whole display rather than the photo area, whose size is not known yet
        // while onCreate runs.
        dropView = new DropView(this, displayMetrics.widthPixels, displayMetrics.heightPixels);
        // Added before any sticker or text, so those later children are drawn over the dots.
        photoArea.addView(dropView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        CheckBox dotsCheck = findViewById(R.id.dots_check);
        // Starts from the static flag, so a new editor shows the dots on or off state that the
        // last one left.
        dotsCheck.setChecked(dropsEnable);
        dotsCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dropsEnable = isChecked;
                dropView.invalidate();
            }
        });
        findViewById(R.id.style_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dotsView2.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.clear_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropView.clearCanvas();
            }
        });
        dotsView2.setOnSeekBarChangeListener(new OnProgressChanged() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                type = progress;
            }
        });

        findViewById(R.id.sticker_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MainActivity.this, Sticker_Selection.class), 1);
            }
        });
        findViewById(R.id.text_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input text is copied once here, so later edits in the box do not change
                // views that were already added.
                lastText = new Custom_TextView(MainActivity.this);
                lastText.setText(textInput.getText().toString());
                lastText.setTextSize(30);
                lastText.setGravity(Gravity.CENTER);
                photoArea.addView(lastText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
        ((SeekBar) findViewById(R.id.curve_seekbar)).setOnSeekBarChangeListener(new OnProgressChanged() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The middle of 0 to 720 is straight text.
                if (lastText != null) {
                    lastText.setCurveseekbarvalue(progress);
                    // For example, progress 450 gives an angle of 90 and progress 0 gives -360;
                    // moving the bar before any text exists does nothing.
                    lastText.setCurvingAngle(progress - 360);
                }
            }
        });
    }

    /**
     * Hides the style chooser; DropView calls it when the finger lifts.
     */
    public static void RemoveDotsView2() {
        // Requires an editor to have run onCreate first; before that, dotsView2 is null and this
        // throws NullPointerException.
        dotsView2.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked first because a cancelled pick can deliver null data, which the extra reads
        // below would dereference.
        if (resultCode == RESULT_OK) {
            ImageView sticker = new ImageView(this);
            // The tab extra picks a category name and pos indexes the array that getstickers
            // returns for it; a missing extra reads as 0.
            sticker.setImageResource(Resource_Class.getstickers(Resource_Class.sticker_categories[data.getIntExtra("tab", 0)])[data.getIntExtra("pos", 0)]);
            photoArea.addView(sticker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    /**
     * Supplies empty start and stop handlers so each listener above only has to write
     * onProgressChanged.
     */
    abstract static class OnProgressChanged implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
