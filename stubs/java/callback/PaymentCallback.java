// Stand-in for the payment SDK's callback type (called under the package "callback"), which no
// registry here serves. The app's callback (app.payment.api.PaymentCallbackStub) overrides nothing.
package callback;

public interface PaymentCallback {
}
