package app.funding.redeem;

public enum FundingAction {
    AddFunds, TransferToBank;

    static {
        // Runs once at class initialization, on the array that values() returns.
        s4.b_2.a(values());
    }
}
