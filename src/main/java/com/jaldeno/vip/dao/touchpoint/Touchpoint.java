package com.jaldeno.vip.dao.touchpoint;

import androidx.annotation.Keep;

import f3.c_2;

@Keep
public final class Touchpoint {

	@c_2("IdTag")
	private String idTag;

	@c_2("Type")
	private String locationType;

	@c_2("Station")
	private String station;

	@c_2("BLEProtocolVersion")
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
