/*
 * Client-side Binder proxy that forwards lifecycle, permission, activity-result and window events
 * of an overlay to a remote object named by the IAdOverlay descriptor. Each method takes a data
 * Parcel from obtainData, writes any arguments, and calls transact with a fixed code from 1 to 15
 * that must match the remote side's numbering. Only onSaveInstanceState and isReady use
 * transactWithReply and read a reply, which they recycle themselves.
 */
package app.overlay;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import wrapper.WrappedObject;

public final class AdOverlayProxy extends BaseProxy implements AdOverlayListener {
    public AdOverlayProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.overlay.client.IAdOverlay");
    }
    @Override // app.overlay.AdOverlayListener
    public final void onPause() {
        transact(9, obtainData());
    }
    @Override // app.overlay.AdOverlayListener
    public final void onStart() {
        transact(7, obtainData());
    }
    @Override // app.overlay.AdOverlayListener
    public final void onCreate(Bundle bundle) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, bundle);
        transact(1, data);
    }
    @Override // app.overlay.AdOverlayListener
    public final void setWindowView(WrappedObject wrappedObject) {
        Parcel data = obtainData();
        ParcelUtil.writeInterface(data, wrappedObject);
        transact(13, data);
    }
    @Override // app.overlay.AdOverlayListener
    public final void onResume() {
        transact(10, obtainData());
    }
    @Override // app.overlay.AdOverlayListener
    public final void onSaveInstanceState(Bundle bundle) {
        Parcel data = obtainData();
        ParcelUtil.writeParcelable(data, bundle);
        // Code 6 is the one call that reads state back: a nonzero leading int means a Bundle
        // follows, and it is read into the caller's bundle in place, so that argument has to be
        // non-null whenever the reply carries data.
        Parcel reply = transactWithReply(6, data);
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }
    @Override // app.overlay.AdOverlayListener
    public final void onStop() {
        transact(5, obtainData());
    }
    @Override // app.overlay.AdOverlayListener
    public final void onRestart() {
        transact(2, obtainData());
    }
    @Override // app.overlay.AdOverlayListener
    public final void onDestroy() {
        transact(8, obtainData());
    }
    @Override // app.overlay.AdOverlayListener
    public final void onBackPressed() {
        transact(4, obtainData());
    }
    @Override // app.overlay.AdOverlayListener
    public final boolean isReady() {
        Parcel reply = transactWithReply(11, obtainData());
        ClassLoader classLoader = ParcelUtil.classLoader;
        // The reply is a single int, nonzero meaning true, read before the reply Parcel is
        // recycled.
        boolean ready = reply.readInt() != 0;
        reply.recycle();
        return ready;
    }
    @Override // app.overlay.AdOverlayListener
    public final void onUserLeave() {
        transact(14, obtainData());
    }
    @Override // app.overlay.AdOverlayListener
    public final void onDetach() {
        transact(3, obtainData());
    }
    @Override // app.overlay.AdOverlayListener
    public final void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        Parcel data = obtainData();
        // Arguments go in the order request code, permissions, results; the remote side has to
        // read them back in that same order.
        data.writeInt(i);
        data.writeStringArray(permissions);
        data.writeIntArray(grantResults);
        transact(15, data);
    }
    @Override // app.overlay.AdOverlayListener
    public final void onActivityResult(int i, int i2, Intent intent) {
        Parcel data = obtainData();
        data.writeInt(i);
        data.writeInt(i2);
        ParcelUtil.writeParcelable(data, intent);
        transact(12, data);
    }
}
