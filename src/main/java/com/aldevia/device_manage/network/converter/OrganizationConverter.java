/*
 * Builds a ledger-side OrganizationDbData record from an HttpApi.Organization. It copies the id,
 * name, parent id, project id, full parent id chain and type one field at a time, with no
 * transformation or defaulting.
 */
package com.aldevia.device_manage.network.converter;

import com.aldevia.device_manage.network.api.HttpApi;
import com.aldevia.device_manage.ui.ledger.model.OrganizationDbData;

public class OrganizationConverter extends EntityConverter<HttpApi.Organization, OrganizationDbData> {

    @Override
    public OrganizationDbData convert(HttpApi.Organization organization) {
        // A null organization throws NullPointerException at the first field read; null fields
        // inside it pass through unchanged.
        OrganizationDbData organizationDbData = new OrganizationDbData();
        organizationDbData.setId(organization.id);
        organizationDbData.setName(organization.name);
        organizationDbData.setParentId(organization.parentId);
        organizationDbData.setProjectId(organization.projectId);
        organizationDbData.setFullParentIds(organization.fullParentIds);
        organizationDbData.setType(organization.type);
        return organizationDbData;
    }
}
