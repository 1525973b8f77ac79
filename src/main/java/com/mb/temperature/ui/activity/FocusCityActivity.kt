/*
 * Shows the saved list of followed cities, with the first entry treated as the located city (type
 * 1), and lets the user open a city's weather page, delete cities or relocate the first one. Each
 * onResume reloads the list from storage through getSaveListIncludeFirst, clears every check flag
 * and pushes the list into FocusCityAdapter. A row tap posts a SimpleMessage with the city's
 * adCode over EventBus. Swiping row 0 reveals a locate button that checks permission, starts AMap
 * location and observes its LiveData; a good fix overwrites and saves the first city and reloads
 * the list. One Dialog field is reused: showMessageDialog builds it, and the helper methods switch
 * it to its message panel and rewire its confirm button.
 */
package com.mb.temperature.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.location.AMapLocation
import com.cplove.word.utils.PermissionUtils
import com.mb.temperature.R
import com.mb.temperature.bean.CityItem
import com.mb.temperature.bean.SimpleMessage
import com.mb.temperature.databinding.WeatherCityBinding
import com.mb.temperature.ui.adapter.FocusCityAdapter
import com.mb.temperature.utils.MSG_SELECT_WEATHER_PAGE
import com.mb.temperature.utils.getFirstCity
import com.mb.temperature.utils.getSaveListIncludeFirst
import com.mb.temperature.utils.putFirstCity
import com.mb.temperature.utils.updateFocusCity
import com.quadato.amap.AMapLocationUtils
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem

import org.greenrobot.eventbus.EventBus

import top.lormeren.base.view.activity.SimpleActivity
import top.lormeren.utils.StatusBarUtils
import top.lormeren.utils.Timber
import top.lormeren.utils.dip

class FocusCityActivity : SimpleActivity() {
    /**
     * The one dialog in use. Every showMessageDialog call replaces it, so the helper methods that
     * run afterwards always change the newest dialog.
     */
    private var mDialogMessage: Dialog? = null
    /**
     * Backs the adapter and is reassigned in getList and in the location callback. delItem treats
     * index 0 as the first city and always keeps it there.
     */
    var mListFocuCity= mutableListOf<CityItem>()
    var mAdapterFoucCity: FocusCityAdapter? = null
    private lateinit var binding: WeatherCityBinding
    /**
     * Loaded in onCreate and marked type 1. The location callback writes the fix into this object
     * and then saves it with putFirstCity.
     */
    private var mFirstCity :CityItem ?=null
    private var mCanSwap=false
    /**
     * Set once initLocate starts location, so onDestroy stops location only when this screen
     * started it.
     */
    private var mLocating=false

    companion object{
        /**
         * Held in the companion object, so its value outlives any single instance. It stores the
         * last tapped row for setDefSelect.
         */
        var currenposition = 0
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FocusCityActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= WeatherCityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The first city is loaded and flagged before the adapter is built; the list itself is
        // filled later by getList in onResume.
        mFirstCity=getFirstCity()
        mFirstCity?.type=1
        initTitlebar()
        initListener()
        // initAdapter must run before onResume, because getList uses mAdapterFoucCity with !!.
        initAdapter()
        Timber.d("oCreaetetr")
        StatusBarUtils.setStatusBarBackgroundColor(this, ContextCompat.getColor(this, R.color.allBg))
        StatusBarUtils.setStatusBarTextBlack(this)

    }

    override fun useEventBus(): Boolean {
       return true
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up cities that CityAddActivity stored while this screen
        // was hidden.
        getList()
        Log.i(TAG, "onResume: ")

    }

    /**
     * Replaces the list with the stored one and leaves edit mode: the edit icon is shown, OK is
     * hidden, the add button is visible and every item is unchecked.
     */
    private  fun getList(){
        mListFocuCity=getSaveListIncludeFirst()
        binding.imMack.visibility= View.VISIBLE
        binding.imOk.visibility= View.GONE
        binding.floatingActionButton.visibility=View.VISIBLE
        for (item in mListFocuCity) {
            item.setCheck(false)
        }

        mAdapterFoucCity!!.resetData(mListFocuCity)
        Timber.i("关注地区，缓存列表："+mListFocuCity)
        Timber.i("关注地区，缓存列表："+mAdapterFoucCity!!.getBaseList())

        mAdapterFoucCity!!.notifyDataSetChanged()
    }
    override fun onStop() {
        super.onStop()
        Timber.i("onStop")

    }

    override fun onDestroy() {
        super.onDestroy()
        // Location started by initLocate is stopped here if the success path has not already
        // stopped it.
        if (mLocating) AMapLocationUtils.getInstance().stopLocation()
        Timber.i("onDestroy")
    }

    private fun initAdapter() {
        // Builds a 30 dp locate button, which the creator below adds only for adapter position 0.
        val mSwipeMenuCreator=
            SwipeMenuCreator { _, rightMenu, position -> // only the first row gets the locate menu item
                if (position == 0) {
                    val addItem = SwipeMenuItem(this)
                        .setHeight(this.dip(30))
                        .setWidth(this.dip(30))
                        .setBackground(R.drawable.ic_position)
                    rightMenu.addMenuItem(addItem)
                }
            }
        mAdapterFoucCity= FocusCityAdapter(mListFocuCity)
        binding.rvFocusCity1.setSwipeMenuCreator(mSwipeMenuCreator)
        // The locate action runs only for menu item 0 of row 0. Without fine-location permission
        // it asks for it with request code 1, which onRequestPermissionsResult handles; otherwise
        // it starts location at once.
        binding.rvFocusCity1.setOnItemMenuClickListener { menuBridge: SwipeMenuBridge, adapterPosition: Int ->
            menuBridge.closeMenu()
            if (adapterPosition == 0) {
                if (menuBridge.getPosition() == 0) {
                    showMessageDialog("正在定位")
                    if (ContextCompat.checkSelfPermission(binding.rvFocusCity1.context, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat
                            .requestPermissions(
                                binding.rvFocusCity1.context as Activity,
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                1)
                        Timber.d("maintest")
                    } else {
                        initLocate()
                    }
                    Timber.d("dijnssd")

                }
            }
        }
        binding.rvFocusCity1.setAdapter((mAdapterFoucCity))
        binding.rvFocusCity1.setLayoutManager(LinearLayoutManager(this))
        mAdapterFoucCity!!.setOnItemClickListener {
            onClick { view, adapterPosition, item, _ ->

                currenposition = adapterPosition
                mAdapterFoucCity!!.setDefSelect(currenposition)
                // A tap on the delete icon still goes on to the EventBus post below for the same
                // item.
                if (R.id.img_del == view.id) {
                    delItem(adapterPosition)
                }

                item?.apply {
                    Timber.i("item点击，position=" + adapterPosition+",code="+adCode+",city="+cityName)
                    // MSG_SELECT_WEATHER_PAGE is passed unchanged, together with the tapped city's
                    // adCode, to EventBus subscribers.
                    EventBus.getDefault().post(
                        SimpleMessage(
                            MSG_SELECT_WEATHER_PAGE,
                            adCode
                        )
                    )
                }
            }
        }

        mAdapterFoucCity!!.notifyDataSetChanged()
    }

    /**
     * Storage gets the list without its first entry, which is then put back for display. Example:
     * [A, B, C] with position 2: C is removed, then A, [B] is saved, and A is put back, giving [A,
     * B]. The tapped index is removed before index 0, so that index still points at the tapped
     * row.
     */
    fun delItem(adapterPosition: Int) {
        //第一个
        val cityItem = mListFocuCity[0]

        mListFocuCity.removeAt(adapterPosition)
        mListFocuCity.removeAt(0)
        updateFocusCity(mListFocuCity)
        mListFocuCity.add(0,cityItem)
        mAdapterFoucCity!!.resetData(mListFocuCity)


    }


    /**
     * Only request code 1, sent by the locate menu, is handled. An empty result, such as a
     * cancelled request, counts as denied and shows the settings dialog.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initLocate()

            } else {
                showSimpleMsgDialog("定位失败，点击设置打开定位权限！！")
            }
        }
    }

    /**
     * Back clears edit mode before finishing.
     */
    private fun initTitlebar() {
        binding.imBack.setOnClickListener {
                    binding.imMack.visibility= View.VISIBLE
                    binding.imOk.visibility= View.GONE
                    for (item in mListFocuCity) {
                        item.setCheck(false)
                    }
                    mAdapterFoucCity!!.notifyDataSetChanged()
            finish()
        }
        // Enters edit mode: the edit icon becomes OK, the add button is hidden and every item is
        // checked.
        binding.imMack.setOnClickListener {
            binding.imMack.visibility= View.GONE
            binding.imOk.visibility= View.VISIBLE
            binding.floatingActionButton.visibility=View.GONE
            for (item in mListFocuCity) {
                item.setCheck(true)
            }

            mAdapterFoucCity!!.notifyDataSetChanged()
        }

        // Leaves edit mode, with the same steps getList uses.
        binding.imOk.setOnClickListener {
            binding.imMack.visibility= View.VISIBLE
            binding.imOk.visibility= View.GONE
            binding.floatingActionButton.visibility=View.VISIBLE
            for (item in mListFocuCity) {
                item.setCheck(false)
            }

            mAdapterFoucCity!!.notifyDataSetChanged()
        }
    }


    /**
     * Starts location and then observes the shared LiveData. The observer is tied to this
     * activity's lifecycle, so it stops receiving results once the activity is destroyed.
     */
    private fun initLocate() {
        AMapLocationUtils.getInstance().startLocation()
        mLocating=true

        AMapLocationUtils.getInstance().getLiveData().observe(this, { result ->
            if (result.errorCode == AMapLocation.LOCATION_SUCCESS) {

                Timber.i("--定位回调，结果=" + result.toStr())
                // The district and adCode of the fix replace the first city's name and code, and
                // the city is stored before the list is reloaded.
                mFirstCity?.cityName=result.district
                mFirstCity?.adCode=result.adCode
                mFirstCity?.type=1
                putFirstCity(mFirstCity!!)
                getList()
                mAdapterFoucCity!!.notifyDataSetChanged()
                val string = getString(R.string.FOCUS_POSITION_SUCCESS)
                // dialogMsgUpdate dismisses the waiting dialog through showMessageDialog and shows
                // the success text in its place.
                dialogMsgUpdate(string)
                // The list is read from storage a second time after getList, and resetData is
                // called again with it.
                mListFocuCity=getSaveListIncludeFirst()
                mAdapterFoucCity!!.resetData(mListFocuCity)
                mAdapterFoucCity!!.notifyDataSetChanged()

                // Location stops after a successful fix; after a failure the updates keep running
                // (the failure may be the shared LiveData's earlier answer) until this screen closes.
                AMapLocationUtils.getInstance().stopLocation()
            }else{
                Timber.i("定位失败，" + result.errorCode)
                val string = getString(R.string.FOCUS_DIALOG_FAIL)
                // On failure the message dialog shows an OK button that only dismisses it.
                showOkMsgDialog(string)

            }

        })
    }

    /**
     * Builds a new dialog, switches it to the message panel and sets the text and the OK label.
     * Its confirm listener replaces the one set by showMessageDialog and only dismisses.
     */
    private fun showOkMsgDialog(msg:String){
        showMessageDialog(msg)
        dialogOnMsg(true)
        mDialogMessage?.findViewById<TextView>(R.id.tv_message_confirm)?.text = msg
        mDialogMessage?.findViewById<TextView>(R.id.tv_confir)?.text = getString(R.string.FOCUS_TV_OK)
        mDialogMessage!!.findViewById<TextView>(R.id.tv_confir).setOnClickListener {
            mDialogMessage?.dismiss()
        }
    }

    /**
     * Like showOkMsgDialog, but the confirm button is labelled for settings and calls
     * PermissionUtils.startSystemIntent before dismissing.
     */
    private fun showSimpleMsgDialog(msg:String){
        showMessageDialog(msg)
        dialogOnMsg(true)
        mDialogMessage?.findViewById<TextView>(R.id.tv_message_confirm)?.text = msg
        mDialogMessage?.findViewById<TextView>(R.id.tv_confir)?.text = getString(R.string.FOCUS_TV_SETTING)
        mDialogMessage!!.findViewById<TextView>(R.id.tv_confir).setOnClickListener {
            PermissionUtils.startSystemIntent(this)
            mDialogMessage?.dismiss()
        }
    }

    /**
     * Does the same steps as showOkMsgDialog; it is used for the location success message.
     */
    private fun dialogMsgUpdate(msg:String){
        showMessageDialog(msg)
        dialogOnMsg(true)
        mDialogMessage?.findViewById<TextView>(R.id.tv_message_confirm)?.text = msg
        mDialogMessage?.findViewById<TextView>(R.id.tv_confir)?.text = getString(R.string.FOCUS_TV_OK)
        mDialogMessage!!.findViewById<TextView>(R.id.tv_confir).setOnClickListener {
            mDialogMessage?.dismiss()
        }
    }

    private fun initListener() {
        binding.floatingActionButton.setOnClickListener {
            CityAddActivity.start(this)
        }
    }


    /**
     * A new Dialog is made on every call, and an outside touch does not cancel it. Both buttons
     * dismiss it by default; the helper methods later replace the confirm listener.
     */
    private fun showMessageDialog(msgWait: String) {
        if (mDialogMessage?.isShowing == true) {//dismiss a dialog that is still showing before creating a new one
            mDialogMessage?.dismiss()
        }
        mDialogMessage = Dialog(this)
        mDialogMessage!!.setCanceledOnTouchOutside(false)
        mDialogMessage!!.setContentView(R.layout.dialog_message)
        mDialogMessage!!.findViewById<TextView>(R.id.tv_message_wait).text = msgWait
        mDialogMessage!!.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            mDialogMessage?.dismiss()
        }
        mDialogMessage!!.findViewById<TextView>(R.id.tv_confir).setOnClickListener {
            mDialogMessage?.dismiss()
        }
        mDialogMessage!!.show()
    }

    /**
     * true shows the message panel and hides the waiting panel, and false does the reverse. Every
     * call in this class passes true.
     */
    private fun dialogOnMsg(isRequest: Boolean) {
        if (isRequest) {
            mDialogMessage?.findViewById<ConstraintLayout>(R.id.cl_wait)?.visibility = View.GONE
            mDialogMessage?.findViewById<ConstraintLayout>(R.id.cl_message)?.visibility = View.VISIBLE
        } else {
            mDialogMessage?.findViewById<ConstraintLayout>(R.id.cl_wait)?.visibility = View.VISIBLE
            mDialogMessage?.findViewById<ConstraintLayout>(R.id.cl_message)?.visibility = View.GONE
        }
    }
}
