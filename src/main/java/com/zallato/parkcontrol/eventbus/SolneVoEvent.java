/*
 * Immutable event object that carries an id, a FragmentManager and a Context together for one
 * handler. Getters are its only access.
 */
package com.zallato.parkcontrol.eventbus;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

public class SolneVoEvent {
    private final Context context;

    private final FragmentManager fragmentManager;

    private final String id;

    /**
     * The meterId argument is stored as id and read back through getId().
     */
    public SolneVoEvent(String meterId, FragmentManager fragmentManager, Context context) {
        this.id = meterId;
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public String getId() {
        return id;
    }
}
