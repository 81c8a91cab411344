/*
 * Turns DashboardEntry objects into list rows of icon, title and count. A ListView reaches the
 * rows through ItemAdapter's peer, and row() reuses a recycled row where one is given.
 */
package SynoZo.UI.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanbelix.tels.mobile.R;

import java.util.List;

import SynoZo.UI.DashboardEntry;

/** Dashboard entries as rows: icon, title, count. */
public class DashboardListAdapter extends ItemAdapter<DashboardEntry> {

  public DashboardListAdapter(Context context, List<DashboardEntry> entries) {
    super(context, entries, synozo.ui.adapters.DashboardListAdapter::new);
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    DashboardEntry entry = items.get(position);
    View row = row(convertView, R.layout.dashboardlistitem, parent);
    ((ImageView) row.findViewById(R.id.DashboardIcon)).setImageResource(entry.icon);
    setText(row, R.id.Title, entry.title);
    // The count goes through String.valueOf because TextView.setText with an int would look it up
    // as a string resource id; a count of 5 shows as "5".
    setText(row, R.id.Count, String.valueOf(entry.count));
    return row;
  }
}
