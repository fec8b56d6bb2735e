/*
 * Fans each incoming command and status out to named listeners, one job at a time in arrival
 * order. While a product is connected, each CommandBean is first written to the database, keyed by
 * product and command index. All listeners then get the data on the main thread, and statuses skip
 * the database. Listeners are added by name with setEDBusListener and removed with endListening.
 */
package com.dormerio.lib_connect.handle

import com.dormerio.lib_base.globalLaunch
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.listener.EDBusListener
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.CommandTable

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 用来处理 接收到的payload
internal object ReceiveHandler {
    /**
     * Listeners by holder name, at most one per name.
     */
    private val listenerMap: ConcurrentHashMap<String, EDBusListener> = ConcurrentHashMap()

    /**
     * One at a time, so the listeners get statuses and data in the order they came (Connecting
     * before ConnectSuccess).
     */
    private val inOrder = Dispatchers.IO.limitedParallelism(1)


    /**
     * 接收数据 先进行统一处理 再进行 分发
     */
    fun handleData(data: Any) {

        // Read before launching, so the product connected at call time decides whether the command
        // is stored.
        val currentProduct = ProductManager.productTable // 当前连接的产品
        globalLaunch(inOrder) {
            // 当前有连接的产品 则把命令数据存入数据库
            if (currentProduct != null) {
                // Only a CommandBean is stored. Other data goes straight to dispatch.
                when (data) {
                    is CommandBean -> {
                        // 更新数据库
                        val commandBean = data
                        // The row of this reply replaces the one before it, so the cache reads the newest.
                        val table = CommandTable(
                            id = AppDatabase.instance.commandDao.getCommandDate(currentProduct.productSearchUuid,
                                commandBean.commandIndex)?.id ?: 0,
                            productSearchUuid = currentProduct.productSearchUuid,
                            header = commandBean.header,
                            appCode = commandBean.appCode,
                            commandIndex = commandBean.commandIndex,
                            length = commandBean.length,
                            payload = commandBean.payload,
                            crc = commandBean.crc,
                            rawData = commandBean.rawData,
                            packageSize = commandBean.packageSize // 分包
                        )
                        // When a row was found its id is reused and the row is overwritten. When
                        // none was found the id is 0.
                        AppDatabase.instance.commandDao.insertOrUpdate(table)
                    }
                }
            }

            // 更新到UI
            withContext(Dispatchers.Main){
                // 冒泡 分发给所有监听者
                postAllListener(data)
            }
        }
    }


    /**
     * Every listener gets the data in the map's iteration order, which is not registration order.
     */
    private fun postAllListener(data: Any) {
        listenerMap.forEach {
            // Matched on the exact runtime class, so data of any other type reaches no listener.
            when (data::class.java) {
                CommandBean::class.java -> {
                    it.value.commandUpdateListener(data as CommandBean)
                }

                ConnectionStatusCode::class.java -> {
                    it.value.connectionStatusCodeUpdateListener(data as ConnectionStatusCode)

                }
            }
        }
    }


    fun setEDBusListener(listener: EDBusListener, holderName: String) {
        if (listenerMap[holderName] != null) {
            // A duplicate holder name is an error, not a replacement, so endListening must be
            // called first.
            throw RuntimeException("当前key值 监听器已存在")
        } else {
            listenerMap[holderName] = listener
        }
    }

    /**
     * Unknown names are ignored.
     */
    fun endListening(holderName: String) {
        if (listenerMap.containsKey(holderName)) {
            listenerMap.remove(holderName)
        }
    }
}
