// Stand-in for mono.android.TypeManager of the Xamarin.Android runtime, which no registry serves:
// it pairs each Java peer with its managed object.
package mono.android;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

public final class TypeManager {

  /** Each peer's managed object, which the peer itself keeps reachable (monodroidAddReference). */
  private static final Map<Object, WeakReference<Object>> managed =
      Collections.synchronizedMap(new WeakHashMap<>());
  /** The other half of a pairing under way: a peer that Android made, or a managed object making its peer. */
  private static final ThreadLocal<Object> pending = new ThreadLocal<>();

  private TypeManager() {
  }

  /**
   * Pairs a peer with its managed object: the one that is making this peer, else a new one of the
   * managed type named before the first comma of typeName, made with its parameterless constructor.
   */
  public static void Activate(String typeName, String signature, Object peer, Object[] arguments) {
    Object managedObject = take();
    if (managedObject == null) {
      pending.set(peer);
      try {
        managedObject = Class.forName(typeName.substring(0, typeName.indexOf(',')), true,
            peer.getClass().getClassLoader()).getConstructor().newInstance();
      } catch (InvocationTargetException e) {
        throw new IllegalStateException(typeName, e.getCause());
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(typeName, e);
      } finally {
        pending.remove();
      }
    }
    ((IGCUserPeer) peer).monodroidAddReference(managedObject);
    managed.put(peer, new WeakReference<>(managedObject));
  }

  /**
   * The peer of a managed object under construction: the one that Android made and is activating,
   * else the one that newPeer makes, paired with managedObject. newPeer is null for a type that
   * only Android makes.
   */
  @SuppressWarnings("unchecked")
  public static <P> P peer(Object managedObject, Supplier<P> newPeer) {
    Object peer = take();
    if (peer != null || newPeer == null) {
      return (P) peer;
    }
    pending.set(managedObject);
    try {
      return newPeer.get();
    } finally {
      pending.remove();
    }
  }

  static Object managed(Object peer) {
    WeakReference<Object> managedObject = managed.get(peer);
    return managedObject == null ? null : managedObject.get();
  }

  private static Object take() {
    Object other = pending.get();
    pending.remove();
    return other;
  }
}
