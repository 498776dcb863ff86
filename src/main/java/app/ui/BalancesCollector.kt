package app.ui

// The persons report's list collector under the name BalanceRefresher gives it.
typealias BalancesCollector = ListUpdateCollector
