/*
 * Opens the app's SQLite file through SQLiteOpenHelper and creates its two tables on first use.
 * Query rows are mapped to WorkOrder and ScheduledTask through their Cursor constructors. Callers
 * open one instance per use in try-with-resources, so close runs after each read or update. Status
 * is stored as a WorkOrder.Status ordinal and dates are stored as text.
 */
package SynoZo.UI;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** The device's copy of the work orders and scheduled tasks that the screens read; the sync fills it. */
public class LocalDatabase extends SQLiteOpenHelper {

  public LocalDatabase(Context context) {
    super(context, "tels.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // Status holds a WorkOrder.Status ordinal (0 Open, 1 InProgress, 2 Completed). DueDate is
    // TEXT, so both the ORDER BY and the <= comparison below compare it as a string.
    db.execSQL("CREATE TABLE WorkOrder (Id INTEGER PRIMARY KEY, WorkOrderNr TEXT, Title TEXT,"
        + " Description TEXT, Building TEXT, Location TEXT, Priority TEXT,"
        + " Critical INTEGER NOT NULL DEFAULT 0, Status INTEGER NOT NULL DEFAULT 0, DueDate TEXT)");
    db.execSQL("CREATE TABLE ScheduledTask (Id INTEGER PRIMARY KEY, Name TEXT, DueDate TEXT,"
        + " Completed INTEGER NOT NULL DEFAULT 0, Regulatory INTEGER NOT NULL DEFAULT 0,"
        + " LossPrevention INTEGER NOT NULL DEFAULT 0, HasLogbook INTEGER NOT NULL DEFAULT 0)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  /** The work orders not completed, soonest due first. */
  public List<WorkOrder> openWorkOrders() {
    // ORDER BY on text gives date order only when every date has one form, such as LocalDate's
    // yyyy-MM-dd.
    return query("SELECT * FROM WorkOrder WHERE Status <> ? ORDER BY DueDate", WorkOrder::new,
        String.valueOf(WorkOrder.Status.Completed.ordinal()));
  }

  /** The work order with this id, or null where there is none. */
  public WorkOrder workOrder(long id) {
    List<WorkOrder> workOrders = query("SELECT * FROM WorkOrder WHERE Id = ?", WorkOrder::new,
        String.valueOf(id));
    // An id that matches no row, such as the -1 that ViewWorkOrderActivity falls back to, gives
    // null.
    return workOrders.isEmpty() ? null : workOrders.get(0);
  }

  public void completeWorkOrder(long id) {
    ContentValues values = new ContentValues();
    values.put("Status", WorkOrder.Status.Completed.ordinal());
    // Only Status changes. An id that matches nothing updates no row and raises no error.
    getWritableDatabase().update("WorkOrder", values, "Id = ?", new String[] {String.valueOf(id)});
  }

  /** The tasks not completed that are due on or before the last day, overdue ones too, soonest first. */
  public List<ScheduledTask> tasksDueBy(LocalDate last) {
    // There is no lower bound, so overdue tasks stay in. DueDate must have last.toString()'s
    // yyyy-MM-dd form for the text comparison to follow the calendar.
    return query("SELECT * FROM ScheduledTask WHERE Completed = 0 AND DueDate <= ? ORDER BY DueDate",
        ScheduledTask::new, last.toString());
  }

  private <T> List<T> query(String sql, Function<Cursor, T> row, String... arguments) {
    List<T> rows = new ArrayList<>();
    // try-with-resources closes the cursor even when the row mapper throws, for example on a
    // missing column.
    try (Cursor cursor = getReadableDatabase().rawQuery(sql, arguments)) {
      while (cursor.moveToNext()) {
        // Each cursor row is mapped as soon as moveToNext lands on it, so the list keeps the
        // query's order.
        rows.add(row.apply(cursor));
      }
    }
    return rows;
  }
}
