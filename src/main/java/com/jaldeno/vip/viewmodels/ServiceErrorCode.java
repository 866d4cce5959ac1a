/*
 * Names four service failure cases; declaration order fixes their ordinals at 0 through 3.
 */
package com.jaldeno.vip.viewmodels;

public enum ServiceErrorCode {
   ServiceError,
   WrongTouchpointType,
   TicketNotRedeemed,
   PatronAccountLocked
}
