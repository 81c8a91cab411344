/*
 * Holds the four texts that AssetListAdapter puts in an asset row; all are final and set once by
 * the constructor.
 */
package SynoZo.UI;

/** An asset: a piece of equipment and where it stands. */
public class Asset {

  public final String building;
  public final String location;
  public final String makeModel;
  public final String description;

  public Asset(String building, String location, String makeModel, String description) {
    this.building = building;
    this.location = location;
    this.makeModel = makeModel;
    this.description = description;
  }
}
