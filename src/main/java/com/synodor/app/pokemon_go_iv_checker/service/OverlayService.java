/*
 * Runs the overlay as a started foreground service. start launches it, and onCreate registers an
 * OverlayReceiver for the close, show and hide actions. Each onStartCommand posts the ongoing
 * notification and asks OverlayController to create its windows, which happens only once until
 * they are removed. The notification's three buttons broadcast those same actions back to the
 * receiver, and tapping its body opens MainActivity. Close removes the views and calls stopSelf,
 * after which onDestroy unregisters the receiver and drops the notification.
 */
package com.synodor.app.pokemon_go_iv_checker.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.synodor.app.pokemon_go_iv_checker.MainActivity;
import com.synodor.app.pokemon_go_iv_checker.R;
import com.synodor.app.pokemon_go_iv_checker.view.OverlayController;

public class OverlayService extends Service {

    private static final String TAG = OverlayService.class.getSimpleName();
    private static boolean started = false;

    /**
     * Built with this service so its close branch can call stopSelf; registered in onCreate and
     * unregistered in onDestroy, so each registration is paired.
     */
    private OverlayReceiver receiver = new OverlayReceiver(this);

    private Notification buildNotification() {
        Notification.Builder builder = new Notification.Builder(this);

        builder.setSmallIcon(R.drawable.ic_stat_launcher);
        builder.setContentTitle(getString(R.string.notification_title_resident_status_bar));
        builder.setPriority(Notification.PRIORITY_MAX);

        // 表示ボタン
        Intent showIntent = new Intent("com.synodor.app.pokemon_go_iv_checker.action.IV_CHECKER_SHOW");
        // With flags of 0, a matching PendingIntent that already exists is returned as it is
        // rather than updated.
        PendingIntent showPending = PendingIntent.getBroadcast(this, 100, showIntent, 0);
        builder.addAction(R.drawable.ic_stat_launcher, getString(R.string.notification_action_label_show), showPending);

        // 非表示ボタン
        Intent hideIntent = new Intent("com.synodor.app.pokemon_go_iv_checker.action_IV_CHECKER_HIDE");
        PendingIntent hidePending = PendingIntent.getBroadcast(this, 200, hideIntent, 0);
        builder.addAction(R.drawable.ic_stat_launcher, getString(R.string.notification_action_label_hide), hidePending);

        // 終了ボタン
        Intent closeIntent = new Intent("com.synodor.app.pokemon_go_iv_checker.action.IV_CHECKER_CLOSE");
        PendingIntent closePending = PendingIntent.getBroadcast(this, 300, closeIntent, 0);
        builder.addAction(R.drawable.ic_stat_launcher, getString(R.string.notification_action_label_finish), closePending);

        // start activity action
        Intent startActivityIntent = new Intent(this, MainActivity.class);
        PendingIntent startActivityPending = PendingIntent.getActivity(this, 0, startActivityIntent, 0);
        // Tapping the notification body, rather than one of its buttons, opens MainActivity.
        builder.setContentIntent(startActivityPending);

        return builder.build();
    }

    public static void start(Context context) {
        Intent i = new Intent(context, OverlayService.class);
        context.startService(i);
    }

    /**
     * Takes the same path as the notification's close button: the views are removed, then the
     * service is stopped.
     */
    public static void sendCloseBroadcast(Context context) {
        Intent i = new Intent("com.synodor.app.pokemon_go_iv_checker.action.IV_CHECKER_CLOSE");
        context.sendBroadcast(i);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        IntentFilter filter = new IntentFilter("com.synodor.app.pokemon_go_iv_checker.action.IV_CHECKER_CLOSE");
        filter.addAction("com.synodor.app.pokemon_go_iv_checker.action.IV_CHECKER_SHOW");
        filter.addAction("com.synodor.app.pokemon_go_iv_checker.action_IV_CHECKER_HIDE");
        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Runs on every start request, not only the first; the notification is rebuilt each time,
        // while createOverlayViews ignores calls made while its windows are already shown.
        Notification notification = buildNotification();

        startForeground(4113, notification);

        OverlayController.getInstance(this).createOverlayViews();

        // START_STICKY asks the system to recreate the service if it kills it while started.
        return START_STICKY;
    }
}
