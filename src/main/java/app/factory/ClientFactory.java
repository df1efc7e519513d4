/*
 * Builds the visitor-registration callback as the presenter singleton, wired to the handler and
 * service singletons.
 */
package app.factory;

import app.visit.register.VisitorRegisterCallback;
import app.visit.register.VisitorRegisterPresenter;
import app.visitor.VisitorRegisterService;
import visitor.register.impl.VisitorRegisterHandler;

public class ClientFactory {


    public static VisitorRegisterCallback create() {
        return VisitorRegisterPresenter.getInstance(VisitorRegisterHandler.getInstance(),
                VisitorRegisterService.getInstance());
    }

}
