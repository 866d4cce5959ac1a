/*
 * An immutable record of six boolean location-settings flags that can be written to a Parcel.
 * writeToParcel stores the flags as fields numbered 1 to 6 inside one section opened and closed
 * through AppHelpers, so a reader must expect those field numbers. Instances are rebuilt from
 * parcels by the shared creator held in CREATOR.
 */
package app.location.results;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.ParcelableBase;

import app.binding2.AppHelpers;

public final class LocationSettingsStates extends ParcelableBase
{
    public static final Parcelable.Creator<LocationSettingsStates> CREATOR;
    private final boolean firstState;
    private final boolean secondState;
    private final boolean thirdState;
    private final boolean fourthState;
    private final boolean fifthState;
    private final boolean sixthState;
    
    static {
        CREATOR = new com.google.android.gms.location.c_2(3);
    }
    
    public LocationSettingsStates(final boolean firstState, final boolean secondState, final boolean thirdState, final boolean fourthState, final boolean fifthState, final boolean sixthState) {
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
    }
    
    @Override
    public final void writeToParcel(Parcel parcel, final int flags) {
        // The value returned here must be passed to closeSection after the last field, which ends
        // the section opened here.
        final int header = AppHelpers.beginObjectHeader(parcel);
        AppHelpers.writeBoolean(parcel, 1, this.firstState);
        AppHelpers.writeBoolean(parcel, 2, this.secondState);
        AppHelpers.writeBoolean(parcel, 3, this.thirdState);
        AppHelpers.writeBoolean(parcel, 4, this.fourthState);
        AppHelpers.writeBoolean(parcel, 5, this.fifthState);
        AppHelpers.writeBoolean(parcel, 6, this.sixthState);
        AppHelpers.closeSection(parcel, header);
    }
}
