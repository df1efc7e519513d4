package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** A dialog fragment that shows the layout its subclass names. */
public abstract class AbstractDialogFragment extends DialogFragment {

    /** The layout, or -1 when the subclass names it through {@link #getLayoutRes()}. */
    public abstract int getLayoutId();

    protected int getLayoutRes() {
        return getLayoutId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }
}
