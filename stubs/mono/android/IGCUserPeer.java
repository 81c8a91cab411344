// Stand-in for mono.android.IGCUserPeer of the Xamarin.Android runtime, which no registry serves.
package mono.android;

/** A Java peer of a managed object: it keeps what the managed side hands it reachable. */
public interface IGCUserPeer {

  void monodroidAddReference(Object reference);

  void monodroidClearReferences();
}
