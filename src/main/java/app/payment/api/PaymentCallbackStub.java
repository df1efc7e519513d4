package app.payment.api;

import callback.PaymentCallback;

/**
 * 支付回调
 */
public class PaymentCallbackStub implements PaymentCallback {

}
