package com.quadato.feedback.ui.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.quadato.feedback.R
import com.quadato.feedback.databinding.ActivityModelFeedbackBinding
import com.quadato.feedback.databinding.PopupModelTakePhotoChooseBinding
import com.quadato.feedback.entity.ModelFeedbackMessage
import com.quadato.feedback.net.FeedbackService
import com.quadato.feedback.ui.adapter.FeedbackImageAdapter
import com.th.supplement.utils.Kits
import com.thread.oc.util.ChannelUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.lormeren.app.ScaffoldConfig
import top.lormeren.utils.Timber

/**
 * Feedback page: a description, a contact and pictures from the camera or the gallery, posted as a
 * ModelFeedbackMessage to the "model_feedback" domain.
 */
class ModelFeedbackActivity : AppCompatActivity() {

    private lateinit var binding: ActivityModelFeedbackBinding
    private val images = ArrayList<Uri>()
    private val imageAdapter = FeedbackImageAdapter(images)

    // where the camera writes the photo being taken
    private var cameraUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModelFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerModelViewFeedBackImage.adapter = imageAdapter
        binding.tvModelCustomerServiceEmail.text =
            getString(R.string.feedback_email, getString(R.string.str_feedback_email))
        binding.imageModelFeedbackBack.setOnClickListener { finish() }
        binding.viewModelTakeOrChoose.setOnClickListener { showTakeOrChoose() }
        binding.tvModelFeedbackCommit.setOnClickListener { commit() }
    }

    private fun showTakeOrChoose() {
        val popupBinding = PopupModelTakePhotoChooseBinding.inflate(layoutInflater)
        val popup = PopupWindow(
            popupBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        popupBinding.popupTakePhoto.setOnClickListener {
            popup.dismiss()
            takePhoto()
        }
        popupBinding.popupFromCameraPhoto.setOnClickListener {
            popup.dismiss()
            pick(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_ALBUM)
        }
        popupBinding.popupCancel.setOnClickListener { popup.dismiss() }
        popup.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }

    private fun takePhoto() {
        val file = File(cacheDir, "feedback_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(this, "$packageName.upgrade.fileprovider", file)
        cameraUri = uri
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        pick(intent, REQUEST_CAMERA)
    }

    private fun pick(intent: Intent, requestCode: Int) {
        try {
            startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            Timber.e("no activity for $intent")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        val uri = when (requestCode) {
            REQUEST_CAMERA -> cameraUri
            REQUEST_ALBUM -> data?.data
            else -> null
        } ?: return
        images.add(uri)
        imageAdapter.notifyItemInserted(images.size - 1)
    }

    private fun commit() {
        val msg = binding.editModelProblemDescriptionDetail.text.toString().trim()
        if (msg.isEmpty()) {
            Toast.makeText(this, R.string.feedback_model_empty, Toast.LENGTH_SHORT).show()
            return
        }
        val message = ModelFeedbackMessage(
            pkg = packageName,
            msg = msg,
            title = applicationInfo.loadLabel(packageManager).toString(),
            network = networkName(),
            model = Build.MODEL,
            channel = ChannelUtil.getChannel(),
            version = Kits.Package.getVersionName(this) ?: "",
            date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()),
            contact = binding.editModelContactInformation.text.toString().trim()
        )
        val pictures = ArrayList(images)
        binding.progressBarModelFeedback.visibility = View.VISIBLE
        binding.tvModelFeedbackCommit.isEnabled = false
        lifecycleScope.launch {
            val ok = try {
                // no upload address is named anywhere, so the pictures travel in the message
                message.imageList = withContext(Dispatchers.IO) { pictures.map { toBase64(it) } }
                ScaffoldConfig.getRepositoryManager().obtainRetrofitService(FeedbackService::class.java)
                    .commitFeedback(message).status == 200
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e("feedback failed: $e")
                false
            }
            binding.progressBarModelFeedback.visibility = View.GONE
            binding.tvModelFeedbackCommit.isEnabled = true
            if (ok) {
                Toast.makeText(this@ModelFeedbackActivity, R.string.feedback_model_success, Toast.LENGTH_SHORT).show()
                finish()
            } else {
                Toast.makeText(this@ModelFeedbackActivity, R.string.feedback_model_failure, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun toBase64(uri: Uri): String =
        contentResolver.openInputStream(uri)?.use { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) } ?: ""

    @Suppress("DEPRECATION")
    private fun networkName(): String {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.typeName ?: ""
    }

    companion object {
        private const val REQUEST_CAMERA = 1
        private const val REQUEST_ALBUM = 2
    }
}
