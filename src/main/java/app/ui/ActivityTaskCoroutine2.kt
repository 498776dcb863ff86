/*
 * Suspend helpers that each drive one screen: most open a database Flow and pass every emission to
 * a ResultCollector built with a distinct integer tag and the owning screen, while the splash
 * helper waits and then moves on to the launcher. Each collect call suspends until its Flow
 * completes or the coroutine is cancelled, so callers should run these in a coroutine tied to the
 * screen's lifetime.
 */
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

import app.ui.InvoiceListFragment as UnitsFragment

suspend fun collectSaleReturns(activity: SaleReturnActivity) {
    val accountsFlow = activity.database.bankAccountDao().observeAccounts()
    val accounts = ya.a0_2.i(accountsFlow)
    // The accounts result and the activity go into SaleReturnErrorHandler, which runs as the block
    // on the main dispatcher.
    withContext(Dispatchers.Main, SaleReturnErrorHandler(activity, accounts, null, 2))
}

suspend fun collectServices(activity: ServicesActivity) {
    activity.database.serviceDao().observeServices().collect(ResultCollector(18, activity))
}

suspend fun delaySplash(activity: SplashActivity) {
    // If the coroutine is cancelled during this 1200 ms wait, neither the launch nor finish()
    // happens.
    delay(1200)
    activity.startActivity(
        Intent(activity, LauncherActivity::class.java)
    )
    // Finishing keeps the splash off the back stack, so Back does not return to it.
    activity.finish()
}

suspend fun observeSuppliers(activity: SupplierPickerActivity) {
    val f0 = activity.database.supplierDao().observeSuppliers()
    f0.collect(ResultCollector(19, activity))
}
suspend fun observeSupplierList(activity: SuppliersActivity) {
    val f0 = activity.database.supplierDao().observeSuppliers()
    // Same supplier query as observeSuppliers, but tag 20 instead of 19 separates the two screens.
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
