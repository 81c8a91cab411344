/*
 * Exposes rows to a list by passing every count, item, id and view request to a native handler,
 * bound when the static initializer registers the method table. The constructor creates the
 * managed peer for this exact class alone, and refList is where the runtime keeps Java objects
 * that must stay reachable from the adapter.
 */
package synozo.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class LogbookAdapter extends BaseAdapter implements IGCUserPeer {

  static final String __md_methods;
  ArrayList refList;

  // Registers the native callbacks with the managed runtime.
  static {
    // Four entries, each a name, a JNI signature and a handler getter; for instance, (I)J on
    // n_getItemId means one int position returning a long id.
    __md_methods = "n_getCount:()I:GetGetCountHandler\nn_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\nn_getItemId:(I)J:GetGetItemId_IHandler\nn_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\n";
    mono.android.Runtime.register("SynoZo.UI.Adapters.LogbookAdapter, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
        LogbookAdapter.class, __md_methods);
  }

  public LogbookAdapter() {
    // Only activate the managed peer for this exact type, not for subclasses.
    if (getClass() == LogbookAdapter.class) {
      TypeManager.Activate("SynoZo.UI.Adapters.LogbookAdapter, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
          "", this, new Object[0]);
    }
  }

  @Override
  public int getCount() {
    // With no item storage in this class, the count and every row come from the native handler, so
    // changing the data does not require touching this file.
    return n_getCount();
  }

  @Override
  public Object getItem(int position) {
    return n_getItem(position);
  }

  @Override
  public long getItemId(int position) {
    return n_getItemId(position);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return n_getView(position, convertView, parent);
  }

  @Override
  public void monodroidAddReference(Object reference) {
    if (refList == null) {
      refList = new ArrayList<>();
    }
    refList.add(reference);
  }

  @Override
  public void monodroidClearReferences() {
    // Clearing leaves the list allocated and only empties it; a null list means no reference was
    // ever added.
    if (refList != null) {
      refList.clear();
    }
  }

  private native int n_getCount();

  private native Object n_getItem(int p0);

  private native long n_getItemId(int p0);

  private native View n_getView(int p0, View p1, ViewGroup p2);

}
