/*
 * Fills one ListView row per Asset. The ListView reaches this code through the peer that
 * ItemAdapter builds from the supplier passed to super, and calls getView for each visible
 * position, reusing recycled rows through row().
 */
package SynoZo.UI.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lanbelix.tels.mobile.R;

import java.util.List;

import SynoZo.UI.Asset;

/** Assets as rows: building, location, make and model, description. */
public class AssetListAdapter extends ItemAdapter<Asset> {

  public AssetListAdapter(Context context, List<Asset> assets) {
    super(context, assets, synozo.ui.adapters.AssetListAdapter::new);
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    // All four texts are set on every call, so a recycled row never keeps another asset's values.
    Asset asset = items.get(position);
    View row = row(convertView, R.layout.assetlistitem, parent);
    setText(row, R.id.BuildingText, asset.building);
    setText(row, R.id.LocationText, asset.location);
    setText(row, R.id.MakeModelText, asset.makeModel);
    setText(row, R.id.DescriptionText, asset.description);
    return row;
  }
}
