package com.dordezo.upgrade.net

/**
 * Network layer behind the upgrade flow; an instance is kept in UpgradeInfo.httpManager.
 */
interface INetManager {
    /**
     * 异步Post请求
     * @param url 请求地址
     * @param tag 请求Tag
     * @param callback Net接口
     */
    fun asyncPost(url: String, tag: String, callback: INet)

    /**
     * 异步服务器Post请求
     * @param url 请求地址
     * @param callback Net接口
     */
    fun asyncServerDialogPost(url: String, callback: INet)

    /**
     * 下载文件
     * @param url 下载路径
     * @param path 文件保存地址
     * @param fileName 文件名，如app.apk
     * @param tag 标签
     * @param callback IDownload接口
     */
    fun download(
        url: String,
        path: String,
        fileName: String,
        tag: String,
        callback: IDownload
    )

    /**
     * 取消标签tag的对应请求
     * @param tag 标签
     */
    fun cancel(tag: String)
}
