/*
 * Builds one button per camera angle. A press opens the camera preview, and a returned bitmap is
 * compressed to JPEG and passed to the presenter with that angle's id. A saved photo disables its
 * button. The angle in progress is held in cameraAngleId and put in the saved state, since the
 * camera result can reach a recreated fragment. Next goes to the worksheet with the send flag,
 * whichever photos were taken.
 */
package ru.zenrenix.www.candidate.candidatephoto.presentation

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import ru.zenrenix.www.candidate.R
import ru.zenrenix.www.candidate.candidatephoto.domain.CandidatePhotoCameraAngle
import ru.zenrenix.www.candidate.candidateworksheet.presentation.CandidateWorksheetFragment
import ru.zenrenix.www.candidate.databinding.FragmentCandidatePhotoBinding
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.core.presentation.extensions.showToastLong

/**
 * A button per camera angle opens the camera; the photo it returns is kept for that angle.
 */
@AndroidEntryPoint(BaseFragment::class)
class CandidatePhotoFragment :
    Hilt_CandidatePhotoFragment<FragmentCandidatePhotoBinding, Unit, Bundle, CandidatePhotoPresenter>(),
    CandidatePhotoView {

    /**
     * Stays 0 until an angle button is pressed.
     */
    private var cameraAngleId = 0

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * created, as registerForActivityResult requires. A cancelled capture gives null and is
     * ignored.
     */
    private val camera = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { photo: Bitmap? ->
        if (photo != null) {
            val jpeg = ByteArrayOutputStream()
            // Compresses at quality 90 out of 100.
            photo.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, jpeg)
            presenter.onPhotoTaken(cameraAngleId, jpeg.toByteArray())
        }
    }

    override fun inflateBinding(container: ViewGroup?) = FragmentCandidatePhotoBinding.inflate(layoutInflater)

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CAMERA_ANGLE_ID, cameraAngleId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // Restores the angle chosen before recreation; if the key is absent, the current value
            // is kept.
            cameraAngleId = savedInstanceState.getInt(KEY_CAMERA_ANGLE_ID, cameraAngleId)
        }
        binding.buttonNext.setOnClickListener {
            findNavController().navigate(
                R.id.action_photo_to_candidate_worksheet,
                bundleOf(CandidateWorksheetFragment.ARGUMENT_SEND to true)
            )
        }
    }

    override fun renderCameraAngles(cameraAngles: List<CandidatePhotoCameraAngle>) {
        // Clears the old buttons so that a repeated render does not add duplicates.
        binding.layoutCameraAngles.removeAllViews()
        cameraAngles.forEach { cameraAngle ->
            binding.layoutCameraAngles.addView(Button(requireContext()).apply {
                // The tag holds the id as an Int, which renderPhotoTaken later matches.
                tag = cameraAngle.id
                text = cameraAngle.name
                setOnClickListener {
                    cameraAngleId = cameraAngle.id
                    camera.launch(null)
                }
            })
        }
    }

    override fun renderPhotoTaken(cameraAngleId: Int) {
        // findViewWithTag compares tags with equals, so the boxed id matches; an id with no button
        // changes nothing.
        binding.layoutCameraAngles.findViewWithTag<Button>(cameraAngleId)?.isEnabled = false
    }

    override fun showErrorToast() {
        context?.showToastLong(getString(R.string.server_is_not_responding))
    }

    private companion object {
        const val JPEG_QUALITY = 90
        const val KEY_CAMERA_ANGLE_ID = "camera_angle_id"
    }
}
