package app.tasks

import kotlinx.coroutines.CoroutineScope

/** Suspend task that runs [Poller.poll]. */
internal class PollTask(
  private val poller: Poller,
) {
  /**
   * The scope parameter is not used, and the task just suspends until the poll returns.
   */
  suspend operator fun invoke(scope: CoroutineScope) {
    poller.poll()
  }
}
