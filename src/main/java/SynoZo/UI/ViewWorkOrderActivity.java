/*
 * Loads one work order in onCreate from the id extra and shows it through EditWorkOrderAdapter.
 * Its menu item, once confirmed, marks the order completed, returns RESULT_OK and closes. A
 * missing or unknown id ends in an alert followed by finish.
 */
package SynoZo.UI;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.lanbelix.tels.mobile.R;

import SynoZo.UI.Adapters.EditWorkOrderAdapter;

/** One work order, the one whose id the intent carries, as label/value rows; it can be completed. */
public class ViewWorkOrderActivity extends TELSActivity {

  /** The intent's extra: the work order's id, a long. */
  public static final String WORK_ORDER_ID = "WorkOrderId";

  private WorkOrder workOrder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activity.setContentView(R.layout.viewworkorder);
    try (LocalDatabase database = new LocalDatabase(activity)) {
      // A missing extra gives -1, which matches no row, so workOrder is null.
      workOrder = database.workOrder(activity.getIntent().getLongExtra(WORK_ORDER_ID, -1));
    }
    if (workOrder == null) {
      new AlertDialog.Builder(activity)
          .setTitle(R.string.InvalidWorkOrder)
          .setMessage(R.string.InvalidWorkOrderDescription)
          .setPositiveButton(android.R.string.ok, null)
          .setOnDismissListener(dialog -> activity.finish())
          .show();
      // Returning here leaves the list without an adapter; dismissing the dialog finishes the
      // activity.
      return;
    }
    ((ListView) activity.findViewById(R.id.WorkOrderDetails))
        .setAdapter(new EditWorkOrderAdapter(activity, workOrder).getPeer());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    activity.getMenuInflater().inflate(R.menu.workorder, menu);
    return true;
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Hidden when nothing was loaded or the order is already completed, which also keeps
    // onOptionsItemSelected from reaching a null workOrder.
    menu.findItem(R.id.CompleteWorkOrder)
        .setVisible(workOrder != null && workOrder.status != WorkOrder.Status.Completed);
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() != R.id.CompleteWorkOrder) {
      // Any other item keeps Activity's own handling.
      return super.onOptionsItemSelected(item);
    }
    new AlertDialog.Builder(activity)
        .setMessage(R.string.CompleteWorkOrderConfirmation)
        .setPositiveButton(R.string.Yes, (dialog, which) -> {
          try (LocalDatabase database = new LocalDatabase(activity)) {
            database.completeWorkOrder(workOrder.id);
          }
          // RESULT_OK makes the starting ViewWorkOrdersActivity reload through
          // TELSActivity.onActivityResult, so the completed order leaves its list.
          activity.setResult(Activity.RESULT_OK);
          activity.finish();
        })
        .setNegativeButton(R.string.No, null)
        .show();
    return true;
  }
}
