/*
 * Lists the current user's needed rows from PhotoInspectionDao, each as a text line and a camera
 * button, rebuilt on every change. A tap remembers the row id and opens the camera preview. The
 * returned picture is saved as a JPEG under the app's files and written to the row as WAITING_SEND
 * with zero progress, which is where PhotoInspectionController picks it up.
 */
package ru.zenrenix.www.photoinspection.presentation

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import ru.zenrenix.www.R
import ru.zenrenix.www.core.data.database.converter.DBPhotoInspectionStatus
import ru.zenrenix.www.core.data.database.dao.PhotoInspectionDao
import ru.zenrenix.www.core.data.usersource.UserSource
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.photoinspection.databinding.FragmentPhotoInspectionBinding

/**
 * The camera angles the server's inspection needs, as PhotoInspectionController keeps them, each
 * with its status and send progress; its button opens the camera, and the photo taken is stored
 * on the row for the controller to send.
 */
@AndroidEntryPoint(Fragment::class)
class PhotoInspectionFragment : Hilt_PhotoInspectionFragment() {

    @Inject
    lateinit var photoInspectionDao: PhotoInspectionDao

    @Inject
    lateinit var userSource: UserSource

    /**
     * The row the camera was opened for, read when the picture comes back; it is saved across
     * recreation for that reason.
     */
    private var photoInspectionId = 0L

    /**
     * Holds the row stream and the photo saves; cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()

    /**
     * Registered at construction, as result launchers must be before the fragment is created. A
     * cancelled camera gives null, and nothing is saved.
     */
    private val camera = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { photo: Bitmap? ->
        if (photo != null) onPhotoTaken(photoInspectionId, photo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the row id after recreation, so a picture returned to a new instance goes to
        // the right row. Without saved state the field keeps 0.
        photoInspectionId = savedInstanceState?.getLong(KEY_PHOTO_INSPECTION_ID) ?: photoInspectionId
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_PHOTO_INSPECTION_ID, photoInspectionId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPhotoInspectionBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view here is the root from onCreateView, so bind only finds the list layout in it.
        val layout = FragmentPhotoInspectionBinding.bind(view).layoutPhotoInspections
        // Indexed by status ordinal below, so the array must list the statuses in enum order.
        val statuses = resources.getStringArray(R.array.photo_inspection_statuses)
        // Switches to the new user's rows when the user changes. The query runs on io, and the
        // views are built on the main thread.
        disposables.add(userSource.observeUser()
            .switchMap { photoInspectionDao.observePhotoInspections(it.id) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rows ->
                layout.removeAllViews()
                // Rows with isNeed false get no views.
                rows.filter { it.isNeed }.forEach { row ->
                    layout.addView(TextView(requireContext()).apply {
                        // Example: a row whose status is the third enum constant shows
                        // statuses[2], along with its angle and progress.
                        text = getString(R.string.photo_inspection_item, row.cameraAngle, statuses[row.status.ordinal], row.sendProgress)
                    })
                    layout.addView(Button(requireContext()).apply {
                        text = getString(R.string.photo_inspection_take_photo)
                        setOnClickListener {
                            // Stored before launch, since the result callback reads this field
                            // rather than the row.
                            photoInspectionId = row.id
                            camera.launch(null)
                        }
                    })
                }
            }, LogUtils::error))
    }

    private fun onPhotoTaken(id: Long, photo: Bitmap) {
        // One file per row id, so a retake overwrites the earlier photo.
        val file = File(requireContext().filesDir, PHOTO_FILE_NAME_FORMAT.format(id))
        disposables.add(Completable.fromAction {
            file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
            // Re-reads the row and sets its photo, WAITING_SEND and zero progress. That status is
            // what the controller's send query picks up.
            photoInspectionDao.update(photoInspectionDao.getPhotoInspection(id).copy(
                photo = Uri.fromFile(file), status = DBPhotoInspectionStatus.WAITING_SEND, sendProgress = 0
            ))
        }.subscribeOn(Schedulers.io()).subscribe({}, LogUtils::error))
    }

    override fun onDestroyView() {
        // clear, not dispose, so the same CompositeDisposable still accepts new work when the view
        // is created again.
        disposables.clear()
        super.onDestroyView()
    }

    private companion object {
        const val PHOTO_FILE_NAME_FORMAT = "photo_inspection_%d.jpeg"
        const val JPEG_QUALITY = 90
        const val KEY_PHOTO_INSPECTION_ID = "photo_inspection_id"
    }
}
