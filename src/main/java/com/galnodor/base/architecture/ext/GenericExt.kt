package com.galnodor.base.architecture.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * The first type argument of [owner]'s generic superclasses (nearest first) that is a [base]
 * class, e.g. ActivityLoginActBinding for LoginActivity : BaseHeaderActivity<LoginViewModel2,
 * ActivityLoginActBinding>.
 */
fun <T> genericClass(owner: Any, base: Class<T>): Class<out T> {
    var cls: Class<*>? = owner.javaClass
    while (cls != null) {
        val type = cls.genericSuperclass
        if (type is ParameterizedType) {
            type.actualTypeArguments.firstOrNull { it is Class<*> && base.isAssignableFrom(it) }
                ?.let {
                    @Suppress("UNCHECKED_CAST")
                    return it as Class<out T>
                }
        }
        cls = cls.superclass
    }
    throw IllegalArgumentException("${owner.javaClass.name} names no ${base.simpleName} type argument")
}

/** The view model class named by [owner]'s generic superclass. */
@Suppress("UNCHECKED_CAST")
fun <VM : ViewModel> getVmClazz(owner: Any): Class<VM> =
    genericClass(owner, ViewModel::class.java) as Class<VM>

/**
 * Creates the ViewBinding named by [owner]'s generic superclass through the binding's static
 * inflate(LayoutInflater), or inflate(LayoutInflater, ViewGroup, boolean) when a [parent] is
 * given (not attached to it).
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateWithGeneric(
    owner: Any,
    layoutInflater: LayoutInflater,
    parent: ViewGroup? = null
): VB {
    val bindingClass = genericClass(owner, ViewBinding::class.java)
    return if (parent == null) {
        bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
    } else {
        bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, layoutInflater, parent, false) as VB
    }
}
