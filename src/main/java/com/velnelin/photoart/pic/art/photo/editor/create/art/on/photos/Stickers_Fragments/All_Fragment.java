/*
 * Shows one sticker category as a two-column grid and returns the tapped sticker to the calling
 * activity. onCreateView reads the tab index from the "position" argument and takes a network
 * snapshot. setadapter then fetches that category's stickers from Resource_Class. When a network
 * is connected and the shared StartActivity_main.unifiedNativeAds list holds exactly NUMBER_OF_ADS
 * ads, stickers are interleaved with ads in StickersAdapterOnline; otherwise
 * StickersAdapterOffline shows only stickers. Both adapters call back into this fragment, which
 * sets RESULT_OK with "tab" and "pos" extras and finishes the host activity.
 */
package com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.Stickers_Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.MainActivity;
import com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.R;
import com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.Recycler_Adapter.Temp_values;
import com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos.StartActivity_main;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Both adapter callback interfaces are implemented, so either adapter can report a tap; the two
 * handlers build the same result.
 */
public class All_Fragment extends Fragment implements StickersAdapterOffline.onRecyclerViewClicked_Button, StickersAdapterOnline.onStickerClickedNet {
    RecyclerView recyclerView;
    private int tabposition;
    StickersAdapterOnline onlineAdapter;
    StickersAdapterOffline offlineAdapter;
    Integer[] stickerImages;
    /**
     * Assigned once in onCreateView, so the online/offline choice reflects connectivity at the
     * moment the view was created.
     */
    NetworkInfo networkInfo;
    DisplayMetrics displayMetrics;
    TextView emptyText;

    // all unifinedAds  stuff here......
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    /**
     * Runs parallel to mRecyclerViewItems and holds the sticker index of each slot, with 0 in ad
     * slots; it is handed to the online adapter.
     */
    private List<Object> mRecyclerViewItems_positions = new ArrayList<>();
    /**
     * An ad goes in at every index that is a multiple of this value, counted over the list as it
     * grows.
     */
    public static int ITEMS_PER_AD = 13;
    /**
     * Ads are used only when exactly this many are preloaded; it is also the bound for the random
     * ad pick.
     */
    public static final int NUMBER_OF_ADS = 5;

    public All_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_fragment, container, false);
        displayMetrics = getResources().getDisplayMetrics();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // A missing key falls back to tab 0.
            tabposition = bundle.getInt("position", 0);
        }

        ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which setadapter treats as offline.
        networkInfo = manager.getActiveNetworkInfo();
        emptyText = view.findViewById(R.id.emptytext);
        recyclerView = view.findViewById(R.id.recyclerview_stickers);
        // Two columns; the online path replaces this manager with one that has a span lookup.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // Indices 0 to 9 all call setadapter the same way; any other value leaves the grid without
        // an adapter.
        switch (tabposition) {
            case 0:
                setadapter(tabposition);
                break;
            case 1:
                setadapter(tabposition);
                break;
            case 2:
                setadapter(tabposition);
                break;
            case 3:
                setadapter(tabposition);
                break;
            case 4:
                setadapter(tabposition);
                break;
            case 5:
                setadapter(tabposition);
                break;
            case 6:
                setadapter(tabposition);
                break;
            case 7:
                setadapter(tabposition);
                break;
            case 8:
                setadapter(tabposition);
                break;
            case 9:
                setadapter(tabposition);
                break;
        }
        return view;
    }

    private void setadapter(int tabposition) {
        // The tab index picks a category name, which getstickers maps to a drawable array; for
        // example, tab 3 gives "Birthday" and the hb array.
        stickerImages = Resource_Class.getstickers(Resource_Class.sticker_categories[tabposition]);
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            // A partial ad list sends the tab down the offline path even when a network is
            // connected.
            if (StartActivity_main.unifiedNativeAds.size() == NUMBER_OF_ADS) {
                onlineStickers(stickerImages);
            } else {
                offlineStickers(stickerImages);
            }
        } else {
            offlineStickers(stickerImages);

        }
    }


    @Override
    public void onStickersClicked(int position) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("tab", tabposition);
        intent.putExtra("pos", position);
        // The caller that started the host activity for a result receives "tab" and "pos";
        // finishing closes the picker.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    public void onlineStickers(Integer[] stickerImages) {
        // Cleared first so that a rebuild does not stack a second copy of the items.
        mRecyclerViewItems.clear();
        recyclerView.setHasFixedSize(true);
        recyclerView.setVisibility(View.VISIBLE);

        insertUnifiedAds(stickerImages);
        onlineAdapter = new StickersAdapterOnline(this, mRecyclerViewItems, mRecyclerViewItems_positions, stickerImages);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type 0 items take one of the two columns, while type 1 items span the full row.
                switch (onlineAdapter.getItemViewType(position)) {
                    case 0:
                        return 1;
                    case 1:
                        return 2;
                    default:
                        return -1;
                }
            }
        });


        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(onlineAdapter);


    }


    private void insertUnifiedAds(Integer[] stickerImages) {
        int size = stickerImages.length;
        for (int i = 0; i < size; i++) {
            // Add regular sample.
            mRecyclerViewItems.add(i);
            // Each sticker slot records its own index: slot i gets i.
            mRecyclerViewItems_positions.add(i, i);
        }
        // Insert ads into the RecyclerView items List.
        Random random = new Random();
        // The bound is re-read on each pass, so inserted ads extend the loop. With 6 stickers, i=0
        // inserts an ad and the list becomes ad,0..5 (7 items); index 13 is never reached, so one
        // ad leads the grid.
        for (int i = 0; i <mRecyclerViewItems.size(); i++) {

            if (i % ITEMS_PER_AD == 0) {
                // Any of the shared ads may be picked, so the same ad can appear more than once.
                mRecyclerViewItems.add(i, StartActivity_main.unifiedNativeAds.get(random.nextInt(NUMBER_OF_ADS)));
                // A 0 goes in at the same index i, which keeps the positions list aligned with the
                // items list.
                mRecyclerViewItems_positions.add(i, 0);

            }
        }
    }


    public void offlineStickers(Integer[] stickerImages) {
        // Type STICKERS with last-clicked 0; the two-column manager set in onCreateView is kept.
        offlineAdapter = new StickersAdapterOffline(this, stickerImages, Temp_values.FrameType.STICKERS, 0);
        recyclerView.setAdapter(offlineAdapter);

    }


    @Override
    public void onStickerClickedNet(int position) {
        // Gives the same result as onStickersClicked, for taps from the online adapter.
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("tab", tabposition);
        intent.putExtra("pos", position);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
