/*
 * Turns the system's close-system-dialogs broadcast into two callbacks by reading the broadcast's
 * reason extra. startWatch registers a receiver on the given context. Each later broadcast goes to
 * onHomePressed or onRecentAppPressed of whichever listener is set at that moment. Other reasons,
 * and broadcasts that arrive while no listener is set, are dropped.
 */
package com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells Home from Recents through the system's close-system-dialogs broadcast.
 */
public class HomeWatcher {
    private final Context context;
    /**
     * Read on every broadcast rather than captured at registration, so a listener set after
     * startWatch still gets calls.
     */
    private OnHomePressedListener listener;

    public interface OnHomePressedListener {
        void onHomePressed();

        void onRecentAppPressed();
    }

    public HomeWatcher(Context context) {
        this.context = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        this.listener = listener;
    }

    public void startWatch() {
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without this extra gives null, which matches neither string below
                // and so triggers nothing.
                String reason = intent.getStringExtra("reason");
                if (listener == null) {
                    return;
                }
                if ("homekey".equals(reason)) {
                    listener.onHomePressed();
                } else if ("recentapps".equals(reason)) {
                    listener.onRecentAppPressed();
                }
            }
        }, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }
}
