package com.galnodor.architecture.mvvm.event;

/**
 * The payload of a view model's error-tip event (BaseViewModel.errorTipEvent). Nothing in the
 * app posts one yet, so it carries no fields.
 */
public class ErrorTipEvent {
}
