/*
 * Creates view bindings by reflection for TitleBarActivity and TitleBarFragment. bindingClass
 * finds the ViewBinding class in the generic superclass chain; invoke then looks up its static
 * inflate method with the given parameter types and calls it. An exception thrown inside inflate
 * is rethrown unwrapped, while a missing inflate method or a missing binding type argument becomes
 * IllegalStateException.
 */
package com.obmevia.yoga.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds the view binding named by a screen's type argument, e.g. the ActivityLoginBinding of
 * {@code LoginActivity extends TitleBarActivity<ActivityLoginBinding>}, through the binding's
 * generated static inflate method.
 */
final class BindingFactory {

    private BindingFactory() {
    }

    /**
     * Calls {@code inflate(LayoutInflater)}.
     */
    static <VB extends ViewBinding> VB inflate(Class<?> screen, LayoutInflater inflater) {
        return invoke(bindingClass(screen), new Class<?>[]{LayoutInflater.class}, inflater);
    }

    /**
     * Calls {@code inflate(LayoutInflater, ViewGroup, boolean)} without attaching to the parent.
     */
    static <VB extends ViewBinding> VB inflate(Class<?> screen, LayoutInflater inflater, ViewGroup parent) {
        return invoke(bindingClass(screen),
                new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                inflater, parent, false);
    }

    /**
     * The first ViewBinding type argument met while walking up from the screen class, so a screen
     * that extends another screen still finds the binding its ancestor declared.
     */
    private static Class<?> bindingClass(Class<?> screen) {
        // Only type arguments written in an extends clause count. A class that passes its binding
        // on as a type variable, as in X<T> extends TitleBarActivity<T>, yields no Class at that
        // level.
        for (Class<?> type = screen; type != null && type != Object.class; type = type.getSuperclass()) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        throw new IllegalStateException(screen.getName() + " declares no ViewBinding type argument");
    }

    @SuppressWarnings("unchecked")
    private static <VB extends ViewBinding> VB invoke(Class<?> bindingClass, Class<?>[] parameterTypes, Object... arguments) {
        try {
            Method inflate = bindingClass.getMethod("inflate", parameterTypes);
            // The receiver is null because inflate is static. The cast is unchecked, so a wrong VB
            // at the call site fails later with ClassCastException.
            return (VB) inflate.invoke(null, arguments);
        } catch (InvocationTargetException e) {
            // An inflation error (bad layout, missing view class) is rethrown as itself.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            // A checked exception from inflate is wrapped, since this method declares none.
            throw new IllegalStateException(cause);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }
}
