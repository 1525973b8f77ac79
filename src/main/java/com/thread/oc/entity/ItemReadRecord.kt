/*
 * Stores, in the "menu" MMKV instance, the update_at last seen for each item id. An item counts as
 * read only while that stored value equals the current update_at, and updateReadItem writes only
 * when nothing is stored yet.
 */
package com.thread.oc.entity

import com.tencent.mmkv.MMKV

class ItemReadRecord(var item_id:Long,var update_at:String?){
    private val mmkv by lazy {
        MMKV.mmkvWithID("menu")
    }

    fun insertReadItem(){
        mmkv.encode(ITEM_READ_RECORD_KEY+item_id,update_at)
    }

    fun updateReadItem(){
        val value=mmkv.decodeString(ITEM_READ_RECORD_KEY+item_id, null)
        if(value.isNullOrEmpty()){
            //没有记录 添加
            insertReadItem()
        }
        //有记录 暂不处理
    }

    fun isReadItem():Boolean{
        val value=mmkv.decodeString(ITEM_READ_RECORD_KEY+item_id, null)

        return update_at==value
    }

    private val ITEM_READ_RECORD_KEY="ITEM_READ_RECORD_KEY_"
}
