/*
 * Declares a Binder interface whose Stub answers only the standard descriptor query. The Stub
 * attaches itself under DESCRIPTOR so in-process callers can get it back directly, and it answers
 * INTERFACE_TRANSACTION with that same string.
 */
package com.sytetor.financing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 实现进程间的通信
 * @className:GuardAIDL
 */
public interface GuardAIDL extends IInterface{

    public abstract static class Stub extends Binder implements GuardAIDL {

        private static final String DESCRIPTOR = "com.sytetor.financing.GuardAIDL";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply,  int flags) throws RemoteException {

            switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Any other transaction code goes to Binder's base handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

}
