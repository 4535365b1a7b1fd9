package com.syvetor.drama.play

/** The bought episode's award waits on the award value the same way as an unlocked one: one observer serves both. */
internal typealias BuyEpisodeObserver = UnlockAwardObserver
