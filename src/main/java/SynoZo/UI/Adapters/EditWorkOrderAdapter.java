/*
 * Shows one work order as eight label/value rows. The constructor lists the values in a fixed
 * order, LABELS holds the matching string ids, and getView pairs the two by position.
 */
package SynoZo.UI.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lanbelix.tels.mobile.R;

import java.util.Arrays;

import SynoZo.UI.WorkOrder;

/** A work order's fields as rows, each its label and its value. */
public class EditWorkOrderAdapter extends ItemAdapter<String> {

  /**
   * Must keep the order and length (eight) of the value list built in the constructor: position 3,
   * for example, pairs the Status label with status.name(), such as "InProgress".
   */
  private static final int[] LABELS = {R.string.WorkOrderNr, R.string.Title, R.string.Description,
      R.string.Status, R.string.Priority, R.string.Building, R.string.Location, R.string.DueDate};

  public EditWorkOrderAdapter(Context context, WorkOrder workOrder) {
    super(context, Arrays.asList(workOrder.workOrderNr, workOrder.title, workOrder.description,
        workOrder.status.name(), workOrder.priority, workOrder.building, workOrder.location,
        workOrder.dueDate), synozo.ui.adapters.EditWorkOrderAdapter::new);
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    View row = row(convertView, R.layout.viewworkorderdetailitem, parent);
    setText(row, R.id.Text1, context.getString(LABELS[position]));
    setText(row, R.id.Text2, items.get(position));
    return row;
  }
}
