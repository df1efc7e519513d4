package com.galnodor.architecture.mvvm.event;

/**
 * An error tip that a view model posts to its screen (BaseViewModel.errorTipEvent).
 */
public class ErrorTipEvent {
}
