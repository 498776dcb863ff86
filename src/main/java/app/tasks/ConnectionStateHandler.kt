/*
 * Acts on each value a flow emits, choosing the action by kind. Kind 0 completes availability
 * waiters when a matching device id appears. Kind 1 reacts to connection events by starting
 * polling, stopping the controller, or recording the session's final state. Kind 2 ends collection
 * at the first value a predicate accepts. Any other kind passes each value to a handler and then
 * forwards it. arg1 and arg2 are cast differently for each kind, so mismatched arguments fail with
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.tasks

import android.util.Log
import device.DeviceId
import device.DeviceState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch

/**
 * Flow collector shared by several call sites; [kind] selects what is done with each value.
 */
class ConnectionStateHandler(
    @JvmField val kind: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val deviceId = value as DeviceId
                // A null arg1 matches only an id whose value is also null.
                if (deviceId.value == arg1 as String?) {
                    Log.d("CXCP", deviceId.toString() + " has become available! Notifying listeners...")
                    (arg2 as DeviceAvailabilityMonitor).waiters.iterator().forEach { listener ->
                        listener.complete(Unit)
                    }
                }

                return Unit
            }

            1 -> {
                val re = value as ConnectionEvent
                if (re is ConnectedEvent) {
                    // The controller is read from the ref on each event, so the ref may be filled
                    // in after this handler is built.
                    val controller = (arg1 as Ref.ObjectRef<ConnectionController>).element
                    val connection = re.connection
                    // Holding controller.lock keeps the state check, the assignment and the launch
                    // together for any other code that takes the same lock.
                    synchronized(controller.lock) {
                        val state = controller.state
                        // A controller that is shutting down must not start polling again
                        if (state != ControllerState.CLOSING && state != ControllerState.CLOSED) {
                            controller.requestedConnectionState = connection
                            controller.scope.launch(block = PollTask(controller, null, 0))
                        }
                    }
                } else if (re is ClosingEvent) {
                    val controller = (arg1 as Ref.ObjectRef<ConnectionController>).element
                    controller.stop()
                } else if (re is ClosedEvent) {
                    val controller = (arg1 as Ref.ObjectRef<ConnectionController>).element

                    controller.stop()
                    val session = arg2 as DeviceSession
                    synchronized(session.lock) {
                        // If the session is already closed, the event changes nothing and neither
                        // notification fires.
                        if (!session.isClosed()) {
                            val connectionError = re.error
                            if (connectionError != null) {
                                session.lastError = connectionError

                                // Codes 6, 1 and 2 mark a disconnect. For example, 2 gives
                                // DISCONNECTED, while 3 or any other code gives ERROR.
                                if (connectionError.value == 6 || connectionError.value == 1 || connectionError.value == 2) {
                                    session.state = DeviceState.DISCONNECTED
                                    Log.d("CXCP", "$session is disconnected")
                                } else {
                                    session.state = DeviceState.ERROR
                                    Log.d("CXCP", "$session encountered error: $connectionError")
                                }
                            } else {
                                // A ClosedEvent with no error counts as a normal close.
                                session.state = DeviceState.CLOSED
                            }

                            // The listener hears about the close before the state-change
                            // notification, and both run while session.lock is held.
                            session.listener.onClosed()

                            session.notifyStateChanged()
                        }
                    }
                }

                return Unit
            }

            2 -> {
                val lam = arg1 as suspend (Any?) -> Boolean

                // Stop collecting at the first matching value and hand it back through the ref
                if (lam(value)) {
                    val ref = arg2 as Ref.ObjectRef<Any?>
                    ref.element = value
                    // Passing this as the owner lets the collecting caller recognise the abort as
                    // its own and read the match from ref.element.
                    throw AbortFlowException(this)
                }

                return Unit
            }

            else -> {
                val kafLam = arg1 as FlowCollector<Any?>
                val lds = arg2 as ValueHandler
                // If handle throws, the value is not forwarded downstream.
                lds.handle(value)

                kafLam.emit(value)
                return Unit
            }
        }
    }
}
