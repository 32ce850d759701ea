/*
 * Exercises the transition table from SessionController2.createStateMachine directly, without a
 * running controller. The listener records the side effect of every valid transition, and each
 * test feeds State2 events and checks the resulting SessionState and the last recorded outcome.
 * The path to ReadyState is CaseEvent, ByteEvent, Handle with a session state, then Idle.
 * Failures, cancels and a value in ReadyState all end in InitState with an outcome naming the
 * cause. An event the current state does not accept returns Transition.Invalid and leaves the
 * state unchanged.
 */
package com.jallelor.sdk.coroutines

import com.jallelor.sdk.CancelSource
import com.jallelor.sdk.codec.CaseConfig
import com.jallelor.sdk.codec.PayloadHolder
import com.jallelor.sdk.config2.ScanConfig
import com.jallelor.sdk.core.DetectionParams
import com.jallelor.sdk.core.exception.NetworkException
import com.jallelor.sdk.coroutines.SessionController2.Outcome
import com.jallelor.sdk.coroutines.SessionController2.SessionState
import com.jallelor.sdk.coroutines.SessionController2.State2
import com.jallelor.sdk.detector.ClusterConfig
import com.jallelor.sdk.errors.ConditionChecker
import com.jallelor.sdk.session.AssuranceType
import com.jallelor.sdk.session.Owner
import com.jallelor.sdk.settings.FlashConfig
import com.jallelor.sdk.settings.GpaConfig
import com.tinder.StateMachine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionStateMachineTest {

    /**
     * Shared by every machine a test creates, so last() is always the side effect of the most
     * recent valid transition on any of them.
     */
    private val outcomes = mutableListOf<Outcome?>()
    private val machine = SessionController2.createStateMachine { transition ->
        if (transition is StateMachine.Transition.Valid) outcomes += transition.sideEffect
    }

    /**
     * Handle carries a full session state; building one needs a ConditionChecker on the
     * application context, which is why this class runs under Robolectric.
     */
    private fun sessionState(): com.jallelor.sdk.session.SessionState {
        val context = RuntimeEnvironment.getApplication()
        val checker = ConditionChecker(context)
        return com.jallelor.sdk.session.SessionState(
            "token", Owner.ENROL, FlashConfig("rgb"), null, "user", ClusterConfig.parse(context, null),
            AssuranceType.GENUINE_PRESENCE_ASSURANCE, PayloadHolder(CaseConfig.AVC, null), GpaConfig(null),
            DetectionParams(0.05, 10, 0.1, 1.25, DetectionParams.defaultVector, 0.8, 0.15, 0.77, 5, 50, 0.2f, 0.6, 0.9, 0.9, false, 1000),
            ScanConfig.obtainDefault(), null, false, false, false, checker,
        )
    }

    /** Walks the machine from its start to the ready state, as a session that connects does. */
    private fun toReady() {
        // Each event is accepted only in the state the previous one led to; the last test shows
        // Handle being refused at the start.
        machine.transition(State2.CaseEvent)
        machine.transition(State2.ByteEvent)
        machine.transition(State2.Handle(sessionState()))
        machine.transition(State2.Idle)
    }

    @Test
    fun sessionRunsFromStartToReadyAndEndsWhenItFinishes() {
        assertEquals(SessionState.StartState, machine.state)
        toReady()
        assertEquals(SessionState.ReadyState, machine.state)
        // One side effect is recorded per step, in the order the events were sent.
        assertEquals(listOf(Outcome.GotoAction, Outcome.ByteAction, Outcome.LongAction, Outcome.Resume), outcomes)

        // A value received in ReadyState ends the session, with a finish after UI abort attributed
        // to USER.
        machine.transition(State2.DoubleValue(0.9))
        assertEquals(SessionState.InitState, machine.state)
        assertEquals(Outcome.FinishSessionAfterUiAbort(CancelSource.USER), outcomes.last())
    }

    @Test
    fun failuresEndTheSessionWithTheirException() {
        val exception = NetworkException(null, "socket closed")
        machine.transition(State2.CaseEvent)
        machine.transition(State2.ByteEvent)
        // A failure after ByteEvent, before Handle, ends the session with an outcome that carries
        // the same exception.
        machine.transition(State2.Failed(exception))
        assertEquals(SessionState.InitState, machine.state)
        assertEquals(Outcome.Failure(exception), outcomes.last())

        // a failure while resumed goes through the resumed handler's own dispatch
        val resumed = SessionController2.createStateMachine { if (it is StateMachine.Transition.Valid) outcomes += it.sideEffect }
        resumed.transition(State2.CaseEvent)
        resumed.transition(State2.ByteEvent)
        resumed.transition(State2.Handle(sessionState()))
        resumed.transition(State2.Failed(exception))
        assertEquals(SessionState.InitState, resumed.state)
        assertEquals(Outcome.Failure(exception), outcomes.last())
    }

    @Test
    fun cancellingTellsWhoCancelledAndWhere() {
        machine.transition(State2.CaseEvent)
        machine.transition(State2.ByteEvent)
        machine.transition(State2.Handle(sessionState()))
        machine.transition(State2.Canceled(CancelSource.APP))
        assertEquals(SessionState.InitState, machine.state)
        // A cancel after Handle is reported as a cancel while resumed, keeping the source that was
        // passed in.
        assertEquals(Outcome.CancelledWhileResumed(CancelSource.APP), outcomes.last())

        val ready = SessionController2.createStateMachine { if (it is StateMachine.Transition.Valid) outcomes += it.sideEffect }
        ready.transition(State2.CaseEvent)
        ready.transition(State2.ByteEvent)
        ready.transition(State2.Handle(sessionState()))
        ready.transition(State2.Idle)
        // Active in ReadyState yields an abort attributed to BACKGROUNDED, even though no source
        // was passed with the event.
        ready.transition(State2.Active)
        assertEquals(Outcome.AbortUiAndClaimAction(CancelSource.BACKGROUNDED), outcomes.last())
    }

    @Test
    fun eventsAStateDoesNotHandleLeaveItAndTheEndedStateIsFinal() {
        // Handle in StartState is refused; the machine stays where it was.
        val invalid = machine.transition(State2.Handle(sessionState()))
        assertTrue(invalid is StateMachine.Transition.Invalid)
        assertEquals(SessionState.StartState, machine.state)

        machine.transition(State2.Canceled(CancelSource.USER))
        assertEquals(SessionState.InitState, machine.state)
        // A cancel straight from StartState gives the plain Cancelled outcome.
        assertEquals(Outcome.Cancelled(CancelSource.USER), outcomes.last())
        // InitState refuses even the event that starts a session, so it is final.
        assertTrue(machine.transition(State2.CaseEvent) is StateMachine.Transition.Invalid)
        assertEquals(SessionState.InitState, machine.state)
    }
}
