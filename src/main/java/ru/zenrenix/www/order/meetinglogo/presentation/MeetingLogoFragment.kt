/*
 * Shows a meeting logo with one attribute value beneath it and lets the user save that area as a
 * picture. The presenter drives the screen by calling the view methods that draw the logo and
 * attribute, ask whether to open the gallery, open it and report the save result. A save click
 * renders the logo-and-text layout into a bitmap and passes it to the presenter; below Android 10
 * the storage permission is checked or requested first. The gallery dialog's answer comes back
 * through a fragment result listener keyed by the same request string that showDialogOpenGallery
 * sends.
 */
package ru.zenrenix.www.order.meetinglogo.presentation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dagger.hilt.android.AndroidEntryPoint
import java.time.format.DateTimeFormatter
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.core.presentation.BaseFragment
import ru.zenrenix.www.core.presentation.dialog.MessageDialogResult
import ru.zenrenix.www.core.presentation.extensions.dpToPixel
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener
import ru.zenrenix.www.order.R
import ru.zenrenix.www.order.databinding.FragmentMeetingLogoBinding
import ru.zenrenix.www.order.meetinglogo.domain.MeetingLogoState

@AndroidEntryPoint(BaseFragment::class)
class MeetingLogoFragment :
    Hilt_MeetingLogoFragment<FragmentMeetingLogoBinding, MeetingLogoState, MeetingLogoStateParcelable, MeetingLogoPresenter>(),
    MeetingLogoView {

    companion object {
        const val ARGUMENT_ORDER_ID = "ARGUMENT_ORDER_ID"
    }

    /**
     * Used by renderAttribute: this one writes day, month and year with dots, and the next one
     * adds 24-hour time.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    private val dateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")

    /**
     * Created as a field so it is registered before the fragment starts, as the Activity Result
     * API requires. A denied request does nothing and shows no message; a granted one calls
     * onSaveLogoGranted rather than saveLogo.
     */
    private val storagePermissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            presenter.onSaveLogoGranted(getBitmapFromView())
        }
    }

    override fun inflateBinding(container: ViewGroup?): FragmentMeetingLogoBinding {
        return FragmentMeetingLogoBinding.inflate(layoutInflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the requestCode passed in showDialogOpenGallery. Only an OK result
        // reaches the presenter; any other result, or a missing or differently typed value, is
        // ignored. Registering in onCreate rather than onViewCreated keeps one listener per
        // fragment across view recreation.
        setFragmentResultListener("GALLERY_DIALOG_REQUEST_C0DE") { _, bundle ->
            val result = bundle.get("MESSAGE_DIALOG_RESULT") as? MessageDialogResult
            result?.let {
                if (it == MessageDialogResult.OK) {
                    presenter.onGalleryDialogOkResult()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            mainActivityRouter.back()
        }

        // Full-width save button only on phones in portrait
        val isTablet: Boolean = resources.getBoolean(R.bool.isTablet)
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Here the button sizes to its text and is centered. Both branches give 16 dp margins on
        // every side.
        if (isLandscape || isTablet) {
            binding.buttonSave.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                val margin = requireContext().dpToPixel(16)
                setMargins(margin, margin, margin, margin)
            }
        } else {
            binding.buttonSave.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                val margin = requireContext().dpToPixel(16)
                setMargins(margin, margin, margin, margin)
            }
        }

        // Each branch captures the bitmap at click time, so the picture matches what is currently
        // on screen.
        binding.buttonSave.setThrottleClickListener {
            // Writing to shared storage needs the permission before Android 10
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    presenter.saveLogo(getBitmapFromView())
                } else {
                    storagePermissionsLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            } else {
                presenter.saveLogo(getBitmapFromView())
            }
        }
    }

    override fun renderLogo(logo: ByteArray) {
        // The image view is made visible before loading so it can be laid out. Disk caching is
        // skipped because the bytes are already in memory, and RGB_565 uses 2 bytes per pixel
        // instead of 4.
        binding.imageLogo.visibility = View.VISIBLE
        Glide
            .with(this)
            .load(logo)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .format(DecodeFormat.PREFER_RGB_565)
            .into(binding.imageLogo)
    }

    override fun showDialogOpenGallery() {
        val message = getString(R.string.open_gallery)
        mainActivityRouter.showMessageDialog(
            requestCode = "GALLERY_DIALOG_REQUEST_C0DE",
            title = message,
            positiveButtonText = getString(R.string.s_yes),
            negativeButtonText = getString(R.string.s_no)
        )
    }

    override fun showGallery(contentUri: Uri) {
        // Catches the failure raised when no installed app can open the URI and shows a short
        // toast instead.
        runCatching {
            requireContext().startActivity(Intent(Intent.ACTION_VIEW, contentUri))
        }.onFailure {
            Toast.makeText(requireContext(), R.string.fail_to_open_gallery, Toast.LENGTH_SHORT).show()
        }
    }

    override fun renderAttribute(meetingAttribute: Attribute) {
        // The when covers every Attribute subtype shown here. For an enum, the label is looked up
        // by valueId, and a missing key gives null, which leaves the text empty.
        binding.textAttributeValue.text = when (meetingAttribute) {
            is Attribute.BooleanAttribute -> meetingAttribute.value.toString()
            is Attribute.DateAttribute -> dateFormatter.format(meetingAttribute.value)
            is Attribute.DateTimeAttribute -> dateTimeFormatter.format(meetingAttribute.value)
            is Attribute.EnumAttribute -> meetingAttribute.map[meetingAttribute.valueId]
            is Attribute.NumberAttribute -> meetingAttribute.value.toString()
            is Attribute.NumberListAttribute -> meetingAttribute.value.toString()
            is Attribute.StringAttribute -> meetingAttribute.value
        }
    }

    override fun showSaveLogoMessage(isSaveSuccess: Boolean) {
        val messageRes = if (isSaveSuccess) R.string.s_logo_saved else R.string.error
        Toast.makeText(requireContext(), getString(messageRes), Toast.LENGTH_SHORT).show()
    }

    /**
     * Needs the layout to have been measured, because a width or height of 0 makes createBitmap
     * throw. For example, a 1080 x 600 layout gives a 1,296,000-byte bitmap at 2 bytes per pixel.
     */
    private fun getBitmapFromView(): Bitmap {
        val layoutToBitmap = binding.layoutImageAndText
        val screenshot = Bitmap.createBitmap(
            layoutToBitmap.width,
            layoutToBitmap.height,
            Bitmap.Config.RGB_565
        )
        with(Canvas(screenshot)) {
            // RGB_565 has no alpha, so the surface color is painted first; transparent parts of
            // the layout then show that color instead of black.
            drawColor(ContextCompat.getColor(requireContext(), R.color.surface))
            // Draws the layout and its children at their current on-screen size into the bitmap.
            layoutToBitmap.draw(this)
        }
        return screenshot
    }
}
