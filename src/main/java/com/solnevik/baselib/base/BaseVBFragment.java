/*
 * Reflection on the class hierarchy stands in for a per-fragment inflate call. bindingRoot stores
 * the binding in a field that initView reads next, so onViewBindingCreated gets the same binding
 * whose root became the fragment's view. The field is set on each view creation and cleared in
 * onDestroyView.
 */
package com.solnevik.baselib.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * BaseFragment whose view is the binding VB, inflated through VB.inflate(inflater, parent, false)
 * found on the subclass's type argument; the binding is handed to onViewBindingCreated.
 */
public abstract class BaseVBFragment<VB extends ViewBinding> extends BaseFragment {

    private VB binding;

    public abstract void onViewBindingCreated(VB binding);

    @Override
    @SuppressWarnings("unchecked")
    public View bindingRoot(LayoutInflater inflater, ViewGroup container, boolean attach) {
        Type type = getClass().getGenericSuperclass();
        // Climbs past non-generic classes. For C extends A, where A extends
        // BaseVBFragment<FooBinding>, it skips C and reads FooBinding from A's superclass.
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Class<VB> cls = (Class<VB>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            binding = (VB) cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, attach);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + cls, e);
        }
        return binding.getRoot();
    }

    @Override
    public void initView(View view) {
        onViewBindingCreated(binding);
    }

    @Override
    public void initData(Context context) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view tree be freed while the fragment object
        // itself lives on.
        binding = null;
    }
}
