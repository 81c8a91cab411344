/*
 * Lists the open work orders from LocalDatabase, reloading them on each start and after a child
 * screen returns OK. Tapping a row starts ViewWorkOrderActivity for a result, passing that order's
 * database id.
 */
package SynoZo.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbelix.tels.mobile.R;

import java.util.List;

/** The work orders not completed; a tap opens one. */
public class ViewWorkOrdersActivity extends TELSActivity {

  private ListView list;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activity.setContentView(R.layout.viewworkorders);
    list = activity.findViewById(R.id.WorkOrderList);
    // The id here comes from the adapter's getItemId, which load makes the work order's database
    // id rather than its position.
    list.setOnItemClickListener((parent, view, position, id) -> activity.startActivityForResult(
        new Intent(activity, synozo.ui.ViewWorkOrderActivity.class)
            .putExtra(ViewWorkOrderActivity.WORK_ORDER_ID, id), 0));
  }

  @Override
  protected void load() {
    List<WorkOrder> workOrders;
    try (LocalDatabase database = new LocalDatabase(activity)) {
      workOrders = database.openWorkOrders();
    }
    list.setAdapter(new ArrayAdapter<>(activity, R.layout.workorderlistitem, workOrders) {
      @Override
      public long getItemId(int position) {
        // Overrides ArrayAdapter's position id, so the click listener receives the order's
        // database id.
        return getItem(position).id;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        WorkOrder workOrder = getItem(position);
        View row = convertView != null ? convertView
            : activity.getLayoutInflater().inflate(R.layout.workorderlistitem, parent, false);
        ((TextView) row.findViewById(R.id.Name)).setText(workOrder.title);
        // Both badges are set either way, because recycled rows keep the previous order's
        // visibility.
        row.findViewById(R.id.Critical).setVisibility(workOrder.critical ? View.VISIBLE : View.GONE);
        row.findViewById(R.id.InProgress).setVisibility(
            workOrder.status == WorkOrder.Status.InProgress ? View.VISIBLE : View.GONE);
        return row;
      }
    });
  }
}
