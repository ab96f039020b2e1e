/*
 * Shows a fixed array of sticker drawable ids as square images and reports taps to All_Fragment.
 * onBindViewHolder loads each id with Glide and sizes the image to a third of the screen width.
 * For the STICKERS type, it forwards the tapped adapter position to onStickersClicked. lastclicked
 * records the latest tap and can also be set through the constructor or setPosition.
 */
package com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.Stickers_Fragments;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.R;
import com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.Recycler_Adapter.Temp_values;
import com.bumptech.glide.Glide;

public class StickersAdapterOffline extends RecyclerView.Adapter<StickersAdapterOffline.MyViewHolder> {
    private Integer[] images;
    private Temp_values.FrameType type;
    private All_Fragment fragment;
    private LayoutInflater inflater;
    private final DisplayMetrics displayMetrics;

    private int lastclicked = 0;

    /**
     * The host implements this callback; All_Fragment turns the position into an activity result.
     */
    public interface onRecyclerViewClicked_Button {
        void onStickersClicked(int position);
    }


    public StickersAdapterOffline(All_Fragment fragment, Integer[] stickerImages, Temp_values.FrameType type, int last_clicked) {
        this.images = stickerImages;
        this.type = type;
        this.fragment = fragment;
        // The fragment must be attached, since its context and resources are read here.
        inflater = LayoutInflater.from(fragment.getContext());
        lastclicked = last_clicked;
        displayMetrics = fragment.getResources().getDisplayMetrics();
    }

    public void setPosition(int position) {
        lastclicked = position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // With a null parent, the root layout_ attributes from the item XML are not applied to the
        // inflated view.
        View view = inflater.inflate(R.layout.list_item_small_theme2, null);
        return new MyViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Only STICKERS is handled; any other type loads no image, and its taps do nothing but
        // update lastclicked.
        switch (type) {
            case STICKERS:
                Glide.with(fragment).load(images[position]).into(holder.imageView);
                // For example, a 1080-pixel-wide screen gives 360x360 images, two of which fit in
                // each grid row.
                holder.imageView.getLayoutParams().width = displayMetrics.widthPixels / 3;
                holder.imageView.getLayoutParams().height = displayMetrics.widthPixels / 3;
                break;
        }


        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time.
                lastclicked = position;
                switch (type) {
                    case STICKERS:
                        fragment.onStickersClicked(position);
                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One item per sticker id, with no ads or headers.
        return images.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        private final ImageView imageView;

        private final ImageView background;

        MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.ivSmallThemeImage2);
            background = view.findViewById(R.id.background);
            nameText = view.findViewById(R.id.tvSmallThemeName2);
            // The name label is hidden, so each item shows only the image.
            nameText.setVisibility(View.GONE);
        }
    }
}
