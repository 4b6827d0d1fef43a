/*
 * Receives Binder transactions for a native ad view delegate and turns each one into a call on an
 * abstract method that a subclass implements. asInterface gives callers a typed handle: the local
 * object when the binder lives in the same process, or a NativeAdViewDelegateProxy otherwise.
 * dispatchTransaction switches on the transaction code and reads the arguments in the order the
 * sender wrote them. It then calls ParcelUtils.finishReading, invokes the method and writes the
 * reply; any code outside 1 to 9 returns false.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.IObjectWrapper;

public abstract class NativeAdViewDelegateStub extends BinderStub implements INativeAdViewDelegate {
    public NativeAdViewDelegateStub() {
        // The descriptor given here is the same string asInterface passes to queryLocalInterface.
        super("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    public static INativeAdViewDelegate asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
        if (localInterface instanceof INativeAdViewDelegate) {
            return (INativeAdViewDelegate) localInterface;
        }
        return new NativeAdViewDelegateProxy(binder);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        IMediaContent obj;
        switch (code) {
            case 1:
                String assetName = parcel.readString();
                IObjectWrapper assetView = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtils.finishReading(parcel);
                setAssetView(assetName, assetView);
                reply.writeNoException();
                return true;
            case 2:
                String requestedName = parcel.readString();
                ParcelUtils.finishReading(parcel);
                IObjectWrapper requestedView = getAssetView(requestedName);
                // The no-exception header goes out before the returned view, so the caller reads
                // the status first and then the interface.
                reply.writeNoException();
                ParcelUtils.writeStrongInterface(reply, requestedView);
                return true;
            case 3:
                IObjectWrapper nativeAd = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtils.finishReading(parcel);
                setNativeAd(nativeAd);
                reply.writeNoException();
                return true;
            // This code carries no arguments, so nothing is read from the parcel before destroy
            // runs.
            case 4:
                destroy();
                reply.writeNoException();
                return true;
            case 5:
                // Arguments are read and ignored.
                IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                parcel.readInt();
                ParcelUtils.finishReading(parcel);
                reply.writeNoException();
                return true;
            case 6:
                IObjectWrapper registeredView = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtils.finishReading(parcel);
                registerView(registeredView);
                reply.writeNoException();
                return true;
            case 7:
                IObjectWrapper unregisteredView = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtils.finishReading(parcel);
                unregisterView(unregisteredView);
                reply.writeNoException();
                return true;
            case 8:
                // Converts the binder to IMediaContent by hand with the same local-or-proxy rule
                // as asInterface, leaving null when the sender passed none.
                IBinder binder = parcel.readStrongBinder();
                if (binder == null) {
                    obj = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IMediaContent");
                    if (localInterface instanceof IMediaContent) {
                        obj = (IMediaContent) localInterface;
                    } else {
                        obj = new MediaContentProxy(binder);
                    }
                }
                ParcelUtils.finishReading(parcel);
                setMediaContent(obj);
                reply.writeNoException();
                return true;
            case 9:
                IObjectWrapper adChoicesView = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ParcelUtils.finishReading(parcel);
                setAdChoicesView(adChoicesView);
                reply.writeNoException();
                return true;
            // Returning false tells the caller of dispatchTransaction that the code was not
            // recognised.
            default:
                return false;
        }
    }
}
