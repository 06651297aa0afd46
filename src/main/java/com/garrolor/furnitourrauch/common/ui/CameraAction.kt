/*
 * Runs a camera screen for a fragment and hands the captured image's URI to a callback. set binds
 * a ResultCallback to a registered activity action and turns the returned activity data into a
 * Result. launch returns early while that action is not set; otherwise it asks PlaneDataExecuter
 * to check the take-picture permission and then, on the main thread, starts CameraCustomActivity.
 * That activity is told which file URI to write to.
 */
package com.garrolor.furnitourrauch.common.ui

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataExecuter
import com.garrolor.furnitourrauch.common.data.planenavigator.PlaneDataFragment
import com.garrolor.furnitourrauch.common.permission.custom.PermissionTakePicture
import com.garrolor.furnitourrauch.data.appdirectories.AppDirectories
import com.garrolor.furnitourrauch.ui.common.camera.CameraCustomActivity
import com.garrolor.furnitourrauch.ui.common.camera.cameradata.InputValue
import com.garrolor.furnitourrauch.ui.common.camera.cameradata.ReturnValue

class CameraAction<T>(val dataOwner: PlaneDataFragment<T>, val activityRegister: ActivityRegister) where T : Fragment, T : PlaneDataFragment.Interface
{
	// region data
	companion object
	{
		// Every launch targets this same file name in the current client's photos directory.
		const val DEFAULT_IMAGE_FROMCAMERA_NAME="From camera.jpg"
	}
	// endregion
	
	// region action
	fun set(resultCallback: ResultCallback<T>?)
	{
		if (resultCallback == null)
		{
			mActionCamera.callback = null
		}
		else
		{
			mActionCamera.bind(object : ActivityRegister.Callback
			{
				val mResultCallback: ResultCallback<T> = resultCallback
				override fun done(result: ActivityRegister.Result)
				{
					val actionImage = if (result.success)
					{
						val image = ReturnValue.intender.getIt(result.data)
						// A successful return with no value or an empty URI is reported as a null
						// Result, just like an unsuccessful return.
						if (image == null || image.imageUri == "") null
						else Result(image.imageUri)
					}
					else null
					
					// The action itself is passed along, so one callback can tell apart several
					// CameraAction instances.
					mResultCallback.onResult(this@CameraAction, actionImage)
				}
			})
		}
	}
	
	private val mActionCamera = ActivityRegister.Action(activityRegister, "mActionCamera")
	// endregion

	// region startup
	fun launch()
	{
		val imageFileName = AppDirectories.clients.currentForced.photos.getFile(DEFAULT_IMAGE_FROMCAMERA_NAME)
		val imageUri = Uri.fromFile(imageFileName)
		if (!mActionCamera.isSet()) return
		
		// If the permission check fails, the process returns before launching, and no result
		// reaches the callback.
		PlaneDataExecuter.launch(dataOwner, process = { _ ->
			if (!PermissionTakePicture.checkAndRequest(permissionOwner)) return@launch
			onMain {
				mActionCamera.launch(Intent(activity, CameraCustomActivity::class.java)
					.apply {
						// Plain assignment replaces any flags already set on the intent.
						flags =Intent.FLAG_GRANT_READ_URI_PERMISSION
						InputValue.intender.setIt(this, InputValue(imageUri.toString()))
					})
			}
		})
	}
	// endregion

	// region type result
	interface ResultCallback<T> where T : Fragment, T : PlaneDataFragment.Interface
	{
		fun onResult(	action: CameraAction<T>, result: Result?)
	}
	// endregion
	
	// region class Result
	class Result(val imageUri: String)
	// endregion
}
