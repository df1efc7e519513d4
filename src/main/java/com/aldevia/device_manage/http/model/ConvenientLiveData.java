/*
 * LiveData that re-posts its constructor value each time it becomes active, so every activation
 * delivers the same value again.
 */
package com.aldevia.device_manage.http.model;

import androidx.lifecycle.LiveData;

/**
 * 激活时发出构造时传入的值
 *
 */
public class ConvenientLiveData<T> extends LiveData<T> {
    private T input;

    public ConvenientLiveData(T input) {
        this.input = input;
    }

	@Override
	protected void onActive() {
		super.onActive();
		postValue(input);
	}
}
