package com.jaldeno.vip.dao.patron;

import androidx.annotation.Keep;

import f3.c_2;

import s4.a_2;
import s4.b_2;

@Keep
public enum PatronReviewStatus {
	@c_2("0") Clear,
	@c_2("1") UnderReview,
	@c_2("2") LockedForFraud;

	/**
	 * Built once from values(), so entries keep declaration order.
	 */
	private static final a_2 entries = b_2.a(values());

	public static a_2 getEntries() {
		return entries;
	}
}
