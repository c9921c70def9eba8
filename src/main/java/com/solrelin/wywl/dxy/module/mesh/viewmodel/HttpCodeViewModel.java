package com.solrelin.wywl.dxy.module.mesh.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The result codes of a screen's server requests, shared by its view models: each posts the code
 * of its outcome here and the screen observes one stream.
 */
public class HttpCodeViewModel extends ViewModel {
    private final MutableLiveData<Integer> resultCode = new MutableLiveData<>();

    public MutableLiveData<Integer> getHttpLiveData() {
        return resultCode;
    }
}
