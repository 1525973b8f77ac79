/*
 * Holds one feedback submission: app, device and network details, the message, contact info,
 * screenshot strings and free-form extras. Every field defaults to empty.
 */
package com.quadato.feedback.entity

data class ModelFeedbackMessage(
        var pkg: String = "", //包名
        var msg: String = "", //反馈内容
        var title: String = "", //反馈标题
        var network: String = "", //wifi/移动网络/4G/5G等信息
        var model: String = "", // 设备名称
        var channel: String = "", // 发布渠道
        var version: String = "",
        var date: String = "", // 反馈时间
        var contact: String = "", // 联系方式
        var imageList: List<String> = mutableListOf(), // 反馈时的截图
        var ext: Map<String, Any> = emptyMap()
)
