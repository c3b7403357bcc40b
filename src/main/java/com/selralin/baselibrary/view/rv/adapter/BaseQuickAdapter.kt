/*
 * Inflates layoutResId for every row and builds the holder by reflection from the holder type the
 * subclass declares. Each row's item from data is passed to convert. Row count, item lookup and
 * binding all read data, and setList swaps data for a new list before calling
 * notifyDataSetChanged.
 */
package com.selralin.baselibrary.view.rv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.selralin.baselibrary.view.rv.viewholder.BaseViewHolder
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType

/**
 * Adapter for one row layout: subclasses only bind an item in convert. The holder is made from the
 * VH type argument of the subclass, which may be an inner class of the adapter.
 *
 * data is the caller's list itself, not a copy, so changes made to that list show after a notify.
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int,
    data: List<T>? = null
) : RecyclerView.Adapter<VH>() {

    @Suppress("UNCHECKED_CAST")
    var data: MutableList<T> = (data ?: ArrayList()) as MutableList<T>
        private set

    protected abstract fun convert(holder: VH, item: T)

    override fun getItemCount(): Int = data.size

    fun getItem(position: Int): T = data[position]

    /**
     * Replaces the rows with a copy of list; null clears them.
     */
    fun setList(list: Collection<T>?) {
        // The copy means later changes to the caller's collection do not reach the adapter.
        data = if (list == null) ArrayList() else ArrayList(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        // position comes from RecyclerView and stays below getItemCount, which is data.size.
        convert(holder, getItem(position))
    }

    /**
     * Builds the holder class named by the subclass's VH type argument, passing this adapter first
     * when it is an inner class.
     */
    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): VH {
        val holderClass = findHolderClass()
        // A non-static member class has a constructor that takes the enclosing instance as a
        // hidden first parameter. So the constructor is looked up as (enclosing class, View), and
        // this adapter is passed in that first slot.
        return if (holderClass.isMemberClass && !Modifier.isStatic(holderClass.modifiers)) {
            val constructor = holderClass.getDeclaredConstructor(holderClass.enclosingClass, View::class.java)
            // Allows private or otherwise non-public holder constructors to be called.
            constructor.isAccessible = true
            constructor.newInstance(this, view) as VH
        } else {
            // Top-level classes, static nested Java classes and Kotlin classes not marked inner
            // need a constructor that takes just the View.
            val constructor = holderClass.getDeclaredConstructor(View::class.java)
            constructor.isAccessible = true
            constructor.newInstance(view) as VH
        }
    }

    private fun findHolderClass(): Class<*> {
        var type: Class<*> = javaClass
        // Climbs to the class that extends BaseQuickAdapter directly, since only its generic
        // superclass carries the type arguments. For B : A() with A : BaseQuickAdapter<X, H>, it
        // stops at A and reads H.
        while (type.superclass != BaseQuickAdapter::class.java) {
            type = type.superclass
        }
        // Index 0 is T and index 1 is VH.
        val holderType = (type.genericSuperclass as ParameterizedType).actualTypeArguments[1]
        // A parameterized holder such as Holder<X> gives its raw class. A type variable or any
        // other form falls back to BaseViewHolder.
        return when (holderType) {
            is ParameterizedType -> holderType.rawType as Class<*>
            is Class<*> -> holderType
            else -> BaseViewHolder::class.java
        }
    }
}
