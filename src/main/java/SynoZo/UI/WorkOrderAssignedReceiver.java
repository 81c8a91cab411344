/*
 * Posts a notification for an assigned work order, built from a broadcast's extras, on a
 * WorkOrders channel. Tapping it opens ViewWorkOrderActivity on that order's id.
 */
package SynoZo.UI;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.lanbelix.tels.mobile.R;

/**
 * Tells the user of a work order assigned to them: the broadcast ACTION carries its id
 * (ViewWorkOrderActivity.WORK_ORDER_ID, a long), number and title; tapping the notification opens it.
 */
public class WorkOrderAssignedReceiver {

  public static final String ACTION = "com.lanbelix.tels.mobile.WORK_ORDER_ASSIGNED";
  public static final String WORK_ORDER_NR = "WorkOrderNr";
  public static final String TITLE = "Title";
  private static final String CHANNEL = "WorkOrders";

  public void onReceive(Context context, Intent intent) {
    if (!intent.hasExtra(ViewWorkOrderActivity.WORK_ORDER_ID)) {
      // Without an id there is nothing to open, so the 0 default below is never used.
      return;
    }
    long id = intent.getLongExtra(ViewWorkOrderActivity.WORK_ORDER_ID, 0);
    NotificationManager notifications = context.getSystemService(NotificationManager.class);
    // Creating a channel that already exists with the same values does nothing, so this runs on
    // every broadcast.
    notifications.createNotificationChannel(new NotificationChannel(CHANNEL,
        context.getString(R.string.WorkOrders), NotificationManager.IMPORTANCE_DEFAULT));
    // The context is not an activity, so NEW_TASK is added. The PendingIntent's request code is
    // the id too, so each order keeps its own intent, and FLAG_UPDATE_CURRENT refreshes its extras
    // when the same order arrives again.
    Intent open = new Intent(context, synozo.ui.ViewWorkOrderActivity.class)
        .putExtra(ViewWorkOrderActivity.WORK_ORDER_ID, id)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // One notification per work order: its id is the notification's, so a second one replaces it.
    notifications.notify((int) id, new Notification.Builder(context, CHANNEL)
        .setSmallIcon(R.drawable.telsnotifyicon)
        .setContentTitle(context.getString(R.string.AssignedWorkOrder))
        .setContentText(context.getString(R.string.AssignedWorkOrderDetail,
            intent.getStringExtra(WORK_ORDER_NR), intent.getStringExtra(TITLE)))
        .setContentIntent(PendingIntent.getActivity(context, (int) id, open,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
        .setAutoCancel(true)
        .build());
  }
}
