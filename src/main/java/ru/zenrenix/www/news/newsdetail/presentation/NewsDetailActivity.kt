/*
 * Shows one news entry. show starts the screen with the news id as an extra. The view binding is
 * inflated through inflateBinding, and the render methods fill in the title, the linkified body,
 * the formatted date and the progress bar when NewsDetailPresenter calls them through
 * NewsDetailView.
 */
package ru.zenrenix.www.news.newsdetail.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.core.presentation.BaseActivity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import ru.zenrenix.www.core.presentation.extensions.renderLinks
import ru.zenrenix.www.news.databinding.ActivityNewsDetailBinding
import ru.zenrenix.www.news.newsdetail.domain.NewsDetailState

@AndroidEntryPoint(BaseActivity::class)
class NewsDetailActivity :
    Hilt_NewsDetailActivity<ActivityNewsDetailBinding, NewsDetailState, NewsDetailParcelableState, NewsDetailPresenter>(),
    NewsDetailView {
    companion object {
        const val ARGUMENT_NEWS_ID = "ARGUMENT_NEWS_ID"
        const val NEWS_DETAIL_ACTIVITY_ARGUMENT_EXCEPTION =
            "NEWS_DETAIL_ACTIVITY_ARGUMENT_EXCEPTION"

        /**
         * SINGLE_TOP makes a detail screen already at the top of the stack get the new intent
         * instead of stacking a second copy. NO_ANIMATION skips the transition.
         */
        fun show(context: Context, newsId: Long) {
            context.startActivity(Intent(context, NewsDetailActivity::class.java).apply {
                putExtra(ARGUMENT_NEWS_ID, newsId)
                addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                            or Intent.FLAG_ACTIVITY_NO_ANIMATION
                )
            })
        }
    }

    /**
     * Formats as a zero-padded day and month, a four-digit year and a 24-hour time, separated by
     * dots and a space.
     */
    private val dateTimeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")

    override fun inflateBinding(): ActivityNewsDetailBinding {
        return ActivityNewsDetailBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar's navigation icon behaves exactly like the system back action.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun renderNewsTitle(title: String) {
        binding.textTitle.text = title
    }

    override fun renderNewsText(text: String) {
        // renderLinks is used instead of plain text so links inside the body are rendered as
        // links.
        binding.textNews.renderLinks(text)
    }

    override fun renderNewsDate(time: LocalDateTime?) {
        // A null time sets the text to null, so the field shows nothing, but unlike the list row
        // the view stays visible.
        binding.textDate.text = time?.format(dateTimeFormatter)
    }

    override fun renderProgressBarVisibility(isVisible: Boolean) {
        binding.progressbar.isVisible = isVisible
    }
}
