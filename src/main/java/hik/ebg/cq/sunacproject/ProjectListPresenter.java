/*
 * Presenter typed on Object that obtains its project list data source from the provider factory
 * whenever it is constructed.
 */
package hik.ebg.cq.sunacproject;

import provider.ProviderFactory;

import projectlist.ProjectListSource;

import com.norbelia.rx_base.mvp.IMVPPresenter;

public class ProjectListPresenter extends IMVPPresenter<Object> {

    private ProjectListSource dataSource = ProviderFactory.create();

}
