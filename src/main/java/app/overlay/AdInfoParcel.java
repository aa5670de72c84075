/*
 * Immutable holder of several dozen values that serializes itself into an Android Parcel as
 * numbered fields. The constructor stores each argument as given, except list27 and list30, which
 * become read-only views, or empty lists when null. writeToParcel emits each field in ascending
 * field-number order inside one outer block opened by x1_2.r and closed by x1_2.E. Primitives are
 * written inline behind a header int, and Bundles, Parcelables, Strings and lists are handed to
 * the x1_2 writers. CREATOR supplies the reverse direction, so the two sides must agree on the
 * numbers.
 */
package app.overlay;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import client.AdMetadata;
import client.AdRequestInfo;
import client.AdSizeInfo;
import com.onesignal.x1_2;
import safeparcel.ParcelableBase;

public final class AdInfoParcel extends ParcelableBase {
    /**
     * Parcelable creator the platform uses to rebuild instances from a Parcel; its reading side
     * has to use the same field numbers that writeToParcel writes.
     */
    public static final Parcelable.Creator<AdInfoParcel> CREATOR = new AdInfoParcelCreator();
    /**
     * Fields whose names end in a numeral are written under that field number (long25 as field 25,
     * flag40 as field 40); the others take the number passed for them in writeToParcel, e.g.
     * adSize as field 3.
     */
    public final int int1;
    public final Bundle bundle2;
    public final AdSizeInfo adSize;
    public final AdRequestInfo adRequestInfo;
    public final String string5;
    public final ApplicationInfo applicationInfo;
    public final PackageInfo packageInfo;
    public final String string8;
    public final String string9;
    public final String string10;
    public final AdWebViewInfo adWebViewInfo;
    public final Bundle bundle12;
    public final int int13;
    public final List list14;
    /**
     * Never null: the constructor swaps a null argument for an empty list and otherwise keeps a
     * read-only view, so nothing can be added through this field.
     */
    public final List list30;
    public final Bundle bundle15;
    public final boolean flag16;
    public final int int18;
    public final int int19;
    public final float float20;
    public final String string21;
    public final long long25;
    public final String string26;
    /**
     * Same null-to-empty and read-only wrapping as list30.
     */
    public final List list27;
    public final String string28;
    public final WebViewSettings webViewSettings;
    public final long long31;
    public final String string33;
    public final float float34;
    public final boolean flag40;
    public final int int35;
    public final int int36;
    public final boolean flag37;
    public final String string39;
    public final String string41;
    public final boolean flag42;
    public final int int43;
    public final Bundle bundle44;
    public final String string45;
    public final AdMetadata adMetadata;
    public final boolean flag47;
    public final Bundle bundle48;
    public final String string49;
    public final String string50;
    public final String string51;
    public final boolean flag52;
    /**
     * Expected to hold Integer elements, since writeToParcel casts and unboxes each one when
     * writing field 53.
     */
    public final List intList53;
    public final String string54;
    public final List list55;
    public final int int56;
    public final boolean flag57;
    public final boolean flag58;
    public final boolean flag59;
    public final ArrayList list60;
    public final String string61;
    public final OfflineInfo offlineInfo;
    public final String string64;
    public final Bundle bundle65;

    /**
     * Parameter order differs from field-number order (list30 comes after webViewSettings, flag40
     * after float34), so callers must follow this signature rather than the numbering.
     */
    public AdInfoParcel(int int1, Bundle bundle2, AdSizeInfo adSize, AdRequestInfo adRequestInfo, String string5, ApplicationInfo applicationInfo, PackageInfo packageInfo, String string8, String string9, String string10, AdWebViewInfo adWebViewInfo, Bundle bundle12, int int13, List list14, Bundle bundle15, boolean flag16, int int18, int int19, float float20, String string21, long long25, String string26, List list27, String string28, WebViewSettings webViewSettings, List list30, long long31, String string33, float float34, boolean flag40, int int35, int int36, boolean flag37, String string39, String string41, boolean flag42, int int43, Bundle bundle44, String string45, AdMetadata adMetadata, boolean flag47, Bundle bundle48, String string49, String string50, String string51, boolean flag52, List intList53, String string54, List list55, int int56, boolean flag57, boolean flag58, boolean flag59, ArrayList list60, String string61, OfflineInfo offlineInfo, String string64, Bundle bundle65) {
        this.int1 = int1;
        this.bundle2 = bundle2;
        this.adSize = adSize;
        this.adRequestInfo = adRequestInfo;
        this.string5 = string5;
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
        this.string8 = string8;
        this.string9 = string9;
        this.string10 = string10;
        this.adWebViewInfo = adWebViewInfo;
        this.bundle12 = bundle12;
        this.int13 = int13;
        this.list14 = list14;
        // A null list becomes the shared empty list; a non-null one is wrapped in a view, not
        // copied, so later changes to the caller's list still show through.
        this.list30 = list30 == null ? Collections.emptyList() : Collections.unmodifiableList(list30);
        this.bundle15 = bundle15;
        this.flag16 = flag16;
        this.int18 = int18;
        this.int19 = int19;
        this.float20 = float20;
        this.string21 = string21;
        this.long25 = long25;
        this.string26 = string26;
        this.list27 = list27 == null ? Collections.emptyList() : Collections.unmodifiableList(list27);
        this.string28 = string28;
        this.webViewSettings = webViewSettings;
        this.long31 = long31;
        this.string33 = string33;
        this.float34 = float34;
        this.flag40 = flag40;
        this.int35 = int35;
        this.int36 = int36;
        this.flag37 = flag37;
        this.string39 = string39;
        this.string41 = string41;
        this.flag42 = flag42;
        this.int43 = int43;
        this.bundle44 = bundle44;
        this.string45 = string45;
        this.adMetadata = adMetadata;
        this.flag47 = flag47;
        this.bundle48 = bundle48;
        this.string49 = string49;
        this.string50 = string50;
        this.string51 = string51;
        this.flag52 = flag52;
        this.intList53 = intList53;
        this.string54 = string54;
        this.list55 = list55;
        this.int56 = int56;
        this.flag57 = flag57;
        this.flag58 = flag58;
        this.flag59 = flag59;
        this.list60 = list60;
        this.string61 = string61;
        this.offlineInfo = offlineInfo;
        this.string64 = string64;
        this.bundle65 = bundle65;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Opens the outer block; the returned position goes to x1_2.E on the last line, so every
        // field write below must stay between these two calls.
        int headerPosition = x1_2.r(parcel, 20293);
        int int1 = this.int1;
        // Inline primitive encoding: a header int whose low 16 bits are the field number (262145 &
        // 0xFFFF = 1) and whose high 16 bits are 4, the byte size of the int that follows. The
        // other int, float and boolean fields repeat this with their own numbers, e.g. 262157 for
        // field 13.
        parcel.writeInt(262145);
        parcel.writeInt(int1);
        // The writer helper is chosen by value type: g for Bundles, k for Parcelable objects
        // (forwarding the caller's flags), m for Strings and o for lists, each given the field
        // number.
        x1_2.g(parcel, 2, this.bundle2, false);
        x1_2.k(parcel, 3, this.adSize, flags, false);
        x1_2.k(parcel, 4, this.adRequestInfo, flags, false);
        x1_2.m(parcel, 5, this.string5, false);
        x1_2.k(parcel, 6, this.applicationInfo, flags, false);
        x1_2.k(parcel, 7, this.packageInfo, flags, false);
        x1_2.m(parcel, 8, this.string8, false);
        x1_2.m(parcel, 9, this.string9, false);
        x1_2.m(parcel, 10, this.string10, false);
        x1_2.k(parcel, 11, this.adWebViewInfo, flags, false);
        x1_2.g(parcel, 12, this.bundle12, false);
        int int13 = this.int13;
        parcel.writeInt(262157);
        parcel.writeInt(int13);
        x1_2.o(parcel, 14, this.list14, false);
        x1_2.g(parcel, 15, this.bundle15, false);
        boolean flag16 = this.flag16;
        parcel.writeInt(262160);
        // A boolean takes a whole int, 1 for true and 0 for false, under header 262160, which is
        // field 16.
        parcel.writeInt(flag16 ? 1 : 0);
        int int18 = this.int18;
        parcel.writeInt(262162);
        parcel.writeInt(int18);
        int int19 = this.int19;
        parcel.writeInt(262163);
        parcel.writeInt(int19);
        float float20 = this.float20;
        parcel.writeInt(262164);
        parcel.writeFloat(float20);
        x1_2.m(parcel, 21, this.string21, false);
        long long25 = this.long25;
        // Longs carry 8 in the high half: 524313 = (8 << 16) | 25, followed by the 8-byte value.
        parcel.writeInt(524313);
        parcel.writeLong(long25);
        x1_2.m(parcel, 26, this.string26, false);
        x1_2.o(parcel, 27, this.list27, false);
        x1_2.m(parcel, 28, this.string28, false);
        x1_2.k(parcel, 29, this.webViewSettings, flags, false);
        x1_2.o(parcel, 30, this.list30, false);
        long long31 = this.long31;
        parcel.writeInt(524319);
        parcel.writeLong(long31);
        x1_2.m(parcel, 33, this.string33, false);
        float float34 = this.float34;
        parcel.writeInt(262178);
        parcel.writeFloat(float34);
        int int35 = this.int35;
        parcel.writeInt(262179);
        parcel.writeInt(int35);
        int int36 = this.int36;
        parcel.writeInt(262180);
        parcel.writeInt(int36);
        boolean flag37 = this.flag37;
        parcel.writeInt(262181);
        parcel.writeInt(flag37 ? 1 : 0);
        x1_2.m(parcel, 39, this.string39, false);
        boolean flag40 = this.flag40;
        // Field 40 is written here, between 39 and 41, although flag40 sits among the 30s in the
        // declarations and the constructor; the stream follows field numbers, not declaration
        // order.
        parcel.writeInt(262184);
        parcel.writeInt(flag40 ? 1 : 0);
        x1_2.m(parcel, 41, this.string41, false);
        boolean flag42 = this.flag42;
        parcel.writeInt(262186);
        parcel.writeInt(flag42 ? 1 : 0);
        int int43 = this.int43;
        parcel.writeInt(262187);
        parcel.writeInt(int43);
        x1_2.g(parcel, 44, this.bundle44, false);
        x1_2.m(parcel, 45, this.string45, false);
        x1_2.k(parcel, 46, this.adMetadata, flags, false);
        boolean flag47 = this.flag47;
        parcel.writeInt(262191);
        parcel.writeInt(flag47 ? 1 : 0);
        x1_2.g(parcel, 48, this.bundle48, false);
        x1_2.m(parcel, 49, this.string49, false);
        x1_2.m(parcel, 50, this.string50, false);
        x1_2.m(parcel, 51, this.string51, false);
        boolean flag52 = this.flag52;
        parcel.writeInt(262196);
        parcel.writeInt(flag52 ? 1 : 0);
        List list = this.intList53;
        // A null intList53 writes nothing at all for field 53, whereas the other lists always go
        // through x1_2.o.
        if (list != null) {
            // Opens a nested block for field 53 in the same way as the outer one; x1_2.E closes it
            // once the count and elements are written.
            int listStart = x1_2.r(parcel, 53);
            int size = list.size();
            // Count first, then one int per element, e.g. the list [3, 7] is written as 2, 3, 7.
            parcel.writeInt(size);
            for (int index = 0; index < size; index++) {
                parcel.writeInt((Integer) list.get(index));
            }
            x1_2.E(parcel, listStart);
        }
        x1_2.m(parcel, 54, this.string54, false);
        x1_2.o(parcel, 55, this.list55, false);
        int int56 = this.int56;
        parcel.writeInt(262200);
        parcel.writeInt(int56);
        boolean flag57 = this.flag57;
        parcel.writeInt(262201);
        parcel.writeInt(flag57 ? 1 : 0);
        boolean flag58 = this.flag58;
        parcel.writeInt(262202);
        parcel.writeInt(flag58 ? 1 : 0);
        boolean flag59 = this.flag59;
        parcel.writeInt(262203);
        parcel.writeInt(flag59 ? 1 : 0);
        x1_2.o(parcel, 60, this.list60, false);
        x1_2.m(parcel, 61, this.string61, false);
        x1_2.k(parcel, 63, this.offlineInfo, flags, false);
        x1_2.m(parcel, 64, this.string64, false);
        x1_2.g(parcel, 65, this.bundle65, false);
        // Closes the outer block, using the position saved in headerPosition.
        x1_2.E(parcel, headerPosition);
    }
}
