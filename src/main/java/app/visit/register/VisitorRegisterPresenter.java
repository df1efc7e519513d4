/*
 * Lazily created single registration handler that forwards every submit to the second
 * implementation passed when it was first built.
 */
package app.visit.register;

import com.norbelia.register.entry.request.VisitorRegisterRequestDTO;

public class VisitorRegisterPresenter implements VisitorRegisterCallback {

    private static VisitorRegisterCallback INSTANCE;
    private VisitorRegisterCallback otherImpl;
    private VisitorRegisterCallback curImpl;

    private VisitorRegisterPresenter(VisitorRegisterCallback cur, VisitorRegisterCallback other) {
        curImpl = cur;
        otherImpl = other;
    }

    public static VisitorRegisterCallback getInstance(VisitorRegisterCallback cur, VisitorRegisterCallback other) {
        // Only the first call's arguments are kept; later calls return that same instance whatever
        // they pass.
        if (INSTANCE == null) {
            INSTANCE = new VisitorRegisterPresenter(cur, other);
        }
        //TODO 有点小坑，不能保证切换方式登录时候的单例
        return INSTANCE;
    }

    @Override
    public void submit(VisitorRegisterRequestDTO request, RegisterResultCallback callback) {
        otherImpl.submit(request, callback);
    }
}
