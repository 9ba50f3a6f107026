package ru.zenrenix.www.news.newsdetail.domain

import android.app.Activity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import javax.inject.Named
import ru.zenrenix.www.news.newsdetail.presentation.NewsDetailActivity

@Module
@InstallIn(ActivityComponent::class)
object NewsDetailModule {

    /** The id of the news item the detail screen was opened for; the screen can't do without it. */
    @Provides
    @Named(NewsDetailActivity.ARGUMENT_NEWS_ID)
    fun provideNewsId(activity: Activity): Long {
        val extras = activity.intent.extras
        require(extras?.containsKey(NewsDetailActivity.ARGUMENT_NEWS_ID) == true) {
            NewsDetailActivity.NEWS_DETAIL_ACTIVITY_ARGUMENT_EXCEPTION
        }
        return extras!!.getLong(NewsDetailActivity.ARGUMENT_NEWS_ID)
    }
}
