/*
 * Shows the news list in a RecyclerView through a MultiHolderAdapter. The presenter drives
 * renderList and the visibility methods, and row clicks go to presenter.onItemClick, which is
 * answered by calling showNewsDetail. Between onStart and onStop the screen also registers a
 * receiver for news broadcasts, so the two lifecycle methods must stay paired.
 */
package ru.zenrenix.www.news.newslist.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.core.presentation.BaseActivity
import ru.zenrenix.www.core.presentation.listadapter.MultiHolderAdapter
import ru.zenrenix.www.core.presentation.utils.unsafeLazy
import ru.zenrenix.www.news.databinding.ActivityNewsBinding
import ru.zenrenix.www.news.newslist.domain.NewsState
import ru.zenrenix.www.news.newslist.presentation.adapter.NewsItem
import ru.zenrenix.www.news.newslist.presentation.adapter.NewsViewHolder
import ru.zenrenix.www.news.newslist.presentation.adapter.NewsViewHolderCreator

@AndroidEntryPoint(BaseActivity::class)
class NewsActivity :
    Hilt_NewsActivity<ActivityNewsBinding, NewsState, NewsParcelableState, NewsPresenter>(),
    NewsView {
    companion object {
        fun show(context: Context) {
            context.startActivity(Intent(context, NewsActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_NO_ANIMATION
                )
            })
        }
    }

    /**
     * The adapter is created on first access, which happens in onCreate, so the presenter
     * reference is taken there and not when the activity is constructed.
     */
    private val adapter by unsafeLazy {
        MultiHolderAdapter<NewsItem, NewsViewHolder>().apply {
            // Every row click forwards its NewsItem to the presenter.
            registerViewHolderCreators(NewsViewHolderCreator(presenter::onItemClick))
        }
    }

    // While the news list is shown, news broadcasts are consumed here so no notification is posted
    private val suppressNotificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // abortBroadcast only takes effect for ordered broadcasts. It stops delivery to
            // lower-priority receivers of the same action.
            abortBroadcast()
        }
    }

    override fun inflateBinding(): ActivityNewsBinding {
        return ActivityNewsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.recyclerview.apply {
            // The qualified reference is required: inside apply, a bare adapter would resolve to
            // the RecyclerView's own property.
            adapter = this@NewsActivity.adapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter().apply {
            addAction("BROADCAST_NEWS_ACTION")
            // Priority 1 ranks this receiver ahead of receivers left at the default priority of 0,
            // so it runs first and can abort the broadcast before they see it.
            priority = 1
        }
        registerReceiver(suppressNotificationReceiver, intentFilter)
    }

    override fun onStop() {
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // this call relies on onStart always having registered it.
        unregisterReceiver(suppressNotificationReceiver)
        super.onStop()
    }

    override fun renderList(list: List<NewsItem>) {
        adapter.submitList(list)
    }

    override fun renderEmptyNewsVisibility(isVisible: Boolean) {
        binding.textEmptyNews.isVisible = isVisible
    }

    override fun renderProgressBarVisibility(isVisible: Boolean) {
        binding.progressbar.isVisible = isVisible
    }

    override fun showNewsDetail(item: NewsItem) {
        // Only the item's id is handed to the router.
        router.navigateToNewsDetail(this, item.id)
    }
}
