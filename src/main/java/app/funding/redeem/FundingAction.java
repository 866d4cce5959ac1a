/*
 * Two funding choices; the static block builds Kotlin's enum entries.
 */
package app.funding.redeem;

public enum FundingAction {
    AddFunds, TransferToBank;

    static {
        kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
