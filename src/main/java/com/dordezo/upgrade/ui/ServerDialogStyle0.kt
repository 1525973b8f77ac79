/*
 * Shows a centered dialog on a transparent background, with title, message and button text taken
 * from a DialogInfo stored in the fragment arguments under "SERVER_DIALOG_VALUES". onViewCreated
 * reads and binds that info, or dismisses when it is missing. onStart runs after that, so it can
 * make forced info non-cancelable and hide the button. Pressing the button saves the info's id as
 * "READ_NOTIFICATION" in the default MMKV store, then closes.
 */
package com.dordezo.upgrade.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dordezo.upgrade.data.DialogInfo
import com.dordezo.upgrade.databinding.LibServerDialogStyle0Binding
import com.tencent.mmkv.MMKV

/**
 * 服务端升级、通知信息提示
 */
class ServerDialogStyle0: DialogFragment() {

    private lateinit var binding: LibServerDialogStyle0Binding
    private var mDialogInfo: DialogInfo? = null

    companion object {
        fun newInstance(serverValues: Bundle?) =
            ServerDialogStyle0().apply {
                // A null bundle leaves arguments unset, so initData finds no info and dismisses
                // the dialog.
                if (null != serverValues){
                    arguments = serverValues
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LibServerDialogStyle0Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // mDialogInfo is already filled here because onViewCreated runs before onStart.
        mDialogInfo?.let {
            if (it.isForced) {
                dialog?.setCancelable(false)
                dialog?.setCanceledOnTouchOutside(false)
                // With cancel blocked and the button gone, a forced dialog cannot be closed by the
                // user.
                binding.tvBtn.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initEvents()
    }

    /**
     * 初始化弹窗数据
     */
    private fun initData() {
        mDialogInfo =
            arguments?.getParcelable("SERVER_DIALOG_VALUES")
        mDialogInfo?.let {
            binding.tvTitle.text = it.title
            binding.tvMsg.text = it.msg
            binding.tvBtn.text = it.btn
        } ?: run {
            dismiss()
        }
    }

    /**
     * 初始化监听相关事件
     */
    private fun initEvents() {
        binding.tvBtn.setOnClickListener {
            // A missing info or id is stored as 0.
            MMKV.defaultMMKV().encode("READ_NOTIFICATION", mDialogInfo?.id ?: 0)
            dismiss()
        }
    }

}
