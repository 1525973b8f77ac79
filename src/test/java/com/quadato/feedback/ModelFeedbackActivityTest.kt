/*
 * Runs ModelFeedbackActivity against a local HttpServer that records every request and answers
 * with a JSON status the test sets. An empty submit must be refused with a toast and send nothing.
 * After a picture is picked through the popup and both text fields are filled, a body status of
 * 500 must show the failure toast and keep the activity open. A status of 200 must show the
 * success toast and finish the activity. The last recorded request is parsed to check the posted
 * JSON fields, including the picture as Base64.
 */
package com.quadato.feedback

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.widget.EditText
import android.view.View
import com.google.gson.JsonParser
import com.quadato.feedback.ui.activity.ModelFeedbackActivity
import com.sun.net.httpserver.HttpServer
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import com.mb.temperature.waitFor
import com.mb.temperature.Started
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class ModelFeedbackActivityTest {
    @get:Rule val started = Started()

    /**
     * A thread-safe list, because the server's handler thread appends while the test thread reads.
     */
    private val posts = CopyOnWriteArrayList<String>()
    /**
     * Read by the handler on every request, so setting it before a click chooses the status in the
     * next reply. The HTTP code itself is always 200.
     */
    private var status = 200
    /**
     * Port 0 takes a free port, which is read back from server.address when the domain is
     * registered. The server starts when each test instance is built and is stopped after the
     * test.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/fb/") { ex ->
            posts.add(ex.requestMethod + " " + ex.requestURI + " " + ex.requestBody.readBytes().decodeToString())
            val body = """{"status":$status,"data":null}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun submitIsRefusedWhenEmptyAndPostedWithItsPicture() {
        // Points the model_feedback domain at the local server, so the activity's post reaches the
        // /fb/ context.
        RetrofitUrlManager.getInstance().putDomain("model_feedback", "http://127.0.0.1:${server.address.port}/fb/")
        val activity = started.setup(ModelFeedbackActivity::class.java).get()
        val commit = activity.findViewById<View>(R.id.tv_model_feedback_commit)

        // With empty fields, the click shows the empty-input toast and no request is made.
        commit.performClick()
        assertEquals(activity.getString(R.string.feedback_model_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(posts.isEmpty())

        // a picture from the gallery, through the popup
        activity.findViewById<View>(R.id.view_model_take_or_choose).performClick()
        // After the popup item is clicked, the started activity's result is fed back with a file
        // Uri. The activity then takes the four bytes as its picture.
        shadowOf(activity.application).latestPopupWindow.contentView
            .findViewById<View>(R.id.popup_from_camera_photo).performClick()
        val picture = File(activity.cacheDir, "shot.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        shadowOf(activity).receiveResult(
            shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(picture))
        )

        activity.findViewById<EditText>(R.id.edit_model_problem_description_detail).setText("定位不准")
        activity.findViewById<EditText>(R.id.edit_model_contact_information).setText("qq 123")
        // The failure comes from the status field in the body, not the HTTP code.
        status = 500
        commit.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.feedback_model_failure) }
        assertFalse(activity.isFinishing)

        status = 200
        commit.performClick()
        waitFor { activity.isFinishing }
        assertEquals(activity.getString(R.string.feedback_model_success), ShadowToast.getTextOfLatestToast())
        // Each record is split at its first two spaces, because the body may contain spaces too.
        val (method, path, body) = posts.last().split(" ", limit = 3)
        assertEquals("POST /fb/", "$method $path")
        val json = JsonParser.parseString(body).asJsonObject
        assertEquals("定位不准", json["msg"].asString)
        assertEquals("qq 123", json["contact"].asString)
        assertEquals(activity.packageName, json["pkg"].asString)
        // The picture is sent as Base64 without line breaks. The bytes 1, 2, 3, 4 encode to
        // AQIDBA==.
        assertEquals(Base64.encodeToString(byteArrayOf(1, 2, 3, 4), Base64.NO_WRAP), json["imageList"].asJsonArray[0].asString)
    }
}
