/*
 * Five values a purchase can be in: Connecting, Purchasing, Verifying, Success, Error.
 */
package com.jaldeno.vip.viewmodels;

public enum PurchaseState {
   Connecting,
   Purchasing,
   Verifying,
   Success,
   Error
}
