/*
 * Shows a screen with a back button and a one-row list built in code. onCreate inflates the
 * binding, tints the status bar, makes the back image finish the activity, then calls initMyData.
 * initMyData fills MyAdapter and routes a tap with position 0 to AboutActivity and any other
 * position to a short toast.
 */
package com.mb.temperature.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.mb.temperature.R
import com.mb.temperature.bean.AboutDataBean
import com.mb.temperature.data.AppDataBase
import com.mb.temperature.databinding.MyBinding
import com.mb.temperature.ui.adapter.MyAdapter
import top.lormeren.base.view.activity.SimpleActivity
import top.lormeren.utils.StatusBarUtils

class   MyActivity : SimpleActivity() {
    var myAdapter: MyAdapter?=null
   private lateinit var binding: MyBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=MyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Dark status-bar text is set after the app background colour so the two match.
        StatusBarUtils.setStatusBarBackgroundColor(this,ContextCompat.getColor(this,R.color.allBg))
        StatusBarUtils.setStatusBarTextBlack(this)
        binding.imageView3.setOnClickListener{
            finish()
        }
        initMyData()
        AppDataBase.getInstance().cityBeanDao2
    }
    private fun initMyData(){
        val arrayList = ArrayList<AboutDataBean>()
        val aboutBean = AboutDataBean()

        // dataType 1 becomes the row's view type through MyAdapter.getItemViewType, and the title
        // is the only text the row shows.
        aboutBean.dataType=1
        aboutBean.title ="关于我们"
        arrayList.add(aboutBean)
        binding.myAdapter.layoutManager = LinearLayoutManager(this)
        myAdapter = MyAdapter(arrayList)
        binding.myAdapter.adapter = myAdapter
        // myAdapter was assigned two lines up, so the non-null assertion holds here.
        myAdapter!!.setOnItemClickListener {
            onClick{view, position, data, itemPosition ->
                if (position==0) {
                    val intent = Intent()
                    intent.setClass(view.context, AboutActivity::class.java)
                    startActivity(intent)
                }else{
                    Toast.makeText(this@MyActivity,"没有更多了",Toast.LENGTH_SHORT).show()
                }
            }
        }


    }

}
