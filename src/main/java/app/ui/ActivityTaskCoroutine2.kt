package app.ui

import android.content.Intent
import android.util.Log

import ir.tortaren.savinhesab.LauncherActivity
import ir.tortaren.savinhesab.SaleReturnActivity
import ir.tortaren.savinhesab.ServicesActivity
import ir.tortaren.savinhesab.SplashActivity
import ir.tortaren.savinhesab.SupplierPickerActivity
import ir.tortaren.savinhesab.SuppliersActivity

import app.tasks.ResultCollector
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import y5.la_2
import y5.lb_2
import y5.nd
import y5.vb
import app.ui.InvoiceListFragment as UnitsFragment

suspend fun collectSaleReturns(activity: SaleReturnActivity) {
    val accountsFlow = activity.database.bankAccountDao().observeAccounts()
    val accounts = ya.a0_2.i(accountsFlow)
    withContext(Dispatchers.Main, SaleReturnErrorHandler(activity, accounts, null, 2))
}

suspend fun collectServices(activity: ServicesActivity) {
    // Collection suspends for as long as the flow emits, so this returns only when the caller's
    // scope is cancelled.
    activity.database.serviceDao().observeServices().collect(ResultCollector(18, activity))
}

suspend fun delaySplash(activity: SplashActivity) {
    // Keeps the splash visible for 1200 ms before switching to the launcher.
    delay(1200)
    activity.startActivity(
        Intent(activity, LauncherActivity::class.java)
    )
    // Finishing removes the splash from the back stack so Back does not return to it.
    activity.finish()
}

suspend fun observeSuppliers(activity: SupplierPickerActivity) {
    val f0 = activity.database.supplierDao().observeSuppliers()
    f0.collect(ResultCollector(19, activity))
}
suspend fun observeSupplierList(activity: SuppliersActivity) {
    val f0 = activity.database.supplierDao().observeSuppliers()
    f0.collect(
        ResultCollector(
            20,
            activity,
        )
    )
}

suspend fun observeVaheds(unitsFragment: UnitsFragment) {
    val f0 = unitsFragment.vahedDao.listVaheds()
    f0.collect(
        ResultCollector(
            21,
            unitsFragment,
        )
    )
}
suspend fun closeCameraSession(holder: w.w0_2) {
    if (la_2.e(
            "CXCP"
        )
    ) {
        Log.d("CXCP", "Closing $holder")
    }
    val sessionHolder: v.g_2 = holder.a
    if (sessionHolder.e.a()) {
        val executor = sessionHolder.a()

        if (executor is AutoCloseable) {
            executor.close()
        } else if (executor is ExecutorService) {
            val service: ExecutorService = executor
            // The shared common pool is never shut down, and an already terminated executor needs
            // no shutdown.
            if (service !== ForkJoinPool.commonPool() && !service.isTerminated()) {
                service.shutdown()
                var interrupted = false
                // Waits without limit; an interrupt forces shutdownNow once and is restored afterwards
                while (true) {
                    try {
                        // The one-day timeout only bounds each wait; the loop keeps waiting until
                        // termination is confirmed.
                        if (service.awaitTermination(1, TimeUnit.DAYS)) {
                            break
                        }
                    } catch (e: InterruptedException) {
                        // The first interrupt escalates to shutdownNow; later interrupts just
                        // resume waiting.
                        if (!interrupted) {
                            service.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                // Restores the interrupt status swallowed by the catch so callers still see it.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        } else {
            // An executor that is neither AutoCloseable nor an ExecutorService cannot be closed
            // here.
            throw IllegalArgumentException()
        }
    }
    val useCaseSurfaceManager = (holder.i.value) as w.p1_2
    val lock = useCaseSurfaceManager.e
    // Under the lock, a second caller gets the existing stopping object instead of repeating
    // teardown, so stop runs once.
    synchronized(lock) {
        val current = useCaseSurfaceManager.i
        if (current != null) {
            if (la_2.i()) {
                Log.w("CXCP", "UseCaseSurfaceManager is already stopping!")
            }
            current
        } else {
            val job = useCaseSurfaceManager.f
            job?.j(null)
            useCaseSurfaceManager.c.b()
            useCaseSurfaceManager.h_2 = null

            val stopping: va.o_2 = va.o_2()
            // Published before calling e() so concurrent callers see the stop in progress.
            useCaseSurfaceManager.i = stopping
            useCaseSurfaceManager.e()
            stopping
        }
    }.k()
}

suspend fun buildUseCases(items: List<m0.v0_2>): Any? {
    val futures = items.map {
        r0.f_2.d(it.c())
    }
    // Combines all futures into one that is awaited below; the list is copied before being passed.
    val allFutures = r0.i(ArrayList(futures), false, nd.a())
    return vb.a(allFutures)
}
suspend fun runLabelled(source: lb_2) {
    source.z(za.p_2.V)
}
