// Stand-in for RxDownload4 (not served): how far a download is; totalSize is -1 when the server gives no length.
package zlc.season.rxdownload4

class Progress(val downloadSize: Long, val totalSize: Long) {
    override fun toString() = "Progress($downloadSize/$totalSize)"
}
