package unnamed

/** 主页以此名订阅的新用户引导蒙层事件，即 AnimateEvent */
typealias NewUserRedPocketMaskEvent = AnimateEvent
