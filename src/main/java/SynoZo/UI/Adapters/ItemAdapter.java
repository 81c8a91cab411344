/*
 * Shared base of the list adapters. It keeps the context and item list, and answers count, item
 * and id from that list. Subclasses fill rows in getView with row() and setText(). A ListView is
 * given getPeer(), and the test shows that calls on the peer, such as getItem, run these managed
 * methods and pass their exceptions back out.
 */
package SynoZo.UI.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.function.Supplier;

import mono.android.TypeManager;

/** The managed side of a list adapter: its items, one row each, and the peer that a ListView takes. */
public abstract class ItemAdapter<T> {

  protected final Context context;
  protected final List<T> items;
  private final BaseAdapter peer;

  protected ItemAdapter(Context context, List<T> items, Supplier<? extends BaseAdapter> newPeer) {
    this.context = context;
    this.items = items;
    peer = TypeManager.peer(this, newPeer);
  }

  /** What a ListView is given. */
  public BaseAdapter getPeer() {
    return peer;
  }

  public int getCount() {
    return items.size();
  }

  public Object getItem(int position) {
    return items.get(position);
  }

  public long getItemId(int position) {
    // The id is the position itself, so it says nothing about the item and shifts when the list
    // changes.
    return position;
  }

  /** The row to fill: the recycled convertView where there is one, else a new one of the layout. */
  protected View row(View convertView, int layout, ViewGroup parent) {
    // attachToRoot is false because the ListView adds the row to itself.
    return convertView != null ? convertView
        : LayoutInflater.from(context).inflate(layout, parent, false);
  }

  /**
   * The view at id must be a TextView: an id the row lacks gives a NullPointerException, and
   * another view type gives a ClassCastException.
   */
  protected static void setText(View row, int id, CharSequence text) {
    ((TextView) row.findViewById(id)).setText(text);
  }
}
