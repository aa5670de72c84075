/*
 * Rebuilds OverlayParams from a Parcel written as numbered fields. createFromParcel reads the
 * object header to learn the end position, then reads one field header at a time and dispatches on
 * its low 16 bits to the matching ParcelFieldReader call. Numbers it does not know are skipped,
 * fields never seen keep their defaults of null or false, and ensureAtEnd is given the end
 * position before the constructor runs.
 */
package app.overlay;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import safeparcel.ParcelFieldReader;

public final class OverlayParamsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Lets the platform allocate arrays of OverlayParams; every element starts as null.
        return new OverlayParams[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.validateObjectHeader(parcel);
        boolean flag12 = false;
        boolean flag13 = false;
        ArrayList<String> stringList = null;
        String string11 = null;
        String string4 = null;
        Bundle bundle = null;
        AdWebViewInfo adWebViewInfo = null;
        ApplicationInfo applicationInfo = null;
        String string7 = null;
        String string9 = null;
        PackageInfo packageInfo = null;
        RequestConfig requestConfig = null;
        // Reading stops at the end position from the header, so any data after this object is left
        // for the caller.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps only the low 16 bits as the field number, e.g. 262148 gives 4;
            // the full int is still passed to each reader as the field header.
            switch ((char) readInt) {
                case 1:
                    bundle = ParcelFieldReader.createBundle(parcel, readInt);
                    break;
                case 2:
                    adWebViewInfo = (AdWebViewInfo) ParcelFieldReader.createParcelable(parcel, readInt, AdWebViewInfo.CREATOR);
                    break;
                case 3:
                    applicationInfo = (ApplicationInfo) ParcelFieldReader.createParcelable(parcel, readInt, ApplicationInfo.CREATOR);
                    break;
                case 4:
                    string4 = ParcelFieldReader.createString(parcel, readInt);
                    break;
                case 5:
                    stringList = ParcelFieldReader.createStringList(parcel, readInt);
                    break;
                case 6:
                    packageInfo = (PackageInfo) ParcelFieldReader.createParcelable(parcel, readInt, PackageInfo.CREATOR);
                    break;
                case 7:
                    string7 = ParcelFieldReader.createString(parcel, readInt);
                    break;
                // The char cases are plain numbers: '\t' is 9, '\n' 10, '\f' 12 and '\r' 13; there
                // is no case for 8, so it falls to default.
                case '\t':
                    string9 = ParcelFieldReader.createString(parcel, readInt);
                    break;
                case '\n':
                    requestConfig = (RequestConfig) ParcelFieldReader.createParcelable(parcel, readInt, RequestConfig.CREATOR);
                    break;
                case 11:
                    string11 = ParcelFieldReader.createString(parcel, readInt);
                    break;
                case '\f':
                    flag12 = ParcelFieldReader.readBoolean(parcel, readInt);
                    break;
                case '\r':
                    flag13 = ParcelFieldReader.readBoolean(parcel, readInt);
                    break;
                default:
                    // Unknown field numbers are skipped rather than rejected, so extra fields in
                    // the stream do not stop the read.
                    ParcelFieldReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelFieldReader.ensureAtEnd(parcel, end);
        // Arguments go in field-number order from 1 to 13, with no 8.
        return new OverlayParams(bundle, adWebViewInfo, applicationInfo, string4, stringList, packageInfo, string7, string9, requestConfig, string11, flag12, flag13);
    }
}
