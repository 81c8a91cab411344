/*
 * Seeds three work orders with statuses 1, 0 and 2 and drives the list and detail screens through
 * listing, opening a row, confirming Complete, declining it, hiding Complete for a finished order
 * and rejecting an unknown id. row and text are shared with other tests to render one adapter row
 * and read one of its text views.
 */
package SynoZo.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.lanbelix.tels.mobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WorkOrdersTest {

  /**
   * Runs before each test. The rows differ only in id, number, title, critical flag, status and
   * due date; the other columns are fixed literals.
   */
  @Before
  public void fill() {
    try (LocalDatabase database = new LocalDatabase(RuntimeEnvironment.getApplication())) {
      String insert = "INSERT INTO WorkOrder (Id, WorkOrderNr, Title, Description, Building, Location,"
          + " Priority, Critical, Status, DueDate) VALUES (?, ?, ?, 'Desc', 'Main', 'Roof', 'High', ?, ?, ?)";
      database.getWritableDatabase().execSQL(insert, new Object[] {1, "WO-1", "Leak", 1, 1, "2026-12-01"});
      database.getWritableDatabase().execSQL(insert, new Object[] {2, "WO-2", "Lamp", 0, 0, "2026-12-02"});
      database.getWritableDatabase().execSQL(insert, new Object[] {3, "WO-3", "Door", 0, 2, "2026-12-03"});
    }
  }

  @Test
  public void listsOpensAndCompletesWorkOrders() {
    ActivityController<synozo.ui.ViewWorkOrdersActivity> listScreen =
        Robolectric.buildActivity(synozo.ui.ViewWorkOrdersActivity.class).setup();
    ListView list = listScreen.get().findViewById(R.id.WorkOrderList);
    // Only two rows show because WO-3, with status 2, is left out of the list.
    assertEquals(2, list.getAdapter().getCount());
    View leak = row(list, 0);
    assertEquals("Leak", text(leak, R.id.Name));
    assertEquals(View.VISIBLE, leak.findViewById(R.id.Critical).getVisibility());
    // Leak has Critical 1 and Status 1, so both markers show; Lamp has 0 and 0 and hides both.
    assertEquals(View.VISIBLE, leak.findViewById(R.id.InProgress).getVisibility());
    View lamp = row(list, 1);
    assertEquals(View.GONE, lamp.findViewById(R.id.Critical).getVisibility());
    assertEquals(View.GONE, lamp.findViewById(R.id.InProgress).getVisibility());

    list.performItemClick(lamp, 1, list.getAdapter().getItemId(1));
    // The row click starts the detail screen for a result. Its intent is reused to build that
    // screen and later to hand the result back to the list.
    Intent open = shadowOf(listScreen.get()).getNextStartedActivityForResult().intent;
    Activity detail = Robolectric.buildActivity(synozo.ui.ViewWorkOrderActivity.class, open).setup().get();
    ListView fields = detail.findViewById(R.id.WorkOrderDetails);
    // Status 0 of WO-2 shows as Open in the fourth of the eight fields.
    assertEquals(8, fields.getAdapter().getCount());
    assertEquals("Work order #", text(row(fields, 0), R.id.Text1));
    assertEquals("WO-2", text(row(fields, 0), R.id.Text2));
    assertEquals("Open", text(row(fields, 3), R.id.Text2));

    assertTrue(shadowOf(detail).clickMenuItem(R.id.CompleteWorkOrder));
    AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertTrue(detail.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

    // Handing RESULT_OK back to the list makes it reload; Lamp is now complete and drops out,
    // which leaves Leak.
    shadowOf(listScreen.get()).receiveResult(open, Activity.RESULT_OK, null);
    assertEquals(1, list.getAdapter().getCount());
    assertEquals("Leak", text(row(list, 0), R.id.Name));
  }

  @Test
  public void noLeavesItOpenAndACompletedOneOffersNoComplete() {
    Activity open = detail(2);
    shadowOf(open).clickMenuItem(R.id.CompleteWorkOrder);
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    // After No, the screen stays open and Complete stays in the menu, while WO-3 with status 2
    // never offers it.
    assertFalse(open.isFinishing());
    assertTrue(completeOffered(open));
    assertFalse(completeOffered(detail(3)));
  }

  @Test
  public void anUnknownIdShowsInvalidWorkOrderAndCloses() {
    Activity unknown = detail(99);
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    // Id 99 matches no row, so setup shows this dialog instead of the details.
    assertEquals("Invalid work order", shadowOf(dialog).getTitle().toString());
    assertEquals("This work order is not on this device.", shadowOf(dialog).getMessage().toString());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertTrue(unknown.isFinishing());
  }

  private static Activity detail(long id) {
    return Robolectric.buildActivity(synozo.ui.ViewWorkOrderActivity.class,
        new Intent().putExtra(ViewWorkOrderActivity.WORK_ORDER_ID, id)).setup().get();
  }

  /**
   * Builds a fresh menu and runs both create and prepare on it, so visibility set in either
   * callback is reflected.
   */
  private static boolean completeOffered(Activity detail) {
    Menu menu = new RoboMenu(detail);
    detail.onCreateOptionsMenu(menu);
    detail.onPrepareOptionsMenu(menu);
    return menu.findItem(R.id.CompleteWorkOrder).isVisible();
  }

  /**
   * Passing no view to recycle makes the adapter build the row from its current data on every
   * call.
   */
  public static View row(ListView list, int position) {
    return list.getAdapter().getView(position, null, list);
  }

  public static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }
}
