/*
 * Creates a presenter by reflection from the generic superclass declaration of a page class.
 */
package com.norbelia.rx_base.mvp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 按页面类声明的泛型参数（第二个，Presenter 类型）创建 Presenter
 */
final class PresenterFactory {
    private PresenterFactory() {
    }

    @SuppressWarnings("unchecked")
    static <P> P create(Class<?> viewClass) {
        Class<?> c = viewClass;
        // Walks up the superclass chain and uses the first generic superclass with exactly two
        // type arguments whose second is an IMVPPresenter class; for example, extending
        // IMVPActivity<LoginView, LoginPresenter> yields new LoginPresenter().
        while (c != null) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                // A type variable or parameterized type in the second slot is not a Class, so it
                // is skipped.
                if (args.length == 2 && args[1] instanceof Class
                        && IMVPPresenter.class.isAssignableFrom((Class<?>) args[1])) {
                    try {
                        // newInstance needs an accessible no-argument constructor, and any failure
                        // is rethrown unchecked.
                        return (P) ((Class<?>) args[1]).newInstance();
                    } catch (Exception e) {
                        throw new RuntimeException("cannot create presenter of " + viewClass, e);
                    }
                }
            }
            c = c.getSuperclass();
        }
        // Reached when no class in the chain names a presenter type.
        throw new IllegalStateException("no presenter type on " + viewClass);
    }
}
