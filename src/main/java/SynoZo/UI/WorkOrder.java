/*
 * Reads one row of the WorkOrder table, as selected with SELECT * by LocalDatabase, into final
 * fields.
 */
package SynoZo.UI;

import android.database.Cursor;

/** A work order as the local database holds it. */
public class WorkOrder {

  /**
   * Stored by ordinal, so the order of the constants is part of the data: moving one changes what
   * saved rows mean.
   */
  public enum Status { Open, InProgress, Completed }

  public final long id;
  public final String workOrderNr;
  public final String title;
  public final String description;
  public final String building;
  public final String location;
  public final String priority;
  public final boolean critical;
  public final Status status;
  public final String dueDate;

  WorkOrder(Cursor row) {
    id = row.getLong(row.getColumnIndexOrThrow("Id"));
    workOrderNr = row.getString(row.getColumnIndexOrThrow("WorkOrderNr"));
    title = row.getString(row.getColumnIndexOrThrow("Title"));
    description = row.getString(row.getColumnIndexOrThrow("Description"));
    building = row.getString(row.getColumnIndexOrThrow("Building"));
    location = row.getString(row.getColumnIndexOrThrow("Location"));
    priority = row.getString(row.getColumnIndexOrThrow("Priority"));
    critical = row.getInt(row.getColumnIndexOrThrow("Critical")) != 0;
    // Example: a stored 1 becomes InProgress; a value outside 0 to 2 throws
    // ArrayIndexOutOfBoundsException.
    status = Status.values()[row.getInt(row.getColumnIndexOrThrow("Status"))];
    dueDate = row.getString(row.getColumnIndexOrThrow("DueDate"));
  }
}
