/*
 * Defines a Binder interface through which a caller hands a notification to a service and asks for
 * that service's IOpenVPNServiceInternal interface. Stub is the receiving side: onTransact reads
 * each call's arguments from the incoming Parcel and dispatches to the abstract methods. Proxy is
 * the calling side: it writes the same arguments in the same order, calls transact and reads the
 * reply. asInterface picks between them, and a once-settable default implementation answers Proxy
 * calls that transact reports as unhandled.
 */
package de.blinkt.openvpn.core;

import android.app.Notification;
import android.os.RemoteException;

public interface IOpenVPNServiceInternalNotification extends android.os.IInterface
{
    //! Return the IOpenVPNServiceInternal interface of the service
    public IOpenVPNServiceInternal asOpenVPNServiceInternal() throws RemoteException;
    /**
     * The notification may be null; it crosses the Binder as a presence flag followed, when
     * present, by the parceled Notification.
     */
    public void setServiceNotification(int notificationId,
                        android.app.Notification notification) throws RemoteException;

    /** Default implementation for IOpenVPNServiceInternalNotification. */
    public static class Default implements IOpenVPNServiceInternalNotification {
        /**
         * Each method of this fallback returns null or does nothing, so a call routed here yields
         * no service interface and no binder.
         */
        @Override
        public IOpenVPNServiceInternal asOpenVPNServiceInternal() throws RemoteException {
            return null;
        }
        @Override
        public void setServiceNotification(int notificationId, Notification notification)
                throws RemoteException {
        }
        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IOpenVPNServiceInternalNotification
    {
        /**
         * Proxy writes this descriptor as the interface token, Stub checks it with
         * enforceInterface, and attachInterface registers the local object under it, so both ends
         * must use the same string.
         */
        private static final String DESCRIPTOR = "de.blinkt.openvpn.core.IOpenVPNServiceInternalNotification";
        /** Construct the stub and attach it to the interface. */
        public Stub()
        {
            this.attachInterface(this, DESCRIPTOR);
        }
        /**
         * Cast an IBinder object into an de.blinkt.openvpn.core.IOpenVPNServiceInternalNotification interface,
         * generating a proxy if needed.
         */
        public static IOpenVPNServiceInternalNotification asInterface(android.os.IBinder obj)
        {
            if ((obj == null)) {
                return null;
            }
            // A non-null result means the binder is a local object already implementing this
            // interface, so it is returned without marshalling; otherwise a Proxy wraps the
            // binder.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IOpenVPNServiceInternalNotification))) {
                return ((IOpenVPNServiceInternalNotification) iin);
            }
            return new Proxy(obj);
        }
        @Override
        public android.os.IBinder asBinder()
        {
            return this;
        }
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setServiceNotification:
                {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads follow the order Proxy wrote: the id, then a flag where 0 means a null
                    // notification and any other value means a Notification follows.
                    this.setServiceNotification(data.readInt(),
                            (0 != data.readInt()) ? android.app.Notification.CREATOR
                                    .createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_asOpenVPNServiceInternal:
                {
                    data.enforceInterface(DESCRIPTOR);
                    IOpenVPNServiceInternal _result = asOpenVPNServiceInternal();
                    reply.writeNoException();
                    // A null service interface is sent as a null binder.
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                default:
                {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
        /**
         * Stub and Proxy must agree on these codes; renumbering one side would route calls to the
         * wrong method.
         */
        public static final int TRANSACTION_setServiceNotification = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_asOpenVPNServiceInternal = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        /** Allow the implementation class to be set. */
        public static boolean setDefaultImpl(IOpenVPNServiceInternalNotification impl) {
            // Only the first non-null registration sticks: any call after a successful one throws,
            // and a null argument returns false and leaves the default unset.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
        /** Get the default implementation for IOpenVPNServiceInternalNotification. */
        public static IOpenVPNServiceInternalNotification getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /** Proxy-side implementation stub class. */
        public static class Proxy implements IOpenVPNServiceInternalNotification
        {
            private android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote)
            {
                mRemote = remote;
            }
            @Override
            public android.os.IBinder asBinder()
            {
                return mRemote;
            }
            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }
            @Override
            public void setServiceNotification(int notificationId,
                                               android.app.Notification notification) throws RemoteException
            {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // For example, setServiceNotification(5, null) writes the token, then 5, then
                    // 0, and Stub reads 5 and the 0 flag and passes null.
                    _data.writeInt(notificationId);
                    if ((notification != null)) {
                        _data.writeInt(1);
                        notification.writeToParcel(_data, 0);
                    }
                    else {
                        _data.writeInt(0);
                    }
                    // If transact returns false and a default is registered, the default handles
                    // the call and no reply is read; with no default, readException runs on the
                    // reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setServiceNotification, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setServiceNotification(notificationId,
                                notification);
                        return;
                    }
                    _reply.readException();
                }
                finally {
                    // Both Parcels come from obtain and are recycled in finally, even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static IOpenVPNServiceInternalNotification sDefaultImpl;
            @Override
            public IOpenVPNServiceInternal asOpenVPNServiceInternal() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                IOpenVPNServiceInternal _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_asOpenVPNServiceInternal, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().asOpenVPNServiceInternal();
                    }
                    _reply.readException();
                    // The binder has to be read from _reply here, before finally recycles it.
                    _result = IOpenVPNServiceInternal.Stub.asInterface(_reply.readStrongBinder());
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
