/*
 * Declares HistoryOrder access: observable orders for one device id, plus a batch insert of
 * orders.
 */
package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.ui.ledger.model.HistoryOrder;

import java.util.List;

public interface HistoryOrderDao {

    LiveData<List<HistoryOrder>> getHistoryOrders(final String deviceId);

    void insertAll(List<HistoryOrder> historyOrders);

}
