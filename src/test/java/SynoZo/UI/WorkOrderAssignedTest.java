/*
 * Sends the work-order-assigned broadcast four times and checks the notifications that result: one
 * per work order id, a repeated id replacing the earlier notification, a broadcast without an id
 * posting nothing, and a tap on the notification opening that work order.
 */
package SynoZo.UI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorkOrderAssignedTest {

  private final Application application = RuntimeEnvironment.getApplication();

  @Test
  public void postsOneNotificationPerWorkOrderThatOpensIt() throws Exception {
    assign(new Intent().putExtra(ViewWorkOrderActivity.WORK_ORDER_ID, 7L).putExtra("WorkOrderNr", "WO-7")
        .putExtra("Title", "Old title"));
    assign(new Intent().putExtra(ViewWorkOrderActivity.WORK_ORDER_ID, 7L).putExtra("WorkOrderNr", "WO-7")
        .putExtra("Title", "Leak"));
    assign(new Intent().putExtra(ViewWorkOrderActivity.WORK_ORDER_ID, 8L).putExtra("WorkOrderNr", "WO-8")
        .putExtra("Title", "Lamp"));
    // This broadcast has no WORK_ORDER_ID extra, so it must not add a notification; the count of 2
    // below depends on that.
    assign(new Intent().putExtra("WorkOrderNr", "WO-9"));

    List<Notification> posted = shadowOf(application.getSystemService(NotificationManager.class))
        .getAllNotifications();
    assertEquals(2, posted.size());
    // The notification is posted under the work order id, so work order 7 is found under 7 and
    // carries the second title.
    Notification leak = shadowOf(application.getSystemService(NotificationManager.class)).getNotification(7);
    assertEquals("Work order assigned", leak.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals("WO-7: Leak", leak.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

    leak.contentIntent.send();
    shadowOf(Looper.getMainLooper()).idle();
    Intent opened = shadowOf(application).getNextStartedActivity();
    assertEquals(synozo.ui.ViewWorkOrderActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(7L, opened.getLongExtra(ViewWorkOrderActivity.WORK_ORDER_ID, 0));
  }

  private void assign(Intent intent) {
    // setPackage limits delivery to this app's receivers, and idling the main looper delivers the
    // broadcast before the next one is sent.
    application.sendBroadcast(intent.setAction(WorkOrderAssignedReceiver.ACTION)
        .setPackage(application.getPackageName()));
    shadowOf(Looper.getMainLooper()).idle();
  }
}
