/*
 * Feeds rows to a list view through BaseAdapter overrides that each forward to a native method,
 * registered once when the class initializes and before any instance can call it. Construction
 * activates the managed peer only when the runtime class is exactly this one. refList keeps
 * objects the runtime hands over reachable until the runtime asks to clear them.
 */
package synozo.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class EditWorkOrderAdapter extends BaseAdapter implements IGCUserPeer {

  static final String __md_methods;
  ArrayList refList;

  // Registers the native callbacks with the managed runtime.
  static {
    __md_methods = "n_getCount:()I:GetGetCountHandler\nn_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\nn_getItemId:(I)J:GetGetItemId_IHandler\nn_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\n";
    mono.android.Runtime.register("SynoZo.UI.Adapters.EditWorkOrderAdapter, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
        EditWorkOrderAdapter.class, __md_methods);
  }

  public EditWorkOrderAdapter() {
    // Only activate the managed peer for this exact type, not for subclasses.
    if (getClass() == EditWorkOrderAdapter.class) {
      TypeManager.Activate("SynoZo.UI.Adapters.EditWorkOrderAdapter, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
          "", this, new Object[0]);
    }
  }

  @Override
  public int getCount() {
    return n_getCount();
  }

  @Override
  public Object getItem(int position) {
    // Returns whatever object the native handler maps to this position. The adapter itself stores
    // no items, so data changes happen on the managed side and must be announced with
    // notifyDataSetChanged for the list to refresh.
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
    if (refList != null) {
      refList.clear();
    }
  }

  private native int n_getCount();

  private native Object n_getItem(int p0);

  private native long n_getItemId(int p0);

  private native View n_getView(int p0, View p1, ViewGroup p2);

}
