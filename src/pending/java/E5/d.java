/*
 * A one-argument function whose branch is chosen by the case number j and which reads its two
 * captured values, k and l, with a different cast in each case. Case 0 removes a runnable from
 * e_2's callbacks. Case 1 passes the cause to a callback and to a channel, then drains the channel
 * and completes each drained element's job with a failure. Case 2 configures navigation options.
 * The default case maps a back stack entry through a navigator to a possibly new entry, or null.
 */
package E5;

import A.PriorityRunnable;

import D5.f0_2;
import D5.o_2;
import D5.r0_2;

import F5.m_2;

import I5.u_2;

import M5.g;

import U.L_2;

import android.os.Bundle;

import h5.Unit;

import i0.NavBackStackEntry;
import i0.NavController;
import i0.NavDestination;
import i0.NavGraph;
import i0.NavOptions;
import i0.NavOptionsBuilder;
import i0.Navigator;

import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import t3.r_2;

import t5.Function1;

import u5.Intrinsics;
import u5.Lambda;

public final class d extends Lambda implements Function1
{

    /**
     * Case number: 0, 1 and 2 have their own branches, and any other value takes the default
     * branch.
     */
    public final int j;
    /**
     * The casts differ per case: for example, case 0 reads k as e_2 and l as PriorityRunnable,
     * while case 2 reads k as NavDestination and l as NavController.
     */
    public final Object k;
    public final Object l;



    public d(int caseId, Object first, Object second) {
        super(1);
        this.j = caseId;
        this.k = first;
        this.l = second;
    }

    @Override
    public final Object invoke(Object obj) {

        int caseId = this.j;
        Unit unit = Unit.INSTANCE;
        Object second = this.l;

        NavBackStackEntry navBackStackEntry = null;
        Object first = this.k;

        switch (caseId) {
            case 0:
                {
                    Throwable throwable = (Throwable) obj;
                    ((e_2) first).l.removeCallbacks((PriorityRunnable) second);
                    return unit;
                }
            case 1:
                {
                    Throwable cause = (Throwable) obj;
                    ((g) first).invoke(cause);
                    // The channel is field l of the second captured value, and it receives the
                    // cause before the drain loop runs.
                    F5.e_2 ch = (F5.e_2) ((r_2) second).l;
                    ch.i(cause, false);
                    // Drains the queued messages and completes each one exceptionally.
                    Unit received;
                    do {
                        ch.getClass();
                        AtomicLongFieldUpdater sendersUpdater = F5.e_2.l;
                        long sendersCur = sendersUpdater.get(ch);
                        long bufferEnd = F5.e_2.k_3.get(ch);
                        Object localObj;
                        resultReady: {
                            resultClosed: {
                                // When ch.t holds for the current bufferEnd, the receive result is
                                // the close cause from ch.o wrapped in F5.j_2, and no cell is
                                // claimed.
                                if (ch.t(true, bufferEnd)) {
                                    Throwable closeCause = ch.o();
                                    localObj = new F5.j_2(closeCause);
                                } else {
                                    F5.k_2 sentinels = F5.l_2.b;
                                    // The mask keeps the low 60 bits of bufferEnd, so a cell is
                                    // claimed only while the receive counter is below that masked
                                    // count.
                                    if (sendersCur < (bufferEnd & 0xfffffffffffffffL)) {
                                        u_2 selectWaiter = F5.g.k;
                                        m_2 segment = (m_2) F5.e_2.p.get(ch);
                                        while (true) {
                                            if (ch.u()) {
                                                Throwable closeCause = ch.o();
                                                localObj = new F5.j_2(closeCause);
                                                break resultClosed;
                                            }
                                            // Each pass atomically claims the next cell index;
                                            // with a segment size of 32, for example, index 70
                                            // gives segment 2, cell 6.
                                            long receiversCur = sendersUpdater.getAndIncrement(ch);
                                            long segmentSize = F5.g.b;
                                            long id = receiversCur / segmentSize;
                                            int idx = (int) (receiversCur % segmentSize);
                                            if (segment.l != id) {
                                                m_2 foundSegment = ch.n(id, segment);
                                                // A null segment lookup restarts the loop, which
                                                // claims a fresh index.
                                                if (foundSegment == null) {
                                                    continue;
                                                }
                                                segment = foundSegment;
                                            }
                                            localObj = ch.C(segment, idx, receiversCur, selectWaiter);
                                            // On the F5.g.m result, the waiter, if any, is
                                            // registered at this cell, ch.E gets the index and
                                            // segment.h runs, then the loop leaves with the empty
                                            // sentinel.
                                            if (localObj == F5.g.m) {
                                                r0_2 waiter;
                                                if ((Object) selectWaiter instanceof r0_2) {
                                                    waiter = (r0_2) (Object) selectWaiter;
                                                } else {
                                                    waiter = null;
                                                }
                                                if (waiter != null) {
                                                    waiter.a(segment, idx);
                                                }
                                                ch.E(receiversCur);
                                                segment.h();
                                                break;
                                            }
                                            // F5.g.o repeats the loop and F5.g.n throws; any other
                                            // result is the received element.
                                            if (localObj != F5.g.o) {
                                                if (localObj == F5.g.n) {
                                                    throw new IllegalStateException("unexpected");
                                                }
                                                segment.a();
                                                break resultReady;
                                            }
                                            if (receiversCur < ch.r()) {
                                                segment.a();
                                            }
                                        }
                                    }
                                    // Reached only after the claim loop breaks or when the
                                    // counters show nothing buffered, so the result means nothing
                                    // was received.
                                    localObj = sentinels;
                                }
                            }
                        }
                        // The sentinel becomes null, and a null result ends the drain.
                        if (localObj instanceof F5.k_2) {
                            localObj = null;
                        }
                        if (localObj != null) {
                            f0_2 job = ((L_2) localObj).b;
                            // With no cause, the job fails with a fixed CancellationException
                            // message instead.
                            Throwable th = cause == null
                                    ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                    : cause;
                            job.getClass();
                            job.I(new o_2(th, false));
                            received = unit;
                        } else {
                            received = null;
                        }
                    } while (received != null);
                    return unit;
                }
            case 2:
                {
                    NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) obj;
                    NavController navController = (NavController) second;
                    Intrinsics.checkNotNullParameter(navOptionsBuilder, "$this$navOptions");
                    C3.b_2 anim = navOptionsBuilder.a;
                    // Both animation fields are zeroed in every case, whatever the destination.
                    anim.a = 0;
                    anim.b = 0;
                    NavDestination destination = (NavDestination) first;
                    // A destination that is not a NavGraph gets only the cleared animations.
                    if (destination instanceof NavGraph) {
                        int destinationField = NavDestination.s;
                        // Walks the sequence from A5.g.w over the destination, stopping early,
                        // without further changes, at an element equal to the current
                        // destination's k.
                        Iterator it = A5.g.w(destination, i0.c_2.o).iterator();
                        NavDestination next;
                        NavDestination currentDestination;
                        do {
                            if (!it.hasNext()) {
                                int graphField = NavGraph.w;
                                // Reached only when no element matched: c takes q from the result
                                // of N1.a_2.k on navController.i(), and d is set true.
                                navOptionsBuilder.c = N1.a_2.k(navController.i()).q;
                                navOptionsBuilder.d = true;
                                return unit;
                            }
                            next = (NavDestination) it.next();
                            currentDestination = navController.g();
                        } while (!Intrinsics.areEqual(next, currentDestination != null ? currentDestination.k : null));
                    }
                    return unit;
                }
            default:
                {
                    NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) obj;
                    Navigator navigator = (Navigator) first;
                    Intrinsics.checkNotNullParameter(navBackStackEntry2, "backStackEntry");
                    Bundle bundle = navBackStackEntry2.l;
                    NavDestination navDestination = navBackStackEntry2.k;
                    if (navDestination == null) {
                        navDestination = null;
                    }
                    // A null destination, or a null result from navigator.c, makes the function
                    // return null.
                    if (navDestination != null) {
                        NavDestination navigate = navigator.c(navDestination, bundle, (NavOptions) second);
                        if (navigate != null) {
                            // The same destination reuses the incoming entry, and a different one
                            // gets a new entry built with the bundle returned by navigate.c.
                            if (navigate.equals(navDestination)) {
                                navBackStackEntry = navBackStackEntry2;
                            } else {
                                i0.m_2 navigatorState = navigator.b();
                                Bundle bundle2 = navigate.c(bundle);
                                NavController navController2 = navigatorState.h;
                                navBackStackEntry = A2.e_2.w(navController2.a_3, navigate, bundle2, navController2.j(), navController2.o_3);
                            }
                        }
                    }
                    return navBackStackEntry;
                }
        }
    }
}
