/*
 * Lists scheduled tasks from LocalDatabase.tasksDueBy under a weekly/monthly radio filter. load
 * runs from onStart and again on every filter change. The choice survives recreation through the
 * saved-state bundle.
 */
package SynoZo.UI;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanbelix.tels.mobile.R;

import java.time.LocalDate;
import java.util.List;

/** The scheduled tasks due this week or this month, overdue ones included. */
public class ViewTasksActivity extends TELSActivity {

  private static final String MONTHLY = "Monthly";

  private RadioGroup filter;
  private ListView list;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activity.setContentView(R.layout.viewtasks);
    filter = activity.findViewById(R.id.TaskFilterGroup);
    list = activity.findViewById(R.id.TaskList);
    // With no saved state, as on the first start, weekly is chosen.
    boolean monthly = savedInstanceState != null && savedInstanceState.getBoolean(MONTHLY);
    filter.check(monthly ? R.id.RadioMonthly : R.id.RadioWeekly);
    // The listener is set after check, so restoring the choice does not load before onStart does.
    filter.setOnCheckedChangeListener((group, checkedId) -> load());
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean(MONTHLY, filter.getCheckedRadioButtonId() == R.id.RadioMonthly);
  }

  @Override
  protected void load() {
    LocalDate today = LocalDate.now();
    List<ScheduledTask> tasks;
    // The database can close before the adapter is built, because tasksDueBy has already put the
    // rows into a list of objects.
    try (LocalDatabase database = new LocalDatabase(activity)) {
      // Weekly reaches seven days past today and monthly one calendar month past it; a task due
      // eight days out shows only under monthly, and overdue tasks show under both.
      tasks = database.tasksDueBy(filter.getCheckedRadioButtonId() == R.id.RadioMonthly
          ? today.plusMonths(1) : today.plusDays(7));
    }
    list.setAdapter(new ArrayAdapter<>(activity, R.layout.tasklistitem, tasks) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        ScheduledTask task = getItem(position);
        View row = convertView != null ? convertView
            : activity.getLayoutInflater().inflate(R.layout.tasklistitem, parent, false);
        ((TextView) row.findViewById(R.id.TaskName)).setText(task.name);
        ((TextView) row.findViewById(R.id.DueDate)).setText(task.dueDate);
        // Each icon is set both ways because a recycled row may carry the previous task's
        // visibility.
        row.findViewById(R.id.RegulatoryIcon).setVisibility(task.regulatory ? View.VISIBLE : View.GONE);
        row.findViewById(R.id.LossPreventionIcon)
            .setVisibility(task.lossPrevention ? View.VISIBLE : View.GONE);
        row.findViewById(R.id.LogbookIconTaskDetail)
            .setVisibility(task.hasLogbook ? View.VISIBLE : View.GONE);
        return row;
      }
    });
  }
}
