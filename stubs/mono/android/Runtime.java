// Stand-in for mono.android.Runtime of the Xamarin.Android runtime, which no registry serves: its
// JNI library (monodroid.c beside it) binds each peer's native n_ methods to the managed object
// that TypeManager pairs with the peer.
package mono.android;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public final class Runtime {

  static {
    // A JNI library belongs to one class loader, and Robolectric loads this class in one per
    // configuration: each loads a copy of its own.
    String name = System.mapLibraryName("monodroid");
    for (String directory : System.getProperty("java.library.path").split(File.pathSeparator)) {
      Path library = Path.of(directory, name);
      if (Files.isRegularFile(library)) {
        try {
          Path copy = Files.createTempFile("monodroid", name);
          copy.toFile().deleteOnExit();
          System.load(Files.copy(library, copy, StandardCopyOption.REPLACE_EXISTING).toString());
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
        break;
      }
    }
  }

  private Runtime() {
  }

  /**
   * Binds each peer method that methods lists, one name:signature:handler line each, to the
   * managed method of the same name without "n_", on the managed object paired with the peer.
   */
  public static native void register(String managedType, Class<?> peer, String methods);

  /** Called by the bound methods with their arguments boxed. */
  private static Object invoke(Object peer, String name, Object[] arguments) throws Throwable {
    Object managedObject = TypeManager.managed(peer);
    for (Method method : managedObject.getClass().getMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == arguments.length) {
        try {
          return method.invoke(managedObject, arguments);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new AbstractMethodError(managedObject.getClass().getName() + "." + name);
  }

  /**
   * Runs on peer the implementation of the method that base (an Android class) gives, which the
   * peer's own override hides: what a managed override reaches as its base method.
   */
  public static Object base(Class<?> base, String name, Object peer, Object... arguments) {
    for (Class<?> type = base; type != null; type = type.getSuperclass()) {
      for (Method method : type.getDeclaredMethods()) {
        if (method.getName().equals(name) && method.getParameterCount() == arguments.length) {
          try {
            return MethodHandles.privateLookupIn(peer.getClass(), MethodHandles.lookup())
                .findSpecial(base, name,
                    MethodType.methodType(method.getReturnType(), method.getParameterTypes()),
                    peer.getClass())
                .bindTo(peer).invokeWithArguments(arguments);
          } catch (RuntimeException | Error e) {
            throw e;
          } catch (Throwable e) {
            throw new UndeclaredThrowableException(e);
          }
        }
      }
    }
    throw new NoSuchMethodError(base.getName() + "." + name);
  }
}
