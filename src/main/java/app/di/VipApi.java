/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose methods are suspend
 * functions: each takes a Continuation last and is awaited from a coroutine. Paths are relative,
 * so Retrofit resolves them against the base URL the client was built with. Most calls send an
 * X-Activity-Id header, and the money-moving calls also send X-Activity-Type, both supplied by the
 * caller. Methods typed Response<Void> give the caller the status and headers with no body to
 * parse, while methods typed to a model class return the parsed body directly.
 */
package app.di;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.jaldeno.vip.dao.cashcheck.CashCheckRequest;
import com.jaldeno.vip.dao.disbursecheck.CashoutToDDARequest;
import com.jaldeno.vip.dao.logging.LoggingRequest;
import com.jaldeno.vip.dao.patron.AddBankAccountRequest;
import com.jaldeno.vip.dao.patron.CreatePatronRequest;
import com.jaldeno.vip.dao.patron.FindMerchantRequest;
import com.jaldeno.vip.dao.patron.MerchantsResponse;
import com.jaldeno.vip.dao.patron.PatronResponse;
import com.jaldeno.vip.dao.patron.UpdatePatronDeviceRequest;
import com.jaldeno.vip.dao.patron.UpdatePatronPinRequest;
import com.jaldeno.vip.dao.system.MinimumVersionResponse;
import com.jaldeno.vip.dao.ticketing.PurchaseTicketRequest;
import com.jaldeno.vip.dao.ticketing.PurchaseTicketResponse;
import com.jaldeno.vip.dao.ticketing.RedeemPaperTicketRequest;
import com.jaldeno.vip.dao.ticketing.RedeemPrintTicketRequest;
import com.jaldeno.vip.dao.ticketing.TicketRedeemRequest;
import com.jaldeno.vip.dao.ticketing.TicketRedeemResponse;
import com.jaldeno.vip.dao.touchpoint.Touchpoint;
import com.jaldeno.vip.dao.transactions.TransactionHistoryResponse;
import com.jaldeno.vip.dao.verification.VerifyPhoneRequest;
import com.jaldeno.vip.dao.verification.VerifyPhoneResponse;
import com.jaldeno.vip.dao.vip.InitVippMfaRequest;
import com.jaldeno.vip.dao.vip.ValidateVippRequest;
import com.jaldeno.vip.dao.vip.ValidateVippResponse;
import com.jaldeno.vip.dao.vip.VerifyVippMfaRequest;
import com.jaldeno.vip.viewmodels.ServiceMessage;

import java.util.List;

/**
 * Retrofit builds the implementation at runtime from these annotations, so a method's path, verb
 * and parameter annotations are its whole contract.
 */
public interface VipApi {
    /**
     * A Response<Void> result does not throw on a non-2xx status; the caller has to read the
     * status code itself to detect failure.
     */
    @PATCH("patrons/device")
    Object updatePatronDevice(@Body UpdatePatronDeviceRequest updatePatronDeviceRequest, @Header("X-Activity-Id") String activityId, Continuation<? super Response<Void>> continuation);

    @PATCH("patrons/pin")
    Object updatePatronPin(@Body UpdatePatronPinRequest updatePatronPinRequest, @Header("X-Activity-Id") String activityId, Continuation<? super Response<Void>> continuation);

    @PATCH("patrons/unlink")
    Object unlinkPatron(@Header("X-Activity-Id") String activityId, Continuation<? super Response<Void>> continuation);

    /**
     * Both activity headers come first and the body last; Retrofit ignores parameter order, so
     * only the annotations decide where each value goes.
     */
    @POST("check/disburse")
    Object disburseCheck(@Header("X-Activity-Id") String activityId, @Header("X-Activity-Type") String activityType, @Body CashoutToDDARequest cashoutToDDARequest, Continuation<? super Response<Void>> continuation);

    @POST("check/purchase")
    Object purchaseCheck(@Header("X-Activity-Id") String activityId, @Header("X-Activity-Type") String activityType, @Body CashCheckRequest cashCheckRequest, Continuation<? super Response<Void>> continuation);

    @POST("logging/mobile")
    Object logMobile(@Body LoggingRequest loggingRequest, @Header("X-Activity-Id") String activityId, @Header("X-Activity-Type") String activityType, Continuation<? super Response<Void>> continuation);

    /**
     * A HEAD request carries no response body, so only the status and headers tell the caller
     * anything; the phone number travels as a query parameter.
     */
    @HEAD("patrons")
    Object updatePatronPhone(@Query("phoneNumber") String phoneNumber, @Header("X-Activity-Id") String activityId, Continuation<? super Response<Void>> continuation);

    @PATCH("patrons")
    Object updatePatron(@Header("X-Activity-Id") String activityId, Continuation<? super Response<Void>> continuation);

    /**
     * The account number is put into the URL path (URL-encoded by Retrofit by default) and the
     * routing number into the query string, so a DELETE needs both to name one account.
     */
    @DELETE("patrons/banks/{accountNumber}")
    Object deleteBankAccount(@Path("accountNumber") String accountNumber, @Query("routingNumber") String routingNumber, @Header("X-Activity-Id") String activityId, Continuation<? super Response<Void>> continuation);

    @POST("patrons/banks")
    Object addBankAccount(@Body AddBankAccountRequest addBankAccountRequest, @Header("X-Activity-Id") String activityId, Continuation<? super Response<Void>> continuation);

    /**
     * A suspend method returning a model type throws an HttpException on a non-2xx status instead
     * of returning, so callers of this and the other typed calls need to catch it.
     */
    @PUT("tickets/redeem/slot")
    Object redeemTicketSlot(@Header("X-Activity-Id") String activityId, @Header("X-Activity-Type") String activityType, @Body TicketRedeemRequest ticketRedeemRequest, Continuation<? super TicketRedeemResponse> continuation);

    @PUT("tickets/redeem/print")
    Object redeemPrintTicket(@Header("X-Activity-Id") String activityId, @Header("X-Activity-Type") String activityType, @Body RedeemPrintTicketRequest redeemPrintTicketRequest, Continuation<? super Response<Void>> continuation);

    @PUT("tickets/redeem/voucher")
    Object redeemPaperTicket(@Header("X-Activity-Id") String activityId, @Header("X-Activity-Type") String activityType, @Body RedeemPaperTicketRequest redeemPaperTicketRequest, Continuation<? super Response<Void>> continuation);

    @POST("tickets")
    Object purchaseTicket(@Header("X-Activity-Id") String activityId, @Header("X-Activity-Type") String activityType, @Body PurchaseTicketRequest purchaseTicketRequest, Continuation<? super PurchaseTicketResponse> continuation);

    /**
     * The only call here with no X-Activity-Id header.
     */
    @GET("system")
    Object getMinimumVersion(Continuation<? super MinimumVersionResponse> continuation);

    @GET("transaction")
    Object getTransactionHistory(@Header("X-Activity-Id") String activityId, Continuation<? super TransactionHistoryResponse> continuation);

    @POST("patrons")
    Object createPatron(@Body CreatePatronRequest createPatronRequest, @Header("X-Activity-Id") String activityId, Continuation<? super Response<Void>> continuation);

    @GET("patrons")
    Object getPatron(@Header("X-Activity-Id") String activityId, @Query("merchantId") String merchantId, Continuation<? super PatronResponse> continuation);

    @GET("merchants")
    Object getMerchants(@Header("X-Activity-Id") String activityId, Continuation<? super MerchantsResponse> continuation);

    /**
     * The whole list is serialized as one JSON array in the request body.
     */
    @POST("merchants/find")
    Object findMerchants(@Body List<FindMerchantRequest> requests, @Header("X-Activity-Id") String activityId, Continuation<? super MerchantsResponse> continuation);

    /**
     * The trailing slash is part of the relative path and is kept in the request URL.
     */
    @GET("messaging/")
    Object getServiceMessages(@Header("X-Activity-Id") String activityId, Continuation<? super List<ServiceMessage>> continuation);

    @POST("verificationcodes")
    Object requestVerificationCode(@Body VerifyPhoneRequest verifyPhoneRequest, @Header("X-Activity-Id") String activityId, Continuation<? super VerifyPhoneResponse> continuation);

    /**
     * The Authorization header is fixed by the annotation and sent alongside the caller-supplied
     * verification code, entry id path segment and phone number query.
     */
    @Headers({"Authorization: ApplicationKey YOUR_APPLICATION_KEY"})
    @PUT("verificationcodes/{entryId}")
    Object verifyPhoneCode(@Header("X-Verification-Code") String verificationCode, @Path("entryId") String entryId, @Query("phoneNumber") String phoneNumber, @Header("X-Activity-Id") String activityId, Continuation<? super Response<Void>> continuation);

    @GET("touchpoints/{idTag}")
    Object getTouchpoint(@Header("X-Activity-Id") String activityId, @Path("idTag") String idTag, Continuation<? super Touchpoint> continuation);

    /**
     * The float amount is written into the query string through its string form, and the response
     * is parsed as a JSON array of integers.
     */
    @GET("check/settlement")
    Object getCheckSettlement(@Header("X-Activity-Id") String activityId, @Query("merchantId") String merchantId, @Query("amount") float amount, Continuation<? super List<Integer>> continuation);

    /**
     * Starts the multifactor step; the validate call below returns a parsed result, while the link
     * call returns only a status the caller has to check.
     */
    @POST("multifactor/init")
    Object initVippMfa(@Body InitVippMfaRequest initVippMfaRequest, @Header("X-Activity-Id") String activityId, Continuation<? super Response<Void>> continuation);

    @PATCH("patrons/vippreferred/validate")
    Object validateVippPreferred(@Body ValidateVippRequest validateVippRequest, @Header("X-Activity-Id") String activityId, Continuation<? super ValidateVippResponse> continuation);

    @PATCH("patrons/vippreferred/link")
    Object linkVippPreferred(@Body VerifyVippMfaRequest verifyVippMfaRequest, @Header("X-Activity-Id") String activityId, Continuation<? super Response<Void>> continuation);
}
