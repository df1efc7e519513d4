// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no registry here serves.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;

/**
 * Base of the generated *Binding / *BindingImpl classes.
 *
 * <p>The generated class finds its views with mapBindings, sets variables, marks what changed in
 * its dirty flags and calls requestRebind; the rebind runs executeBindings on the main thread a
 * moment later, or at once through executePendingBindings. Observable and LiveData values that an
 * Impl registers as local fields call back into its onFieldChange.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {

    /**
     * The View tag key under which a root view keeps its binding. It stands for the runtime's
     * R.id.dataBinding: an application-range id (View.setTag(int, Object) wants one) that no
     * resource of this app uses.
     */
    private static final int BINDING_TAG_KEY = 0x7e0db001;

    private static final String LAYOUT_TAG_PREFIX = "layout";

    private static final String BINDING_TAG_PREFIX = "binding_";

    protected final DataBindingComponent mBindingComponent;

    private final View mRoot;

    private final LocalFieldListener[] mLocalFieldListeners;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    private Handler mMainHandler;

    private boolean mPendingRebind;

    private boolean mIsExecutingPendingBindings;

    private boolean mInLiveDataRegistration;

    private ViewDataBinding mContainingBinding;

    private LifecycleOwner mLifecycleOwner;

    private OnStartListener mOnStartListener;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = asBindingComponent(bindingComponent);
        mRoot = root;
        mLocalFieldListeners = new LocalFieldListener[localFieldCount];
    }

    private static DataBindingComponent asBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an "
                    + "instance of DataBindingComponent, not " + bindingComponent.getClass());
        }
        return (DataBindingComponent) bindingComponent;
    }

    // ---- what the generated Impl classes implement

    /** Marks every expression dirty and requests a rebind. */
    public abstract void invalidateAll();

    /** Whether some expression is dirty (in this binding or an included one). */
    public abstract boolean hasPendingBindings();

    /** Sets the layout variable with the given BR id; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Evaluates the dirty expressions and sets the views. */
    protected abstract void executeBindings();

    /**
     * A registered local field (an Observable or LiveData) reported a change of property fieldId;
     * returns whether it made an expression dirty. A layout that registers no fields needs no
     * override.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // ---- public API

    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Runs the pending bindings now, on the calling thread (the binding of an include asks its parent). */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    /**
     * Observed LiveData values follow this owner's lifecycle, and rebinds wait while it is not
     * started; they run when it starts.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new OnStartListener(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (LocalFieldListener listener : mLocalFieldListeners) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /** Stops observing every registered Observable and LiveData. */
    public void unbind() {
        for (LocalFieldListener listener : mLocalFieldListeners) {
            if (listener != null) {
                listener.unregister();
            }
        }
    }

    // ---- what the generated classes call

    /**
     * Schedules executePendingBindings on the main thread, once however often it is asked. An
     * included binding hands the request to the binding that contains it.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null
                && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // The OnStartListener runs the bindings when the owner starts.
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
            if (mMainHandler == null) {
                mMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mMainHandler.post(mRebindRunnable);
    }

    /** Marks root as the root of this binding, so that DataBindingUtil.bind/getBinding find it. */
    protected void setRootTag(View root) {
        root.setTag(BINDING_TAG_KEY, this);
    }

    protected void setRootTag(View[] roots) {
        for (View root : roots) {
            root.setTag(BINDING_TAG_KEY, this);
        }
    }

    /** Makes an included binding rebind through this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /**
     * Observes observable as local field localFieldId (dropping what the field observed before).
     * Returns false when the field already observes it.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, PROPERTY_LISTENER);
    }

    /** The same for a LiveData, observed with the lifecycle owner once one is set. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        // LiveData may deliver its value during observe(); that is not a change.
        mInLiveDataRegistration = true;
        try {
            return updateRegistration(localFieldId, liveData, LIVE_DATA_LISTENER);
        } finally {
            mInLiveDataRegistration = false;
        }
    }

    /** Runs the pending bindings of an included binding (from the including binding's executeBindings). */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                asBindingComponent(bindingComponent));
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view,
            int layoutId) {
        return DataBindingUtil.bind(asBindingComponent(bindingComponent), view, layoutId);
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    // ---- mapBindings

    /**
     * Finds the views of a layout and puts them in the slots the Impl reads.
     *
     * <p>The slots are filled by walking root and its descendants:
     * <ul>
     * <li>the root tagged "layout/&lt;name&gt;_N" goes to slot N (N is 0 for a one-root layout);</li>
     * <li>a view tagged "binding_N" goes to slot N;</li>
     * <li>an untagged view whose id is a key of viewsWithIds goes to the slot mapped to that id;</li>
     * <li>an included data-binding layout is found among the direct children of a tagged view
     *     whose slot has includes (IncludedLayouts.setIncludes(slot, ...)): a child tagged
     *     "layout/&lt;included name&gt;_0" gets a new binding of the included layout (made through
     *     DataBindingUtil's mapper) in the include's slot, and its subtree is left to that
     *     binding.</li>
     * </ul>
     * A slot keeps the first view found for it. Views that are already the root of a binding are
     * skipped with their subtree.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /** The same for a merge layout, whose roots are tagged "layout/&lt;name&gt;_0", "_1", ... */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int slot = -1;
        if (tag != null) {
            if (isRoot && tag.startsWith(LAYOUT_TAG_PREFIX)) {
                slot = parseIndex(tag, tag.lastIndexOf('_') + 1);
            } else if (tag.startsWith(BINDING_TAG_PREFIX)) {
                slot = parseIndex(tag, BINDING_TAG_PREFIX.length());
            }
        }
        if (slot >= 0) {
            if (bindings[slot] == null) {
                bindings[slot] = view;
            }
        } else if (viewsWithIds != null) {
            int id = view.getId();
            if (id != View.NO_ID) {
                int idSlot = viewsWithIds.get(id, -1);
                if (idSlot >= 0 && bindings[idSlot] == null) {
                    bindings[idSlot] = view;
                }
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int includesOfSlot = (includes != null && slot >= 0 && slot < includes.layouts.length
                && includes.layouts[slot] != null) ? slot : -1;
        int nextInclude = 0;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            if (includesOfSlot >= 0) {
                int include = findInclude(child, includes.layouts[includesOfSlot], nextInclude);
                if (include >= 0) {
                    nextInclude = include + 1;
                    int includeSlot = includes.indexes[includesOfSlot][include];
                    int layoutId = includes.layoutIds[includesOfSlot][include];
                    int last = lastRootOfInclude(group, i);
                    if (last == i) {
                        bindings[includeSlot] = DataBindingUtil.bind(bindingComponent, child, layoutId);
                    } else {
                        View[] roots = new View[last - i + 1];
                        for (int r = 0; r < roots.length; r++) {
                            roots[r] = group.getChildAt(i + r);
                        }
                        bindings[includeSlot] = DataBindingUtil.bind(bindingComponent, roots, layoutId);
                        i = last;
                    }
                    continue;
                }
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** The non-negative number at tag[start..], or -1 when there is none. */
    private static int parseIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /**
     * Which of the slot's includes child is the (first) root of: child is tagged
     * "layout/&lt;name&gt;_0" and name is listed at or after from. -1 when none.
     */
    private static int findInclude(View child, String[] layouts, int from) {
        Object tagObject = child.getTag();
        if (!(tagObject instanceof String)) {
            return -1;
        }
        String tag = (String) tagObject;
        int slash = tag.indexOf('/');
        if (!tag.startsWith(LAYOUT_TAG_PREFIX) || slash < 0 || !tag.endsWith("_0")) {
            return -1;
        }
        String name = tag.substring(slash + 1, tag.length() - 2);
        for (int i = from; i < layouts.length; i++) {
            if (name.equals(layouts[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The last child, from first on, that belongs to the include whose root is child first: an
     * included merge layout has roots tagged "layout/&lt;name&gt;_0", "_1", ... side by side. A next
     * "_0" of the same name starts another include.
     */
    private static int lastRootOfInclude(ViewGroup group, int first) {
        String firstTag = (String) group.getChildAt(first).getTag();
        String base = firstTag.substring(0, firstTag.length() - 1);
        int last = first;
        int childCount = group.getChildCount();
        for (int i = first + 1; i < childCount; i++) {
            Object tagObject = group.getChildAt(i).getTag();
            if (!(tagObject instanceof String)) {
                continue;
            }
            String tag = (String) tagObject;
            if (!tag.startsWith(base)) {
                continue;
            }
            int index = parseIndex(tag, base.length());
            if (index == 0) {
                return last;
            }
            if (index > 0) {
                last = i;
            }
        }
        return last;
    }

    /** The binding whose root is view, or null. */
    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    // ---- rebinding and local fields

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegistration) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    private boolean updateRegistration(int localFieldId, Object target, ListenerFactory factory) {
        LocalFieldListener listener = mLocalFieldListeners[localFieldId];
        if (target == null) {
            return listener != null && listener.unregister();
        }
        if (listener != null && listener.getTarget() == target) {
            return false;
        }
        if (listener != null) {
            listener.unregister();
        }
        listener = factory.create(this, localFieldId);
        mLocalFieldListeners[localFieldId] = listener;
        listener.setLifecycleOwner(mLifecycleOwner);
        listener.setTarget(target);
        return true;
    }

    private interface ListenerFactory {
        LocalFieldListener create(ViewDataBinding binding, int localFieldId);
    }

    private static final ListenerFactory PROPERTY_LISTENER = new ListenerFactory() {
        @Override
        public LocalFieldListener create(ViewDataBinding binding, int localFieldId) {
            return new PropertyListener(binding, localFieldId);
        }
    };

    private static final ListenerFactory LIVE_DATA_LISTENER = new ListenerFactory() {
        @Override
        public LocalFieldListener create(ViewDataBinding binding, int localFieldId) {
            return new LiveDataListener(binding, localFieldId);
        }
    };

    /**
     * Observes the value of one local field for a binding. The binding is held weakly, so a
     * long-lived value doesn't keep a dead screen's binding; the listener drops its value once the
     * binding is gone.
     */
    private abstract static class LocalFieldListener {

        private final WeakReference<ViewDataBinding> mBinding;

        private final int mLocalFieldId;

        private Object mTarget;

        LocalFieldListener(ViewDataBinding binding, int localFieldId) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
        }

        final Object getTarget() {
            return mTarget;
        }

        final void setTarget(Object target) {
            unregister();
            mTarget = target;
            if (target != null) {
                addTo(target);
            }
        }

        final boolean unregister() {
            Object target = mTarget;
            mTarget = null;
            if (target == null) {
                return false;
            }
            removeFrom(target);
            return true;
        }

        final void changed(Object sender, int fieldId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                unregister();
                return;
            }
            if (sender == mTarget) {
                binding.handleFieldChange(mLocalFieldId, sender, fieldId);
            }
        }

        void setLifecycleOwner(LifecycleOwner owner) {
        }

        abstract void addTo(Object target);

        abstract void removeFrom(Object target);
    }

    private static final class PropertyListener extends LocalFieldListener {

        private final Observable.OnPropertyChangedCallback mCallback =
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        changed(sender, propertyId);
                    }
                };

        PropertyListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void addTo(Object target) {
            ((Observable) target).addOnPropertyChangedCallback(mCallback);
        }

        @Override
        void removeFrom(Object target) {
            ((Observable) target).removeOnPropertyChangedCallback(mCallback);
        }
    }

    /** Observes a LiveData with the binding's lifecycle owner; without an owner it waits for one. */
    private static final class LiveDataListener extends LocalFieldListener implements Observer<Object> {

        private WeakReference<LifecycleOwner> mOwner;

        LiveDataListener(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void setLifecycleOwner(LifecycleOwner owner) {
            Object target = getTarget();
            if (target != null) {
                removeFrom(target);
            }
            mOwner = owner == null ? null : new WeakReference<>(owner);
            if (target != null) {
                addTo(target);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        void addTo(Object target) {
            LifecycleOwner owner = mOwner == null ? null : mOwner.get();
            if (owner != null) {
                ((LiveData<Object>) target).observe(owner, this);
            }
        }

        @Override
        void removeFrom(Object target) {
            ((LiveData<?>) target).removeObserver(this);
        }

        @Override
        public void onChanged(Object value) {
            changed(getTarget(), 0);
        }
    }

    /** Runs a binding's pending rebind when its lifecycle owner starts. */
    private static final class OnStartListener implements LifecycleEventObserver {

        private final WeakReference<ViewDataBinding> mBinding;

        OnStartListener(ViewDataBinding binding) {
            mBinding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                ViewDataBinding binding = mBinding.get();
                if (binding != null) {
                    binding.executePendingBindings();
                }
            }
        }
    }

    /**
     * The data-binding layouts included in a layout: for each slot of a tagged view that contains
     * includes, their layout names, the slots their bindings go to, and their layout ids.
     */
    public static class IncludedLayouts {

        public final String[][] layouts;

        public final int[][] indexes;

        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
