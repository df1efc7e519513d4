/*
 * Callback for request outcomes: success and failure also receive the request params, error does
 * not.
 */
package app.net

interface RequestCallback {

    fun onSuccess(params: Map<String, String>, response: Exception)

    fun onFailure(params: Map<String, String>, failureCode: Exception)

    fun onError(error: Exception)
}
