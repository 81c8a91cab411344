/*
 * Supplies list rows by delegating each BaseAdapter query, from item count to row views, to
 * natives registered in the static initializer, so the data and layout live on the managed side.
 * The constructor creates the managed peer only for this exact class, and refList holds Java
 * objects the runtime adds so they stay reachable from the adapter.
 */
package synozo.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class AssetListAdapter extends BaseAdapter implements IGCUserPeer {

  static final String __md_methods;
  ArrayList refList;

  // Registers the native callbacks with the managed runtime.
  static {
    __md_methods = "n_getCount:()I:GetGetCountHandler\nn_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\nn_getItemId:(I)J:GetGetItemId_IHandler\nn_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\n";
    mono.android.Runtime.register("SynoZo.UI.Adapters.AssetListAdapter, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
        AssetListAdapter.class, __md_methods);
  }

  public AssetListAdapter() {
    // Only activate the managed peer for this exact type, not for subclasses.
    if (getClass() == AssetListAdapter.class) {
      TypeManager.Activate("SynoZo.UI.Adapters.AssetListAdapter, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
          "", this, new Object[0]);
    }
  }

  @Override
  public int getCount() {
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
    // The list widget calls this for each position from 0 to getCount() minus 1 that comes into
    // view. convertView is either a recycled row or null, and the list displays the view the
    // native handler returns.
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
