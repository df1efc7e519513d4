package com.aldevia.device_manage.network.model.response;

import com.aldevia.device_manage.ui.ledger.model.LedgerDevice;

import java.util.List;

/**
 * A page of devices that can be scrapped.
 */
public class ScrapListResponse {
    public String remark;
    public List<LedgerDevice> list;
}
