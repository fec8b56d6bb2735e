package com.dormerio.lib_connect

import android.os.Looper
import androidx.lifecycle.Observer
import com.dormerio.lib_connect.deliver.CommonDeliver
import com.dormerio.lib_connect.enums.ConnectionStatusCode
import com.dormerio.lib_connect.manager.CommandFIFOManager
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ConnectManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.ProductTable
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's connection layer against a StandInHeadphone: what reaches CommonDeliver is recorded.
 * The layer's objects live as long as the JVM, so each test ends the link it made.
 */
abstract class HeadphoneTest {
    protected var headphone: StandInHeadphone? = null
    protected val statuses = mutableListOf<ConnectionStatusCode>()
    protected val replies = mutableListOf<CommandBean>()
    private val statusObserver = Observer<ConnectionStatusCode> { statuses += it }
    private val replyObserver = Observer<CommandBean> { replies += it }

    @Before
    fun listen() {
        CommonDeliver.gConnectStatusLD.observeForever(statusObserver)
        CommonDeliver.gReceiveCommandBeanLD.observeForever(replyObserver)
        statuses.clear()
        replies.clear()
    }

    @After
    fun endTheLink() {
        if (ConnectManager.instance.isConnected) {
            ConnectManager.instance.disConnect()
            await("Disconnected") { ConnectionStatusCode.Disconnected in statuses }
        }
        headphone?.close()
        CommandManager.instance.encryption = 0
        ProductManager.productTable = null
        AppDatabase.instance.productDao.clear()
        CommonDeliver.gConnectStatusLD.removeObserver(statusObserver)
        CommonDeliver.gReceiveCommandBeanLD.removeObserver(replyObserver)
    }

    /** Starts the headphone, lists it in the catalogue and connects to it; its capabilities (D8) come first. */
    protected fun connect(device: StandInHeadphone = StandInHeadphone(), row: ProductTable = device.productRow()) {
        headphone = device.start()
        AppDatabase.instance.productDao.insertOrUpdate(row)
        ConnectManager.instance.startScan(RuntimeEnvironment.getApplication())
        await("ConnectSuccess") { ConnectionStatusCode.ConnectSuccess in statuses }
        await("the D8 reply") { replies.any { it.commandIndex == 0xD8 } }
    }

    /** Sends a command the way the app does and returns the reply of its index. */
    protected fun query(command: CommandBean): CommandBean {
        replies.clear()
        CommandFIFOManager.instance.addCommand(command)
        return awaitReply(command.commandIndex)
    }

    protected fun awaitReply(index: Int): CommandBean {
        await("a reply to $index") { replies.any { it.commandIndex == index } }
        return replies.last { it.commandIndex == index }
    }

    /** The frames the app sent the headphone with this command index. */
    protected fun sent(index: Int) = headphone!!.framesFromApp.toList().filter { (it[2].toInt() and 0xFF) == index }

    /** Runs the main looper (where LiveData and ReceiveHandler deliver) until [done]. */
    protected fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("no $what in 5 s; statuses $statuses")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
