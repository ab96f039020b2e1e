/*
 * Feeds a RecyclerView from one mixed list: each Integer is an index into the category's sticker
 * ids, and each UnifiedNativeAd is an ad. getItemViewType tests the item's class to choose the
 * holder and layout for a position. Sticker cells load through Glide and are sized to a third of
 * the screen width. A tap on a sticker reports the sticker index to the fragment, not the adapter
 * position. Ad cells show only the headline.
 */
package com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.Stickers_Fragments;

import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

/**
 * Grid adapter over stickers mixed with native ads. A sticker item holds its index in the
 * category; an ad item is a UnifiedNativeAd and spans the whole row.
 */
public class StickersAdapterOnline extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int STICKER_VIEW_TYPE = 0;
    private static final int AD_VIEW_TYPE = 1;
    /**
     * Any item that is not a UnifiedNativeAd must be an Integer, or the cast in onBindViewHolder
     * throws ClassCastException.
     */
    private List<Object> items;
    private Integer[] images;
    private All_Fragment fragment;
    private LayoutInflater inflater;
    private final DisplayMetrics displayMetrics;

    public interface onStickerClickedNet {
        void onStickerClickedNet(int position);
    }

    public StickersAdapterOnline(All_Fragment fragment, List<Object> items, List<Object> positions, Integer[] stickerImages) {
        this.fragment = fragment;
        this.items = items;
        this.images = stickerImages;
        inflater = LayoutInflater.from(fragment.getContext());
        // getContext and getResources both need an attached fragment, so the adapter must be built
        // after the fragment is attached.
        displayMetrics = fragment.getResources().getDisplayMetrics();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof UnifiedNativeAd ? AD_VIEW_TYPE : STICKER_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == AD_VIEW_TYPE) {
            return new AdViewHolder(inflater.inflate(R.layout.ad_item, viewGroup, false));
        }
        // Inflated with no parent, so the XML root's layout size is not applied; the image size is
        // set in onBindViewHolder instead.
        return new StickerViewHolder(inflater.inflate(R.layout.list_item_small_theme2, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).headline.setText(((UnifiedNativeAd) items.get(position)).getHeadline());
            return;
        }
        // For example, with one ad at position 0 the list reads ad, 0, 1 and so on, so position 2
        // holds index 1 and loads images[1].
        final int stickerIndex = (Integer) items.get(position);
        ImageView imageView = ((StickerViewHolder) holder).imageView;
        Glide.with(fragment).load(images[stickerIndex]).into(imageView);
        // Makes a square a third of the screen width, for example 360 by 360 pixels on a screen
        // 1080 pixels wide.
        imageView.getLayoutParams().width = displayMetrics.widthPixels / 3;
        imageView.getLayoutParams().height = displayMetrics.widthPixels / 3;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the captured sticker index, so the offset caused by ads never reaches the
                // fragment.
                fragment.onStickerClickedNet(stickerIndex);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class StickerViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        StickerViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.ivSmallThemeImage2);
            // The shared cell layout carries a name label; hiding it leaves only the image.
            view.findViewById(R.id.tvSmallThemeName2).setVisibility(View.GONE);
        }
    }

    class AdViewHolder extends RecyclerView.ViewHolder {
        private final TextView headline;

        AdViewHolder(View view) {
            super(view);
            headline = view.findViewById(R.id.ad_headline);
        }
    }
}
