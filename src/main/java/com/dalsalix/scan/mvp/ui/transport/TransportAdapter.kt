/*
 * Shows groups of transport orders in nested lists and keeps their elapsed times fresh with one Rx
 * interval. startTime, stopTimeWithNoCount and stopTime share that interval through the timer
 * field. Each tick notifies only groups holding a running order, with the TICK payload. The
 * payload bind then forwards the tick to the child adapter for each running order, so nested lists
 * are not rebuilt every second.
 */
package com.dalsalix.scan.mvp.ui.transport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.R
import com.selralin.mgateway.vo.mes.cm.TransportOrderVo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * One row per group of transport orders, each listing its orders through SingleTransportAdapter.
 * A tap on an order's action passes (group position, order position, action label) to listener.
 * While an order is under way (status 1) a one-second timer refreshes its elapsed time.
 */
class TransportAdapter(
    private val context: Context,
    private val data: List<MutableList<TransportOrderVo>>,
    private val listener: (position: Int, childPosition: Int, name: String) -> Unit
) : RecyclerView.Adapter<TransportAdapter.ViewHolder>() {

    private var timer: Disposable? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_transport, parent, false))
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Any non-empty payload takes the partial path; without one the row is fully rebound.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Timer tick: only the running orders of this group refresh their time.
            val adapter = holder.rvList.adapter ?: return
            data[position].forEachIndexed { childPosition, vo ->
                if (vo.transportOrderVoList[0].status == 1) {
                    adapter.notifyItemChanged(childPosition, TICK)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A full bind replaces the row's child adapter with a new one.
        val singleTransportAdapter = SingleTransportAdapter(context, data[position], this)
        singleTransportAdapter.setOnItemClickListener { childPosition, status ->
            listener(holder.adapterPosition, childPosition, status)
        }
        holder.rvList.layoutManager = LinearLayoutManager(context)
        holder.rvList.adapter = singleTransportAdapter
    }

    /**
     * Starts the one-second refresh unless it is already running.
     */
    fun startTime() {
        // Keeps a second call from starting a parallel interval that would tick twice per second.
        if (timer != null && !timer!!.isDisposed) return
        // The first tick comes one second after start, and ticks are observed on the main thread,
        // where the adapter is notified.
        timer = Observable.interval(1, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                data.forEachIndexed { position, group ->
                    if (group.any { it.transportOrderVoList[0].status == 1 }) {
                        notifyItemChanged(position, TICK)
                    }
                }
            }
    }

    /**
     * Stops the refresh once no order is under way any more.
     */
    fun stopTimeWithNoCount() {
        if (data.none { group -> group.any { it.transportOrderVoList[0].status == 1 } }) {
            stopTime()
        }
    }

    fun stopTime() {
        timer?.dispose()
        // Cleared so a later startTime starts a fresh interval.
        timer = null
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rvList: RecyclerView = itemView.findViewById(R.id.rv_list)
    }

    companion object {
        private const val TICK = 1
    }
}
