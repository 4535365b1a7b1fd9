/*
 * Mutable settings holder that defaults to enabled and level 1. label is non-null, while the four
 * text fields may hold null.
 */
package unnamed

/**
 * 配置数据
 */
class ReportConfig {

    var enabled: Boolean = true

    var level: Int = 1

    var label: String = ""

    var title: String? = ""

    var subtitle: String? = ""

    var description: String? = ""

    var footer: String? = ""
}
