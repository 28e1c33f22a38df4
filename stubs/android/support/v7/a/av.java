/*
 * Stand-in for the support library's notification builder, which no registry serves under this
 * name: each call hands on to the framework's own Notification.Builder.
 */
package android.support.v7.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class av {

    private final Notification.Builder builder;

    public av(Context context) {
        builder = new Notification.Builder(context);
    }

    /** Small icon. */
    public void a(int icon) {
        builder.setSmallIcon(icon);
    }

    /** Title. */
    public void a(CharSequence title) {
        builder.setContentTitle(title);
    }

    /** Priority. */
    public void b(int priority) {
        builder.setPriority(priority);
    }

    /** Action button. */
    public void a(int icon, CharSequence title, PendingIntent intent) {
        builder.addAction(icon, title, intent);
    }

    /** Intent sent when the notification is tapped. */
    public void a(PendingIntent intent) {
        builder.setContentIntent(intent);
    }

    /** Builds the notification. */
    public Notification a() {
        return builder.build();
    }
}
