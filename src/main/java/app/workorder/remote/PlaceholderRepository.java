package app.workorder.remote;

import workorder.contract.WorkOrderEmptyModel;

/**
 * describe : 空model
 */
public class PlaceholderRepository implements WorkOrderEmptyModel {
}
