/*
 * Review state of a patron, read by Gson from the string codes "0", "1" and "2" through
 * SerializedName; @Keep stops shrinking from removing or renaming the constants.
 */
package com.jaldeno.vip.dao.patron;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum PatronReviewStatus {
	@SerializedName("0") Clear,
	@SerializedName("1") UnderReview,
	@SerializedName("2") LockedForFraud;

	private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

	public static EnumEntries getEntries() {
		return entries;
	}
}
