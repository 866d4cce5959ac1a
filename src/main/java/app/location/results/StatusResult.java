/*
 * Pairs a Status with a LocationSettingsStates and writes both to a Parcel as fields 1 and 2 of
 * one section. Only the status has a getter.
 */
package app.location.results;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import parcelable.ParcelableBase;

import app.binding2.AppHelpers;

public final class StatusResult extends ParcelableBase
{
    public static final Parcelable.Creator<StatusResult> CREATOR;
    private final Status status;
    private final LocationSettingsStates result;
    
    static {
        CREATOR = new com.google.android.gms.location.c_2(2);
    }
    
    public StatusResult(Status status, LocationSettingsStates result) {
        this.status = status;
        this.result = result;
    }
    
    public final Status getStatus() {
        return this.status;
    }
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        final int header = AppHelpers.beginObjectHeader(parcel);
        // Both nested values are written with the caller's flags, so they follow the same write
        // mode as this object.
        AppHelpers.writeParcelable(parcel, 1, this.status, flags);
        AppHelpers.writeParcelable(parcel, 2, this.result, flags);
        AppHelpers.closeSection(parcel, header);
    }
}
