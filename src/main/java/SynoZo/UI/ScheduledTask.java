/*
 * Reads one row of the ScheduledTask table, as selected with SELECT * by LocalDatabase, into final
 * fields.
 */
package SynoZo.UI;

import android.database.Cursor;

/** A scheduled task as the local database holds it. */
public class ScheduledTask {

  public final long id;
  public final String name;
  public final String dueDate;
  public final boolean regulatory;
  public final boolean lossPrevention;
  public final boolean hasLogbook;

  /**
   * getColumnIndexOrThrow throws IllegalArgumentException when a column is absent. Flags come from
   * INTEGER columns, where any non-zero value reads as true.
   */
  ScheduledTask(Cursor row) {
    id = row.getLong(row.getColumnIndexOrThrow("Id"));
    name = row.getString(row.getColumnIndexOrThrow("Name"));
    dueDate = row.getString(row.getColumnIndexOrThrow("DueDate"));
    regulatory = row.getInt(row.getColumnIndexOrThrow("Regulatory")) != 0;
    lossPrevention = row.getInt(row.getColumnIndexOrThrow("LossPrevention")) != 0;
    hasLogbook = row.getInt(row.getColumnIndexOrThrow("HasLogbook")) != 0;
  }
}
