package com.velnelin.photoart.pic.art.photo.editor.create.art.on.photos;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

/**
 * Home-screen widget whose image opens StartActivity_main.
 */
public class WatchWidget extends AppWidgetProvider {


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {

            // Get the layout for the App Widget and attach an on-click listener
            // to the image

            RemoteViews views =  new RemoteViews(context.getPackageName(),R.layout.widget);

            Intent intent = new Intent(context, StartActivity_main.class);

            // Request code 0 and flags 0, so every widget instance shares the same PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            views.setOnClickPendingIntent(R.id.image, pendingIntent);

            // Instruct the widget manager to update the widget
            appWidgetManager.updateAppWidget(appWidgetIds, views);

        }

    }
