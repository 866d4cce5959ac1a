/*
 * Three transaction kinds: kiosk withdrawal, cage withdrawal, and play.
 */
package com.jaldeno.vip.viewmodels;

public enum TransactionType {
   KioskWithdrawal,
   CageWithdrawal,
   Play
}
