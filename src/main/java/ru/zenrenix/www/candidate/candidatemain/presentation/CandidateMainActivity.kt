/*
 * Inflates its binding and, when the presenter asks, replaces the start destination of the
 * candidate navigation graph. Without that call, the navigation host keeps the graph it was set up
 * with.
 */
package ru.zenrenix.www.candidate.candidatemain.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.candidate.R
import ru.zenrenix.www.candidate.databinding.ActivityCandidateMainBinding
import ru.zenrenix.www.core.presentation.BaseActivity

/**
 * Hosts the sign-up steps in one navigation graph, from the conditions to the worksheet's check.
 */
@AndroidEntryPoint(BaseActivity::class)
class CandidateMainActivity :
    Hilt_CandidateMainActivity<ActivityCandidateMainBinding, Unit, Bundle, CandidateMainPresenter>(),
    CandidateMainView {

    override fun inflateBinding(): ActivityCandidateMainBinding = ActivityCandidateMainBinding.inflate(layoutInflater)

    override fun renderStartDestination(destinationId: Int) {
        // The cast throws if the view with that id is missing or is not a NavHostFragment.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_candidate_fragment) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.xml.nav_candidate)
        // The start must be set before the graph is assigned, because assigning a graph navigates
        // to its start destination.
        graph.setStartDestination(destinationId)
        navController.graph = graph
    }

    companion object {
        @JvmStatic
        fun show(context: Context) {
            // Starts the sign-up with no extras.
            context.startActivity(Intent(context, CandidateMainActivity::class.java))
        }
    }
}
