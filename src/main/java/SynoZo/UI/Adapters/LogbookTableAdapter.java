/*
 * Flattens logbook records once, in the constructor, into a single list of LogbookRecord headings
 * and Map.Entry rows. getView picks the layout by which of the two an item is. Changes made to the
 * records later do not reach the list.
 */
package SynoZo.UI.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lanbelix.tels.mobile.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import SynoZo.UI.LogbookRecord;

/**
 * Logbook records as rows: each record's heading (view type 0), then a name/value row for each of
 * its entries (view type 1).
 */
public class LogbookTableAdapter extends ItemAdapter<Object> {

  public LogbookTableAdapter(Context context, List<LogbookRecord> records) {
    super(context, rows(records), synozo.ui.adapters.LogbookTableAdapter::new);
  }

  /**
   * Example: a record with two entries followed by one with a single entry gives five rows, typed
   * 0, 1, 1, 0, 1.
   */
  private static List<Object> rows(List<LogbookRecord> records) {
    List<Object> rows = new ArrayList<>();
    for (LogbookRecord record : records) {
      rows.add(record);
      rows.addAll(record.entries.entrySet());
    }
    return rows;
  }

  public int getViewTypeCount() {
    // With two view types, the ListView hands getView only a recycled row of the same type, so
    // row() never reuses a heading layout for an entry or the reverse.
    return 2;
  }

  public int getItemViewType(int position) {
    return items.get(position) instanceof LogbookRecord ? 0 : 1;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    Object item = items.get(position);
    if (item instanceof LogbookRecord) {
      View row = row(convertView, R.layout.logbooktableitem, parent);
      setText(row, R.id.EntryName, ((LogbookRecord) item).heading);
      return row;
    }
    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) item;
    View row = row(convertView, R.layout.logbooktableitementry, parent);
    // Keys and values are cast to String, matching LogbookRecord's Map<String, String>.
    setText(row, R.id.EntryName, (String) entry.getKey());
    setText(row, R.id.EntryValue, (String) entry.getValue());
    return row;
  }
}
