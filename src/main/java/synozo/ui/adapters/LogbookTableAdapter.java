/*
 * Drives a list whose rows can use different layouts. Besides count, item, id and row view, it
 * forwards the view-type queries to natives, all registered by the static initializer. The list
 * widget asks getViewTypeCount for the number of layouts and getItemViewType for each position,
 * then passes getView a recycled row only of the same type. The constructor creates the managed
 * peer for this exact class, and refList keeps runtime-added objects reachable.
 */
package synozo.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class LogbookTableAdapter extends BaseAdapter implements IGCUserPeer {

  static final String __md_methods;
  ArrayList refList;

  // Registers the native callbacks with the managed runtime.
  static {
    __md_methods = "n_getCount:()I:GetGetCountHandler\nn_getItem:(I)Ljava/lang/Object;:GetGetItem_IHandler\nn_getItemId:(I)J:GetGetItemId_IHandler\nn_getItemViewType:(I)I:GetGetItemViewType_IHandler\nn_getViewTypeCount:()I:GetGetViewTypeCountHandler\nn_getView:(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;:GetGetView_ILandroid_view_View_Landroid_view_ViewGroup_Handler\n";
    mono.android.Runtime.register("SynoZo.UI.Adapters.LogbookTableAdapter, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
        LogbookTableAdapter.class, __md_methods);
  }

  public LogbookTableAdapter() {
    // Only activate the managed peer for this exact type, not for subclasses.
    if (getClass() == LogbookTableAdapter.class) {
      TypeManager.Activate("SynoZo.UI.Adapters.LogbookTableAdapter, SynoZo.UI, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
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
  public int getItemViewType(int position) {
    // The result must lie from 0 to getViewTypeCount() minus 1; for example, with 2 types a
    // position can only be type 0 or 1, and the list reuses a recycled row only for a position of
    // the same type.
    return n_getItemViewType(position);
  }

  @Override
  public int getViewTypeCount() {
    // Android reads this when the adapter is attached and expects it to stay constant afterward.
    return n_getViewTypeCount();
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

  private native int n_getItemViewType(int p0);

  private native View n_getView(int p0, View p1, ViewGroup p2);

  private native int n_getViewTypeCount();

}
