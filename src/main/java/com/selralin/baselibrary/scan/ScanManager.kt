/*
 * Turns hardware-scanner broadcasts into plain text using a process-wide map from intent action to
 * the name of the extra holding the data. initScan fills that map from two index-aligned string
 * arrays and sends an output broadcast. registerScanAction then adds every mapped action to a
 * filter, so it registers nothing if called before initScan. handleScanData reads the text for a
 * received intent, returning "" for a missing or unknown action.
 */
package com.selralin.baselibrary.scan

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.selralin.baselibrary.R

class ScanManager {
    companion object {

        private val deviceParamMap = HashMap<String, String>()

        @JvmStatic
        fun handleScanData(intent: Intent): String {
            val action: String = intent.action ?: return ""
            when (action) {
                "scan.rcv.message" -> {
                    val barcode = intent.getByteArrayExtra("barocode")
                    // A missing "length" extra gives 0 and so an empty string; the bytes are
                    // decoded with the platform default charset.
                    val barocodelen = intent.getIntExtra("length", 0)
                    return String(barcode!!, 0, barocodelen)
                }
                else -> {
                    if(deviceParamMap.containsKey(action)) {
                        // Strip line breaks and scanner suffix markers
                        return intent.getStringExtra(deviceParamMap[action])!!.replace("\r", "").replace("\r\n", "").replace("\n", "").replace("\\000026","").replace("{66}","")
                    }
                }
            }
            return ""
        }

        @JvmStatic
        fun registerScanAction(intentFilter: IntentFilter) {
            for (item in deviceParamMap) {
                intentFilter.addAction(item.key)
            }
        }

        @JvmStatic
        fun initScan(context: Context) {
            val keys = context.resources.getStringArray(R.array.scan_action_list)
            val values = context.resources.getStringArray(R.array.scan_data_name)
            // Keys and values pair by position: a values array shorter than keys throws, and a
            // repeated action keeps the last name.
            keys.forEachIndexed { index, it ->
                deviceParamMap[it] = values[index]
            }
            // Sent on every initScan call.
            val intent = Intent()
            intent.action = "android.intent.action.BARCODEOUTPUT"
            intent.putExtra("android.intent.action.BARCODEOUTPUT", 1)
            context.sendBroadcast(intent)
        }

        @JvmStatic
        fun openScan(context: Context, isOpen: Boolean) {

        }
    }
}
