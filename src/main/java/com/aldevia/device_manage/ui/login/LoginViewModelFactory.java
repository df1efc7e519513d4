/*
 * Builds `LoginViewModel` for `ViewModelProvider`, passing it the `LoginRepository` returned by
 * `getInstance` with a new `LoginDataSource`.
 */
package com.aldevia.device_manage.ui.login;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.aldevia.device_manage.ui.login.data.LoginDataSource;
import com.aldevia.device_manage.ui.login.data.LoginRepository;

/**
 * ViewModel provider factory to instantiate LoginViewModel.
 * Required given LoginViewModel has a non-empty constructor
 */
public class LoginViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // This is true when the requested class is `LoginViewModel` or one of its supertypes. Any
        // other class throws `IllegalArgumentException`.
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return (T) new LoginViewModel(LoginRepository.getInstance(new LoginDataSource()));
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
