package app.net

import app.data.Repository
import app.dispatch.DispatchHandler

class SuspendInvoker(private val repository: Repository) {
    suspend fun invokeSuspend() {
        // Waits for the repository's job before collecting its changes
        (repository.initialization.job as W6.m_2).s()
        // Built only after the wait above, so no changes are collected before initialization
        // finishes.
        val flow = Z6.W_2.g(repository.state().changes, -1)
        val handler = DispatchHandler(repository, 1)
        flow.c(handler)
    }
}
