// Stand-in for the obfuscated Binder interface that ipc.proxy.ServiceProxy implements.
package ipc.proxy;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
