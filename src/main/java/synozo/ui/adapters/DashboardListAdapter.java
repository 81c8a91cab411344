/*
 * Backs a list by forwarding count, item, id and row-view requests to natives bound at class
 * initialization, so every answer comes from the managed implementation. Peer creation in the
 * constructor is limited to this exact class, and refList pins Java objects that the runtime
 * registers through the IGCUserPeer methods.
 */
package synozo.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class DashboardListAdapter extends BaseAdapter implements IGCUserPeer {

  static final String __md_methods;
  ArrayList refList;

  // Registers the native callbacks with the managed runtime.
  static {
    __md_methods = "n_getCount:()I:GetGetCountHandler\nn_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\nn_getItemId:(I)J:GetGetItemId_IHandler\nn_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\n";
    mono.android.Runtime.register("SynoZo.UI.Adapters.DashboardListAdapter, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
        DashboardListAdapter.class, __md_methods);
  }

  public DashboardListAdapter() {
    // Only activate the managed peer for this exact type, not for subclasses.
    if (getClass() == DashboardListAdapter.class) {
      TypeManager.Activate("SynoZo.UI.Adapters.DashboardListAdapter, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
          "", this, new Object[0]);
    }
  }

  @Override
  public int getCount() {
    // The list widget uses this count to bound every later position, so getItem, getItemId and
    // getView receive positions from 0 to count minus 1; with a count of 0, no row views are
    // requested.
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
    if (refList != null) {
      refList.clear();
    }
  }

  private native int n_getCount();

  private native Object n_getItem(int p0);

  private native long n_getItemId(int p0);

  private native View n_getView(int p0, View p1, ViewGroup p2);

}
