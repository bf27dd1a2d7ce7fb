/*
 * Stand-in for the OpenVPN engine's AIDL service interface (ics-openvpn), written as the Java the
 * AIDL compiler would give, with the members the project uses.
 */
package de.blinkt.openvpn.core;

import android.os.IBinder;
import android.os.IInterface;

public interface IOpenVPNServiceInternal extends IInterface {

    abstract class Stub extends android.os.Binder implements IOpenVPNServiceInternal {
        private static final String DESCRIPTOR = "de.blinkt.openvpn.core.IOpenVPNServiceInternal";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOpenVPNServiceInternal asInterface(IBinder obj) {
            return obj == null ? null : (IOpenVPNServiceInternal) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
