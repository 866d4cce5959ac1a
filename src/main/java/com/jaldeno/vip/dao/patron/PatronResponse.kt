/*
 * Holds a patron payload that Gson fills by matching the SerializedName keys rather than the
 * property names, including nested bank accounts, merchant and VIP account objects.
 */
package com.jaldeno.vip.dao.patron

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and keys missing from
 * the JSON keep these values, such as Clear for reviewStatus.
 */
@Keep
data class PatronResponse(
    @SerializedName("BankAccounts")
    val bankAccounts: List<BankAccount>? = null,

    @SerializedName("Merchant")
    val merchant: Merchant? = null,

    @SerializedName("ScripTotal")
    val scripTotal: Float? = null,

    @SerializedName("VipAccount")
    val vipAccount: VipAccount? = null,

    @SerializedName("HasAcceptedTerms")
    val hasAcceptedTerms: Boolean = false,

    @SerializedName("DateTermsAccepted")
    val dateTermsAndConditionsAccepted: String? = null,

    @SerializedName("AvailableAmount")
    val availableAmount: Float? = null,

    @SerializedName("IsInGoodStanding")
    val isInGoodStanding: Boolean = true,

    @SerializedName("ReviewStatus")
    val reviewStatus: PatronReviewStatus = PatronReviewStatus.Clear,

    @SerializedName("IsEnrolledInGain")
    val isGainEnrolled: Boolean = false
)
