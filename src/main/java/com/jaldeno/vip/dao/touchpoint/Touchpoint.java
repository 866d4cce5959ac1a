/*
 * Gson data holder for a touchpoint. The JSON keys IdTag, Type, Station and BLEProtocolVersion map
 * to fields through SerializedName, so renaming a Java field leaves the JSON format unchanged,
 * while editing a key string changes it.
 */
package com.jaldeno.vip.dao.touchpoint;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class Touchpoint {

	@SerializedName("IdTag")
	private String idTag;

	@SerializedName("Type")
	private String locationType;

	@SerializedName("Station")
	private String station;

	@SerializedName("BLEProtocolVersion")
	private int protocolVersion = 1;

	public final String getIdTag() {
		return this.idTag;
	}

	public final String getLocationType() {
		return this.locationType;
	}

	public final int getProtocolVersion() {
		return this.protocolVersion;
	}

	public final String getStation() {
		return this.station;
	}

	public final void setIdTag(String str) {
		this.idTag = str;
	}

	public final void setLocationType(String str) {
		this.locationType = str;
	}

	public final void setProtocolVersion(int i) {
		this.protocolVersion = i;
	}

	public final void setStation(String str) {
		this.station = str;
	}
}
