package no.nordicsemi.android.support.v18.scanner;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Scan settings for a scan request.
 */
public final class ScanSettings implements Parcelable {

    /**
     * The fields below are written to and read from a Parcel in a fixed order, except pending,
     * which is never written.
     */
    public static final Parcelable.Creator<ScanSettings> CREATOR = new ScanSettingsCreator(2);

    private final int callbackType;
    private final int matchMode;
    private final int numOfMatchesPerFilter;
    private final int phy;
    private final int scanMode;
    private final long batchSize;
    private final long batchTimeout;
    private final long matchLostTimeoutNanos;
    private final long reportDelayNanos;
    private final long scanIntervalNanos;
    private final boolean legacy;
    private final boolean useHardwareBatching;
    private final boolean useHardwareFiltering;
    /**
     * This is the only mutable field. It is not parcelled, so a copy read back from a Parcel
     * always has pending false.
     */
    private boolean pending;


    ScanSettings(final int callbackType, final int scanMode,
                        final long scanIntervalNanos, final int matchMode,
                        final int numOfMatchesPerFilter, final boolean legacy,
                        final int phy, final boolean useHardwareBatching,
                        final boolean useHardwareFiltering, final boolean pending, final long reportDelay, final long matchLostTimeoutNanos,
                        final long batchSize, final long batchTimeout) {
        this.callbackType = callbackType;
        this.scanMode = scanMode;
        this.scanIntervalNanos = scanIntervalNanos;
        this.matchMode = matchMode;
        this.numOfMatchesPerFilter = numOfMatchesPerFilter;
        this.legacy = legacy;
        this.phy = phy;
        this.useHardwareBatching = useHardwareBatching;
        this.useHardwareFiltering = useHardwareFiltering;
        this.pending = pending;
        // The report delay arrives in milliseconds, unlike the other timing arguments, which are
        // already in nanoseconds. For example, 500 ms is stored as 500,000,000 ns.
        this.reportDelayNanos = reportDelay*1000000;
        this.matchLostTimeoutNanos = matchLostTimeoutNanos;
        this.batchSize = batchSize;
        this.batchTimeout = batchTimeout;
    }

    /**
     * This is the only place pending changes, and it only ever goes from true to false.
     */
    final void clearPending() {
        pending = false;
    }

    public final int getScanMode() {
        return scanMode;
    }

    /**
     * Returns whether only legacy advertisements will be returned.
     *
     * @return true if only legacy advertisements will be returned.
     */
    public final boolean isLegacy() {
        return legacy;
    }

    /**
     * Returns the report delay in nanos.
     */
    public final long getReportDelayNanos() {
        return reportDelayNanos;
    }

    /**
     * Returns the match lost timeout.
     */
    public final long getMatchLostTimeoutNanos() {
        return matchLostTimeoutNanos;
    }

    /**
     * Returns the match mode.
     */
    public final int getMatchMode() {
        return matchMode;
    }

    /**
     * Returns the number of matches per filter.
     *
     * @return num of matches for a scan.
     */
    public final int getNumOfMatchesPerFilter() {
        return numOfMatchesPerFilter;
    }

    /**
     * Returns the bitset of PHY values.
     *
     * @return a bitset of secondary PHYs to scan for
     */
    public final int getPhy() {
        return phy;
    }

    /**
     * Returns the scan interval.
     */
    public final long getScanIntervalNanos() {
        return scanIntervalNanos;
    }

    /**
     * Returns the callback type.
     */
    public final int getCallbackType() {
        return callbackType;
    }

    /**
     * Returns whether hardware filtering has been used.
     *
     * @return true if hardware filtering is used.
     */
    public final boolean isUseHardwareFiltering() {
        return useHardwareFiltering;
    }

    public final boolean isPending() {
        return pending;
    }

    /**
     * Returns whether hardware batching has been used.
     *
     * @return true if hardware batching is used.
     */
    public final boolean isUseHardwareBatching() {
        return useHardwareBatching;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // The write order must match the Parcel constructor field by field. Any added field needs
        // a read and a write at the same position.
        dest.writeInt(callbackType);
        dest.writeInt(scanMode);
        dest.writeLong(scanIntervalNanos);
        dest.writeInt(matchMode);
        dest.writeInt(numOfMatchesPerFilter);
        dest.writeInt(legacy ? 1 : 0);
        dest.writeInt(phy);
        dest.writeInt(useHardwareBatching ? 1 : 0);
        dest.writeInt(useHardwareFiltering ? 1 : 0);
        // The delay is written already in nanoseconds, so the Parcel constructor does not multiply
        // it again.
        dest.writeLong(reportDelayNanos);
        dest.writeLong(matchLostTimeoutNanos);
        dest.writeLong(batchSize);
        dest.writeLong(batchTimeout);
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Legacy accepts any nonzero
     * value, but the two hardware flags are true only for exactly 1; the writer emits only 0 or 1.
     */
    ScanSettings(final Parcel in) {
        callbackType = in.readInt();
        scanMode = in.readInt();
        scanIntervalNanos = in.readLong();
        matchMode = in.readInt();
        numOfMatchesPerFilter = in.readInt();
        legacy = in.readInt() != 0;
        phy = in.readInt();
        useHardwareBatching = in.readInt() == 1;
        useHardwareFiltering = in.readInt() == 1;
        reportDelayNanos = in.readLong();
        matchLostTimeoutNanos = in.readLong();
        batchSize = in.readLong();
        batchTimeout = in.readLong();
    }
}
