/*
 * Base dialog fragment whose view comes from AbstractDialogFragment, is bound by ViewBinder, and
 * is then handed to the subclass through initViews once onViewCreated runs. show sets two private
 * flags on the superclass through reflection and then adds the dialog with its own fragment
 * transaction.
 */
package ui.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.AbstractDialogFragment;
import binder.ViewBinder;

import java.lang.reflect.Field;

public abstract class BaseDialogFragment extends AbstractDialogFragment {

    @Override
    public int getLayoutId() {
        // -1 is the layout id used by subclasses that do not override this method.
        return -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens inside onCreateView, so the bound views are in place before
        // onViewCreated calls initViews.
        new ViewBinder().bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        try {
            Class<?> parent = getClass().getSuperclass();
            if (parent == null) return;

            // getDeclaredField searches only the direct superclass; if either field is absent
            // there, the exception is logged and the dialog is still added below.
            Field mDismissed = parent.getDeclaredField("mDismissed");
            Field mShownByMe = parent.getDeclaredField("mShownByMe");
            mDismissed.setAccessible(true);
            mShownByMe.setAccessible(true);

            mDismissed.setBoolean(this, false);
            mShownByMe.setBoolean(this, true);
        } catch (Exception e) {
            Log.e("BaseDialogFragment", "show", e.fillInStackTrace());
        }
        FragmentTransaction manager = fm.beginTransaction();
        manager.add(this, tag);
        manager.commit();
    }

    protected abstract void initViews();
}
