// Stand-in for the payment SDK's registration entry (called under the package "payment"), which no
// registry here serves. Payment is a service this build does not reach: it takes the callback and
// never pays.
package payment;

import android.content.Context;

import callback.PaymentCallback;

public final class PaymentRegistrar {
    private PaymentRegistrar() {
    }

    public static void register(Context context, PaymentCallback paymentCallback) {
    }
}
