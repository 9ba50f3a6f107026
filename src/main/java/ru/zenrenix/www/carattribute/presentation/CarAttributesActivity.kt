/*
 * Screen that loads the working car's attributes through the repository and draws them into a
 * linear layout. On save it reads the edited values back from that layout and hands them to the
 * repository, then closes. The loaded list is kept in a field because reading the views back needs
 * the same attributes that were drawn. The single subscription is disposed in onDestroy.
 */
package ru.zenrenix.www.carattribute.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import ru.zenrenix.www.R
import ru.zenrenix.www.candidate.readAttributes
import ru.zenrenix.www.candidate.renderAttributes
import ru.zenrenix.www.carattribute.data.CarAttributesRepositoryImpl
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener

/**
 * The attributes of the driver's working car, as the server keeps them: edited here and saved
 * back to the server, then the screen closes.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class CarAttributesActivity : Hilt_CarAttributesActivity() {

    @Inject
    lateinit var repository: CarAttributesRepositoryImpl

    private var disposable: Disposable? = null
    private var attributes: List<Attribute> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_attributes)
        val layoutAttributes = findViewById<LinearLayout>(R.id.layout_car_attributes)
        val buttonSave = findViewById<Button>(R.id.button_car_attributes_save)

        // The answer is moved to the main thread before it touches views. An error is only logged,
        // which leaves the layout empty.
        disposable = repository.getCarAttributes()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Kept for the save click, which reads the views against this same list.
                attributes = it
                layoutAttributes.renderAttributes(it)
                // The save button is enabled here, once attributes have been drawn.
                buttonSave.isEnabled = true
            }, LogUtils::error)

        buttonSave.setThrottleClickListener {
            // The screen does not wait for the server: it closes right after the values are handed
            // over.
            repository.saveAttributes(layoutAttributes.readAttributes(attributes))
            finish()
        }
    }

    override fun onDestroy() {
        // Disposing keeps a late answer from touching the views of a destroyed screen.
        disposable?.dispose()
        super.onDestroy()
    }

    companion object {
        fun show(context: Context) {
            // The intent carries no extras, since the screen finds the car itself.
            context.startActivity(Intent(context, CarAttributesActivity::class.java))
        }
    }
}
