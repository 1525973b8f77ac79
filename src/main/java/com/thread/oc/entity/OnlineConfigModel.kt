package com.thread.oc.entity

import java.io.Serializable

/**
 * One online configuration entry as the config server sends it: {"key": "...", "value": "..."}.
 * Serializable because CacheHelper keeps the whole list in ACache.
 */
class OnlineConfigModel(var key: String? = null, var value: String? = null) : Serializable
