/*
 * Declares organization storage: observable list of all OrganizationDbData rows, a batch insert
 * and a delete of every row.
 */
package com.aldevia.device_manage.db;

import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.ui.ledger.model.OrganizationDbData;

import java.util.List;

public interface OrganizationDao {

    LiveData<List<OrganizationDbData>> getAllOrganizations();

    void insertAll(final List<OrganizationDbData> organizationList);

    void deleteAll();

}
