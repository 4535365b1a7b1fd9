package unnamed

/** 主页业务服务以此名发出的主页事件，即 MainEventSubscriber */
typealias MainEventHandler = MainEventSubscriber
