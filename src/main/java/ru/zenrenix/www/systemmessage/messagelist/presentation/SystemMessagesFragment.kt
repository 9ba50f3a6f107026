/*
 * Shows the current user's incoming system messages in a RecyclerView, with an empty-state text
 * when there are none. Hilt injects the message DAO and the user source. onViewCreated subscribes
 * to the user stream, switches to that user's message stream off the main thread and gives each
 * list to the adapter on the main thread. The subscription lives from onViewCreated to
 * onDestroyView, while the adapter lives as long as the fragment, so a recreated view reuses it.
 */
package ru.zenrenix.www.systemmessage.messagelist.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.dao.systemmessage.SystemMessageDao
import ru.zenrenix.www.core.data.usersource.UserSource
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.listadapter.MultiHolderAdapter
import ru.zenrenix.www.systemmessage.databinding.FragmentSystemMessagesBinding
import ru.zenrenix.www.systemmessage.messagelist.presentation.adapter.SystemMessageItem
import ru.zenrenix.www.systemmessage.messagelist.presentation.adapter.SystemMessageViewHolder
import ru.zenrenix.www.systemmessage.messagelist.presentation.adapter.SystemMessageViewHolderCreator

/**
 * The dispatcher's messages the driver got, the newest first, as SystemMessageController keeps
 * them in the database.
 */
@AndroidEntryPoint(Fragment::class)
class SystemMessagesFragment : Hilt_SystemMessagesFragment() {

    @Inject
    lateinit var systemMessageDao: SystemMessageDao

    @Inject
    lateinit var userSource: UserSource

    /**
     * Only one view type is registered, so every SystemMessageItem gets its holder from
     * SystemMessageViewHolderCreator.
     */
    private val adapter = MultiHolderAdapter<SystemMessageItem, SystemMessageViewHolder>().apply {
        registerViewHolderCreators(SystemMessageViewHolderCreator())
    }

    private var disposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSystemMessagesBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentSystemMessagesBinding.bind(view)
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = adapter
        // switchMap drops the previous user's message stream whenever a new user arrives, so
        // messages of an earlier user never reach the list. An error goes to LogUtils.error and
        // ends the stream, and no later list arrives until the view is created again.
        disposable = userSource.observeUser()
            .switchMap { systemMessageDao.observeIncomingMessages(it.id) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ messages ->
                adapter.submitList(messages.map { SystemMessageItem(it.id, it.text, it.time) })
                binding.textEmpty.isVisible = messages.isEmpty()
            }, LogUtils::error)
    }

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }
}
