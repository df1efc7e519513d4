/*
 * Implements WorkOrderPlainModel but declares no fields or methods of its own.
 */
package app.workorder.remote;

import workorder.contract.WorkOrderPlainModel;

public class EmptyWorkOrderRepo implements WorkOrderPlainModel {
}
