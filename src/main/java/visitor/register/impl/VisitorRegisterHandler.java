/*
 * Provides one shared instance, created on first use and handed out through getInstance typed as
 * VisitorRegisterCallback.
 */
package visitor.register.impl;

import com.norbelia.register.entry.request.VisitorRegisterRequestDTO;

import app.visit.register.VisitorRegisterCallback;

/**
 * description ：VisitorRegisterHandler
 */
public class VisitorRegisterHandler implements VisitorRegisterCallback {
    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private VisitorRegisterHandler(){}
    private static VisitorRegisterHandler instance;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static VisitorRegisterCallback getInstance() {
        if (instance == null){
            instance = new VisitorRegisterHandler();
        }
        return instance;
    }

    @Override
    public void submit(VisitorRegisterRequestDTO requestDTO, RegisterResultCallback callback) {

    }
}
